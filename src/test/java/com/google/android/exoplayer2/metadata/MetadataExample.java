/*
 * Drives a metadata renderer the way a player would. It queues two text samples and an
 * end-of-stream sample, enables the renderer at position 0, then renders at rising positions. Each
 * metadata the output receives is printed with its position, and a line is added once the renderer
 * reports that it has ended.
 */
package com.google.android.exoplayer2.metadata;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Queue;

import org.junit.Test;

/**
 * The player's part for a metadata renderer: hands it a stream of samples and renders at rising
 * positions, printing what reaches the output. Run with {@code mvn -q test -Dtest=MetadataExample}.
 */
public class MetadataExample {

    /**
     * Shared with MetadataRendererTest; readSource takes this sample off the queue and copies its
     * bytes, time and flags into the renderer's own buffer.
     */
    static DecoderInputBuffer sample(String text, long timeUs, int flags) {
        DecoderInputBuffer sample = new DecoderInputBuffer(0);
        sample.data = ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
        sample.sampleTimeUs = timeUs;
        sample.flags = flags;
        return sample;
    }

    @Test
    public void run() throws Exception {
        // The lambda can only capture effectively final locals, so the loop writes the current
        // position here for each printed line to show.
        long[] position = new long[1];
        MetadataRenderer renderer = new MetadataRenderer(
                metadata -> System.out.println("at " + position[0] + " us: " + metadata), null);
        Queue<DecoderInputBuffer> stream = new ArrayDeque<>();
        stream.add(sample("first", 10, 0));
        stream.add(sample("second", 20, 0));
        stream.add(sample("", 0, DecoderInputBuffer.FLAG_END_OF_STREAM));
        // Index 0 and one format with offset 0; enable also runs onStreamChanged and
        // onPositionReset before any render.
        renderer.enable(0, new Format[] {new Format(0)}, stream, 0);
        // These positions fall before, on, between and after the sample times 10 and 20.
        for (long positionUs : new long[] {0, 10, 15, 20, 30}) {
            position[0] = positionUs;
            renderer.render(positionUs, 0);
            if (renderer.isEnded()) {
                System.out.println("at " + positionUs + " us: ended");
            }
        }
    }
}
