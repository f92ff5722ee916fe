/*
 * Exercises the home screen, built for each test from the package's launch intent, as the launcher
 * builds it. Buttons are clicked and the intents they start are taken from the shadow activity.
 * Share and exit outcomes that only reach analytics are read back from the newest log line under
 * each analytics tag, and LessonsTest uses lastLog as well.
 */
package com.lorvoza.learnenglishtoarabicfree.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvoza.learnenglishtoarabicfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final MainActivity home = Robolectric.buildActivity(MainActivity.class,
			context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();

	static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// With no entries for the tag this gives an empty string instead of an exception;
		// otherwise it gives the newest entry's message.
		return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
	}

	private Intent click(int button) {
		home.findViewById(button).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void launcherShowsTheFourButtonsInTheTitleFont() {
		int[] buttons = { R.id.Start_List, R.id.Rate_Us, R.id.About_Sceen, R.id.share_app_btn };
		int[] words = { R.string.start_list, R.string.rate_us, R.string.about, R.string.share_app };
		for (int i = 0; i < buttons.length; i++) {
			TextView button = home.findViewById(buttons[i]);
			assertEquals(home.getString(words[i]), button.getText().toString());
			// Compared with a typeface made from the same asset path that
			// FeaturesManager.setFontTitle loads.
			assertEquals(Typeface.createFromAsset(home.getAssets(), "fonts/title.ttf"), button.getTypeface());
		}
	}

	@Test
	public void buttonsOpenTheLessonsTheStorePageAndAbout() {
		assertEquals(ListActivity.class.getName(), click(R.id.Start_List).getComponent().getClassName());
		Intent rate = click(R.id.Rate_Us);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The string resource must therefore equal the URL that MainClickListener builds from the
		// package name.
		assertEquals(home.getString(R.string.share_intent_gplayURL), rate.getDataString());
		Activity about = Robolectric.buildActivity(AboutActivity.class, click(R.id.About_Sceen)).setup().get();
		// The about text is taken as the first child of the banner's parent layout, so this relies
		// on that text coming first there.
		TextView text = (TextView) ((ViewGroup) about.findViewById(R.id.adView).getParent()).getChildAt(0);
		assertEquals(about.getString(R.string.about_text), text.getText().toString());
	}

	@Test
	public void shareChooserCarriesTheMessageAndItsResultIsRecorded() {
		home.findViewById(R.id.share_app_btn).performClick();
		Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
		// The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT. Its text is the message,
		// a space, then the store URL.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(home.getString(R.string.share_intent_msg) + " " + home.getString(R.string.share_intent_gplayURL),
				send.getStringExtra(Intent.EXTRA_TEXT));
		// Both results are RESULT_OK. The one carrying data counts as Success, and the one with an
		// empty intent counts as Not completed.
		shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://shared")));
		assertEquals("user property share_app_chooser = Success!", lastLog("FirebaseAnalytics"));
		shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent());
		assertEquals("user property share_app_chooser = Not completed!", lastLog("FirebaseAnalytics"));
	}

	private void answerBack(int button) {
		home.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling lets anything the button posted to the main looper run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backAsksFirstAndOnlyYesLeavesWithItsHitSent() {
		// No leaves the screen open and Yes finishes it. Each sends an ExitGUI hit with NO or Yes
		// as its action.
		answerBack(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(home.isFinishing());
		assertTrue(lastLog("GoogleAnalytics").endsWith("ec=ExitGUI, ea=NO}"));
		answerBack(DialogInterface.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
		assertTrue(lastLog("GoogleAnalytics").endsWith("ec=ExitGUI, ea=Yes}"));
	}
}
