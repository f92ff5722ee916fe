/*
 * Lists post titles from the bundled database and opens DetailsActivity for the tapped title.
 * onCreate sets up the banner and a share button through ShareManager, then creates and opens the
 * database and starts getDataTask. That task fills the static id and title arrays and the Items
 * list off the UI thread. On completion it attaches an AdapterList if any rows came back, then
 * closes the database. Taps map the list position to a post id through the parallel arrays and
 * pass a tap counter that drives when DetailsActivity shows ads.
 */
package com.lorvoza.learnenglishtoarabicfree.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.lorvoza.learnenglishtoarabicfree.R;
import com.lorvoza.learnenglishtoarabicfree.utilities.AdapterList;
import com.lorvoza.learnenglishtoarabicfree.utilities.DBHelper;
import com.lorvoza.learnenglishtoarabicfree.utilities.Items;
import com.lorvoza.manager.AnalyticsManager;
import com.lorvoza.manager.FeaturesManager;
import com.lorvoza.manager.ShareManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListActivity extends Activity {
	ListView list_posts;
	/**
	 * The helper and both arrays are static, so they are shared by every instance in the process.
	 */
	static DBHelper dbhelper;
	ArrayList<ArrayList<Object>> data; // Data with ID + TITLE
	/**
	 * id and title_post are parallel arrays: index i holds the id and title of the row at list
	 * position i.
	 */
	static int[] id;
	static String[] title_post;
	private List<Items> items;
	/**
	 * Taps since the last reset; it wraps back to 0 when it reaches DetailsActivity.adsDelay.
	 */
	private int counterAds = 0;


	ShareManager mShareManager;

	Tracker mTracker;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.posts_list_activity);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mTracker = new FeaturesManager()._init_analytics(this);

		FeaturesManager._init_banner(findViewById(R.id.adView),mTracker);

		// Initialize Share Manager
		mShareManager =new ShareManager(getApplicationContext());
		// Share results return through onActivityResult, which forwards them to this manager.
		mShareManager._ini_FBShare(this,getString(R.string.share_url_list),mTracker);

		// Share Btn
		ImageButton shareBtn = findViewById(R.id.share_btn);
		shareBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				mShareManager.shareFBShare("List");
			}
		});

		changeTitleFont();

		_init_database();
		_init_list_container();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		mShareManager.callBackManagerUpdate(requestCode, resultCode, data);
	}


	private void changeTitleFont()
	{
		TextView textView = findViewById(R.id.txtTitleApp);
		FeaturesManager.setFontTitle(this,textView);
	}


	@Override
	public void onBackPressed() {

		this.finish();

		// Analytics
		AnalyticsManager.BackStep("Details Activity", mTracker);
	}

	/********* Sub Events *********/
	private void _init_database() {
		dbhelper = new DBHelper(this);
		try {
			// The database has to be created before openDataBase can open it; an IOException is
			// turned into an Error, which ends the app.
			dbhelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			dbhelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}


		// Started only after the database is open; the task closes it itself in onPostExecute.
		new getDataTask().execute();

	}

	private void _init_list_container() {
		list_posts = findViewById(R.id.list_posts);


		// respond to clicks on each post
		list_posts.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The counter goes up before it is sent, so the first tap after a reset sends 1.
				counterAds++;

				// Passing the post id to Details Activity
				Intent myIntent = new Intent(ListActivity.this, DetailsActivity.class);
				// Valid because the adapter was built from title_post in the same order as id.
				myIntent.putExtra("id_for_detail", ListActivity
						.id[position]);
				myIntent.putExtra("ads_delay", counterAds);
				ListActivity.this.startActivity(myIntent);
				AnalyticsManager.PostTracker(title_post[position],mTracker);

				// With adsDelay 3, taps send 1, 2, 3 and then reset; with adsDelay 1, every tap
				// sends 1 and resets.
				if (counterAds == DetailsActivity.adsDelay)
					counterAds = 0;

			}

		});

	}

	/****** Private Sub Classes ************/
	public class getDataTask extends AsyncTask<Void, Void, Void> {

		getDataTask() {
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			getDataFromDatabase();
			// Map the titles to the items
			items = new ArrayList<Items>();
			// One Items per title, in database order, so adapter positions line up with the
			// arrays.
			for (int x = 0; x < title_post.length; x++) {
				items.add(new Items(title_post[x]));
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// An empty table leaves the list hidden and sets no adapter.
			if (id.length > 0) {
				list_posts.setVisibility(View.VISIBLE);

				AdapterList adapter = new AdapterList(ListActivity.this,
						R.layout.row, items);
				list_posts.setAdapter(adapter);
			}
			dbhelper.close();
		}

		public void getDataFromDatabase() {

			data = dbhelper.getAllData();

			// Column 0 holds the id, parsed from its string form, and column 1 holds the title; an
			// id that is not numeric throws NumberFormatException.
			id = new int[data.size()];
			title_post = new String[data.size()];

			// For loop to store ID and title
			for (int i = 0; i < data.size(); i++) {
				ArrayList<Object> row = data.get(i);
				id[i] = Integer.parseInt(row.get(0).toString());
				title_post[i] = row.get(1).toString();
			}

		}
	}

}
