/*
 * Drives the launcher screen and the cards screen through Robolectric, starting the cards screen
 * from the Intent that the launcher's Play button sends. The helpers read the card's text, reach
 * the cards screen's sound pool, and send raw touch pairs, so the tests check what is played and
 * shown rather than calling the screen's methods. Each test builds new screens. Only the static
 * sound flag carries over between tests, and it is reset after each one.
 */
package com.ixnevan.android.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevan.android.nfc.util.kidsFlashConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Random;

/** Jobs 1-15 of shared/JOBS.md, started from the launcher screen as the host starts it. */
@RunWith(RobolectricTestRunner.class)
public class FlashCardsTest {

  /**
   * Some tests turn the sound off through the menu, which sets the static flag. Without this
   * reset, later tests would run silently and their sound checks would fail.
   */
  @After
  public void soundBackOn() {
    kidsFlashConstants.SOUND_TURNED_ON = true;
  }

  private NumberFlashCardsActivity launch() {
    return Robolectric.buildActivity(NumberFlashCardsActivity.class).setup().get();
  }

  /** Clicks Play on a new main screen and starts the cards screen it asks for. */
  private SlidingNumberActivity cards() {
    NumberFlashCardsActivity main = launch();
    main.findViewById(R.id.ivPlay).performClick();
    // Taking the next started Intent from the main screen's shadow also confirms that Play asked
    // for the cards screen before that screen is built from it.
    Intent play = shadowOf(main).getNextStartedActivity();
    assertEquals(SlidingNumberActivity.class.getName(), play.getComponent().getClassName());
    return Robolectric.buildActivity(SlidingNumberActivity.class, play).setup().get();
  }

  private static String card(SlidingNumberActivity activity) {
    return ((TextView) activity.findViewById(R.id.tvAlphabet)).getText().toString();
  }

  private static ShadowSoundPool sounds(SlidingNumberActivity activity) {
    // The pool is a private field of the sound manager, so it is read by reflection. Its shadow
    // records which resource ids were played.
    SoundPool pool = ReflectionHelpers.getField(activity.soundManager, "mSoundPool");
    return shadowOf(pool);
  }

