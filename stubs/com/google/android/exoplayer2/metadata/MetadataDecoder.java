/*
 * Stand-in for the media player library's metadata decoder (not served by the registries).
 */
package com.google.android.exoplayer2.metadata;

public interface MetadataDecoder {

    /** Decodes the sample in the buffer. */
    Metadata decode(MetadataInputBuffer buffer) throws MetadataDecoderException;
}
