/*
 * Runnable that calls one of seven static MaxUnityAdManager methods with the stored format,
 * manager and string, chosen by kind. Two constructors accept the format and string in either
 * order and store them in the same fields, and both take an explicit kind.
 */
package com.applovin.mediation.unity;

import com.applovin.mediation.MaxAdFormat;

public final class d_2 implements Runnable
{
    public final int kind;
    public final MaxUnityAdManager manager;
    public final MaxAdFormat adFormat;
    public final String value;

    public d_2(MaxUnityAdManager maxUnityAdManager, MaxAdFormat maxAdFormat, String value, int kind)
    {
        this.kind = kind;
        manager = maxUnityAdManager;
        adFormat = maxAdFormat;
        this.value = value;
    }

    /**
     * Same fields as the other constructor; only the positions of the string and the format
     * differ.
     */
    public d_2(MaxUnityAdManager maxUnityAdManager, String value, MaxAdFormat maxAdFormat, int kind)
    {
        this.kind = kind;
        manager = maxUnityAdManager;
        this.value = value;
        adFormat = maxAdFormat;
    }

    public final void run()
    {
        switch (this.kind) {
            case 0:
                MaxUnityAdManager.l( this.adFormat, this.manager, this.value);
                break;
            case 1:
                MaxUnityAdManager.c( this.adFormat, this.manager,  this.value);
                break;
            case 2:
                MaxUnityAdManager.i( this.adFormat, this.manager, this.value);
                break;
            case 3:
                MaxUnityAdManager.n( this.adFormat, this.manager,  this.value);
                break;
            case 4:
                MaxUnityAdManager.H( this.adFormat, this.manager, this.value);
                break;
            case 5:
                MaxUnityAdManager.r( this.adFormat, this.manager,  this.value);
                break;
            // Kind 6 and any value outside 0 to 5 call u.
            case 6:
            default:
                MaxUnityAdManager.u( this.adFormat, this.manager,  this.value);
                break;
        }

    }
}
