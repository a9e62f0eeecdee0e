/*
 * Implements four callback interfaces and forwards each callback to the stored selector with the
 * stored ad as the first argument. The a(l) callback picks selector.d for kind 0, selector.c for
 * kind 1 and selector.f for any other kind, while a(h) always calls selector.b whatever the kind.
 */
package ads;

import com.five_corp.ad.internal.context.c_2;
import com.five_corp.ad.internal.context.h;
import com.five_corp.ad.internal.context.q_2;
import com.five_corp.ad.internal.l;

public final class AdCallback
        implements com.five_corp.ad.internal.ad_check.b_2,
        q_2,
        com.five_corp.ad.internal.context.b_2,
        c_2 {

    public final com.five_corp.ad.internal.adselector.a_2 selector;
    public final com.five_corp.ad.internal.adselector.b_2 ad;
    /**
     * Discriminator used to distinguish variants.
     */
    public final int kind;

    // Constructor for AdCallback
    public AdCallback(com.five_corp.ad.internal.adselector.a_2 selector, com.five_corp.ad.internal.adselector.b_2 ad, int kind) {
        this.kind = kind;
        this.selector = selector;
        this.ad = ad;
    }

    @Override
    public void a(l viewProvider) {
        switch (kind) {
            case 0:
                selector.d(ad, viewProvider);
                break;
            case 1:
                selector.c(ad, viewProvider);
                break;
            default:
                selector.f(ad, viewProvider);
                break;
        }
    }

    @Override
    public void a(h result) {
        selector.b(ad, result);
    }

}
