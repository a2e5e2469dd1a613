/*
 * Forwards Flurry ad SDK events to native code. One anonymous FlurryAdListener logs each event at
 * debug level and calls the matching static native method, returning the native answer for
 * shouldDisplayAd. initializeShim keeps a single instance whose constructor registers that
 * listener with FlurryAds, so events reach native code only after it runs. fetchAd works without
 * it and maps an integer size code to a FlurryAdSize.
 */
package com.drarovex.flurry;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;

public class FlurryAdsShim {
    private static final String TAG = "FlurryAdsShim";
    /**
     * Set by the first initializeShim call; later calls find it non-null and do nothing.
     */
    private static FlurryAdsShim shim = null;

    private FlurryAdListener flurryAdListener = new FlurryAdListener() {

        @Override
        public boolean shouldDisplayAd(String name, FlurryAdType adType) {
            Log.d(TAG, "shouldDisplayAd " + name);
            // The native result is handed back to the SDK as this method's answer.
            return nativeShouldDisplayAd(name, adType);
        }

        @Override
        public void onAdClosed(String name) {
            Log.d(TAG, "onAdClosed " + name);
            nativeOnAdClosed(name);
        }

        @Override
        public void onApplicationExit(String name) {
            Log.d(TAG, "onApplicationExit " + name);
            nativeOnApplicationExit(name);
         }

        @Override
        public void onRenderFailed(String name) {
            Log.d(TAG, "onRenderFailed " + name);
            nativeOnRenderFailed(name);
         }

        @Override
        public void spaceDidReceiveAd(String name) {
            Log.d(TAG, "spaceDidReceiveAd " + name);
            nativeSpaceDidReceiveAd(name);
         }

        @Override
        public void spaceDidFailToReceiveAd(String name) {
            Log.d(TAG, "spaceDidFailToReceiveAd " + name);
            nativeSpaceDidFailToReceiveAd(name);
         }

        @Override
        public void onAdClicked(String name) {
            Log.d(TAG, "onAdClicked " + name);
            nativeOnAdClicked(name);
         }

        @Override
        public void onAdOpened(String name) {
            Log.d(TAG, "onAdOpened " + name);
            nativeOnAdOpened(name);
         }

        @Override
        public void onVideoCompleted(String name) {
            Log.d(TAG, "onVideoCompleted " + name);
            nativeOnVideoCompleted(name);
         }
    };

    public FlurryAdsShim() {
        FlurryAds.setAdListener(flurryAdListener);
    }

    public static void initializeShim() {
        if (shim == null) {
            shim = new FlurryAdsShim();
        }
    }

    public static void fetchAd(Context context, String space, ViewGroup viewGroup, int adSize) {
        // Size codes: 1 gives BANNER_TOP, 2 gives BANNER_BOTTOM, and any other value, such as 0 or
        // 3, falls through to FULLSCREEN.
        FlurryAdSize size = FlurryAdSize.FULLSCREEN;
        if (adSize == 1) {
            size = FlurryAdSize.BANNER_TOP;
        } else if (adSize == 2) {
            size = FlurryAdSize.BANNER_BOTTOM;
        }
        // The ad space name and container view pass straight through to FlurryAds.fetchAd.
        FlurryAds.fetchAd(context, space, viewGroup, size);
    }

    /**
     * Implemented in a native library through JNI; calling any of these before that library is
     * loaded throws UnsatisfiedLinkError, so events must not arrive earlier.
     */
    private static native boolean nativeShouldDisplayAd(String name, FlurryAdType adType);
    private static native void nativeOnAdClosed(String name);
    private static native void nativeOnApplicationExit(String name);
    private static native void nativeOnRenderFailed(String name);
    private static native void nativeSpaceDidReceiveAd(String name);
    private static native void nativeSpaceDidFailToReceiveAd(String name);
    private static native void nativeOnAdClicked(String name);
    private static native void nativeOnAdOpened(String name);
    private static native void nativeOnVideoCompleted(String name);
}
