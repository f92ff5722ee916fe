/*
 * Every public method is a one-line wrapper that fixes the event category and passes the caller's
 * action and tracker on to sendEvent. For example, MainGUI("Start List", t) sends a hit with
 * category MainGUI and action Start List.
 */
package com.lorvoza.manager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Sends one event hit through the given tracker: the category is the method's name and the
 * string is the action.
 */
public class AnalyticsManager {

	public static void MainGUI(String action, Tracker tracker) {
		sendEvent("MainGUI", action, tracker);
	}

	public static void ExitGUI(String action, Tracker tracker) {
		sendEvent("ExitGUI", action, tracker);
	}

	public static void BackStep(String action, Tracker tracker) {
		sendEvent("BackStep", action, tracker);
	}

	public static void PostTracker(String action, Tracker tracker) {
		sendEvent("PostTracker", action, tracker);
	}

	public static void GUI_Details(String action, Tracker tracker) {
		sendEvent("GUI_Details", action, tracker);
	}

	public static void TextSize(String action, Tracker tracker) {
		sendEvent("TextSize", action, tracker);
	}

	public static void Share(String action, Tracker tracker) {
		sendEvent("Share", action, tracker);
	}

	private static void sendEvent(String category, String action, Tracker tracker) {
		// A null tracker throws a NullPointerException here, so callers must already hold a
		// tracker.
		tracker.send(new HitBuilders.EventBuilder()
				.setCategory(category)
				.setAction(action)
				.build());
	}
}
