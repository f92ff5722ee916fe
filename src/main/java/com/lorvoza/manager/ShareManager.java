package com.lorvoza.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.analytics.Tracker;

/**
 * Shares a link through Facebook's share dialog and reports the outcome, with the place the share
 * came from, through AnalyticsManager.
 */
public class ShareManager {

	private CallbackManager callbackManager;
	private ShareDialog shareDialog;
	private String url;
	private String from;

	public ShareManager(Context context) {
		// The share dialog needs the activity, which _ini_FBShare hands in.
	}

	public void _ini_FBShare(Activity activity, String url, final Tracker tracker) {
		this.url = url;
		callbackManager = CallbackManager.Factory.create();
		shareDialog = new ShareDialog(activity);
		shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
			@Override
			public void onSuccess(Sharer.Result result) {
				AnalyticsManager.Share(from + " - Success", tracker);
			}

			@Override
			public void onCancel() {
				AnalyticsManager.Share(from + " - Cancel", tracker);
			}
		});
	}

	public void shareFBShare(String from) {
		this.from = from;
		shareDialog.show(new ShareLinkContent.Builder()
				.setContentUrl(Uri.parse(url))
				.build());
	}

	public void callBackManagerUpdate(int requestCode, int resultCode, Intent data) {
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}
}
