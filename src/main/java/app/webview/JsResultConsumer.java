/*
 * Bridges an asynchronous Boolean answer back to the JsResult of a pending JavaScript dialog, so
 * the page continues once accept is called.
 */
package app.webview;

import android.webkit.JsResult;

import com.vuplex.webview.Consumer;

public final class JsResultConsumer implements Consumer {
  public final int opcode;

  public final JsResult result;

  public JsResultConsumer(JsResult result, int opcode) {
    this.opcode = opcode;
    this.result = result;
  }

  /*
   * For opcode 0, always confirms the JsResult. Otherwise calls
   * JsResult.confirm() or JsResult.cancel() depending on the
   * consumed Boolean.
   */
  @Override
  public void accept(Object object) {
    switch (this.opcode) {

      case 0:
        Boolean value = (Boolean)object;
        this.result.confirm();
        return;
    }

    // A null argument throws NullPointerException on unboxing, which leaves the dialog unresolved.
    boolean confirmed = ((Boolean)object).booleanValue();
    if (confirmed) {
      this.result.confirm();
    } else {
      this.result.cancel();
    }
  }
}
