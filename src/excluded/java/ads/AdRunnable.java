/*
 * Runs one deferred call on an ad selector: kind 0 calls a_2.e with the stored selector and ad,
 * while kind 1 or any other value calls a_2.b. Both the kind and the arguments are fixed at
 * construction, so running the same instance twice repeats the same call.
 */
package ads;

import com.five_corp.ad.internal.l;

public final class AdRunnable implements Runnable {
    public final l ad;
    public final com.five_corp.ad.internal.adselector.b_2 selector;

    /**
     * Discriminator used to distinguish variants.
     */
    public final int kind;

    // Constructor for AdRunnable
    public AdRunnable(com.five_corp.ad.internal.adselector.b_2 selector, l ad, int kind) {
        this.kind = kind;
        this.selector = selector;
        this.ad = ad;
    }

    // Implementation of the Runnable interface
    @Override
    public void run() {
        switch (kind) {
            case 0:
                com.five_corp.ad.internal.adselector.a_2.e(selector, ad);
                return;
            case 1:
            default:
                com.five_corp.ad.internal.adselector.a_2.b(selector, ad);
                return;
        }
    }
}
