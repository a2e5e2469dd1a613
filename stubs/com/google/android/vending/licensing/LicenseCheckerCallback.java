/*
 * Stand-in for the licence checker's callback: the three outcomes GULicensing handles.
 */
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {
    public void allow(int reason);
    public void dontAllow(int reason);
    public void applicationError(int errorCode);
}
