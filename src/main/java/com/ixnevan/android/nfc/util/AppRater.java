package com.ixnevan.android.nfc.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts the launches of the main screen in the app's preferences and, from LAUNCHES_UNTIL_PROMPT
 * on, asks the user to rate the app until the user rates it or says no thanks.
 */
public class AppRater {
	private static final String APP_TITLE = "Number Flash Cards";
	private static final String APP_PNAME = "com.ixnevan.android.nfc";
	private static final int LAUNCHES_UNTIL_PROMPT = 5;

	public static void app_launched(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		int launchCount = prefs.getInt("launch_count", 0) + 1;
		prefs.edit().putInt("launch_count", launchCount).commit();
		if (launchCount < LAUNCHES_UNTIL_PROMPT) {
			return;
		}
		// Rate and No thanks end the prompts for good; Later only closes the dialog.
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				prefs.edit().putBoolean("dontshowagain", true).commit();
				if (which == DialogInterface.BUTTON_POSITIVE) {
					context.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + APP_PNAME)));
				}
			}
		};
		new AlertDialog.Builder(context)
				.setTitle("Rate " + APP_TITLE)
				.setMessage("If you enjoy " + APP_TITLE + ", please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate", answer)
				.setNeutralButton("Later", null)
				.setNegativeButton("No thanks", answer)
				.show();
	}
}
