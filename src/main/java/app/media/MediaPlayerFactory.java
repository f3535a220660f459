/*
 * Wraps MediaPlayer construction in one static method that takes an Android Context.
 */
package app.media;

import android.content.Context;
import android.media.MediaPlayer;

public final class MediaPlayerFactory {
  public static MediaPlayer createPlayer(Context context) {
    return new MediaPlayer(context);
  }
}
