/*
 * Checks the base screen's static sound helper and its image helper on a screen built by
 * Robolectric. Each player the helper creates is captured through a listener, and every media
 * source is given a fixed length, so the test can follow a player from start to release by
 * advancing the main looper's clock.
 */
package com.ixnevan.android.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.ixnevan.android.nfc.util.kidsFlashConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job 17: the base screen's sound and image helpers. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {

  /**
   * The sound switch is a static flag shared by every test in the process, so it is turned back on
   * here even when a test stops while the sound is off.
   */
  @After
  public void soundBackOn() {
    kidsFlashConstants.SOUND_TURNED_ON = true;
  }

  @Test
  public void playSoundPlaysOnceAndReleasesOnlyWithASoundAndSoundOn() {
    DecurxBaseActitvity activity = Robolectric.buildActivity(DecurxBaseActitvity.class).setup().get();
    final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
    // Every source reports a length of 250 ms and no preparation delay, so playback finishes
    // inside the 300 ms that the looper is later advanced.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
    // Each player the helper creates adds its shadow to the list, so the list size counts calls
    // that really built a player.
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

    // A resource id of 0 with the sound on and a real id with the sound off must both return
    // without creating a player.
    DecurxBaseActitvity.playSound(null, 0, activity);
    kidsFlashConstants.SOUND_TURNED_ON = false;
    DecurxBaseActitvity.playSound(null, R.raw.one, activity);
    assertEquals(0, players.size());

    kidsFlashConstants.SOUND_TURNED_ON = true;
    DecurxBaseActitvity.playSound(null, R.raw.one, activity);
    assertEquals(1, players.size());
    assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    // Advancing past the 250 ms length lets completion run. END is the state a MediaPlayer reaches
    // after release(), so the helper releases the player once it has finished.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

    ImageView image = new ImageView(activity);
    // The helper receives only the name "seven", yet the drawable comes from R.drawable.seven.
    activity.changeImage(image, "seven");
    assertEquals(R.drawable.seven, shadowOf(image.getDrawable()).getCreatedFromResId());
  }
}
