/*
 * Stand-in for the media player library's sample format (not served under this name).
 */
package com.google.android.exoplayer2;

public final class Format {

    /** The subsample offset in microseconds. */
    public final long w;

    public Format(long subsampleOffsetUs) {
        w = subsampleOffsetUs;
    }
}