  /**
   * A press and a release at the same moment and the same height: only the horizontal distance
   * between the two decides the gesture. For example, 200 to 50 is a 150 px move to the left.
   */
  private static void swipe(SlidingNumberActivity activity, float fromX, float toX) {
    long now = SystemClock.uptimeMillis();
    activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 300, 0));
    activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 300, 0));
  }

  @Test
  public void mainScreenOpensCardsAndExits() {
    NumberFlashCardsActivity main = launch();
    assertTrue(main.findViewById(R.id.ivPlay).isShown());
    assertTrue(main.findViewById(R.id.ivexit).isShown());
    // A new cards screen opens on 0 before any button is pressed.
    assertEquals("0", card(cards()));

    // The main screen is still available here even though a cards screen was started from another
    // launch, and its exit button finishes it.
    main.findViewById(R.id.ivexit).performClick();
    assertTrue(main.isFinishing());
  }

  @Test
  public void nextShowsEachNumberInTurnWithItsPictureSoundAndColourAndWraps() {
    SlidingNumberActivity activity = cards();
    // The first Next goes from 0 to 1. It sets the matching drawable and plays the matching sound
    // but not the slider sound, and the text colour is one of the values in the colour map.
    activity.findViewById(R.id.ivNext).performClick();
    assertEquals("1", card(activity));
    ImageView image = activity.findViewById(R.id.ivFlashCardImg);
    assertEquals(R.drawable.one, shadowOf(image.getDrawable()).getCreatedFromResId());
    assertTrue(sounds(activity).wasResourcePlayed(R.raw.one));
    assertFalse(sounds(activity).wasResourcePlayed(R.raw.slider));
    int colour = ((TextView) activity.findViewById(R.id.tvAlphabet)).getCurrentTextColor();
    assertTrue(kidsFlashConstants.getColorMap().containsValue(colour));
    // The ad view keeps the request it was given in loadAd, so a non-null field shows that an ad
    // was requested for the card.
    assertNotNull(ReflectionHelpers.getField(activity.myAddView, "request"));

    // Nine more clicks step through 2 to 10 one at a time, and somewhere along them the slider
    // sound is played.
    for (int number = 2; number <= 10; number++) {
      activity.findViewById(R.id.ivNext).performClick();
      assertEquals("" + number, card(activity));
    }
    assertTrue(sounds(activity).wasResourcePlayed(R.raw.slider));
    // The check for the ten sound comes only after the looper has run 400 ms of delayed posts,
    // which allows for playback that starts late.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    assertTrue(sounds(activity).wasResourcePlayed(R.raw.ten));
    // Next after 10 wraps to 1, not to 0, so 0 is only the starting card.
    activity.findViewById(R.id.ivNext).performClick();
    assertEquals("1", card(activity));
  }

  @Test
  public void previousWrapsFromTheStartAndFromOne() {
    SlidingNumberActivity activity = cards();
    // Previous from the starting 0 goes to 10 and then counts down, so the backward cycle skips 0
    // as well.
    activity.findViewById(R.id.ivPrevious).performClick();
    assertEquals("10", card(activity));
    activity.findViewById(R.id.ivPrevious).performClick();
    assertEquals("9", card(activity));

    activity = cards();
    // On a new screen, going to 1 and then back proves that 1 also wraps to 10.
    activity.findViewById(R.id.ivNext).performClick();
    activity.findViewById(R.id.ivPrevious).performClick();
    assertEquals("10", card(activity));
  }

  @Test
  public void randomReachesTheLastCard() {
    SlidingNumberActivity activity = cards();
    // Returning bound - 1 forces the highest value nextInt can give. Showing 10 proves that the
    // top of the random range reaches the last card.
    activity.random = new Random() {
      @Override
      public int nextInt(int bound) {
        return bound - 1;
      }
    };
    activity.findViewById(R.id.ivRandom).performClick();
    assertEquals("10", card(activity));
  }

  @Test
  public void swipeLeftShowsNextRightPreviousStillNothing() {
    SlidingNumberActivity activity = cards();
    // A leftward move shows the next card (0 to 1) and a rightward one the previous card (1 to
    // 10).
    swipe(activity, 200, 50);
    assertEquals("1", card(activity));
    swipe(activity, 50, 200);
    assertEquals("10", card(activity));
    // A press and release at the same x is no swipe, so the card stays at 10.
    swipe(activity, 80, 80);
    assertEquals("10", card(activity));
  }

  @Test
  public void settingsButtonOpensTheMenuAndSoundTurnsOffAndOn() {
    SlidingNumberActivity activity = cards();
    // The settings menu is counted as a window added to the activity's window manager, one more
    // than before the click. The looper is idled first so that a posted show has run.
    ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
    int shown = windows.getViews().size();
    activity.findViewById(R.id.ivSetting).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(shown + 1, windows.getViews().size());

    // clickMenuItem calls the screen's menu handler directly. Here the first sound toggle turns
    // the sound off, so the move to 1 stays silent.
    shadowOf(activity).clickMenuItem(R.id.menuSound);
    activity.findViewById(R.id.ivNext).performClick();
    assertFalse(sounds(activity).wasResourcePlayed(R.raw.one));

    // The second toggle turns the sound back on, and the move to 2 plays its sound within the
    // idled 400 ms.
    shadowOf(activity).clickMenuItem(R.id.menuSound);
    activity.findViewById(R.id.ivNext).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    assertTrue(sounds(activity).wasResourcePlayed(R.raw.two));
  }

  @Test
  public void shareAndFeedbackOpenChoosers() {
    SlidingNumberActivity activity = cards();
    shadowOf(activity).clickMenuItem(R.id.menuShare);
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals("Tell A Friend", chooser.getStringExtra(Intent.EXTRA_TITLE));
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("text/plain", share.getType());
    assertEquals(kidsFlashConstants.SHARE_MESSAGE, share.getStringExtra(Intent.EXTRA_TEXT));
    assertEquals(kidsFlashConstants.EMAIL_SUBJECT, share.getStringExtra(Intent.EXTRA_SUBJECT));
    // Sharing opens a plain-text chooser built from the shared constants and leaves the cards
    // screen open.
    assertFalse(activity.isFinishing());

    shadowOf(activity).clickMenuItem(R.id.menuFeedback);
    chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals("Send Feedback", chooser.getStringExtra(Intent.EXTRA_TITLE));
    Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("support@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    // Unlike sharing, sending feedback finishes the cards screen after it starts its chooser,
    // whose inner Intent carries a recipient.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void aboutUsAndThanksNoteShowTheirDialogs() {
    SlidingNumberActivity activity = cards();
    shadowOf(activity).clickMenuItem(R.id.menuAboutUs);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Number Flash Cards", shadowOf(dialog).getTitle());
    assertEquals(R.drawable.about, shadowOf(dialog).getIconId());
    // The About dialog's custom view is a TextView, and only non-empty text is required of it.
    assertTrue(((TextView) shadowOf(dialog).getView()).getText().length() > 0);

    shadowOf(activity).clickMenuItem(R.id.menuThanksNote);
    dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Thanks Note", shadowOf(dialog).getTitle());
    assertEquals(R.drawable.thanks, shadowOf(dialog).getIconId());
  }

  @Test
  public void menuExitAndBackCloseTheCardsScreen() {
    SlidingNumberActivity activity = cards();
    shadowOf(activity).clickMenuItem(R.id.menuExit);
    assertTrue(activity.isFinishing());

    activity = cards();
    // Back does not just close the screen: it starts the main screen and also finishes the cards
    // screen.
    activity.onBackPressed();
    assertEquals(NumberFlashCardsActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }
}
