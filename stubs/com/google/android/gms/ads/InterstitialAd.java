package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd: it counts as loaded once a request is loaded,
 * and showing it logs the request it shows.
 */
public class InterstitialAd {
	private AdRequest loaded;

	public InterstitialAd(Context context) {
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "interstitial loads " + request);
		loaded = request;
	}

	public boolean isLoaded() {
		return loaded != null;
	}

	public void show() {
		Log.i("Ads", "interstitial shown: " + loaded);
		loaded = null;
	}
}
