/*
 * Links a WebView to its page's DevTools target in the background, polling on timers until it
 * finds a target whose socket name matches pageId. On success it stores the dispatcher in the
 * WebView's k and starts a web socket thread. It then sets t, signals HandleInitFinished and loads
 * any URL parked in M.
 */
package app.webview;

import android.net.LocalSocket;
import android.os.AsyncTask;
import android.util.Log;

import com.vuplex.webview.WebView;

import app.integration.ServiceBridge;
import callbacks.DispatchCallback;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import websocket.LocalSocketAdapter;
import websocket.WebSocketClient;
import websocket.WebSocketRunnable;

public final class PageConnectTask extends AsyncTask {
  public final String pageId;

  public final WebView webView;

  public PageConnectTask(WebView instance, String pageId) {
    super();
    this.webView = instance;
    this.pageId = pageId;
  }

  public final void connect(ServiceBridge serviceBridge, int attempts) {
    WebView instance = this.webView;
    try {
      // Only the first call creates and connects a bridge, and retries reuse it through
      // ConnectRetryTask.
      if (serviceBridge == null) {
        ServiceBridge newBridge = new ServiceBridge();
        newBridge.connectDevTools();
        serviceBridge = newBridge;
      }

      ArrayList devToolsPages = serviceBridge.fetchDevToolsTargets();
      Iterator isIterator = devToolsPages.iterator();
      do {
        if (!isIterator.hasNext()) {
          break;
        }
        DevToolsInputDispatcher s = (DevToolsInputDispatcher)isIterator.next();

        // A target is taken only if its socket name equals pageId and its targetId is absent from
        // the static pressedKeys collection, and the first such target wins.
        if (this.pageId.equals(s.socketName) && !DevToolsInputDispatcher.pressedKeys.contains(s.targetId)) {
          instance.k = s;
          break;
        }
      } while (true);

    } catch (Exception exception2) {
      Log.e("3D WebView", "An exception occurred while polling for an unconnected page.", exception2);
    }

    DevToolsInputDispatcher page = instance.k;
    if (page == null) {
      // Starting from 100 attempts with a 100 ms delay, polling gives up after about ten seconds
      // of misses. An exception while fetching targets also counts as a miss.
      if (attempts <= 1) {
        Log.e("3D WebView", "Connecting to the page failed and no connection attempts are remaining.");
      } else {
        final Timer timers = new Timer();
        final ConnectRetryTask retry = new ConnectRetryTask(this, attempts, serviceBridge);
        timers.schedule(new TimerTask() {
          @Override
          public void run() {
            timers.cancel();
            retry.run();
          }
        }, 100L);
      }
    } else {
      page.session = new DevToolsEvaluator(this);
      DevToolsEvaluator evaluatorFrontEnd = new DevToolsEvaluator(this);

      // Open the web socket over the page's local socket.
      String address = page.webSocketDebuggerUrl.substring(5);
      LocalSocket socket = page.socket;
      LocalSocketAdapter adapter = new LocalSocketAdapter();
      adapter.localSocket = socket;
      DispatchCallback callback = new DispatchCallback(page, evaluatorFrontEnd, false, 12);
      WebSocketClient client = new WebSocketClient(adapter, address, callback);
      page.connection = client;
      Thread thread = client.thread;
      // A new thread is started only if none is running, so repeated connects do not start a
      // second one.
      if (thread == null || !thread.isAlive()) {
        WebSocketRunnable runnable = new WebSocketRunnable(client, 0);
        (client.thread = new Thread(runnable)).start();
      }

      instance.t = true;
      instance.s("HandleInitFinished");

      // M is cleared before loading, so the parked URL is loaded only once here.
      String url = instance.M;
      if (url != null) {
        instance.M = null;
        instance.loadUrl(url);
      }
    }
  }

  @Override
  public final Object doInBackground(Object[] array) {
    try {
      this.connect(null, 100);
    } catch (Exception exception) {
      Log.e("3D WebView", "An unexpected error occurred while connecting to a page", exception);
    }

    return null;
  }
}
