/*
 * Stand-in for the media player library's format holder (not served by the registries).
 */
package com.google.android.exoplayer2;

public final class FormatHolder {

    /** The format of the stream. */
    public Format format;
}
