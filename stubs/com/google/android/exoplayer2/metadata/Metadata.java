/*
 * Stand-in for the media player library's metadata (not served by the registries): what a decoder
 * read from a sample.
 */
package com.google.android.exoplayer2.metadata;

import java.nio.charset.StandardCharsets;

public final class Metadata {

    /** The bytes that the decoder read. */
    public final byte[] data;

    public Metadata(byte[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return new String(data, StandardCharsets.UTF_8);
    }
}
