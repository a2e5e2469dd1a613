/*
 * Tests AbstractObjCProxy through a subclass whose performSelector records each call and returns a
 * preset reply, so no native code is needed. The tests cover reflective dispatch in invokeMethod,
 * JSON unpacking and fallback values in the typed selectors, payload serialisation, and the async
 * selector's move to another thread.
 */
package com.drarovex.objcproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbstractObjCProxyTest {
    /** One of the app's per-class bridges; its performSelector answers as the native side would. */
    public static class Proxy extends AbstractObjCProxy {
        /**
         * Returned verbatim by every performSelector call; tests set it before a typed selector to
         * fake the native answer.
         */
        String reply;
        final List<String> sent = new ArrayList<>();
        /**
         * The thread that ran the last selector, read after the latch opens.
         */
        Thread selectorThread;
        /**
         * Opens on the first performSelector call, which lets the async test wait for the
         * background thread.
         */
        final CountDownLatch called = new CountDownLatch(1);

        public Proxy() {
            // 7 is the object id that every recorded call starts with.
            super(7);
        }

        public String describe(JSONObject payload) {
            // invokeMethod passes null here when its payload string is null.
            return payload == null ? "no payload" : payload.optString("name");
        }

        public void forget(JSONObject payload) {
        }

        @Override
        public String performSelector(long objectId, String selector, String serializedPayload, boolean runInline) {
            sent.add(objectId + " " + selector + " " + serializedPayload + " " + runInline);
            selectorThread = Thread.currentThread();
            called.countDown();
            return reply;
        }
    }

    private final Proxy proxy = new Proxy();

    @Test
    public void invokeMethodCallsTheDeclaredMethodWithTheParsedPayload() {
        assertEquals("Ann", proxy.invokeMethod("describe", "{\"name\":\"Ann\"}"));
        assertEquals("no payload", proxy.invokeMethod("describe", null));
        assertNull(proxy.invokeMethod("forget", "{}"));
        // A method that is not declared and a payload that is not valid JSON both surface as
        // RuntimeException.
        assertThrows(RuntimeException.class, () -> proxy.invokeMethod("missing", "{}"));
        assertThrows(RuntimeException.class, () -> proxy.invokeMethod("describe", "{name"));
    }

    @Test
    public void typedSelectorsUnpackAOneElementReply() {
        proxy.reply = "[\"text\"]";
        assertEquals("text", proxy.performStringSelector("name"));
        proxy.reply = "[42]";
        assertEquals(42, proxy.performIntSelector("count"));
        proxy.reply = "[true]";
        assertTrue(proxy.performBooleanSelector("ready"));
        proxy.reply = "[1]";
        assertTrue(proxy.performBooleanSelector("ready"));
        proxy.reply = "[3.9]";
        assertEquals(3.9, proxy.performDoubleSelector("ratio"), 0);
        // The object selector takes the whole reply as a JSON object, not as a one-element array.
        proxy.reply = "{\"a\":1}";
        assertEquals(1, proxy.performObjectSelector("info").optInt("a"));
    }

    @Test
    public void typedSelectorsFallBackOnAMalformedOrEmptyReply() {
        // Non-JSON text, an empty array and a null reply each yield the type's default value.
        for (String reply : Arrays.asList("not json", "[]", null)) {
            proxy.reply = reply;
            assertEquals("", proxy.performStringSelector("name"));
            assertEquals(0, proxy.performIntSelector("count"));
            assertFalse(proxy.performBooleanSelector("ready"));
            assertEquals(0.0, proxy.performDoubleSelector("ratio"), 0);
            assertEquals(0, proxy.performArraySelector("list").length());
            assertEquals(0, proxy.performObjectSelector("info").length());
        }
    }

    @Test
    public void payloadsAreSentAsAJsonArrayWithoutNulls() {
        proxy.performIntSelector("count");
        proxy.performSelector("add", new CallbackPayload("a", null, 2));

        // A selector with no payload sends an empty array, nulls are dropped from a payload, and
        // the synchronous forms pass runInline true.
        assertEquals(Arrays.asList("7 count [] true", "7 add [\"a\",2] true"), proxy.sent);
    }

    @Test
    public void anAsyncSelectorRunsOnAnotherThreadWithThePayload() throws Exception {
        proxy.performAsyncSelector("save", new CallbackPayload("x"), false);

        // The selector runs on another thread, so the test waits on the latch, for up to five
        // seconds, before reading what it recorded.
        assertTrue(proxy.called.await(5, TimeUnit.SECONDS));
        assertNotEquals(Thread.currentThread(), proxy.selectorThread);
        assertEquals(Arrays.asList("7 save [\"x\"] false"), proxy.sent);
    }
}
