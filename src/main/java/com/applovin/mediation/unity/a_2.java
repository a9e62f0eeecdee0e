/*
 * Runnable that calls one of three static MaxUnityAdManager methods with the stored format,
 * manager and two strings; kind 0 calls D, kind 1 calls v, and anything else calls A.
 */
package com.applovin.mediation.unity;

import com.applovin.mediation.MaxAdFormat;

public final class a_2 implements Runnable
{
    public final int b;
    public final MaxUnityAdManager c;
    public final MaxAdFormat e;
    public final String d;
    public final String f;

    /**
     * Always sets kind 2, so this constructor leads only to A; apart from kind, both constructors
     * fill the same fields.
     */
    public a_2(MaxAdFormat maxAdFormat, MaxUnityAdManager maxUnityAdManager, String firstString, String secondString)
    {
        b = 2;
        c = maxUnityAdManager;
        e = maxAdFormat;
        d = firstString;
        f = secondString;
    }

    public a_2(MaxUnityAdManager maxUnityAdManager, String firstString, MaxAdFormat maxAdFormat, String secondString, int kind)
    {
        b = kind;
        c = maxUnityAdManager;
        d = firstString;
        e = maxAdFormat;
        f = secondString;
    }

    public final void run()
    {
        switch (this.b) {
            case 0:
                MaxUnityAdManager.D( this.e, this.c, this.d, this.f);
                break;

            case 1:
                MaxUnityAdManager.v( this.e, this.c, this.d, this.f);
                break;

            case 2:
            default:
                MaxUnityAdManager.A(  this.e, this.c,  this.d, this.f);
                break;
        }

    }
}
