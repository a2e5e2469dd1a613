/*
 * Forwards each activity lifecycle callback to a matching native method, after the framework's own
 * handling. Each override wraps its native call in a Runnable and passes it to the loader method
 * of the same name, which decides when, or whether, it runs. onCreate first records the instance
 * in a static field and starts the library load, and a load failure only goes to the log.
 * Arguments the native calls need are captured as final parameters, so a deferred Runnable still
 * sees the values the framework passed.
 */
package com.drarovex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

/**
 * The app's start: loads the native library in the background and hands each lifecycle event to
 * the native side through a BGLibraryLoader, which holds them until the library is there.
 */
public class VerdeActivity extends Activity {
    private static final String TAG = "VerdeActivity";
    /**
     * Holds the most recently created instance. It is set only in onCreate and never cleared here,
     * so it can outlive that activity.
     */
    private static VerdeActivity sActivity;

    /**
     * One loader per activity; onCreate starts its load before it hands the loader any lifecycle
     * action.
     */
    private final BGLibraryLoader mLoader = new BGLibraryLoader();

    public static VerdeActivity getActivity() {
        return sActivity;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the load starts, so getActivity returns this instance from then on.
        sActivity = this;
        mLoader.load(this, new BGLibraryLoader.Callback() {
            public void onFinished(Throwable throwable) {
                // A null throwable means the load succeeded, so only failures are logged.
                if (throwable != null) {
                    Log.e(TAG, "Failed to load the native libraries", throwable);
                }
            }
        });
        mLoader.onCreate(new Runnable() {
            public void run() {
                // savedInstanceState is final so that the Runnable can pass it along even if it
                // runs after onCreate has returned.
                nativeOnCreate(savedInstanceState);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLoader.onStart(new Runnable() {
            public void run() {
                nativeOnStart();
            }
        });
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        mLoader.onNewIntent(new Runnable() {
            public void run() {
                nativeOnNewIntent(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLoader.onResume(new Runnable() {
            public void run() {
                nativeOnResume();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLoader.onPause(new Runnable() {
            public void run() {
                nativeOnPause();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLoader.onStop(new Runnable() {
            public void run() {
                nativeOnStop();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mLoader.onRestart(new Runnable() {
            public void run() {
                nativeOnRestart();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLoader.onDestroy(new Runnable() {
            public void run() {
                nativeOnDestroy();
            }
        });
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mLoader.onConfigurationChanged(new Runnable() {
            public void run() {
                nativeOnConfigurationChanged(newConfig);
            }
        });
    }

    private native void nativeOnCreate(Bundle savedInstanceState);
    private native void nativeOnStart();
    private native void nativeOnNewIntent(Intent intent);
    private native void nativeOnResume();
    private native void nativeOnPause();
    private native void nativeOnStop();
    private native void nativeOnRestart();
    private native void nativeOnDestroy();
    private native void nativeOnConfigurationChanged(Configuration newConfig);
}
