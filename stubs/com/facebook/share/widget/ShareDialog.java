package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

/**
 * Stand-in for the Facebook SDK's ShareDialog: shows a link share as a plain ACTION_SEND started
 * for a result, which comes back through the CallbackManager that its callback is registered with.
 */
public class ShareDialog {
	private static final int REQUEST_CODE = 0xface;
	private final Activity activity;

	public ShareDialog(Activity activity) {
		this.activity = activity;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
		callbackManager.registerCallback(REQUEST_CODE, callback);
	}

	public void show(ShareLinkContent content) {
		Log.i("FacebookShare", "shares " + content.getContentUrl());
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, content.getContentUrl().toString());
		activity.startActivityForResult(send, REQUEST_CODE);
	}
}
