package com.drarovex.objcproxy;

/**
 * A Java object that stands for an Objective-C object of the native program.
 */
public interface ObjCProxy {
    /**
     * AbstractObjCProxy takes args as JSON text or null and returns null for void methods.
     */
    public String invokeMethod(String methodName, String args);

    public long getObjcObject();

    public String performSelector(long objcObject, String selector, String args, boolean waitForResponse);
}
