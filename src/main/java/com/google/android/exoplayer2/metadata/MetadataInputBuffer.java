package com.google.android.exoplayer2.metadata;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/** A {@link DecoderInputBuffer} to hold {@link Metadata}. */
public final class MetadataInputBuffer extends DecoderInputBuffer {

  /** The offset of the format's subsamples, from {@link com.google.android.exoplayer2.Format}. */
  public long subsampleOffsetUs;

  public MetadataInputBuffer() {
    super(1);
  }
}
