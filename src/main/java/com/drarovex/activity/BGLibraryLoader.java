/*
 * Holds an activity's lifecycle work back until native libraries load. load() runs
 * LibraryManager.loadLibraries through MainThread's handler and posts the outcome to the calling
 * thread, where loadFinished records it and replays waiting work. Create, start, new-intent,
 * resume and configuration actions are stored until loading succeeds. Pause, stop, restart and
 * destroy actions run only if already loaded and are otherwise dropped.
 */
package com.drarovex.activity;

import android.app.Activity;
import android.os.Handler;

import com.drarovex.LibraryManager;
import com.drarovex.MainThread;

public class BGLibraryLoader {
    public static interface Callback {
        public void onFinished(Throwable throwable);
    }

    private Callback mCallback;
    private boolean mLoadFinished;
    private Throwable mLoadError;
    /**
     * Set when the activity pauses before loading succeeds; it blocks replay until onResume clears
     * it, so stored work never runs while paused.
     */
    private boolean mPausedNotLoaded;
    private Runnable mOnCreateAction;
    private Runnable mOnStartAction;
    private Runnable mOnResumeAction;
    private Runnable mOnNewIntentAction;
    private Runnable mOnConfigurationChangedAction;

    public void load(final Activity activity, Callback callback) {
        mCallback = callback;

        MainThread.getHandler().post(new Runnable() {
            // Created on the thread that called load(), so the result is reported back there
            final Handler mCallingThread = new Handler();
            public void run() {
                Throwable throwable = null;

                try {
                    LibraryManager.loadLibraries(activity);
                } catch (Throwable t) {
                    throwable = t;
                }

                final Throwable loadError = throwable;

                mCallingThread.post(new Runnable() {
                    public void run() {
                        loadFinished(loadError);
                    }
                });
            }
        });
    }

    public boolean isLoaded() {
        // A failed load keeps this false for good, so stored actions never run, though the
        // callback still receives the error.
        return mLoadFinished && mLoadError == null && !mPausedNotLoaded;
    }

    public void onCreate(Runnable action) {
        // Each slot keeps only the latest action; a second call before loading replaces the first,
        // unrun one.
        mOnCreateAction = action;
        replayActions();
    }

    public void onStart(Runnable action) {
        mOnStartAction = action;
        replayActions();
    }

    public void onNewIntent(Runnable action) {
        mOnNewIntentAction = action;
        replayActions();
    }

    public void onResume(Runnable action) {
        // Cleared first so the replay below can run everything stored while the activity was
        // paused.
        mPausedNotLoaded = false;
        mOnResumeAction = action;
        replayActions();
    }

    public void onPause(Runnable action) {
        if (isLoaded()) {
            action.run();
        } else {
            mPausedNotLoaded = true;
        }
    }

    public void onStop(Runnable action) {
        if (isLoaded()) {
            action.run();
        }
    }

    public void onRestart(Runnable action) {
        if (isLoaded()) {
            action.run();
        }
    }

    public void onDestroy(Runnable action) {
        if (isLoaded()) {
            action.run();
        }
    }

    public void onConfigurationChanged(Runnable action) {
        mOnConfigurationChangedAction = action;
        replayActions();
    }

    private void loadFinished(Throwable throwable) {
        mLoadError = throwable;
        mLoadFinished = true;

        // If paused, the callback and stored actions wait for onResume to replay them.
        if (!mPausedNotLoaded) {
            replayActions();
        }
    }

    private void replayActions() {
        if (mLoadFinished) {
            if (mCallback != null) {
                // The callback hears the outcome once, before any stored action; mLoadError is
                // null on success.
                mCallback.onFinished(mLoadError);
                mCallback = null;
            }
        }

        if (isLoaded()) {
            // Actions run in lifecycle order: create, start, new intent, resume, configuration
            // change. Each slot is cleared so it runs once.
            if (mOnCreateAction != null) {
                mOnCreateAction.run();
                mOnCreateAction = null;
            }

            if (mOnStartAction != null) {
                mOnStartAction.run();
                mOnStartAction = null;
            }

            if (mOnNewIntentAction != null) {
                mOnNewIntentAction.run();
                mOnNewIntentAction = null;
            }

            if (mOnResumeAction != null) {
                mOnResumeAction.run();
                mOnResumeAction = null;
            }

            if (mOnConfigurationChangedAction != null) {
                mOnConfigurationChangedAction.run();
                mOnConfigurationChangedAction = null;
            }
        }
    }

}
