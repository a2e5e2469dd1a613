/*
 * Checks FullScreen against the launched activity's content view. A call made from MainThread
 * returns null at once, and the flags appear only once the main looper runs. Bad arguments throw
 * before anything is queued.
 */
package com.drarovex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.drarovex.MainThread;
import com.drarovex.StartApp;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullScreenTest {
    private View content;

    @Before
    public void start() {
        content = StartApp.launch().findViewById(android.R.id.content);
    }

    @Test
    public void invokeMethodReturnsAtOnceAndSetsTheFlagsOnTheUiThread() {
        final AtomicReference<String> result = new AtomicReference<>("not called");
        // The call is made on MainThread's looper, and the result is checked after that looper
        // idles but before the main looper does.
        MainThread.getHandler().post(new Runnable() {
            public void run() {
                result.set(new FullScreen(1).invokeMethod("setFullScreen", "5894"));
            }
        });
        shadowOf(MainThread.getHandler().getLooper()).idle();
        assertNull(result.get());
        // Zero here proves the flag change was posted to the UI thread rather than done inline.
        assertEquals(0, content.getSystemUiVisibility());

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5894, content.getSystemUiVisibility());
    }

    @Test
    public void argsThatAreNotADecimalIntThrowBeforeAnythingIsQueued() {
        // The arguments are parsed with decimal rules, so a hex string fails and the main looper
        // stays empty.
        assertThrows(NumberFormatException.class, () -> new FullScreen(1).invokeMethod("setFullScreen", "0x1706"));
        assertEquals(0, content.getSystemUiVisibility());
        assertEquals(true, shadowOf(Looper.getMainLooper()).isIdle());
    }
}
