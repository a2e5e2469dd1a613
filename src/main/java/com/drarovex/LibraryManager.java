/*
 * Looks up the running activity's own ActivityInfo with its meta-data and loads the library named
 * there into the process, logging the name first.
 */
package com.drarovex;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Loads the app's native library, named by the activity's android.app.lib_name meta-data.
 */
public class LibraryManager {
    private static final String TAG = "LibraryManager";

    public static void loadLibraries(Activity activity) throws PackageManager.NameNotFoundException {
        ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
        String name = info.metaData.getString("android.app.lib_name");
        Log.i(TAG, "Loading native library " + name);
        // A name that matches no library throws UnsatisfiedLinkError to the caller.
        System.loadLibrary(name);
    }
}
