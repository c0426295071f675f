package com.google.android.exoplayer2.metadata;

import unnamed.InputBuffer;

/** A {@link InputBuffer} to hold {@link Metadata}. */
public final class MetadataInputBuffer extends InputBuffer {

  /** The timestamp associated with the buffer. */
  public long timeUs;

  public MetadataInputBuffer() {
    super(1);
  }
}
