/*
 * Either formats console log entries or sends key:value messages to Unity, depending on which
 * constructor filled target and methodName. These two untyped fields hold a different kind for
 * each constructor: two strings for send, a ConsoleLog and ConsoleConfig for getEntry and dump, an
 * Activity with a controller or a color map, or two ObjectHolders. Each method casts the fields to
 * the kind it needs, so calling it on an instance built by another constructor fails with
 * ClassCastException.
 */
package app.console.ui;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import config.ConsoleConfig;
import maps.MapUtils;
import options.LogOptions;
import util.Formats;
import util.ObjectHolder;
import util.RingBuffer;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class UnityLogSender implements ConsoleDelegate {


    public static final ConsoleConfig DEFAULT_CONFIG = new ConsoleConfig(6);

    public final Object target;
    public Object methodName;

    /**
     * Both names are required because send passes them straight to UnityPlayer.UnitySendMessage.
     */
    public UnityLogSender(String str, String str2) {
        if (str == null) {
            com.google.protobuf.h0_2.q("Target is null");
            throw null;
        } else if (str2 == null) {
            com.google.protobuf.h0_2.q("Method name is null");
            throw null;
        } else {
            target = str;
            methodName = str2;
        }
    }

    /**
     * getEntry and dump only work on instances built here, since they cast target to ConsoleLog.
     */
    public UnityLogSender(LogOptions log_) {
        target = new ConsoleLog(log_.capacity, log_.trimSize);
        methodName = DEFAULT_CONFIG;
    }

    public UnityLogSender(ConsoleController bridge, Activity context) {
        methodName = bridge;
        target = context;
    }

    public UnityLogSender(Activity activity) {
        if(activity == null) {
            okio.a_2.k("Context is null");
            throw null;
        }

        target = activity;
        // Filled through e_2.A with integer keys paired with color names, two pairs per call; the
        // map then becomes methodName.
        HashMap idColor = new HashMap<>();
        androidx.fragment.app.e_2.A(2131099856, idColor, "aqua", 2131099857, "black");
        androidx.fragment.app.e_2.A(2131099858, idColor, "blue", 2131099859, "brown");
        androidx.fragment.app.e_2.A(2131099860, idColor, "cyan", 2131099861, "darkblue");
        androidx.fragment.app.e_2.A(2131099863, idColor, "fuchsia", 2131099864, "green");
        androidx.fragment.app.e_2.A(2131099865, idColor, "grey", 2131099866, "lightblue");
        androidx.fragment.app.e_2.A(2131099867, idColor, "lime", 2131099868, "magenta");
        androidx.fragment.app.e_2.A(2131099869, idColor, "maroon", 2131099870, "navy");
        androidx.fragment.app.e_2.A(2131099871, idColor, "olive", 2131099872, "orange");
        androidx.fragment.app.e_2.A(2131099873, idColor, "purple", 2131099874, "red");
        androidx.fragment.app.e_2.A(2131099875, idColor, "silver", 2131099876, "teal");
        androidx.fragment.app.e_2.A(2131099877, idColor, "white", 2131099878, "yellow");
        methodName = idColor;
    }

    public UnityLogSender() {
        target = new ObjectHolder();
        methodName = new ObjectHolder();
    }

    // The index is relative to the head of the ring buffer.
    public LogEntry getEntry(int idx) {
        RingBuffer entries = ((ConsoleLog)this.target).visibleEntries.buffer;
        // The sum wraps by the array length; for example, head 6, idx 3 and length 8 give slot 1.
        int elemCount = entries.head + idx;
        Object[] data = entries.items;
        int position = elemCount % data.length;
        LogEntry entry = (LogEntry) data[position];
        return entry;
    }

    /**
     * Joins every entry's message, adding the stack trace only for type 4 entries with non-empty
     * text.
     */
    public String dump() {
        ConsoleLog log = (ConsoleLog) target;
        StringBuilder stringBuilder = new StringBuilder();
        EntryList entries = log.entries;
        RingBuffer buffer = entries.buffer;
        // lastIndex is tail minus head minus one, so no newline follows the entry at that index.
        int lastIndex = buffer.tail - buffer.head - 1;
        int index = 0;
        Iterator iterator = entries.iterator();
        while(iterator.hasNext()) {
            LogEntry log_ = (LogEntry) iterator.next();
            String label = log_.message;
            String text = log_.stackTrace;
            stringBuilder.append(label);
            int lvl = log_.type;
            if(lvl == 4) {
                if(text != null && text.length() > 0) {
                    stringBuilder.append('\n').append(text);
                }
            }
            if(index < lastIndex) {
                stringBuilder.append('\n');
            }
            index += 1;
        }

        return stringBuilder.toString();
    }

    public void send(String methodName, Map properties) {
        // name goes in first, so a name key in properties overwrites it.
        Map values = MapUtils.mapOf("name", methodName);
        if(properties != null) {
            int sz = properties.size();
            if(sz > 0)
                values.putAll(properties);
        }

        DecimalFormat format = Formats.decimalFormat;
        StringBuilder stringBuilder = new StringBuilder();
        int index = 0;
        for(Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            String key = (String) entry.getKey(), v = null;
            Object value = entry.getValue();
            if(value != null)
                v = value.toString();
            else
                v = "null";
            // Lines separate the pairs, so newlines inside a value become a literal backslash and
            // n; for example, x, newline, y becomes x\ny.
            String replacement = v.replace("\n", "\\n");
            stringBuilder.append(key).append(':').append(replacement);
            if(index + 1 < values.size()) {
                stringBuilder.append("\n");
            }
            index += 1;
        }
        String str = stringBuilder.toString();

        // target names the Unity game object and methodName the method that receives the joined
        // text.
        UnityPlayer.UnitySendMessage((String) target, (String) this.methodName, str);

    }
}
