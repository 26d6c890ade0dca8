/*
 * Shows one number flash card at a time and moves between cards by swipe, next, previous and
 * random buttons. onCreate loads the number map, registers one sound per lowercase number word
 * plus a slide sound, and sorts the map keys into the list that fixes the card order. Every move
 * goes through showNextScreen, which reads the current number from the label, picks the new index,
 * then updates the label text and color, the image, the sounds and the ad. The options menu
 * toggles the shared sound flag, shares, exits, sends feedback or shows the about and thanks
 * dialogs.
 */
package com.ixnevan.android.nfc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixnevan.android.nfc.util.SoundManager;
import com.ixnevan.android.nfc.util.kidsFlashConstants;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * This class provides the cards surfing functionality.
 * 
 * 
 */
public class SlidingNumberActivity extends Activity implements View.OnClickListener {

  ImageView ivNext, ivPrevious, ivFlashCardImg;
  TextView tvAlphabet;
  private ViewFlipper viewFlipper;
  /**
   * X position recorded on ACTION_DOWN and compared on ACTION_UP to choose a direction.
   */
  private float oldTouchValue;
  Animation inFrmLeft;
  Animation inFrmRight;
  Animation outToLeft;
  Animation outToRight;
  int alphabetCase;
  HashMap<Integer, Integer> colorMap;
  HashMap<Integer, String> gameTypeMap;
  Set<Integer> gamekeys;
  Random random;
  SoundManager soundManager;
  /**
   * False until the first card is shown; after that each move also plays the slide sound and
   * delays the number word.
   */
  boolean hasPlayedBefore = false;
  AdView myAddView;
  Button ivSetting, ivRandom;
  Menu menu;
  /**
   * Number keys in ascending order; positions in this list are the card indices that
   * showNextScreen moves between.
   */
  List<Integer> sortedAlphabetList;

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sliding_number_activity);
    random = new Random();
    soundManager = new SoundManager();
    soundManager.initSounds(getBaseContext());
    colorMap = kidsFlashConstants.getColorMap();

    gameTypeMap = kidsFlashConstants.getNumberMap();
    /*
     * onCreate will always carry out the same role viz adding the sounds
     */
    gamekeys = gameTypeMap.keySet();
    // Sounds are named by the lowercased number word, and showNextScreen later uses that same word
    // for the drawable and for playSound, so a card's map entry, raw sound and image must all
    // share one name.
    for (Integer mapKey : gamekeys) {
      String alphabetWord = gameTypeMap.get(mapKey);
      String allLowercaseWord = alphabetWord.toLowerCase();
      // getIdentifier returns 0 when no raw resource has this name, and that id is registered as
      // it is.
      int rawId = getResources().getIdentifier(allLowercaseWord, "raw", getPackageName());
      soundManager.addSound(allLowercaseWord, rawId);
    }
    /*
     * Adding a SoundKey which is used as the transition between the moving from One Letter to the
     * Next.
     */
    soundManager.addSound(kidsFlashConstants.SOUNDKEY, R.raw.slider);
    tvAlphabet = (TextView) findViewById(R.id.tvAlphabet);
    viewFlipper = (ViewFlipper) this.findViewById(R.id.ViewFlipper01);
    ivNext = (ImageView) findViewById(R.id.ivNext);
    ivNext.setOnClickListener(this);
    ivPrevious = (ImageView) findViewById(R.id.ivPrevious);
    ivPrevious.setOnClickListener(this);
    ivRandom = (Button) findViewById(R.id.ivRandom);
    ivRandom.setOnClickListener(this);
    ivSetting = (Button) findViewById(R.id.ivSetting);
    ivSetting.setOnClickListener(this);
    ivFlashCardImg = (ImageView) findViewById(R.id.ivFlashCardImg);
    myAddView = (AdView) this.findViewById(R.id.myad);

    // HashMap key order is unspecified, so the keys are copied and sorted to give a stable card
    // sequence.
    sortedAlphabetList = new ArrayList<Integer>(gamekeys);
    Collections.sort(sortedAlphabetList);
    // The four animations are built once here and reused on every slide.
    inFrmLeft = inFromLeftAnimation();
    inFrmRight = inFromRightAnimation();
    outToLeft = outToLeftAnimation();
    outToRight = outToRightAnimation();
  }

  /*
   * Assists in moving to the next screen
   * @see android.app.Activity#onTouchEvent(android.view.MotionEvent)
   */
  public boolean onTouchEvent(MotionEvent touchevent) {
    // A swipe to the right (up X larger than down X) shows the previous card, a swipe to the left
    // shows the next; equal X, as in a tap, changes nothing. Returning false leaves the event
    // unconsumed.
    switch (touchevent.getAction()) {
      case MotionEvent.ACTION_UP: {
        float currentX = touchevent.getX();
        if (oldTouchValue < currentX) {
          slideToPrevious();
        }
        if (oldTouchValue > currentX) {
          slideToNext();
        }
        break;
      }
      // when user first touches the screen we record the x coordinate
      case MotionEvent.ACTION_DOWN: {
        oldTouchValue = touchevent.getX();
        break;
      }
    }
    return false;
  }

  @Override
  /*
   * (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  public void onClick(View v) {
    if (v.getId() == R.id.ivNext) {
      slideToNext();
    }
    if (v.getId() == R.id.ivPrevious) {
      slideToPrevious();
    }

    if (v.getId() == R.id.ivRandom) {
      slideToRandom();
    }

    // The settings button opens the same options menu that onOptionsItemSelected handles.
    if (v.getId() == R.id.ivSetting) {
      this.openOptionsMenu();
    }

  }

  /**
   * Sets the direction animations first, then lets showNextScreen update the card before the
   * flipper switches views.
   */
  public void slideToPrevious() {
    viewFlipper.setInAnimation(inFrmLeft);
    viewFlipper.setOutAnimation(outToRight);

    String currentAlphabet = tvAlphabet.getText().toString();
    showNextScreen(currentAlphabet, kidsFlashConstants.BUTTON_TYPE_PREVIOUS);
    viewFlipper.showNext();
  }

  public void slideToNext() {
    viewFlipper.setInAnimation(inFrmRight);
    viewFlipper.setOutAnimation(outToLeft);
    String currentAlphabet = tvAlphabet.getText().toString();
    showNextScreen(currentAlphabet, kidsFlashConstants.BUTTON_TYPE_NEXT);
    viewFlipper.showPrevious();
  }

  /**
   * Random uses the same left-moving animations as next.
   */
  public void slideToRandom() {
    viewFlipper.setInAnimation(inFrmRight);
    viewFlipper.setOutAnimation(outToLeft);
    String currentAlphabet = tvAlphabet.getText().toString();
    showNextScreen(currentAlphabet, kidsFlashConstants.BUTTON_TYPE_RANDOM);
    viewFlipper.showPrevious();
  }

  public void showNextScreen(String currentAlphabet, int buttonType) {
    if (hasPlayedBefore) {
      soundManager.playSound(kidsFlashConstants.SOUNDKEY);
    }

    // Index 0 is kept for any button type that matches none of the branches below.
    int newIndex = 0;
    int currentIndex = 0;
    if (currentAlphabet != null) {
      // The label must hold a number found in the sorted list; indexOf returns -1 if it is
      // missing, so NEXT then lands on index 0.
      currentIndex = sortedAlphabetList.indexOf(Integer.parseInt(currentAlphabet));
    }
    // NEXT wraps past MAX_COUNT_OF_NUMBERS back to 0, and PREVIOUS from index 0 wraps to
    // MAX_COUNT_OF_NUMBERS, so that constant serves as the last index.
    if (buttonType == kidsFlashConstants.BUTTON_TYPE_NEXT) {
      newIndex = currentIndex + 1;
      if (newIndex > kidsFlashConstants.MAX_COUNT_OF_NUMBERS) {
        newIndex = 0;
      }
    } else if (buttonType == kidsFlashConstants.BUTTON_TYPE_PREVIOUS) {

      newIndex = currentIndex - 1;
      if (newIndex < 0) {
        newIndex = kidsFlashConstants.MAX_COUNT_OF_NUMBERS;
      }

    } else if (buttonType == kidsFlashConstants.BUTTON_TYPE_RANDOM) {

      // nextInt(10) yields 0 to 9 and can pick the card already shown.
      newIndex = random.nextInt(10);
    }

    // Every index chosen above must exist: the list needs more than MAX_COUNT_OF_NUMBERS entries
    // and at least ten.
    Integer numberletter = sortedAlphabetList.get(newIndex);
    // The number key maps to its word, which is lowercased below to name both the sound and the
    // drawable.
    String numberWord = kidsFlashConstants.getNumberMap().get(numberletter);
    tvAlphabet.setText("" + numberletter);
    // The random key runs from 0 to size minus 1, so colorMap is expected to be keyed by exactly
    // those integers.
    int colorIndex = random.nextInt(colorMap.size());
    tvAlphabet.setTextColor(colorMap.get(colorIndex));
    final String allLowercaseWord = numberWord.toLowerCase();

    // The number word starts 400 ms later, so the slide sound is heard first; the UI thread is not
    // held meanwhile.
    if (hasPlayedBefore) {
      tvAlphabet.postDelayed(new Runnable() {
        public void run() {
          soundManager.playSound(allLowercaseWord);
        }
      }, 400);
    } else {
      // First card: no slide sound has played, so the word plays at once.
      soundManager.playSound(allLowercaseWord);
    }
    // Set only after both branches, so the very first call skips the slide sound and the delay.
    hasPlayedBefore = true;
    changeImage(ivFlashCardImg, allLowercaseWord);
    // A new ad request is made on every card change.
    myAddView.loadAd(new AdRequest());
  }

  /**
   * If no drawable has this name, getIdentifier yields 0 and that id is passed on unchanged.
   */
  public void changeImage(ImageView imgView, String imgName) {
    int id = getResources().getIdentifier(imgName, "drawable", getPackageName());
    imgView.setImageResource(id);

  }

  private static Animation inFromRightAnimation() {

    // Offsets are fractions of the parent's width: the card starts one full width to the right and
    // ends in place, with no vertical movement.
    Animation inFromRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, +1.0f,
        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
        Animation.RELATIVE_TO_PARENT, 0.0f);
    // All four animations share this 350 ms duration and accelerating curve, so the incoming and
    // outgoing cards move together.
    inFromRight.setDuration(350);
    inFromRight.setInterpolator(new AccelerateInterpolator());
    return inFromRight;
  }

  private static Animation outToLeftAnimation() {
    // Moves the card from its place to one parent width to the left.
    Animation outtoLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
        Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
        Animation.RELATIVE_TO_PARENT, 0.0f);
    outtoLeft.setDuration(350);
    outtoLeft.setInterpolator(new AccelerateInterpolator());
    return outtoLeft;
  }

  private static Animation inFromLeftAnimation() {
    // Starts one parent width to the left and ends in place.
    Animation inFromLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f,
        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
        Animation.RELATIVE_TO_PARENT, 0.0f);
    inFromLeft.setDuration(350);
    inFromLeft.setInterpolator(new AccelerateInterpolator());
    return inFromLeft;
  }

  private static Animation outToRightAnimation() {
    // Moves the card from its place to one parent width to the right.
    Animation outtoRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
        Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
        Animation.RELATIVE_TO_PARENT, 0.0f);

    outtoRight.setDuration(350);
    outtoRight.setInterpolator(new AccelerateInterpolator());
    return outtoRight;
  }

  @Override
  /*
   * (non-Javadoc)
   * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
   */
  public boolean onCreateOptionsMenu(Menu menu) {
    this.menu = menu;
    MenuInflater inflater = getMenuInflater();
    // Inflates the items whose ids onOptionsItemSelected switches on; returning true lets the menu
    // be shown.
    inflater.inflate(R.menu.ixnevan_menu, menu);
    return true;
  }

  /*
   * (non-Javadoc)
   * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
   */
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {

      // Flips a static flag in kidsFlashConstants that DecurxBaseActitvity.playSound reads, so the
      // change applies wherever that flag is checked.
      case R.id.menuSound:
        if (kidsFlashConstants.SOUND_TURNED_ON) {
          kidsFlashConstants.SOUND_TURNED_ON = false;
        } else {
          kidsFlashConstants.SOUND_TURNED_ON = true;
        }
        break;

      case R.id.menuShare:
        // Plain-text share, offered through a chooser so the user picks the target app.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, kidsFlashConstants.SHARE_MESSAGE);
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
            kidsFlashConstants.EMAIL_SUBJECT);

        startActivity(Intent.createChooser(sharingIntent, kidsFlashConstants.TELL_A_FRIEND));
        break;
      case R.id.menuExit:
        finish();
        break;
      case R.id.menuAboutUs:
        instructionsDialog("Number Flash Cards", R.layout.aboutus_dialog, R.drawable.about);
        break;

      case R.id.menuFeedback:
        // Builds an email-style message for a chooser; this activity finishes right after the
        // chooser starts.
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        String[] recipients = new String[] { "support@mail.example" };
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback for Learn ABC");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
            "Here is my Feedback I would like to have : ");
        emailIntent.setType("text/html");
        startActivity(Intent.createChooser(emailIntent, "Send Feedback"));
        SlidingNumberActivity.this.finish();
        break;

      case R.id.menuThanksNote:
        instructionsDialog("Thanks Note", R.layout.thanks_dialog, R.drawable.thanks);
        break;

    }
    // True is returned for every item, including unmatched ids, so the selection is always treated
    // as handled.
    return true;
  }

  /**
   * Shows the given layout with a title and icon; both listeners are empty, so OK and cancel only
   * close the dialog.
   */
  public void instructionsDialog(String title, int layoutId, int imageId) {
    AlertDialog.Builder ad = new AlertDialog.Builder(this);
    ad.setIcon(imageId);
    ad.setTitle(title);
    // Inflated with no parent because the dialog takes ownership of the view.
    View view = LayoutInflater.from(this).inflate(layoutId, null);
    ad.setView(view);

    ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int arg1) {
      }
    });

    ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
      public void onCancel(DialogInterface dialog) {
      }
    });

    ad.show();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the SoundManager created in onCreate when the activity is destroyed.
    soundManager.release();
  }

  @Override
  public void onDetachedFromWindow() {
    // An IllegalArgumentException from the superclass is caught here, and the flipper is stopped
    // instead of letting the exception propagate.
    try {
      super.onDetachedFromWindow();
    } catch (IllegalArgumentException e) {
      viewFlipper.stopFlipping();
    }
  }

  /*
   * (non-Javadoc)
   * @see android.app.Activity#onBackPressed()
   */
  @Override
  public void onBackPressed() {
    // NumberFlashCardsActivity finishes itself in onPause, so it is no longer on the back stack;
    // it is started again here and this activity finishes.
    Intent goToTimeToLearnActivity = new Intent(SlidingNumberActivity.this,
        NumberFlashCardsActivity.class);
    startActivity(goToTimeToLearnActivity);
    SlidingNumberActivity.this.finish();
  }
}
