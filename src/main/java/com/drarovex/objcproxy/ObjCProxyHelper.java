/*
 * Static plumbing for the proxies: reflective dispatch of calls into Java objects, synchronous and
 * asynchronous selector calls out of them, and conversion of selector results. Results are
 * expected as JSON strings, usually an array whose element 0 holds the value. Each marshal method
 * logs and returns a default (empty array or object, "", false, 0 or 0.0) instead of throwing.
 * invokeMethod, by contrast, wraps any failure in a RuntimeException.
 */
package com.drarovex.objcproxy;

import android.util.Log;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObjCProxyHelper {
    private static String TAG = "ObjCProxyHelper";

    public static String invokeMethod(ObjCProxy object, String methodName, String payload) {
        String result = null;
        Class<?> c = object.getClass();
        Log.v(TAG, " called from JavaProxy with methodName " + methodName);
        try {
            // Only a method declared by the object's own class with a single JSONObject parameter
            // is found; inherited methods raise NoSuchMethodException.
            Method method = c.getDeclaredMethod(methodName, JSONObject.class);
            Object object_result = method.invoke(object,
                    payload != null ? new JSONObject(payload) : null);

            // Void methods and null returns both give a null result.
            if (null != object_result) result = object_result.toString();
            return result;

        } catch (Exception ex) {
            Log.e(TAG, "Failed method invokation due to: ", ex);
            throw new RuntimeException("Failed to invoke method " + methodName + " due to exception: ", ex);
        }
    }

    public static void performAsyncSelectorWithPayload(final AbstractObjCProxy callee, final String methodname, final CallbackPayload payload, final boolean waitForComplete) {
        // Each call starts a new thread and the caller returns at once. The selector's result is
        // dropped, and waitForComplete only reaches the proxy as runInline.
        new Thread() {
            @Override
            public void run() {
                callee.performSelector(callee.getObjcObject(),methodname, payload.toString(), waitForComplete);
            }
        }.start();
    }

    public static String performSelectorWithPayload(ObjCProxy object, String selectorName, CallbackPayload payload) {
        // Synchronous calls always pass runInline true, and a null payload becomes "[]".
        return payload != null
                ? object.performSelector(object.getObjcObject(), selectorName, payload.toString(), true)
                : object.performSelector(object.getObjcObject(), selectorName, new CallbackPayload().toString(), true);
    }

    public static JSONArray marshalToJSONArray(String selectorResult) {
        // A null result gives an empty array without logging; unparsable text is logged and also
        // gives an empty array.
        return selectorResult==null?new JSONArray():safeGetJSONArray(selectorResult);
    }

    public static JSONObject marshalToJSONObject(String selectorResult) {
        return selectorResult==null? new JSONObject():safeGetJSONObject(selectorResult);
    }

    // Parses the result, falling back to an empty array if it is not valid JSON
    private static JSONArray safeGetJSONArray(String selectorResult) {
        try {
            return new JSONArray(selectorResult);
        } catch (JSONException je) {
            Log.e(TAG, "Expected: JSON Array String.  Actual: " + selectorResult);
            return new JSONArray();
        }
    }

    // Parses the result, falling back to an empty object if it is not valid JSON
    private static JSONObject safeGetJSONObject(String selectorResult) {
        try {
            return new JSONObject(selectorResult);
        } catch (JSONException je) {
            Log.e(TAG, "Expected: JSON Array String.  Actual: " + selectorResult);
            return new JSONObject();
        }
    }

    public static String marshalToString(String selectorResult) {
        String result = null;
        JSONArray jsonArray = marshalToJSONArray(selectorResult);
        try {
            // For example, ["abc"] gives "abc", while "[]" or a null result has no element 0 and
            // gives "".
            result = jsonArray.getString(0);
        } catch (JSONException je) {
            Log.e(TAG, "Expected: JSON Array with String at element 0.  Actual: " + selectorResult);
            result = "";
        }
        return result;
    }

    public static boolean marshalToBoolean(String selectorResult) {
        boolean result = false;
        JSONArray jsonArray = marshalToJSONArray(selectorResult);
        try {
            // For example, [true] gives true. [3] fails getBoolean, then getInt gives 3, so the
            // result is true. [] gives false after logging.
            result = jsonArray.getBoolean(0);
        } catch (JSONException je) {
            try {
                int resultNumber = jsonArray.getInt(0);
                result = resultNumber != 0;
            } catch (JSONException je2) {
                Log.e(TAG, "Expected: JSON Array with boolean at element 0.  Actual: " + selectorResult);
            }
        }
        return result;
    }

    public static int marshalToInt(String selectorResult) {
        int result = 0;
        JSONArray jsonArray = marshalToJSONArray(selectorResult);
        try {
            // A failed read leaves 0, which callers cannot tell apart from a real 0.
            result = jsonArray.getInt(0);
        } catch (JSONException je) {
            Log.e(TAG, "Expected: JSON Array with int at element 0.  Actual: " + selectorResult);
        }
        return result;
    }

    public static double marshalToDouble(String selectorResult) {
        double result = 0.0;
        JSONArray jsonArray = marshalToJSONArray(selectorResult);
        try {
            result = jsonArray.getDouble(0);
        } catch (JSONException je) {
            Log.e(TAG, "Expected: JSON Array with double at element 0.  Actual: " + selectorResult);
        }
        return result;
    }
}
