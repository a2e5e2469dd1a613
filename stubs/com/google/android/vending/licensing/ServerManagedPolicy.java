/*
 * Stand-in for the licence checker's policy; the stand-in checker refuses whatever it holds.
 */
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy {
    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
    }
}
