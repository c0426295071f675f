/*
 * Stand-in for the media player library's metadata decoder error (not served under this name).
 */
package com.google.android.exoplayer2.metadata;

public class b extends Exception {

    public b(String message) {
        super(message);
    }
}
