/*
 * Checks the metadata renderer as a player drives it: each test fills the shared queue, enables a
 * renderer through the helper, renders at chosen positions and compares what reached the output.
 * Outputs are kept as text, because the default factory's decoder keeps the sample's bytes and
 * Metadata.toString reads them back as UTF-8. enable keeps the queue itself, so samples added
 * after enabling are still read.
 */
package com.google.android.exoplayer2.metadata;

import static com.google.android.exoplayer2.metadata.MetadataExample.sample;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetadataRendererTest {

    private static final Format[] FORMATS = {new Format(0)};

    /**
     * JUnit makes a new instance for each test, so both collections start empty.
     */
    private final List<String> received = new ArrayList<>();
    private final Queue<DecoderInputBuffer> stream = new ArrayDeque<>();

    /**
     * Enabled as player index 1 at position 0; with a null looper the output runs inside render,
     * while a looper defers it until that looper runs.
     */
    private MetadataRenderer renderer(Looper looper, MetadataDecoderFactory factory) {
        MetadataRenderer renderer = new MetadataRenderer(metadata -> received.add(metadata.toString()), looper, factory);
        renderer.enable(1, FORMATS, stream, 0);
        return renderer;
    }

    @Test
    public void handsEachSampleOutWhenItsTimeComesThenEnds() throws ExoPlaybackException {
        stream.add(sample("first", 10, 0));
        stream.add(sample("second", 20, 0));
        stream.add(sample("", 0, DecoderInputBuffer.FLAG_END_OF_STREAM));
        MetadataRenderer renderer = renderer(null, MetadataDecoderFactory.DEFAULT);
        List<String> seen = new ArrayList<>();
        for (long positionUs : new long[] {0, 10, 15, 20, 30}) {
            renderer.render(positionUs, 0);
            seen.add(positionUs + ":" + received + ":" + renderer.isEnded());
        }
        // Ended turns true at 15, after the end-of-stream sample is read, yet second still waits
        // for its time 20; ended does not mean every pending sample has gone out.
        assertEquals(List.of("0:[]:false", "10:[first]:false", "15:[first]:true",
                "20:[first, second]:true", "30:[first, second]:true"), seen);
    }

    @Test
    public void outputLooperCallsTheOutputOnlyWhenItRuns() throws ExoPlaybackException {
        stream.add(sample("first", 0, 0));
        // Robolectric's main looper holds posted work until it is idled, so the output has not run
        // when render returns.
        renderer(Looper.getMainLooper(), MetadataDecoderFactory.DEFAULT).render(0, 0);
        assertEquals(List.of(), received);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("first"), received);
    }

    @Test
    public void atMostFiveSamplesWaitAndDecodeOnlyOnesAreSkipped() throws ExoPlaybackException {
        stream.add(sample("skipped", 0, DecoderInputBuffer.FLAG_DECODE_ONLY));
        for (int i = 1; i <= 7; i++) {
            stream.add(sample("s" + i, 100, 0));
        }
        MetadataRenderer renderer = renderer(null, MetadataDecoderFactory.DEFAULT);
        for (int i = 0; i < 8; i++) {
            renderer.render(0, 0);
        }
        // Eight renders at 0 take six samples, the decode-only one and s1 to s5, and stop while
        // five wait: 8 queued minus 6 taken leaves 2.
        assertEquals(2, stream.size());
        for (int i = 0; i < 7; i++) {
            renderer.render(100, 0);
        }
        // The decode-only sample never reaches the output, and the other samples come out in queue
        // order.
        assertEquals(List.of("s1", "s2", "s3", "s4", "s5", "s6", "s7"), received);
    }

    @Test
    public void positionResetAndDisablingDropWhatIsPending() throws ExoPlaybackException {
        stream.add(sample("dropped by reset", 10, 0));
        stream.add(sample("", 0, DecoderInputBuffer.FLAG_END_OF_STREAM));
        MetadataRenderer renderer = renderer(null, MetadataDecoderFactory.DEFAULT);
        renderer.render(0, 0);
        renderer.render(0, 0);
        assertTrue(renderer.isEnded());
        // The reset has to clear ended and drop the pending sample at 10, which is why nothing
        // reaches the output even at 20.
        renderer.resetPosition(0);
        assertFalse(renderer.isEnded());
        stream.add(sample("dropped by disable", 10, 0));
        renderer.render(0, 0);
        // Disabling drops the sample read at 0, so rendering at 20 after re-enabling outputs
        // nothing, though 20 is past its time.
        renderer.disable();
        renderer.enable(1, FORMATS, stream, 0);
        renderer.render(20, 0);
        assertEquals(List.of(), received);
    }

    @Test
    public void decoderErrorBecomesPlaybackErrorWithRendererIndex() {
        MetadataDecoderException failure = new MetadataDecoderException("bad sample");
        MetadataDecoderFactory failing = new MetadataDecoderFactory() {
            @Override
            public boolean supportsFormat(Format format) {
                return false;
            }

            @Override
            public MetadataDecoder createDecoder(Format format) {
                return buffer -> {
                    throw failure;
                };
            }
        };
        stream.add(sample("bad", 0, 0));
        MetadataRenderer renderer = renderer(null, failing);
        // A rejecting factory gives 0 and the default one gives 3, the two levels the base class
        // documents; render still decodes with the rejecting factory's decoder.
        assertEquals(0, renderer.supportsFormat(FORMATS[0]));
        assertEquals(3, renderer(null, MetadataDecoderFactory.DEFAULT).supportsFormat(FORMATS[0]));
        try {
            renderer.render(0, 0);
            fail();
        } catch (ExoPlaybackException error) {
            // The cause is the decoder's own exception, and the index is the 1 given to enable.
            assertSame(failure, error.getCause());
            assertEquals(1, error.rendererIndex);
        }
    }
}
