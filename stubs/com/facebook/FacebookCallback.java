package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookCallback: the outcome of a dialog.
 */
public interface FacebookCallback<RESULT> {
	void onSuccess(RESULT result);

	void onCancel();
}
