/*
 * Stand-in for the media player library's metadata decoder (not served under this name).
 */
package com.google.android.exoplayer2.metadata;

public interface a {

    /** Decodes the sample in the buffer. */
    Metadata a(MetadataInputBuffer buffer) throws b;
}
