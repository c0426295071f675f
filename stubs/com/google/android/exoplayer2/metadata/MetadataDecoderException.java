/*
 * Stand-in for the media player library's metadata decoder error (not served by the registries).
 */
package com.google.android.exoplayer2.metadata;

public class MetadataDecoderException extends Exception {

    public MetadataDecoderException(String message) {
        super(message);
    }
}
