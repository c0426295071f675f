/*
 * Stand-in for the media player library's metadata decoder factory (not served by the registries).
 * The library's own decoders are not rebuilt: the default factory takes every format, and its
 * decoder keeps a copy of the sample's bytes.
 */
package com.google.android.exoplayer2.metadata;

import com.google.android.exoplayer2.Format;

public interface MetadataDecoderFactory {

    /** Whether the factory makes decoders for the format. */
    boolean supportsFormat(Format format);

    /** Makes a decoder for the format. */
    MetadataDecoder createDecoder(Format format);

    MetadataDecoderFactory DEFAULT = new MetadataDecoderFactory() {
        @Override
        public boolean supportsFormat(Format format) {
            return true;
        }

        @Override
        public MetadataDecoder createDecoder(Format format) {
            return buffer -> {
                byte[] bytes = new byte[buffer.data.remaining()];
                buffer.data.get(bytes);
                return new Metadata(bytes);
            };
        }
    };
}
