/*
 * Stand-in for the media player library's base renderer (not served by the registries): the calls a
 * renderer gets from the player, and the few that a player makes to drive it.
 */
package com.google.android.exoplayer2;

import java.nio.ByteBuffer;
import java.util.Queue;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public abstract class BaseRenderer {

    private int index;
    private Format[] formats;
    private Queue<DecoderInputBuffer> stream;

    public BaseRenderer(int trackType) {
    }

    /** How far the renderer handles the format: 3 handled, 0 unsupported. */
    public abstract int supportsFormat(Format format);

    /** Renders what is due at the position. */
    public abstract void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

    /** Whether the renderer is ready. */
    public abstract boolean isReady();

    /** Whether the renderer has ended. */
    public abstract boolean isEnded();

    /** Called when the stream's formats are set. */
    protected void onStreamChanged(Format[] formats) {
    }

    /** Called when the position is reset. */
    protected void onPositionReset(long positionUs, boolean joining) {
    }

    /** Called when the renderer is disabled. */
    protected void onDisabled() {
    }

    /** The renderer's index in the player. */
    protected final int getIndex() {
        return index;
    }

    /**
     * Reads the stream's next sample into the buffer and leaves the holder holding the stream's
     * format: -4 when a sample was read, -3 when there is none yet.
     */
    protected final int readSource(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean formatRequired) {
        DecoderInputBuffer sample = stream == null ? null : stream.poll();
        if (sample == null) {
            return -3;
        }
        formatHolder.format = formats[0];
        ByteBuffer bytes = sample.data.duplicate();
        if (buffer.data.remaining() < bytes.remaining()) {
            buffer.data = ByteBuffer.allocate(bytes.remaining());
        }
        buffer.data.put(bytes);
        buffer.sampleTimeUs = sample.sampleTimeUs;
        buffer.flags = sample.flags;
        return -4;
    }

    // The player's calls.

    /** Enables the renderer as the index-th of the player, reading samples from the stream. */
    public final void enable(int index, Format[] formats, Queue<DecoderInputBuffer> stream, long positionUs) {
        this.index = index;
        this.formats = formats;
        this.stream = stream;
        onStreamChanged(formats);
        onPositionReset(positionUs, false);
    }

    public final void resetPosition(long positionUs) {
        onPositionReset(positionUs, false);
    }

    public final void disable() {
        formats = null;
        stream = null;
        onDisabled();
    }
}
