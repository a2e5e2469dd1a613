/*
 * Base for Java objects that stand for a native object identified by the long handle in
 * objcObject. Each perform*Selector method serializes a CallbackPayload to a JSON array string and
 * passes it with the selector, through ObjCProxyHelper, to the subclass's abstract
 * performSelector. It then converts the returned string to the requested type. Async variants run
 * on a new thread and discard the result. invokeMethod goes the other way, calling a method of
 * this object by name through reflection.
 */
package com.drarovex.objcproxy;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbstractObjCProxy implements ObjCProxy {
    private static final String TAG = "AbstractObjCProxy";

    /**
     * Passed as the object id on every selector call; fixed for the proxy's lifetime.
     */
    protected final long objcObject;

    public AbstractObjCProxy(long objcObject) {
        this.objcObject = objcObject;
    }

    public long getObjcObject() {
        return this.objcObject;
    }

    public String invokeMethod(String methodName, String args) {
        return ObjCProxyHelper.invokeMethod(this, methodName, args);
    }


    // START GENERIC SELECTOR INVOKATION

    public JSONArray performArraySelector(String selector, CallbackPayload payload) {
        return ObjCProxyHelper.marshalToJSONArray(ObjCProxyHelper.performSelectorWithPayload(this, selector, payload));
    }

    public JSONObject performObjectSelector(String selector, CallbackPayload payload) {
        return ObjCProxyHelper.marshalToJSONObject(ObjCProxyHelper.performSelectorWithPayload(this, selector, payload));
    }

    public String performStringSelector(String selector, CallbackPayload payload) {
        // String, boolean, int and double variants read element 0 of the returned JSON array. They
        // return "", false, 0 or 0.0 when that element is missing or of the wrong type.
        return ObjCProxyHelper.marshalToString(ObjCProxyHelper.performSelectorWithPayload(this, selector, payload));
    }

    public boolean performBooleanSelector(String selector, CallbackPayload payload) {
        return ObjCProxyHelper.marshalToBoolean(ObjCProxyHelper.performSelectorWithPayload(this, selector, payload));
    }

    public int performIntSelector(String selector, CallbackPayload payload) {
        return ObjCProxyHelper.marshalToInt(ObjCProxyHelper.performSelectorWithPayload(this, selector, payload));
    }

    public double performDoubleSelector(String selector, CallbackPayload payload) {
        return ObjCProxyHelper.marshalToDouble(ObjCProxyHelper.performSelectorWithPayload(this, selector, payload));
    }

    public JSONArray performArraySelector(String selector) {
        // A null payload is replaced by an empty one in the helper, so the native side receives
        // "[]".
        return ObjCProxyHelper.marshalToJSONArray(ObjCProxyHelper.performSelectorWithPayload(this, selector, null));
    }

    public JSONObject performObjectSelector(String selector) {
        return ObjCProxyHelper.marshalToJSONObject(ObjCProxyHelper.performSelectorWithPayload(this, selector, null));
    }

    public String performStringSelector(String selector) {
        return ObjCProxyHelper.marshalToString(ObjCProxyHelper.performSelectorWithPayload(this, selector, null));
    }

    public boolean performBooleanSelector(String selector) {
        return ObjCProxyHelper.marshalToBoolean(ObjCProxyHelper.performSelectorWithPayload(this, selector, null));
    }

    public int performIntSelector(String selector) {
        return ObjCProxyHelper.marshalToInt(ObjCProxyHelper.performSelectorWithPayload(this, selector, null));
    }

    public double performDoubleSelector(String selector) {
        return ObjCProxyHelper.marshalToDouble(ObjCProxyHelper.performSelectorWithPayload(this, selector, null));
    }

    public String performSelector(String selector, CallbackPayload payload) {
        return ObjCProxyHelper.performSelectorWithPayload(this, selector, payload);
    }

    public void performAsyncSelector(String selector, boolean waitForComplete) {
        // An empty payload is built here because the async helper calls toString on it, which
        // would throw NullPointerException on the worker thread for null.
        ObjCProxyHelper.performAsyncSelectorWithPayload(this, selector, new CallbackPayload(), waitForComplete);
    }

    public void performAsyncSelector(String selector) {
        // Defaults waitForComplete to true; the flag reaches the subclass as runInline.
        performAsyncSelector(selector, true);
    }

    public void performAsyncSelector(String selector, CallbackPayload payload, boolean waitForComplete) {
        // payload must be non-null, since its toString runs on the worker thread.
        ObjCProxyHelper.performAsyncSelectorWithPayload(this, selector, payload, waitForComplete);
    }

    public String performSelector(String selector) {
        return ObjCProxyHelper.performSelectorWithPayload(this, selector, new CallbackPayload());
    }

    /**
     * Implemented by subclasses to deliver the call. The typed methods expect a JSON string
     * result, or null, which marshals to a default.
     */
    public abstract String performSelector(long objectId, String selector, String serializedPayload, boolean runInline);
}
