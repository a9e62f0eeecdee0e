/*
 * Runnable carrying one boolean. Kind 0 passes it to MaxUnityAdManager.I, and any other kind
 * applies it to each web view listed in WebView.j0.
 */
package com.applovin.mediation.unity;

import com.vuplex.webview.WebView;

import java.util.ArrayList;

public final class f implements Runnable
{
    public final int kind;
    public final boolean flag;

    public f(boolean flag, int kind)
    {
        this.kind = kind;
        this.flag = flag;
    }

    public final void run()
    {
        switch (this.kind) {
            case 0:
                MaxUnityAdManager.I( this.flag);
                return;

            default:
                // Applies the flag to every tracked web view.
                ArrayList webViews = WebView.j0;
                // The size is read once before the loop, so the loop assumes the list does not
                // change while it runs.
                int size = webViews.size();
                for (int i = 0;i < size; i++ )
                {
                    WebView webView = (WebView) webViews.get(i);
                    // True makes media playback in that web view wait for a user gesture; false
                    // allows playback without one.
                    webView.O.getSettings().setMediaPlaybackRequiresUserGesture(this.flag);
                }
            return;
        }
    }
}
