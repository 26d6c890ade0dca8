/*
 * Gives activities a helper that shows a drawable looked up by name, and a static helper that
 * plays a raw sound resource once when sound is enabled.
 */
package com.ixnevan.android.nfc;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.ixnevan.android.nfc.util.kidsFlashConstants;

public class DecurxBaseActitvity extends Activity {

  MediaPlayer mp;

  public void init() {
    mp = new MediaPlayer();
  }

  public void changeImage(ImageView imgView, String imgName) {
    int id = getResources().getIdentifier(imgName, "drawable", getPackageName());
    imgView.setImageResource(id);

  }

  /**
   * A zero id or the global sound flag being off makes this do nothing; each call creates a new
   * player that releases itself when playback completes.
   */
  public static void playSound(MediaPlayer mp, int rawId, Context context) {
    if (rawId != 0 && kidsFlashConstants.SOUND_TURNED_ON) {

      MediaPlayer mp1 = MediaPlayer.create(context, rawId);
      if (mp1 != null) {
        mp1.start();
        mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

          @Override
          public void onCompletion(MediaPlayer mp) {
            mp.release();
          }
        });

      }

    }
  }

}
