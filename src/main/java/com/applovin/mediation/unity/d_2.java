/*
 * Runnable that calls one of seven static MaxUnityAdManager methods with the stored format,
 * manager and string, chosen by kind. Two constructors accept the format and string in either
 * order and store them in the same fields, and both take an explicit kind.
 */
package com.applovin.mediation.unity;

import com.applovin.mediation.MaxAdFormat;

public final class d_2 implements Runnable
{
    public final int b;
    public final MaxUnityAdManager c;
    public final MaxAdFormat e;
    public final String d;

    public d_2(MaxUnityAdManager maxUnityAdManager, MaxAdFormat maxAdFormat, String str, int kind)
    {
        b = kind;
        c = maxUnityAdManager;
        e = maxAdFormat;
        d = str;
    }

    /**
     * Same fields as the other constructor; only the positions of the string and the format
     * differ.
     */
    public d_2(MaxUnityAdManager maxUnityAdManager, String str, MaxAdFormat maxAdFormat, int kind)
    {
        b = kind;
        c = maxUnityAdManager;
        d = str;
        e = maxAdFormat;
    }

    public final void run()
    {
        switch (this.b) {
            case 0:
                MaxUnityAdManager.l( this.e, this.c, this.d);
                break;
            case 1:
                MaxUnityAdManager.c( this.e, this.c,  this.d);
                break;
            case 2:
                MaxUnityAdManager.i( this.e, this.c, this.d);
                break;
            case 3:
                MaxUnityAdManager.n( this.e, this.c,  this.d);
                break;
            case 4:
                MaxUnityAdManager.H( this.e, this.c, this.d);
                break;
            case 5:
                MaxUnityAdManager.r( this.e, this.c,  this.d);
                break;
            // Kind 6 and any value outside 0 to 5 call u.
            case 6:
            default:
                MaxUnityAdManager.u( this.e, this.c,  this.d);
                break;
        }

    }
}
