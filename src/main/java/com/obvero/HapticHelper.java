/*
 * Plays vibration patterns through the system Vibrator obtained from Unity's current activity. A
 * pattern is either played at once or stored first and later replayed by a 1-based id, and
 * stopVibrating cancels whatever is playing.
 */
package com.obvero;

import android.annotation.TargetApi;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

@TargetApi(26)
public class HapticHelper
{
    private final Vibrator vibrator;

    /**
     * Only ever appended to, so an entry's index plus one stays its id for this object's lifetime.
     */
    private final ArrayList<VibrationEffect> registeredShapes = new ArrayList<>();

    public HapticHelper() {
        vibrator = UnityPlayer.currentActivity.getSystemService(Vibrator.class);
    }


    public int registerShape(long[] pattern) {
        final VibrationEffect vibrationEffect = VibrationEffect.createWaveform(pattern, -1);
        registeredShapes.add(vibrationEffect);
        // The size after the append is the new entry's 1-based id; for example, the first
        // registration returns 1.
        return registeredShapes.size();
    }

    public void stopVibrating() {
        vibrator.cancel();
    }

    public void triggerRaw(long[] pattern) {
        final VibrationEffect vibrationEffect = VibrationEffect.createWaveform(pattern, -1 /* no repeat */);
        vibrator.vibrate(vibrationEffect);
    }

    public void triggerShape(int id) {
        if(id <= 0 || id > registeredShapes.size()) { return; }   // Ids are 1-based; ignore ones that were never registered.
        final VibrationEffect vibrationEffect = registeredShapes.get(id - 1);
        vibrator.vibrate(vibrationEffect);
    }

}
