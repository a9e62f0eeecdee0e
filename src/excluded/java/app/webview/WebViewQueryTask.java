/*
 * Reads one value from the held WebView and hands it to the consumer, chosen by opcode: raw
 * pixels, a PNG, or a back or forward navigation flag. Each path calls accept once.
 */
package app.webview;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.vuplex.webview.ByteArrayResult;
import com.vuplex.webview.Consumer;
import com.vuplex.webview.WebView;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public final class WebViewQueryTask implements Runnable {
  public final int opcode;

  public final WebView webView;

  public final Consumer consumer;

  public WebViewQueryTask(WebView instance, Consumer consumer, int opcode) {
    this.opcode = opcode;
    this.webView = instance;
    this.consumer = consumer;
  }

  @Override
  public void run() {
    switch (this.opcode) {

      case 0: {
        String tag = WebView.TAG;
        Bitmap bitmap = webView.m();
        // Flip the bitmap vertically.
        Matrix matrix = new Matrix();
        // Mirrors the image around its horizontal centre line so row order is reversed. The pivot
        // uses integer division, so a 101 by 51 bitmap flips about 50, 25.
        matrix.postScale(1.0f, -1.0f, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        Bitmap flippedBitmap = Bitmap.createBitmap(
          bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        // Four bytes per pixel matches a 32-bit format such as ARGB_8888, so a 10 by 10 bitmap
        // needs 400 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(flippedBitmap.getWidth() * flippedBitmap.getHeight() * 4);
        flippedBitmap.copyPixelsToBuffer(buffer);
        consumer.accept(new ByteArrayResult(buffer.array()));

        return;
      }

      case 1: {
        String tag = WebView.TAG;
        Bitmap bitmap = webView.m();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 does not affect the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        consumer.accept(new ByteArrayResult(stream.toByteArray()));
        return;
      }

      // Opcode 2 breaks out to report canGoBack, while opcodes 3 and above, and negatives, report
      // canGoForward.
      case 2:
        break;

      default:
        consumer.accept(this.webView.O.canGoForward());
        return;
    }

    consumer.accept(this.webView.O.canGoBack());
  }
}
