/*
 * Launches the activity through StartApp and checks the static accessor, the package name and the
 * native calls. The native calls must be exactly create, start and resume, in that order, and
 * create gets null because a first launch has no saved state.
 */
package com.drarovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.drarovex.StartApp;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerdeActivityTest {
    @Test
    public void startLoadsTheLibraryAndHandsTheLifecycleToTheNativeSide() {
        VerdeActivity activity = StartApp.launch();

        assertSame(activity, VerdeActivity.getActivity());
        assertEquals("com.telnelin.TS1A", activity.getPackageName());
        assertEquals(Arrays.asList("nativeOnCreate(null)", "nativeOnStart()", "nativeOnResume()"), StartApp.nativeCalls());
    }
}
