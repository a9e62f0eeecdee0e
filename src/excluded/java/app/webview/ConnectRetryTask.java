/*
 * A timer task that logs a retry message and asks the page connection task to connect again,
 * reusing the existing bridge with one fewer attempt.
 */
package app.webview;

import android.util.Log;

import app.integration.ServiceBridge;

import java.util.TimerTask;

public final class ConnectRetryTask extends TimerTask {
  public final int attempts;

  public final PageConnectTask task;

  public final ServiceBridge page;

  public ConnectRetryTask(PageConnectTask task, int attempts, ServiceBridge page) {
    super();
    this.task = task;
    this.attempts = attempts;
    this.page = page;
  }

  @Override
  public final void run() {
    int remaining = this.attempts;
    StringBuilder message = new StringBuilder();
    message.append("Couldn't connect to the page. Trying again with ");
    message.append(remaining);
    message.append(" attempts remaining");
    Log.d("3D WebView", message.toString());
    // Decrementing here is what bounds the retries, because connect stops rescheduling once it is
    // called with 1 or fewer attempts.
    this.task.connect(this.page, remaining - 1);
  }
}
