/*
 * Stand-in for the Flurry ad service, which is not to be had here: only what FlurryAdsShim calls.
 * There is no ad network, so every fetch is logged and answered with no ad.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

public class FlurryAds {
    private static final String TAG = "FlurryAds";
    private static FlurryAdListener sListener;

    public static void setAdListener(FlurryAdListener listener) {
        sListener = listener;
    }

    public static void fetchAd(Context context, String space, ViewGroup viewGroup, FlurryAdSize size) {
        Log.i(TAG, "fetchAd " + space + " " + size);
        // Answers synchronously; the real service answers asynchronously.
        if (sListener != null) {
            sListener.spaceDidFailToReceiveAd(space);
        }
    }
}
