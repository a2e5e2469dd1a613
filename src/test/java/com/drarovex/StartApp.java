/*
 * Drives one end-to-end start-up under Robolectric. launch builds the activity, then drains the
 * loader's background looper and after it the UI looper, so the load and the replayed lifecycle
 * calls have finished before it returns. The test then exercises each bridge in turn: full-screen
 * flags, a proxy selector, ad fetching, licensing, the parental description view and a Parse
 * refresh. It prints the results to standard output rather than asserting them. logs and
 * nativeCalls read Robolectric's captured log and are shared with the other test classes.
 */
package com.drarovex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarovex.activity.VerdeActivity;
import com.drarovex.flurry.FlurryAdsShim;
import com.drarovex.objcproxy.CallbackPayload;
import com.drarovex.objcproxy.ObjCProxyHelper;
import com.drarovex.ui.FullScreen;
import com.evteza.ParseBridgRefreshCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.telnelin.licensing.GULicensing;
import com.telnelin.parental.GUParentalLockNativeDescriptionView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, then does the native program's part once for each bridge,
 * printing the log and what came back: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** Starts VerdeActivity and waits until the native library is loaded and has been called. */
    public static VerdeActivity launch() {
        VerdeActivity activity = Robolectric.buildActivity(VerdeActivity.class).setup().get();
        // Order matters here. The background looper runs the load first, and only then does idling
        // the main looper run anything the load queued there.
        shadowOf(MainThread.getHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The messages logged under the tag so far. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Only the message text is kept; the level and tag are dropped.
            messages.add(item.msg);
        }
        return messages;
    }

    /** What the native side has been called with so far, one line a call. */
    public static List<String> nativeCalls() {
        return logs("native");
    }

    @Test
    public void start() throws Exception {
        // Echoes every log line to standard output, so a run shows the trail of native calls.
        ShadowLog.stream = System.out;
        VerdeActivity activity = launch();
        ViewGroup content = activity.findViewById(android.R.id.content);

        FullScreen fullScreen = new FullScreen(1);
        // The arguments are the flag value as a decimal string. FullScreenTest shows the flags
        // apply only once the main looper runs, which is why the looper is idled next.
        fullScreen.invokeMethod("setFullScreen", "5894");
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Full screen: flags read back " + content.getSystemUiVisibility());

        System.out.println("Proxy call: returned " + ObjCProxyHelper.performSelectorWithPayload(
                fullScreen, "showBanner:", new CallbackPayload("top", 1)));

        FlurryAdsShim.initializeShim();
        FlurryAdsShim.fetchAd(activity, "MainBanner", content, 1);

        GULicensing licensing = new GULicensing(VerdeActivity.getActivity(), "made-up key");
        licensing.performLicenseChecking();
        licensing.cleanUp();

        GUParentalLockNativeDescriptionView parental = new GUParentalLockNativeDescriptionView(activity, 200, 40, 1.5, 1.5);
        parental.refreshSpannableString("Ask a parent for the code 1234", "parent", "1234");
        parental.show();
        TextView text = (TextView) content.getChildAt(content.getChildCount() - 1);
        System.out.println("Parental text: \"" + text.getText() + "\" visible " + (text.getVisibility() == View.VISIBLE)
                + ", left padding " + text.getPaddingLeft() + ", top padding " + text.getPaddingTop());

        ParseBridgRefreshCallback refresh = new ParseBridgRefreshCallback();
        refresh.done(ParseObject.create("Score"), null);
        refresh.done(null, new ParseException(ParseException.OBJECT_NOT_FOUND, "no such object"));
    }
}
