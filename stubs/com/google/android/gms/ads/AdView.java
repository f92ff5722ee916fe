package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' banner AdView: a view usable in a layout that logs the request
 * it loads and shows a plain "Ad" label in its place.
 */
public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "banner loads " + request);
		setText("Ad");
	}
}
