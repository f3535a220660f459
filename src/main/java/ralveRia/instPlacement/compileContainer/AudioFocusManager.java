/*
 * Requests and abandons audio focus through the system AudioManager, using one shared static
 * listener so that each abandon call matches the earlier request.
 */
package ralveRia.instPlacement.compileContainer;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

/**
 * Audio focus of the game's music stream: taken while the host runs, given back when it pauses.
 */
public class AudioFocusManager {
    /**
     * The same listener instance must go to both calls for the abandon to match; it ignores every
     * focus change, so losing focus to another app changes nothing here.
     */
    private static final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    public static void onResume(Activity activity) {
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Asks for lasting focus on the music stream each time the host resumes.
        am.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public static void onPause(Activity activity) {
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(focusListener);
    }
}
