/*
 * Lets an Android LocalSocket pass as a java.net.Socket by forwarding close and both stream
 * getters to it.
 */
package websocket;

import android.net.LocalSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public final class LocalSocketAdapter extends Socket {
    /**
     * Must be set before any override is called, because the implicit constructor leaves it null.
     */
    public LocalSocket localSocket;

    @Override
    public final void close() throws IOException {
        this.localSocket.close();
    }

    @Override
    public final InputStream getInputStream() throws IOException {
        return this.localSocket.getInputStream();
    }

    @Override
    public final OutputStream getOutputStream() throws IOException {
        return this.localSocket.getOutputStream();
    }

}
