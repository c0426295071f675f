/*
 * Stand-in for the media player library's sample buffer (not served by the registries): a sample's
 * bytes, its time and its flags.
 */
package com.google.android.exoplayer2.decoder;

import java.nio.ByteBuffer;

public class DecoderInputBuffer {

    public static final int FLAG_END_OF_STREAM = 1;
    public static final int FLAG_DECODE_ONLY = 2;

    /** The sample's bytes. */
    public ByteBuffer data;
    /** The sample's time in microseconds. */
    public long sampleTimeUs;
    /** Any of {@link #FLAG_END_OF_STREAM} and {@link #FLAG_DECODE_ONLY}. */
    public int flags;

    /** @param initialCapacity The number of bytes the buffer holds before it has to grow. */
    public DecoderInputBuffer(int initialCapacity) {
        data = ByteBuffer.allocate(initialCapacity);
    }

    public boolean isEndOfStream() {
        return (flags & FLAG_END_OF_STREAM) != 0;
    }

    public boolean isDecodeOnly() {
        return (flags & FLAG_DECODE_ONLY) != 0;
    }

    public void clear() {
        data.clear();
        flags = 0;
    }

    public void flip() {
        data.flip();
    }
}
