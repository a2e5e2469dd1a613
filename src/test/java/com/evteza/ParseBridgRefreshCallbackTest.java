/*
 * Passes one successful and one failed refresh result to ParseBridgRefreshCallback. It checks that
 * each reaches the native side as a done call, with the object or the exception shown by its
 * toString and the other argument null.
 */
package com.evteza;

import static org.junit.Assert.assertEquals;

import com.drarovex.StartApp;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.RefreshCallback;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ParseBridgRefreshCallbackTest {
    @Test
    public void refreshResultsReachTheNativeSide() {
        StartApp.launch();
        // Clearing the log after launch leaves only the two done calls in it.
        ShadowLog.clear();
        ParseObject object = ParseObject.create("Score");
        ParseException error = new ParseException(ParseException.OBJECT_NOT_FOUND, "no such object");

        RefreshCallback callback = new ParseBridgRefreshCallback();
        callback.done(object, null);
        callback.done(null, error);

        assertEquals(Arrays.asList("done(" + object + ", null)", "done(null, " + error + ")"), StartApp.nativeCalls());
    }
}
