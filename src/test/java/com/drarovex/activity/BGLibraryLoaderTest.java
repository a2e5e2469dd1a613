/*
 * Checks how BGLibraryLoader holds lifecycle actions while the library loads and what happens to
 * them afterwards. Each test pauses MainThread's looper so the load stays pending until finishLoad
 * idles that looper and then the main looper. The actions only record their name, and load's
 * callback records its Throwable.
 */
package com.drarovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.drarovex.MainThread;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BGLibraryLoaderTest {
    private final List<String> ran = new ArrayList<>();
    private final List<Throwable> results = new ArrayList<>();
    private final BGLibraryLoader loader = new BGLibraryLoader();
    private VerdeActivity activity;
    private ShadowLooper mainThread;

    @Before
    public void holdTheLoad() {
        // Built without running onCreate, so the activity's own loader never starts and only this
        // test's loader acts.
        activity = Robolectric.buildActivity(VerdeActivity.class).get();
        mainThread = shadowOf(MainThread.getHandler().getLooper());
        // Pausing keeps the load posted on this looper from running until finishLoad idles it.
        mainThread.pause();
    }

    @After
    public void releaseTheLoad() {
        mainThread.unPause();
    }

    private Runnable action(final String name) {
        return new Runnable() {
            public void run() {
                ran.add(name);
            }
        };
    }

    private void load() {
        loader.load(activity, new BGLibraryLoader.Callback() {
            public void onFinished(Throwable throwable) {
                results.add(throwable);
            }
        });
    }

    private void finishLoad() {
        mainThread.idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keptActionsReplayInFixedOrderAndALaterOneReplacesAnEarlierOne() {
        load();
        loader.onConfigurationChanged(action("configuration"));
        loader.onResume(action("resume"));
        loader.onCreate(action("first create"));
        loader.onCreate(action("create"));
        loader.onNewIntent(action("new intent"));
        loader.onStart(action("start"));
        assertTrue(ran.isEmpty());

        finishLoad();

        // The expected order is the fixed lifecycle order, not the arrival order. Configuration
        // arrived first yet runs last, and "first create" was dropped in favour of the later
        // create.
        assertEquals(Arrays.asList("create", "start", "new intent", "resume", "configuration"), ran);
        // The callback runs exactly once, with null for success.
        assertEquals(Arrays.asList((Throwable) null), results);
    }

    @Test
    public void aPauseBeforeTheLoadHoldsTheReplayUntilResume() {
        load();
        loader.onCreate(action("create"));
        loader.onPause(action("pause"));
        finishLoad();
        // While a pause is kept, finishing the load neither replays create nor calls the callback;
        // both wait for the next resume.
        assertTrue(ran.isEmpty());
        assertTrue(results.isEmpty());

        loader.onResume(action("resume"));

        assertEquals(Arrays.asList("create", "resume"), ran);
        // Resume releases the replay and the callback together.
        assertEquals(1, results.size());
    }

    @Test
    public void pauseStopRestartAndDestroyRunOnlyOnceLoaded() {
        load();
        loader.onStop(action("early stop"));
        loader.onRestart(action("early restart"));
        loader.onDestroy(action("early destroy"));
        finishLoad();
        // Early stop, restart and destroy are not kept at all, so none of them runs even after the
        // load.
        assertTrue(ran.isEmpty());

        loader.onPause(action("pause"));
        loader.onStop(action("stop"));
        loader.onRestart(action("restart"));
        loader.onDestroy(action("destroy"));

        // Once the library is loaded, each action runs at once, with no looper idling, in call
        // order.
        assertEquals(Arrays.asList("pause", "stop", "restart", "destroy"), ran);
    }

    @Test
    public void aFailedLoadReachesTheCallbackOnceAndRunsNoAction() throws Exception {
        PackageManager packageManager = activity.getPackageManager();
        ActivityInfo info = packageManager.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
        // Points the meta-data at a name that no library has, so LibraryManager's
        // System.loadLibrary throws.
        info.metaData.putString("android.app.lib_name", "missing");
        shadowOf(packageManager).addOrUpdateActivity(info);

        load();
        loader.onCreate(action("create"));
        finishLoad();
        loader.onResume(action("resume"));
        loader.onPause(action("pause"));

        assertTrue(ran.isEmpty());
        assertEquals(1, results.size());
        // The link error is passed to the callback rather than thrown, and actions given after the
        // failure are dropped as well.
        assertTrue(results.get(0) instanceof UnsatisfiedLinkError);
    }
}
