/*
 * Stand-in for the media player library's sample format (not served by the registries).
 */
package com.google.android.exoplayer2;

public final class Format {

    /** The subsample offset in microseconds. */
    public final long subsampleOffsetUs;

    public Format(long subsampleOffsetUs) {
        this.subsampleOffsetUs = subsampleOffsetUs;
    }
}
