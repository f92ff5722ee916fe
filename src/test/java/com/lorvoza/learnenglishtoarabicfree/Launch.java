/*
 * Finds the launcher from the package's launch intent, loads it by class name and builds it with
 * that intent. It then walks the decor view tree depth first.
 */
package com.lorvoza.learnenglishtoarabicfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android would, from its manifest's launcher activity, and prints what its
 * screen shows. Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		// Sends android.util.Log output to the console, so log lines are mixed in with the printed
		// view text.
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<?> launcher = Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
		System.out.println("== " + launcher.getSimpleName());
		print(activity.getWindow().getDecorView());
	}

	static void print(View view) {
		// Buttons print too, as they extend TextView. The recursion below ignores visibility, so
		// the children of a hidden layout are still visited.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
			System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			print(((ViewGroup) view).getChildAt(i));
	}
}
