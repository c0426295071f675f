/*
 * Stand-in for the media player library's format holder (not served under this name).
 */
package com.google.android.exoplayer2;

public final class j {

    /** The format of the stream. */
    public Format a;
}
