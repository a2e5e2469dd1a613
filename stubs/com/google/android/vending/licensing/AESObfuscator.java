/*
 * Stand-in for the licence checker's obfuscator of stored responses; the stand-in stores none.
 */
package com.google.android.vending.licensing;

public class AESObfuscator {
    /**
     * Empty here; the real one derives its cipher key from these.
     */
    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
    }
}
