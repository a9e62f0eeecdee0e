/*
 * Creates each thread named with the stored name prefix and with the stored daemon flag; kind 0
 * (AppLovin's shaded okhttp) and any other kind (okhttp) make the same thread. All fields are final.
 */
package threads;

import java.util.concurrent.ThreadFactory;

/** A [ThreadFactory] that creates named threads. */
public final class NamedThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public final boolean daemon;

    /**
     * Discriminator used to distinguish variants.
     */
    public final int kind;

    public NamedThreadFactory(String namePrefix, boolean daemon,int kind) {
        this.kind = kind;
        this.namePrefix = namePrefix;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0:
            default:
                Thread thread = new Thread(runnable, namePrefix);
                thread.setDaemon(daemon);
                return thread;
        }
    }
}
