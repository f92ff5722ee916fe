/*
 * Routes clicks on the home screen's three navigation buttons. Each case starts its target, which
 * is either an activity of this app or a browser view of the store page, and then sends one
 * MainGUI event through the tracker the activity handed in.
 */
package com.lorvoza.learnenglishtoarabicfree.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.analytics.Tracker;
import com.lorvoza.learnenglishtoarabicfree.R;
import com.lorvoza.learnenglishtoarabicfree.activities.AboutActivity;
import com.lorvoza.learnenglishtoarabicfree.activities.ListActivity;
import com.lorvoza.manager.AnalyticsManager;

/**
 * The home screen's buttons: the lessons list, the app's store page and the about screen.
 */
public class MainClickListener implements View.OnClickListener {
	private final Activity activity;
	private final Tracker mTracker;

	public MainClickListener(Activity activity, Tracker tracker) {
		this.activity = activity;
		this.mTracker = tracker;
	}

	@Override
	public void onClick(View v) {
		// A view with any other id falls through the switch untouched, so nothing starts and no
		// hit is sent.
		switch (v.getId()) {
			case R.id.Start_List:
				activity.startActivity(new Intent(activity, ListActivity.class));
				AnalyticsManager.MainGUI("Start List", mTracker);
				break;
			case R.id.Rate_Us:
				// The store URL ends with the running package name, so it follows the id the app
				// is installed under.
				activity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
				AnalyticsManager.MainGUI("Rate Us", mTracker);
				break;
			case R.id.About_Sceen:
				activity.startActivity(new Intent(activity, AboutActivity.class));
				AnalyticsManager.MainGUI("About", mTracker);
				break;
		}
	}
}
