/*
 * Keeps the readable bytes, from pos up to limit, of a byte array as a node in a doubly linked
 * list. An owning segment gets its own 8192-byte array, and share() makes non-owning views over it
 * that are counted in a SharedCount. push and pop splice nodes, and writeTo moves bytes from this
 * segment into an owning sink.
 */
package app.buffer;

import kotlin.collections.ArraysKt;

public final class Segment {

   public final byte[] data;
   public int pos;
   public int limit;
   public boolean owner;
   public SharedCount shared;
   public Segment next;
   public Segment prev;

   public Segment() {
      this.data = new byte[8192];
      this.owner = true;
      this.shared = null;
   }

   /**
    * Non-owning view, so writeTo refuses to write into it because owner is false.
    */
   public Segment(byte[] data, int pos, int limit, SharedCount shared) {
      this.data = data;
      this.pos = pos;
      this.limit = limit;
      this.shared = shared;
      this.owner = false;
   }

   public final int size() {
      return this.limit - this.pos;
   }

   public final byte getByte(int at) {
      return this.data[this.pos + at];
   }

   /**
    * Joins the neighbours to each other and returns the old next, which is null for a tail node.
    */
   public final Segment pop() {
      Segment nextRef = this.next;
      Segment prevRef = this.prev;
      if(prevRef != null) {
         prevRef.getClass();
         prevRef.next = this.next;
      }
      if(this.next != null) {
         this.next.prev = this.prev;
      }
      this.next = null;
      this.prev = null;
      return nextRef;
   }

   public final void push(Segment segment) {
      segment.getClass();
      segment.prev = this;
      segment.next = this.next;
      if(this.next != null) {
         this.next.prev = segment;
      }
      this.next = segment;
   }

   /**
    * Creates the counter on the first share, then increments it so the owner can see that the
    * array is also viewed elsewhere.
    */
   public final Segment share() {
      SharedCount sc = this.shared;
      if(sc == null) {
         sc = new SharedCount();
         this.shared = sc;
      }
      int pos = this.pos;
      int limit = this.limit;
      SharedCount.countUpdater.incrementAndGet(sc);
      return new Segment(this.data, pos, limit, sc);
   }

   public final void writeTo (Segment sink, int byteCount) {
      if (sink == null) {
         throw null;
      } else if (sink.owner) {
         int resultSizeEstimated;
         // When the bytes do not fit after limit, the readable bytes are moved to the front, but
         // only while no share is counted and the total fits. For example, pos 100, limit 8100 and
         // count 150 total 8150, so the data slides to 0..8000 and the append ends at 8150.
         if(sink.limit + byteCount > 8192) {
            SharedCount resultCounter = sink.shared;
            if (resultCounter != null && resultCounter.a > 0) {
               throw new IllegalArgumentException();
            }
            resultSizeEstimated = sink.limit + byteCount - sink.pos;
            if(resultSizeEstimated > 8192) {
               throw new IllegalArgumentException();
            }

            ArraysKt.copyInto(sink.data, sink.data, 0, sink.pos, sink.limit);
            sink.limit += -sink.pos;
            sink.pos = 0;
         }

         // Appends at sink.limit and consumes the same count from this segment's pos.
         ArraysKt.copyInto(this.data, sink.data, sink.limit, this.pos, this.pos + byteCount);
         sink.limit += byteCount;
         this.pos += byteCount;
      } else {
         throw new IllegalStateException("only owner can write");
      }
   }
}
