/*
 * Stand-in for the licence server's checker, which is not to be had here: only what GULicensing
 * calls. Every check is refused; nothing makes it allow.
 */
package com.google.android.vending.licensing;

import android.content.Context;
import android.util.Log;

public class LicenseChecker {
    private static final String TAG = "LicenseChecker";
    /** The reason this stand-in gives for every refusal. */
    public static final int NOT_LICENSED = 1;

    /**
     * Accepts any key, unlike the real checker.
     */
    public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey) {
    }

    public void checkAccess(LicenseCheckerCallback callback) {
        Log.i(TAG, "checkAccess: not licensed");
        callback.dontAllow(NOT_LICENSED);
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }
}
