/*
 * Lets the bridge change the system UI visibility flags. invokeMethod parses args as an int and
 * posts a runner to the activity's UI thread. The runner calls setSystemUiVisibility on the
 * content view through reflection. Any failure there is logged and swallowed, and invokeMethod
 * always returns null.
 */
package com.drarovex.ui;

import java.lang.reflect.Method;

import android.util.Log;

import com.drarovex.activity.VerdeActivity;
import com.drarovex.objcproxy.ObjCProxy;

public class FullScreen implements ObjCProxy {

  private static String TAG = "FullScreen";

  private class FullScreenRunner implements Runnable {

    private int value;

    public FullScreenRunner(int value) {
      this.value = value;
    }

    @Override
    public void run() {
      try {
        android.view.View contentView = VerdeActivity.getActivity().getWindow().getDecorView().findViewById(android.R.id.content);

        // looked up by reflection so devices without setSystemUiVisibility fall into the catch
        Method setSystemUiVisibility = Class.forName("android.view.View").getDeclaredMethod("setSystemUiVisibility", int.class);
        setSystemUiVisibility.invoke(contentView, value);
        Log.v(TAG, "Set full screen to " + value);
      }
      catch (Exception e) {
        Log.v(TAG, "Device does not support full screen");
      }
    }
  }

  public FullScreen(long objcObject) { /* objcObject is not stored */ }

  @Override
  public String invokeMethod(String methodName, String args) {
    // methodName is ignored, and non-numeric args throw NumberFormatException here on the caller's
    // thread, outside the runner's catch.
    FullScreenRunner runner = new FullScreenRunner(Integer.parseInt(args));
    // Android view changes must run on the UI thread, so the flag is applied there rather than in
    // this call.
    VerdeActivity.getActivity().runOnUiThread(runner);
    return null;
  }

  @Override
  public long getObjcObject() {
    return 0;
  }

  @Override
  public native String performSelector(long objcObject, String selector, String args, boolean waitForResponse);
}
