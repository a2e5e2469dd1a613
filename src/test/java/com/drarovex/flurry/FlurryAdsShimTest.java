/*
 * Fetches three ads through FlurryAdsShim after launch. It checks the FlurryAds log, which shows
 * the size each position number maps to, and the native calls, where the no-ad answer reaches the
 * native side once per space.
 */
package com.drarovex.flurry;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.drarovex.StartApp;
import com.drarovex.activity.VerdeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FlurryAdsShimTest {
    @Test
    public void aFetchAsksForItsSizeAndTheNoAdAnswerReachesTheNativeSide() {
        VerdeActivity activity = StartApp.launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Clearing the log after launch keeps the start-up native calls out of the comparison.
        ShadowLog.clear();

        FlurryAdsShim.initializeShim();
        FlurryAdsShim.fetchAd(activity, "Top", content, 1);
        FlurryAdsShim.fetchAd(activity, "Bottom", content, 2);
        FlurryAdsShim.fetchAd(activity, "Full", content, 3);

        // Positions 1, 2 and 3 map to top banner, bottom banner and full screen.
        assertEquals(Arrays.asList("fetchAd Top BANNER_TOP", "fetchAd Bottom BANNER_BOTTOM", "fetchAd Full FULLSCREEN"),
                StartApp.logs("FlurryAds"));
        assertEquals(Arrays.asList("nativeSpaceDidFailToReceiveAd(Top)", "nativeSpaceDidFailToReceiveAd(Bottom)",
                "nativeSpaceDidFailToReceiveAd(Full)"), StartApp.nativeCalls());
    }
}
