package com.google.android.exoplayer2.metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

/**
 * A renderer for metadata.
 */
public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {

  /**
   * A listener for metadata.
   */
  public interface Output {

    /**
     * Called when there is metadata associated with the current playback time.
     *
     * @param metadata The metadata.
     */
    void onMetadata(Metadata metadata);

  }

  private static final int MSG_INVOKE_RENDERER = 0;
  private static final int MAX_PENDING_METADATA_COUNT = 5;

  private final Output metadataOutput;
  private final Handler handler;
  private final MetadataDecoderFactory decoderFactory;
  private final FormatHolder formatHolder;
  private final MetadataInputBuffer inputBuffer;
  private final Metadata[] pendingMetadata;
  private final long[] pendingTimestamps;

  private int pendingHead;
  private int pendingCount;

  private MetadataDecoder decoder;
  private boolean inputEnded;

  /**
   * @param output The output.
   * @param outputLooper The looper on which the output is called, or null to call the output
   *     directly.
   */
  public MetadataRenderer(Output output, Looper outputLooper) {
    this(output, outputLooper, MetadataDecoderFactory.DEFAULT);
  }

  /**
   * @param output The output.
   * @param outputLooper The looper on which the output is called, or null to call the output
   *     directly.
   * @param decoderFactory A factory from which to obtain {@link MetadataDecoder}
   *     instances.
   */
  public MetadataRenderer(Output output, Looper outputLooper, MetadataDecoderFactory decoderFactory) {
    super(4);
    this.metadataOutput = Assertions.checkNotNull(output);
    handler = outputLooper == null ? null : new Handler(outputLooper, this);
    this.decoderFactory = Assertions.checkNotNull(decoderFactory);
    formatHolder = new FormatHolder();
    inputBuffer = new MetadataInputBuffer();
    pendingMetadata = new Metadata[MAX_PENDING_METADATA_COUNT];
    pendingTimestamps = new long[MAX_PENDING_METADATA_COUNT];
  }

  @Override
  public int supportsFormat(Format format) {
    return decoderFactory.supportsFormat(format) ? 3 : 0;
  }

  @Override
  protected void onStreamChanged(Format[] formats) {
    decoder = decoderFactory.createDecoder(formats[0]);
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
    if (!inputEnded && pendingCount < MAX_PENDING_METADATA_COUNT) {
      inputBuffer.clear();
      if (readSource(formatHolder, inputBuffer, false) == -4) {
        if (inputBuffer.isEndOfStream()) {
          inputEnded = true;
        } else if (!inputBuffer.isDecodeOnly()) {
          inputBuffer.subsampleOffsetUs = formatHolder.format.subsampleOffsetUs;
          inputBuffer.flip();
          try {
            int index = (pendingHead + pendingCount) % MAX_PENDING_METADATA_COUNT;
            pendingMetadata[index] = decoder.decode(inputBuffer);
            pendingTimestamps[index] = inputBuffer.sampleTimeUs;
            pendingCount++;
          } catch (MetadataDecoderException exception) {
            throw ExoPlaybackException.createForRenderer(exception, getIndex());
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
  public boolean isReady() {
    return true;
  }

  @Override
  public boolean isEnded() {
    return inputEnded;
  }

  @Override
  protected void onDisabled() {
    clearPendingMetadata();
    decoder = null;
  }

  @Override
  protected void onPositionReset(long positionUs, boolean joining) {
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
    metadataOutput.onMetadata(metadata);
  }

  private void clearPendingMetadata() {
    Arrays.fill(pendingMetadata, null);
    pendingHead = 0;
    pendingCount = 0;
  }

}
