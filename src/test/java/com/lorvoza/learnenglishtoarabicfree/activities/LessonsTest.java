/*
 * Exercises the lessons list and the lesson screen against the bundled database. Each test gets
 * its own ListActivity from the field initializers; tap clicks a row and returns the intent it
 * started, and open builds a DetailsActivity from that intent. Content arrives after setup, so
 * loaded pumps the main looper until a chosen view turns visible. Analytics and ad outcomes are
 * read from the newest log line of a tag through MainActivityTest.lastLog.
 */
package com.lorvoza.learnenglishtoarabicfree.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvoza.learnenglishtoarabicfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {
	private final ListActivity list = loaded(Robolectric.buildActivity(ListActivity.class).setup().get(), R.id.list_posts);
	private final ListView rows = list.findViewById(R.id.list_posts);

	private static <T extends Activity> T loaded(T activity, int view) {
		// Runs up to 500 rounds of a 10 ms sleep followed by a looper idle, about 5 seconds in
		// all. If the view never shows, the activity is returned anyway and the assertions that
		// follow fail.
		for (int i = 0; i < 500 && activity.findViewById(view).getVisibility() != View.VISIBLE; i++) {
			LockSupport.parkNanos(10_000_000);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	private Intent tap(int row) {
		shadowOf(rows).performItemClick(row);
		// Null if the tap started nothing. The intent is taken off the shadow's queue, so each tap
		// sees only its own.
		return shadowOf(list).getNextStartedActivity();
	}

	private DetailsActivity open(int row) {
		return loaded(Robolectric.buildActivity(DetailsActivity.class, tap(row)).setup().get(), R.id.sclDetail);
	}

	private static String text(Activity activity, int view) {
		return ((TextView) activity.findViewById(view)).getText().toString();
	}

	@Test
	public void listsEveryLessonOfTheBundledDatabaseInOrder() {
		assertEquals(5, rows.getAdapter().getCount());
		assertEquals("Greetings - التحيات", rows.getAdapter().getItem(0).toString());
		assertEquals("At home - في البيت", rows.getAdapter().getItem(4).toString());
	}

	@Test
	public void tapOpensTheLessonWithItsIdAndTheCounterStartsAgainAtAdsDelay() {
		Intent first = tap(2);
		assertEquals(DetailsActivity.class.getName(), first.getComponent().getClassName());
		// Row 2 carries lesson id 3 and row 4 carries id 5, so ids run one above the row position.
		assertEquals(3, first.getIntExtra("id_for_detail", 0));
		assertEquals(DetailsActivity.adsDelay, first.getIntExtra("ads_delay", 0));
		Intent second = tap(4);
		assertEquals(5, second.getIntExtra("id_for_detail", 0));
		assertEquals(1, second.getIntExtra("ads_delay", 0));
	}

	@Test
	public void shareSendsTheListUrlAndTheResultReachesTheCallback() {
		list.findViewById(R.id.share_btn).performClick();
		Intent share = shadowOf(list).getNextStartedActivityForResult().intent;
		assertEquals(list.getString(R.string.share_url_list), share.getStringExtra(Intent.EXTRA_TEXT));
		// Each result goes back through the activity's onActivityResult to the share callback.
		// That callback logs OK as Success and any other code as Cancel, tagged with the List
		// source.
		shadowOf(list).receiveResult(share, Activity.RESULT_OK, null);
		assertTrue(MainActivityTest.lastLog("GoogleAnalytics").endsWith("ec=Share, ea=List - Success}"));
		shadowOf(list).receiveResult(share, Activity.RESULT_CANCELED, null);
		assertTrue(MainActivityTest.lastLog("GoogleAnalytics").endsWith("ec=Share, ea=List - Cancel}"));
	}

	@Test
	public void lessonShowsItsTitleAndItsHtmlAsText() {
		DetailsActivity lesson = open(1);
		assertEquals("Numbers - الأرقام", text(lesson, R.id.title_post));
		assertTrue(text(lesson, R.id.content_post).startsWith("One = واحد\nTwo = اثنان"));
		// No "<" left shows the HTML was rendered as text rather than shown as markup.
		assertFalse(text(lesson, R.id.content_post).contains("<"));
	}

	private static void size(Dialog dialog, int progress, int button) {
		SeekBar bar = dialog.findViewById(R.id.seekBar);
		bar.setProgress(progress);
		// setProgress alone fires no onStopTrackingTouch, so the test calls it directly, as a
		// finished drag would.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		if (button != 0)
			dialog.findViewById(button).performClick();
	}

	@Test
	@Config(qualifiers = "xxhdpi")
	public void textSizeDialogPreviewsKeepsWithItsFloorAndCancelRestores() {
		DetailsActivity lesson = open(0);
		TextView content = lesson.findViewById(R.id.content_post);
		float shown = content.getTextSize();
		lesson.findViewById(R.id.settingsBtn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.cancelSave).performClick();
		assertEquals(shown, content.getTextSize(), 0);
		size(dialog, 30, 0);
		// At xxhdpi one unit is 3 px, so progress 30 previews as 90 px.
		assertEquals(90, content.getTextSize(), 0);
		size(dialog, 5, R.id.okSave);
		// Progress 5 is kept as 30 px, which is 10 units; the test takes this as the floor the
		// size does not go below.
		assertEquals(30, content.getTextSize(), 0);
		size(dialog, 25, R.id.cancelSave);
		// Cancel after a preview of 25 restores the last kept 30 px instead of 75.
		assertEquals(30, content.getTextSize(), 0);
		size(dialog, 20, R.id.okSave);
		assertEquals(60, content.getTextSize(), 0);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void interstitialShowsFiveSecondsAfterTheLessonOnlyWhenItsTurnHasCome() {
		// adsDelay is static and shared by every test in the run, so the finally block puts back
		// 1.
		DetailsActivity.adsDelay = 2;
		try {
			open(0);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			assertFalse(MainActivityTest.lastLog("Ads").startsWith("interstitial shown"));
			open(0);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
			assertFalse(MainActivityTest.lastLog("Ads").startsWith("interstitial shown"));
			// With a delay of 2, the first lesson shows no ad. The second shows it at 5 seconds,
			// not at 4.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertTrue(MainActivityTest.lastLog("Ads").startsWith("interstitial shown"));
		} finally {
			DetailsActivity.adsDelay = 1;
		}
	}

	@Test
	public void backFinishesTheListAndTheLesson() {
		Activity lesson = open(0);
		lesson.onBackPressed();
		list.onBackPressed();
		assertTrue(lesson.isFinishing() && list.isFinishing());
	}
}
