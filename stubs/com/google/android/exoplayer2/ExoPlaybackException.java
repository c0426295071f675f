/*
 * Stand-in for the media player library's playback error (not served by the registries).
 */
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    /** The index of the renderer that failed. */
    public final int rendererIndex;

    private ExoPlaybackException(Exception cause, int rendererIndex) {
        super(cause);
        this.rendererIndex = rendererIndex;
    }

    /** Makes the error for a renderer's failure. */
    public static ExoPlaybackException createForRenderer(Exception cause, int rendererIndex) {
        return new ExoPlaybackException(cause, rendererIndex);
    }
}
