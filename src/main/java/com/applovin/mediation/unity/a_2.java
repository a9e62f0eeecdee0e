/*
 * Runnable that calls one of three static MaxUnityAdManager methods with the stored format,
 * manager and two strings; kind 0 calls D, kind 1 calls v, and anything else calls A.
 */
package com.applovin.mediation.unity;

import com.applovin.mediation.MaxAdFormat;

public final class a_2 implements Runnable
{
    public final int kind;
    public final MaxUnityAdManager manager;
    public final MaxAdFormat adFormat;
    public final String firstString;
    public final String secondString;

    /**
     * Always sets kind 2, so this constructor leads only to A; apart from kind, both constructors
     * fill the same fields.
     */
    public a_2(MaxAdFormat maxAdFormat, MaxUnityAdManager maxUnityAdManager, String firstString, String secondString)
    {
        this.kind = 2;
        manager = maxUnityAdManager;
        adFormat = maxAdFormat;
        this.firstString = firstString;
        this.secondString = secondString;
    }

    public a_2(MaxUnityAdManager maxUnityAdManager, String firstString, MaxAdFormat maxAdFormat, String secondString, int kind)
    {
        this.kind = kind;
        manager = maxUnityAdManager;
        this.firstString = firstString;
        adFormat = maxAdFormat;
        this.secondString = secondString;
    }

    public final void run()
    {
        switch (this.kind) {
            case 0:
                MaxUnityAdManager.D( this.adFormat, this.manager, this.firstString, this.secondString);
                break;

            case 1:
                MaxUnityAdManager.v( this.adFormat, this.manager, this.firstString, this.secondString);
                break;

            case 2:
            default:
                MaxUnityAdManager.A(  this.adFormat, this.manager,  this.firstString, this.secondString);
                break;
        }

    }
}
