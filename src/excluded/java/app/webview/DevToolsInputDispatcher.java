/*
 * Sends input to a page through the DevTools protocol. Mouse, text and key actions become JSON
 * commands such as Input.dispatchMouseEvent, and sendCommand numbers each one and posts it as a
 * WebSocket text frame on the connection's handler. Commands are sent only while connection is
 * set. Each builder method logs a JSONException and drops it rather than throwing it. A static
 * table maps typed characters, including shifted and accented ones, to shared int key values.
 */
package app.webview;

import android.net.LocalSocket;
import android.util.Log;
import android.view.KeyCharacterMap;

import com.google.common.util.concurrent.n0_2;

import collection.KeyCodeMap;

import websocket.FrameEncoder;
import websocket.WebSocketClient;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class DevToolsInputDispatcher {

    /**
     * Filled once in the static block. Several characters map to one value; for example, "1", "!"
     * and "¡" all give 49, so a value cannot be mapped back to a single character.
     */
    public static final KeyCodeMap keyCodes = new KeyCodeMap();
    public static final KeyCharacterMap keyCharacterMap = KeyCharacterMap.load(3);
    public static final HashSet pressedKeys = new HashSet<Integer>();

    public String pageUrl;
    public String targetId;
    public String socketName;
    public String webSocketDebuggerUrl;
    public LocalSocket socket;
    public WebSocketClient connection;
    public DevToolsEvaluator session;
    /**
     * Incremented before each send, so the first command carries id 1.
     */
    public int nextMessageId;

    static {
        keyCodes.put("0", 48);
        keyCodes.put(")", 48);
        keyCodes.put("’", 48);
        keyCodes.put("º", 48);
        keyCodes.put("1", 49);
        keyCodes.put("!", 49);
        keyCodes.put("¡", 49);
        keyCodes.put("2", 50);
        keyCodes.put("@", 50);
        keyCodes.put("²", 50);
        keyCodes.put("™", 50);
        keyCodes.put("3", 51);
        keyCodes.put("#", 51);
        keyCodes.put("³", 51);
        keyCodes.put("£", 51);
        keyCodes.put("4", 52);
        keyCodes.put("$", 52);
        keyCodes.put("¤", 52);
        keyCodes.put("¢", 52);
        keyCodes.put("5", 53);
        keyCodes.put("%", 53);
        keyCodes.put("€", 53);
        keyCodes.put("∞", 53);
        keyCodes.put("6", 54);
        keyCodes.put("^", 54);
        keyCodes.put("§", 54);
        keyCodes.put("¼", 54);
        keyCodes.put("7", 55);
        keyCodes.put("&", 55);
        keyCodes.put("½", 55);
        keyCodes.put("8", 56);
        keyCodes.put("*", 56);
        keyCodes.put("¾", 56);
        keyCodes.put("•", 56);
        keyCodes.put("9", 57);
        keyCodes.put("(", 57);
        keyCodes.put("‘", 57);
        keyCodes.put("a", 65);
        keyCodes.put("á", 65);
        keyCodes.put("b", 66);
        keyCodes.put("∫", 66);
        keyCodes.put("c", 67);
        keyCodes.put("©", 67);
        keyCodes.put("d", 68);
        keyCodes.put("ð", 68);
        keyCodes.put("∂", 68);
        keyCodes.put("e", 69);
        keyCodes.put("é", 69);
        keyCodes.put("f", 70);
        keyCodes.put("ƒ", 70);
        keyCodes.put("g", 71);
        keyCodes.put("h", 72);
        keyCodes.put("˙", 72);
        keyCodes.put("˚", 72);
        keyCodes.put("i", 73);
        keyCodes.put("i", 73);
        keyCodes.put("í", 73);
        keyCodes.put("j", 74);
        keyCodes.put("∆", 74);
        keyCodes.put("k", 75);
        keyCodes.put("°", 75);
        keyCodes.put("l", 76);
        keyCodes.put("ø", 76);
        keyCodes.put("m", 77);
        keyCodes.put("µ", 77);
        keyCodes.put("n", 78);
        keyCodes.put("ñ", 78);
        keyCodes.put("o", 79);
        keyCodes.put("ó", 79);
        keyCodes.put("p", 80);
        keyCodes.put("ö", 80);
        keyCodes.put("π", 80);
        keyCodes.put("q", 81);
        keyCodes.put("ä", 81);
        keyCodes.put("œ", 81);
        keyCodes.put("r", 82);
        keyCodes.put("®", 82);
        keyCodes.put("s", 83);
        keyCodes.put("ß", 83);
        keyCodes.put("t", 84);
        keyCodes.put("þ", 84);
        keyCodes.put("†", 84);
        keyCodes.put("u", 85);
        keyCodes.put("ú", 85);
        keyCodes.put("v", 86);
        keyCodes.put("√", 86);
        keyCodes.put("w", 87);
        keyCodes.put("å", 87);
        keyCodes.put("Σ", 87);
        keyCodes.put("∑", 87);
        keyCodes.put("x", 88);
        keyCodes.put("≈", 88);
        keyCodes.put("y", 89);
        keyCodes.put("¥", 89);
        keyCodes.put("ü", 89);
        keyCodes.put("z", 90);
        keyCodes.put("æ", 90);
        keyCodes.put("Ω", 90);
        keyCodes.put(";", 186);
        keyCodes.put(":", 186);
        keyCodes.put("+", 187);
        keyCodes.put("=", 187);
        keyCodes.put(",", 188);
        keyCodes.put("<", 188);
        keyCodes.put("-", 189);
        keyCodes.put("_", 189);
        keyCodes.put(".", 190);
        keyCodes.put(">", 190);
        keyCodes.put("/", 191);
        keyCodes.put("?", 191);
        keyCodes.put("`", 192);
        keyCodes.put("~", 192);
        keyCodes.put("[", 219);
        keyCodes.put("{", 219);
        keyCodes.put("\\", 220);
        keyCodes.put("|", 220);
        keyCodes.put("]", 221);
        keyCodes.put("}", 221);
        keyCodes.put("\'", 222);
        keyCodes.put("\"", 222);
    }

    /**
     * button must not be null. The buttons mask is 1 for left, 2 for right, 4 for middle and 0 for
     * any other name, such as "none". Only one bit is ever set, so a single call cannot report two
     * held buttons.
     */
    public final void dispatchMouseEvent(int x, int y, String type, String button, int clickCount) {
        try {
            JSONObject params = new JSONObject();
            params.put("type", type);
            params.put("x", x);
            params.put("y", y);
            params.put("button", button);
            int buttons = 0;
            if (button.equals("left")) {
                buttons = 1;
            }
            else if (button.equals("right")) {
                buttons = 2;
            }
            else if (button.equals("middle")) {
                buttons = 4;
            }
            params.put("buttons", buttons);
            params.put("clickCount", clickCount);
            sendCommand("Input.dispatchMouseEvent", params);
        } catch (JSONException e) {
            Log.e("DevToolsPage", "An exception was thrown while dispatching a mouse event", e);
        }
    }

    public final void insertText(String text) {
        try {
            JSONObject params = new JSONObject();
            params.put("text", text);
            sendCommand("Input.insertText", params);
        } catch (JSONException e) {
            Log.e("DevToolsPage", "An exception was thrown while inserting text", e);
        }
    }

    /**
     * The id is taken by pre-increment, so ids rise by one per call. When connection is null the
     * message is built and dropped, but its id is still used up.
     */
    public final void sendCommand(String method, JSONObject params) throws JSONException {
        JSONObject message = new JSONObject();
        message.put("id", ++nextMessageId);
        message.put("method", method);
        if (params != null) {
            message.put("params", params);
        }
        if (connection != null) {
            String text = message.toString();
            WebSocketClient client = connection;
            // Encode as a text frame and send it on the connection's handler.
            byte[] frame = FrameEncoder.encodeFrame(1, text);
            // Posting to the handler means the send happens on the handler's thread after this
            // method returns, so callers see no send failure here.
            client.handler.post(new n0_2(client, frame, false, 3));
        }
    }

    /**
     * Zero key codes are left out of the command rather than sent as 0, and text is sent only when
     * it is not null. modifiers is always 0, so this method never reports shift or control state.
     */
    public final void dispatchKeyEvent(
        int nativeKeyCode,
        int windowsKeyCode,
        String key,
        String text,
        String type) {
        try {
            JSONObject params = new JSONObject();
            params.put("type", type);
            if (nativeKeyCode != 0) {
                params.put("nativeVirtualKeyCode", nativeKeyCode);
            }
            if (windowsKeyCode != 0) {
                params.put("windowsVirtualKeyCode", windowsKeyCode);
            }
            params.put("key", key);
            params.put("modifiers", 0);
            if (text != null) {
                params.put("text", text);
            }
            sendCommand("Input.dispatchKeyEvent", params);
        }
        catch (JSONException e) {
            Log.e("DevToolsPage", "An exception was thrown while dispatching a key event", e);
        }
    }
}
