// Stand-in for the old ad SDK's AdView, which no registry serves: ad services are not rebuilt here.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** An empty view that the layout inflates; it keeps the last request and shows no ad. */
public class AdView extends View {

  private AdRequest request;

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void loadAd(AdRequest adRequest) {
    request = adRequest;
  }
}
