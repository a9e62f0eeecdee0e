/*
 * Holds a volatile int counter a, changed atomically through a static field updater, for segments
 * viewing one byte array.
 */
package app.buffer;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SharedCount {

   // The updater looks the field up by its name "a".
   public static final AtomicIntegerFieldUpdater countUpdater =
           AtomicIntegerFieldUpdater.newUpdater(SharedCount.class, "a");
   public volatile int a;
}
