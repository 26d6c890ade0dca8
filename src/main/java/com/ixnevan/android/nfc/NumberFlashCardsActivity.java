package com.ixnevan.android.nfc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixnevan.android.nfc.util.AppRater;

/**
 * This is the main activity of the application. It loads the flash cards screen or exits,
 * based on the button clicked.
 */
public class NumberFlashCardsActivity extends Activity implements View.OnClickListener {

  ImageView exitButton, playButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.number_main);
    playButton = (ImageView) findViewById(R.id.ivPlay);
    exitButton = (ImageView) findViewById(R.id.ivexit);
    playButton.setOnClickListener(this);
    exitButton.setOnClickListener(this);
    AppRater.app_launched(this);
  }

  /*
   * (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v) {
    // Clicks from any other view are ignored.
    if (v.getId() == R.id.ivPlay) {
      Intent goToNextActivity = new Intent(this, SlidingNumberActivity.class);
      startActivity(goToNextActivity);
    } else if (v.getId() == R.id.ivexit) {
      finish();
    }
  }

  /**
   * Finishing on pause drops this screen from the back stack. That is why SlidingNumberActivity
   * starts it again on Back, rather than just finishing.
   */
  @Override
  protected void onPause() {
    super.onPause();
    finish();
  }
}
