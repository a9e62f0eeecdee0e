/*
 * Supplies a body when invoked: kind 0 returns readChannel of a ChannelContent source, and any
 * other kind passes a ByteContent source's bytes to r0_2.a, so the source must match the class its
 * kind selects or the cast throws ClassCastException.
 */
package content;

import function.Producer;

import io.ktor.utils.io.r0_2;

public final class ContentSupplier implements Producer {

    public final int kind;
    public final Content source;

    public ContentSupplier(Content content, int kind) {
        this.kind = kind;
        this.source = content;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return ((ChannelContent)source).readChannel();
            default:
                return r0_2.a(((ByteContent)source).bytes());
        }
    }
}
