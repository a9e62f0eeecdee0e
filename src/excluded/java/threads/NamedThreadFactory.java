/*
 * Creates each thread through a static Util.b helper with the stored name prefix and daemon flag;
 * kind 0 uses the imported Util class and any other kind uses okhttp3.internal.Util. All fields
 * are final, so one instance always routes to the same helper.
 */
package threads;

import com.applovin.shadow.okhttp3.internal.Util;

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
                return Util.b(namePrefix, daemon, runnable);
            default:
                return okhttp3.internal.Util.b(namePrefix, daemon, runnable);
        }
    }
}
