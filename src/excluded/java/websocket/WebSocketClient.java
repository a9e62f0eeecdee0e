/*
 * Supports the client side of a WebSocket handshake over a LocalSocketAdapter. It makes a random
 * key, reads response lines from the stream, parses the HTTP status line and header lines, and
 * derives the accept value expected for a key. Construction links a FrameEncoder back to this
 * client and starts a dedicated HandlerThread, whose looper backs the handler.
 */
package websocket;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Base64;

import errors.ParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import logging.ErrorLogger;
import callbacks.LoadError;
import protocol.ProtocolVersion;
import parser.LineParser;
import parser.ParserCursor;
import parser.StatusLine;
import text.TextBuffer;
import text.CharClass;
import okio.a_2;

public final class WebSocketClient {

    public final String key;
    public final FrameEncoder frameParser;
    public final LoadError listener;
    public final HandlerThread handlerThread;
    public final Handler handler;
    public final Object lock = new Object();
    public LocalSocketAdapter socket;
    public Thread thread;

    public WebSocketClient(LocalSocketAdapter socket, String key, LoadError listener) {
        this.socket = socket;
        this.key = key;
        this.listener = listener;
        // The encoder starts with an empty payload and output buffer and keeps a reference back to
        // this client.
        FrameEncoder encoder = new FrameEncoder();
        encoder.payload = new byte[0];
        encoder.output = new ByteArrayOutputStream();
        encoder.client = this;
        this.frameParser = encoder;
        this.handlerThread = new HandlerThread("websocket-thread");
        // start must come before getLooper, which returns null for a thread that has not started
        // and otherwise waits until the looper is ready.
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
    }

    /**
     * TextUtils.isEmpty is also true for null, so both null and "" return null before any parsing.
     */
    public static StatusLine parseStatusLine(WebSocketClient client, String line) {
        if (TextUtils.isEmpty(line)) {
            return null;
        }
        LineParser parser = new LineParser();
        if (line != null) {
            TextBuffer buffer = new TextBuffer(line.length());
            buffer.appendString(line);
            int length = line.length();
            ParserCursor cursor = new ParserCursor(length, 0);
            try {
                ProtocolVersion version = parser.parseProtocolVersion(buffer, cursor);
                int pos;
                // skip whitespace after the protocol version
                for (pos = cursor.pos; pos < length && CharClass.isWhitespace(buffer.chars[pos]); pos++) {
                }
                if (pos < 0) {
                    throw new IndexOutOfBoundsException();
                }
                if (pos > length) {
                    throw new IndexOutOfBoundsException();
                }
                cursor.pos = pos;
                // For "HTTP/1.1 101 Switching Protocols" the version ends at index 8, so pos is 9.
                // The next space (code 32) is at 12, giving code "101" and reason "Switching
                // Protocols". With no reason text, end becomes length and the reason is "".
                int end = buffer.indexOf(32, pos, length);
                if (end < 0) {
                    end = length;
                }
                int statusCode;
                try {
                    // A non-numeric code raises a ParseException that names the whole line, and
                    // any IndexOutOfBoundsException from the steps above is turned into one too.
                    statusCode = Integer.parseInt(buffer.trimmedSubstring(pos, end));
                } catch (NumberFormatException e) {
                    throw new ParseException("Unable to parse status code from status line: ".concat(buffer.substring(0, length)));
                }
                String reason = end < length ? buffer.trimmedSubstring(end, length) : "";
                return new StatusLine(version, statusCode, reason);
            } catch (IndexOutOfBoundsException e) {
                throw new ParseException("Invalid status line: ".concat(buffer.substring(0, length)));
            }
        }
        a_2.k("Value to parse may not be null.");
        return null;
    }

    public static String generateKey(WebSocketClient client) {
        byte[] bytes = new byte[16];
        for (int i = 0; i < 16; i++) {
            bytes[i] = (byte) (int) (Math.random() * 256.0);
        }
        // Flag 0 is Base64.DEFAULT, which ends the output with a newline; trim removes it, leaving
        // 24 characters for the 16 bytes.
        return Base64.encodeToString(bytes, 0).trim();
    }

    /**
     * Bytes are cast straight to char, so only single-byte characters come through intact. A blank
     * line returns "". If the stream ends before a '\n', the partial text is dropped and null is
     * returned.
     */
    public static String readLine(WebSocketClient client, WebSocketInputStream stream) throws IOException {
        int read = stream.read();
        if (read != -1) {
            StringBuilder builder = new StringBuilder("");
            do {
                // line ends at '\n', '\r' is dropped
                if (read == 10) {
                    return builder.toString();
                }
                if (read != 13) {
                    builder.append((char) read);
                }
                read = stream.read();
            } while (read != -1);
        }
        return null;
    }

    /**
     * Unlike parseStatusLine, this maps "" to an object rather than null: the line is copied into
     * a TextBuffer of exactly its length and passed to StatusLine's buffer constructor.
     */
    public static StatusLine parseHeader(WebSocketClient client, String line) {
        new LineParser();
        if (line != null) {
            TextBuffer buffer = new TextBuffer(line.length());
            buffer.appendString(line);
            return new StatusLine(buffer);
        }
        a_2.k("Value to parse may not be null");
        return null;
    }

    public static String computeAcceptKey(WebSocketClient client, String key) {
        try {
            // Base64(SHA-1(key + handshake GUID))
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // getBytes uses the platform default charset, which gives the same ASCII bytes for a
            // Base64 key such as generateKey's under any common charset.
            digest.update((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes());
            // SHA-1 yields 20 bytes, so the trimmed result is 28 characters.
            return Base64.encodeToString(digest.digest(), 0).trim();
        } catch (NoSuchAlgorithmException e) {
            // If SHA-1 is unavailable, the error is reported and the method returns null rather
            // than throwing.
            ErrorLogger.report(e);
            return null;
        }
    }
}
