/*
 * Shows one post's title and HTML body, read from the database by the id carried in the launching
 * intent. onCreate sets up the banner, the interstitial and the text-size dialog, then opens the
 * database and starts getDetailTask. That task reads the row off the UI thread; when it finishes,
 * it reveals the scroll view, fills the text and closes the database. The body size chosen in the
 * dialog lives in a static field, so every instance in the process shares it. When the ads_delay
 * extra equals adsDelay, an interstitial is shown five seconds after the content appears.
 */
package com.lorvoza.learnenglishtoarabicfree.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.lorvoza.learnenglishtoarabicfree.R;
import com.lorvoza.learnenglishtoarabicfree.utilities.DBHelper;
import com.lorvoza.manager.AnalyticsManager;
import com.lorvoza.manager.FeaturesManager;

import java.util.ArrayList;

public class DetailsActivity extends Activity {

	TextView txtTitlePost, txtContentPost;
	ScrollView sclDetail;

	/**
	 * Tap count handed over by the list screen as ads_delay; showDetail compares it with adsDelay
	 * to decide whether to show an interstitial.
	 */
	private int adsCounter = 0;
	DBHelper dbhelper;
	ImageButton settingsBtn;

	int id;
	String title_post, content_post;
	Dialog customDialog;
	/**
	 * Body text size in sp, static so all instances share it; Options seeds it from the current
	 * view, and the OK button overwrites it.
	 */
	static float textSize;

	Tracker mTracker;

	/** Change this depending on ur strategy */
	public static int adsDelay = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.post_details_activity);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mTracker = new FeaturesManager()._init_analytics(this);
		FeaturesManager._init_banner(findViewById(R.id.adView),mTracker);

		featuresManager = new FeaturesManager();
		featuresManager._init_interstitial(this,mTracker);

		Intent intent = getIntent();
		id = intent.getIntExtra("id_for_detail", 0);
		// If the extra is missing, the value is 0, which matches no interstitial while adsDelay
		// stays 1.
		adsCounter = intent.getIntExtra("ads_delay", 0);

		dbhelper = new DBHelper(this);

		txtTitlePost = findViewById(R.id.title_post);
		txtContentPost = findViewById(R.id.content_post);
		sclDetail = findViewById(R.id.sclDetail);


		settingsBtn = findViewById(R.id.settingsBtn);
		// customDialog is built by Options() later in this onCreate; a tap can only arrive after
		// onCreate returns, so the dialog exists by then.
		settingsBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				customDialog.show();
				AnalyticsManager.GUI_Details("settings",mTracker);
			}

		});

		changeTitleFont();

		FeaturesManager.setFontTitle(getApplicationContext(),txtTitlePost);
		Options();


		// Sub Classes at the bottom
		try {
			// The database must be open before the task reads from it; getDetailTask closes it in
			// onPostExecute.
			dbhelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		new getDetailTask().execute();



	}

	private void changeTitleFont()
	{
		TextView textView = findViewById(R.id.txtTitleApp);
		FeaturesManager.setFontTitle(this,textView);
	}



	private void Options() {

		// getTextSize returns pixels, so dividing by scaledDensity gives sp; for example, 48 px at
		// a density of 3.0 gives 16 sp.
		textSize = txtContentPost.getTextSize() / getResources().getDisplayMetrics().scaledDensity;

		customDialog = new Dialog(this);

		customDialog.setTitle(getApplicationContext().getString(R.string.dialog_options_name));
		customDialog.setContentView(R.layout.options_dialog);

		final SeekBar seekBar = customDialog.findViewById(R.id.seekBar);
		final TextView sizeTextView = customDialog.findViewById(R.id.sizeTextView);
		TextView textDetail = customDialog.findViewById(R.id.textView);
		Button okSave = customDialog.findViewById(R.id.okSave);
		Button cancelSave = customDialog.findViewById(R.id.cancelSave);

		FeaturesManager.setFontTitle(this,textDetail);
		FeaturesManager.setFontTitle(this,okSave);
		FeaturesManager.setFontTitle(this,cancelSave);



		// The slider runs from 0 to 35 sp, but any value under 10 is raised to 10 when the thumb
		// is released and when OK is pressed.
		seekBar.setMax(35);
		// The cast truncates, so 16.5 sp starts the thumb at 16.
		seekBar.setProgress((int)DetailsActivity.textSize);
		sizeTextView.setText(DetailsActivity.textSize + " sp");


		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			// Only previews the size on the body text; textSize is left unchanged until OK, so
			// Cancel can revert.
			public void onStopTrackingTouch(SeekBar seekBar) {
				int progress = seekBar.getProgress();
				if (progress < 10)
					progress = 10;

				sizeTextView.setText(progress + " sp");
				txtContentPost.setTextSize(progress);

			}
		});

		okSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Progress of 10 or less is saved as 10: 7 becomes 10, and 22 stays 22.
				if (seekBar.getProgress() > 10)
					DetailsActivity.textSize = seekBar.getProgress();

				else
					DetailsActivity.textSize = 10;

				customDialog.dismiss();
				seekBar.setProgress((int)DetailsActivity.textSize);
				sizeTextView.setText(DetailsActivity.textSize + " sp");
				txtContentPost.setTextSize(DetailsActivity.textSize);

				// Analytics
				AnalyticsManager.TextSize(DetailsActivity.textSize+"",mTracker);
				AnalyticsManager.GUI_Details("settings - OK",mTracker);
			}
		});

		cancelSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Undoes any preview applied in onStopTrackingTouch by restoring the saved size.
				txtContentPost.setTextSize(DetailsActivity.textSize);
				customDialog.dismiss();
				seekBar.setProgress((int)DetailsActivity.textSize);
				sizeTextView.setText(DetailsActivity.textSize + " sp");
				txtContentPost.setTextSize(DetailsActivity.textSize);
				// Analytics
				AnalyticsManager.GUI_Details("settings - Cancel",mTracker);
			}
		});

	}

	@Override
	public void onBackPressed() {

		this.finish();

		// Analytics
		AnalyticsManager.BackStep("Details Activity",mTracker);
	}

	public void getDetailFromDatabase() {

		// Runs on the background thread; index 0 of the returned row is the title and index 1 is
		// the HTML content.
		ArrayList<Object> Values = dbhelper.getDetail(id);

		title_post = Values.get(0).toString();
		content_post = Values.get(1).toString();

	}

	public void showDetail() {
		// With adsDelay at 1, the list always sends 1, so every post opened this way triggers an
		// interstitial.
		if (adsCounter == adsDelay)
			requestNewInterstitial();
		txtTitlePost.setText(title_post);
		// The body is stored as HTML, so tags are rendered rather than shown as text.
		txtContentPost.setText(Html.fromHtml(content_post));
	}



	/***** Sub Classes *********/

	public class getDetailTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			getDetailFromDatabase();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The scroll view is shown only after the data has loaded, so empty text is never
			// displayed.
			sclDetail.setVisibility(View.VISIBLE);
			showDetail();
			// Closing here is safe because the row is already copied into title_post and
			// content_post.
			dbhelper.close();
		}
	}


	/**
	 * Assigned in onCreate before _init_interstitial; requestNewInterstitial later uses the same
	 * instance to show the ad.
	 */
	FeaturesManager featuresManager;

	private void requestNewInterstitial() {
//Edit this handler IF you want to delay Interstitial
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// The Handler is created inside onPostExecute on the main thread, so this runs
				// there 5000 ms later.
				featuresManager.show_interstitial();
			}
		}, 5000);
	}


}
