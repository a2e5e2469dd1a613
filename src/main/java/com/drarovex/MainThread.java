package com.drarovex;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The app's own main thread for native code: a background thread, started once, apart from the
 * UI thread.
 */
public class MainThread {
    private static Handler sHandler;

    /**
     * Synchronized so racing first calls start only one thread; nothing here ever quits it.
     */
    public static synchronized Handler getHandler() {
        if (sHandler == null) {
            HandlerThread thread = new HandlerThread("MainThread");
            thread.start();
            sHandler = new Handler(thread.getLooper());
        }
        return sHandler;
    }
}
