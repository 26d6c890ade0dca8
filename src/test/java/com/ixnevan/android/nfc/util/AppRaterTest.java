/*
 * Follows the rate prompt across successive launches of the main screen within one test, so the
 * launch count and the stop flag in the "apprater" preferences carry over from launch to launch.
 * Both tests count from zero, which depends on Robolectric giving each test fresh preferences.
 * Each launch returns the dialog it showed, or null if it showed none.
 */
package com.ixnevan.android.nfc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.ixnevan.android.nfc.NumberFlashCardsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 16: the rate prompt that the main screen's launches lead to. */
@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

  /**
   * The most recent main screen is kept because the store page is started from the context that
   * showed the dialog.
   */
  private NumberFlashCardsActivity main;

  /** Runs what a click on the last dialog posted, launches the main screen anew and gives its rate dialog, or null. */
  private AlertDialog launch() {
    // A dialog button click reaches its listener through a message posted to the main looper.
    // Idling here lets a pending No thanks or Rate commit the stop flag before the next launch
    // counts.
    shadowOf(Looper.getMainLooper()).idle();
    // Clearing the last recorded dialog makes a launch that shows no prompt return null instead of
    // an earlier dialog.
    ShadowAlertDialog.reset();
    main = Robolectric.buildActivity(NumberFlashCardsActivity.class).setup().get();
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  private void launchesWithoutPrompt(int count) {
    for (int i = 0; i < count; i++) {
      assertNull(launch());
    }
  }

  @Test
  public void rateOpensTheStorePageFromTheFifthLaunchAndEndsThePrompts() {
    // Launches one to four stay below the threshold of 5. The fifth launch reaches it and shows
    // the prompt.
    launchesWithoutPrompt(4);
    AlertDialog dialog = launch();
    assertTrue(dialog.isShowing());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent store = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market://details?id=com.ixnevan.android.nfc", store.getDataString());
    // After Rate, the stop flag makes each later launch return before it counts or shows anything.
    launchesWithoutPrompt(2);
  }

  @Test
  public void laterAsksAgainAndNoThanksEndsThePrompts() {
    launchesWithoutPrompt(4);
    // Later has no listener, so nothing is saved. The sixth launch (count 6) prompts again, and No
    // thanks then stops the prompts.
    launch().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    launch().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    launchesWithoutPrompt(2);
  }
}
