/*
 * Routes one-argument stream download callbacks by tag to MediaStream$Handlers, always passing the
 * stored r_2 as the first argument.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import java.io.File;

import xc.r_2;

public final class SwitchingFunction1 implements kc.e_2 {

    public final int tag;
    public final r_2 stream;

    public SwitchingFunction1(r_2 str, int switchingId) {
        this.tag = switchingId;
        this.stream = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.tag) {
            case 0:
                return MediaStream$Handlers.onFile(this.stream, (File) obj);
            case 1:
                return MediaStream$Handlers.onStarted(this.stream, (DownloadEvent.Started) obj);
            // Every tag other than 0 and 1 lands here and expects a DownloadEvent.Progress
            // argument.
            default:
                return MediaStream$Handlers.onProgress(this.stream, (DownloadEvent.Progress) obj);
        }
    }
}
