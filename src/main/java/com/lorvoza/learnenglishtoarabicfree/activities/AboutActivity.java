/*
 * Shows a fixed about screen that keeps the display awake while it is visible. It creates an
 * analytics tracker and passes it, together with the layout's ad view, to the banner setup.
 */
package com.lorvoza.learnenglishtoarabicfree.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.gms.analytics.Tracker;
import com.lorvoza.learnenglishtoarabicfree.R;
import com.lorvoza.manager.FeaturesManager;

public class AboutActivity extends Activity {


	Tracker mTracker;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.about_activity);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mTracker = new FeaturesManager()._init_analytics(this);
		FeaturesManager._init_banner(findViewById(R.id.adView),mTracker);

	}

}
