/*
 * Stand-in for the media player library's metadata decoder factory (not served under this name).
 * The library's own decoders are not rebuilt: the default factory takes every format, and its
 * decoder keeps a copy of the sample's bytes.
 */
package com.google.android.exoplayer2.metadata;

import com.google.android.exoplayer2.Format;

public interface c {

    /** Whether the factory makes decoders for the format. */
    boolean a(Format format);

    /** Makes a decoder for the format. */
    a b(Format format);

    c a = new c() {
        @Override
        public boolean a(Format format) {
            return true;
        }

        @Override
        public com.google.android.exoplayer2.metadata.a b(Format format) {
            return buffer -> {
                byte[] bytes = new byte[buffer.data.remaining()];
                buffer.data.get(bytes);
                return new Metadata(bytes);
            };
        }
    };
}
