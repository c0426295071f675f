/*
 * Stand-in for the media player library's playback error (not served under this name).
 */
package com.google.android.exoplayer2;

public final class e extends Exception {

    /** The index of the renderer that failed. */
    public final int rendererIndex;

    private e(Exception cause, int rendererIndex) {
        super(cause);
        this.rendererIndex = rendererIndex;
    }

    /** Makes the error for a renderer's failure. */
    public static e a(Exception cause, int rendererIndex) {
        return new e(cause, rendererIndex);
    }
}
