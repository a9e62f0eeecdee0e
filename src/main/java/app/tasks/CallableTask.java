/*
 * A Callable with two modes chosen by kind. Kind 0 wraps another Callable, logging any throwable
 * and returning null in its place. Any other kind opens the URL and decodes the image into a
 * drawable.
 */
package app.tasks;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;

import com.adjust.sdk.AdjustFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object source;

    public CallableTask(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                Object result = null;
                try {
                    result = ((Callable) this.source).call();
                } catch (Throwable th) {
                    AdjustFactory.getLogger().error("Callable error [%s] of type [%s]", th.getMessage(), th.getClass().getCanonicalName());
                }
                return result;
            default:
                // The stream is closed automatically, and an IOException from opening or reading
                // reaches the caller.
                try (InputStream stream = ((URL) this.source).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    if (bitmap == null) {
                        throw new IOException("Unable to decode image");
                    }
                    // Tags the bitmap as 160 dpi, so the drawable scales its size from that
                    // density to the system display density.
                    bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
                    return new BitmapDrawable(Resources.getSystem(), bitmap);
                }
        }
    }
}
