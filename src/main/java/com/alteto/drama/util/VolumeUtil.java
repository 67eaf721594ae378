/*
 * Raises or lowers the media volume by one step through an AudioManager that is looked up once and
 * kept in a static field.
 */
package com.alteto.drama.util;

import android.content.Context;
import android.media.AudioManager;

public class VolumeUtil {

    private static final Object lock = new Object();
    private static AudioManager audioManager;

    /**
     * The lock makes the first lookup happen once across threads; a null context before any lookup
     * returns null.
     */
    private static AudioManager getAudioManager(Context context) {
        synchronized (lock) {
            if (audioManager != null) {
                return audioManager;
            }
            if (context != null) {
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            }
            return audioManager;
        }
    }

    /**
     * 调整媒体音量
     *
     * @param context 上下文
     * @param raise   是否调高音量
     */
    public static void adjustVolume(Context context, boolean raise) {
        // FLAG_SHOW_UI shows the system volume panel, and FLAG_REMOVE_SOUND_AND_VIBRATE asks for
        // no feedback sound or vibration.
        getAudioManager(context).adjustStreamVolume(AudioManager.STREAM_MUSIC,
                raise ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER,
                AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
    }
}
