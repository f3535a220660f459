package ralveRia.instPlacement.compileContainer;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

/**
 * Audio focus of the game's music stream: taken while the host runs, given back when it pauses.
 */
public class moForwardPoll {
    // the last focus change the system reported
    static int focusState = AudioManager.AUDIOFOCUS_LOSS;

    private static final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            focusState = focusChange;
        }
    };

    public static void onResume(Activity activity) {
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int result = am.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            focusState = AudioManager.AUDIOFOCUS_GAIN;
        }
    }

    public static void onPause(Activity activity) {
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(focusListener);
        focusState = AudioManager.AUDIOFOCUS_LOSS;
    }
}
