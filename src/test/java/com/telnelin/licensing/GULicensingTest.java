/*
 * Runs GULicensing against the launched activity, where every licence check is refused. It checks
 * the native notification and the checker's release.
 */
package com.telnelin.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarovex.StartApp;
import com.drarovex.activity.VerdeActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GULicensingTest {
    private GULicensing licensing;

    @Before
    public void start() {
        StartApp.launch();
        licensing = new GULicensing(VerdeActivity.getActivity(), "made-up key");
        // Cleared after construction, so the log holds only what the check and cleanUp add.
        ShadowLog.clear();
    }

    @Test
    public void theRefusalReachesTheNativeSideAndCleanUpReleasesTheChecker() {
        licensing.performLicenseChecking();
        assertEquals(Arrays.asList("onDontAllow()"), StartApp.nativeCalls());

        licensing.cleanUp();
        // Entry 0 is the checkAccess line, so entry 1 must be onDestroy.
        assertEquals("onDestroy", ShadowLog.getLogsForTag("LicenseChecker").get(1).msg);
    }

    @Test
    public void noNativeCallWhileTheActivityIsFinishing() {
        // Once the activity is finishing, a refusal must not call into native code.
        VerdeActivity.getActivity().finish();

        licensing.performLicenseChecking();

        assertTrue(StartApp.nativeCalls().isEmpty());
    }
}
