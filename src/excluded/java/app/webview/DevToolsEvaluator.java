/*
 * Sends the WebView's stored script to the page over the DevTools protocol as a Runtime.evaluate
 * command. It runs in the execution context whose id the caller supplies.
 */
package app.webview;

import android.util.Log;

import com.vuplex.webview.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public final class DevToolsEvaluator {
  public final PageConnectTask task;

  public DevToolsEvaluator(PageConnectTask task) {
    this.task = task;
  }

  /**
   * The connect task's WebView must already hold a dispatcher in k. If building the JSON fails,
   * the error is logged and no command is sent.
   */
  public void evaluateScript(int contextId) {
    WebView instance = this.task.webView;
    DevToolsInputDispatcher page = instance.k;
    String script = instance.c;
    try {
      JSONObject params = new JSONObject();
      params.put("expression", script);
      params.put("contextId", contextId);
      page.sendCommand("Runtime.evaluate", params);
    } catch (JSONException exception) {
      Log.e("DevToolsPage", "An exception was thrown while evaluating the script", exception);
    }
  }
}
