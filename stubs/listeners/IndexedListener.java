/*
 * Stand-in for a Play Core merged completion listener (a disguised SDK class); role 22 drops a
 * finished source from the connection's pending sources.
 */
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import service.ConnectionState;

public class IndexedListener implements OnCompleteListener {
    private final int id;
    private final ConnectionState connection;
    private final TaskCompletionSource source;

    public IndexedListener(int id, ConnectionState connection, TaskCompletionSource source) {
        this.id = id;
        this.connection = connection;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        synchronized (connection.lock) {
            connection.pendingSources.remove(source);
        }
    }
}
