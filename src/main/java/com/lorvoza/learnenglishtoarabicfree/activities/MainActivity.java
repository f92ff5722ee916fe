/*
 * Home screen: keeps the display awake, creates the analytics tracker and banner, and applies the
 * title font to four buttons. The start, rate and about buttons each get a MainClickListener built
 * with this activity and the tracker. The share button opens a plain-text send chooser, and the
 * result is recorded as a Firebase user property when it returns. Pressing back opens a
 * confirmation dialog: Yes finishes the activity and No dismisses the dialog, and both choices are
 * logged.
 */
package com.lorvoza.learnenglishtoarabicfree.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvoza.learnenglishtoarabicfree.R;
import com.lorvoza.learnenglishtoarabicfree.listeners.MainClickListener;
import com.lorvoza.manager.AnalyticsManager;
import com.lorvoza.manager.FeaturesManager;

public class MainActivity extends Activity {
	Tracker mTracker;
	FirebaseAnalytics fireBase;

	/**
	 * Request code that onActivityResult matches to recognise the chooser's result.
	 */
	private static final int SHARE_APP_CHOOSER = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main_activity);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mTracker = new FeaturesManager()._init_analytics(this);

		FeaturesManager._init_banner(findViewById(R.id.adView),mTracker);

		Button mainBtn = findViewById(R.id.Start_List);
		Button rateUsBtn = findViewById(R.id.Rate_Us);
		Button aboutBtn = findViewById(R.id.About_Sceen);
		Button shareBtn = findViewById(R.id.share_app_btn);

		/*
		 * Set font for buttons.
		 */
		FeaturesManager.setFontTitle(this,mainBtn);
		FeaturesManager.setFontTitle(this,rateUsBtn);
		FeaturesManager.setFontTitle(this,aboutBtn);
		FeaturesManager.setFontTitle(this,shareBtn);

		shareBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				createShareIntent();
			}
		});

		// Each button gets its own listener instance, built with this activity and the tracker.
		mainBtn.setOnClickListener(new MainClickListener(this,mTracker));
		rateUsBtn.setOnClickListener(new MainClickListener(this,mTracker));
		aboutBtn.setOnClickListener(new MainClickListener(this,mTracker));


		// Assigned at the end of onCreate; handleShareChooser only runs later, when a result comes
		// back.
		fireBase = FirebaseAnalytics.getInstance(this);
	}



	public void createShareIntent() {

		//Create the intent with its message title and url.
		String msg_intro = this.getResources().getString(R.string.share_intent_msg);
		String gPlayUrl = this.getResources().getString(R.string.share_intent_gplayURL);
		// The message is the intro text, a space, then the store link.
		String message = msg_intro+" "+gPlayUrl;

		Intent i=new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_TEXT, message);

		// Title of intent
		Intent shareIntent = Intent.createChooser(i, this.getResources().getString(R.string.share_intent_shareTo));
		// Started for a result so the share outcome can be recorded.
		startActivityForResult(shareIntent, SHARE_APP_CHOOSER);
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only the chooser's request code is handled; other request codes fall through.
		switch (requestCode) {
			case SHARE_APP_CHOOSER://Handle Share App chooser callback
				handleShareChooser(data);
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void handleShareChooser(Intent data)
	{
		// Records success only when the result intent exists and carries a data URI; a null
		// intent, or one without data, records not completed.
		if(data != null && data.getData()!=null)
			fireBase.setUserProperty("share_app_chooser","Success!");
		else
			fireBase.setUserProperty("share_app_chooser","Not completed!");

	}


	@Override
	public void onBackPressed() {
		// Analytics:
		AnalyticsManager.MainGUI("Exit App", mTracker);
		// Back does not exit directly; only the dialog's positive button calls finish.
		AskOption().show();
	}

	/**
	 * Builds a new dialog on each back press with positive and negative buttons.
	 */
	private AlertDialog AskOption() {
		return new AlertDialog.Builder(this)
				// set message and title
				.setTitle("الخروج من التطبيق")
				.setMessage("هل أن متأكد أنك تريد الخروج من التطبيق؟")
				.setPositiveButton("نعم",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								// Analytics:
								AnalyticsManager.ExitGUI("Yes", mTracker);
								MainActivity.this.finish();
							}
						})
				.setNegativeButton("لا", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						// Analytics:
						AnalyticsManager.ExitGUI("NO", mTracker);

					}
				}).create();

	}
}
