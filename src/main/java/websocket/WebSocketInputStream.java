/*
 * A DataInputStream over the socket stream, adding no behavior.
 */
package websocket;

import java.io.DataInputStream;
import java.io.InputStream;

public final class WebSocketInputStream extends DataInputStream {
    public WebSocketInputStream(InputStream stream) {
        super(stream);
    }
}
