package com.evteza;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.RefreshCallback;

/**
 * Bridges Parse refresh results to native code; done has no Java body.
 */
public class ParseBridgRefreshCallback implements RefreshCallback {
    // Called when a refresh finishes; handled on the native side.
    @Override
    public native void done(ParseObject po, ParseException pe);
}
