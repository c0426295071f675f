package com.google.android.exoplayer2.metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.j;

import java.util.Arrays;

import unnamed.Checks;

/**
 * A renderer for metadata.
 */
public final class MetadataRenderer extends com.google.android.exoplayer2.a implements Handler.Callback {

  /**
   * A listener for metadata.
   */
  public interface a {

    /**
     * Called when there is metadata associated with the current playback time.
     *
     * @param metadata The metadata.
     */
    void a(Metadata metadata);

  }

  private static final int MSG_INVOKE_RENDERER = 0;
  private static final int MAX_PENDING_METADATA_COUNT = 5;

  private final a metadataOutput;
  private final Handler handler;
  private final c decoderFactory;
  private final j formatHolder;
  private final MetadataInputBuffer inputBuffer;
  private final Metadata[] pendingMetadata;
  private final long[] pendingTimestamps;

  private int pendingHead;
  private int pendingCount;

  private com.google.android.exoplayer2.metadata.a decoder;
  private boolean inputEnded;

  /**
   * @param output The output.
   * @param outputLooper The looper on which the output is called, or null to call the output
   *     directly.
   */
  public MetadataRenderer(a output, Looper outputLooper) {
    this(output, outputLooper, c.a);
  }

  /**
   * @param output The output.
   * @param outputLooper The looper on which the output is called, or null to call the output
   *     directly.
   * @param decoderFactory A factory from which to obtain {@link com.google.android.exoplayer2.metadata.a}
   *     instances.
   */
  public MetadataRenderer(a output, Looper outputLooper, c decoderFactory) {
    super(4);
    this.metadataOutput = Checks.checkNotNull(output);
    handler = outputLooper == null ? null : new Handler(outputLooper, this);
    this.decoderFactory = Checks.checkNotNull(decoderFactory);
    formatHolder = new j();
    inputBuffer = new MetadataInputBuffer();
    pendingMetadata = new Metadata[MAX_PENDING_METADATA_COUNT];
    pendingTimestamps = new long[MAX_PENDING_METADATA_COUNT];
  }

  @Override
  public int a(Format format) {
    return decoderFactory.a(format) ? 3 : 0;
  }

  @Override
  protected void a(Format[] formats) {
    decoder = decoderFactory.b(formats[0]);
  }

  @Override
  public void a(long positionUs, long elapsedRealtimeUs) throws com.google.android.exoplayer2.e {
    if (!inputEnded && pendingCount < MAX_PENDING_METADATA_COUNT) {
      inputBuffer.clear();
      if (a(formatHolder, inputBuffer, false) == -4) {
        if (inputBuffer.isEndOfStream()) {
          inputEnded = true;
        } else if (!inputBuffer.isDecodeOnly()) {
          inputBuffer.timeUs = formatHolder.a.w;
          inputBuffer.flip();
          try {
            int index = (pendingHead + pendingCount) % MAX_PENDING_METADATA_COUNT;
            pendingMetadata[index] = decoder.a(inputBuffer);
            pendingTimestamps[index] = inputBuffer.sampleTimeUs;
            pendingCount++;
          } catch (b exception) {
            throw com.google.android.exoplayer2.e.a(exception, r());
          }
        }
      }
    }

    if (pendingCount > 0 && pendingTimestamps[pendingHead] <= positionUs) {
      dispatchMetadata(pendingMetadata[pendingHead]);
      pendingMetadata[pendingHead] = null;
      pendingHead = (pendingHead + 1) % MAX_PENDING_METADATA_COUNT;
      pendingCount--;
    }
  }

  @Override
  public boolean t() {
    return true;
  }

  @Override
  public boolean u() {
    return inputEnded;
  }

  @Override
  protected void p() {
    clearPendingMetadata();
    decoder = null;
  }

  @Override
  protected void a(long positionUs, boolean joining) {
    clearPendingMetadata();
    inputEnded = false;
  }

  // Handler.Callback

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case MSG_INVOKE_RENDERER:
        invokeOutput((Metadata) msg.obj);
        return true;
      default:
        throw new IllegalStateException();
    }
  }

  // Internal methods.

  private void dispatchMetadata(Metadata metadata) {
    if (handler != null) {
      handler.obtainMessage(MSG_INVOKE_RENDERER, metadata).sendToTarget();
    } else {
      invokeOutput(metadata);
    }
  }

  private void invokeOutput(Metadata metadata) {
    metadataOutput.a(metadata);
  }

  private void clearPendingMetadata() {
    Arrays.fill(pendingMetadata, null);
    pendingHead = 0;
    pendingCount = 0;
  }

}
