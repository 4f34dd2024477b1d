/*
 * Process-wide free list of okio segments, linked through next and guarded by the instance lock,
 * holding at most 65536 bytes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import okio.Segment;

public final class SegmentPool {
  private static Segment a;
  private static long byteCount;
  public static final SegmentPool INSTANCE = new SegmentPool();

  private SegmentPool() {
  }

  public final void recycle(Segment segment) {
    Intrinsics.checkParameterIsNotNull(segment, "segment");
    boolean detached;
    // Only detached, unshared segments are pooled; a linked one fails with
    // IllegalArgumentException, and a shared one is dropped.
    if (segment.next == null && segment.prev == null) {
      detached = true;
    } else {
      detached = false;
    }

    if (!detached) {
      String message = "Failed requirement.".toString();
      throw new IllegalArgumentException(message);
    } else if (!segment.shared) {
      synchronized (this) {
        long currentByteCount = byteCount;
        long segmentSize = 8192;
        // With seven 8192-byte segments pooled (57344 bytes), an eighth fits exactly at 65536; a
        // ninth would reach 73728 and is discarded.
        if (currentByteCount + segmentSize > 65536L) {
          return;
        }

        byteCount += segmentSize;
        segment.next = a;
        segment.limit = segment.pos = 0;
        a = segment;
        Unit unit = Unit.INSTANCE;
      }
    }
  }

  public final Segment take() {
    synchronized (this) {
      Segment result = a;
      if (result != null) {
        a = result.next;
        result.next = null;
        byteCount -= (long) 8192;
        return result;
      }
    }

    // An empty pool falls back to allocating a new segment.
    return new Segment();
  }
}
