/*
 * Holds the setup each screen repeats for analytics, ads and the title font. Only the interstitial
 * keeps state, so _init_interstitial must run on an instance before show_interstitial is called on
 * that same instance.
 */
package com.lorvoza.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.lorvoza.learnenglishtoarabicfree.R;

/**
 * Sets up what every screen shares: the analytics tracker, the banner, the interstitial and the
 * title font.
 */
public class FeaturesManager {

	private static final String FONT_TITLE = "fonts/title.ttf";

	private InterstitialAd mInterstitialAd;

	public Tracker _init_analytics(Activity activity) {
		return GoogleAnalytics.getInstance(activity).newTracker(activity.getString(R.string.ga_trackingId));
	}

	public static void _init_banner(AdView adView, Tracker tracker) {
		adView.loadAd(new AdRequest.Builder().build());
	}

	public void _init_interstitial(Activity activity, Tracker tracker) {
		mInterstitialAd = new InterstitialAd(activity);
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public void show_interstitial() {
		// An ad that is still loading is skipped, not waited for. A call before _init_interstitial
		// throws because the field is still null.
		if (mInterstitialAd.isLoaded())
			mInterstitialAd.show();
	}

	public static void setFontTitle(Context context, TextView textView) {
		// A new Typeface is built from the asset on every call, for example once for each row that
		// AdapterList binds.
		textView.setTypeface(Typeface.createFromAsset(context.getAssets(), FONT_TITLE));
	}
}
