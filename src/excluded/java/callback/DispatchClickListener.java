/*
 * Routes a dialog click to one handler chosen by the int kind stored with the target. Kinds 0 to 2
 * pass the target as a JsResult to Th.a, Th.b or Th.c, and every other kind passes it as a
 * NativeAdPresenter. The dialog and the clicked button index are forwarded unchanged.
 */
package callback;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Th;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

/**
 * Forwards a dialog click to one of several handlers, selected by {@code kind}.
 */
public final class DispatchClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                Th.a((JsResult) target, dialog, which);
                return;
            case 1:
                Th.b((JsResult) target, dialog, which);
                return;
            case 2:
                Th.c((JsResult) target, dialog, which);
                return;
            default:
                NativeAdPresenter.a((NativeAdPresenter) target, dialog, which);
        }
    }
}
