/*
 * Drives the real activities through Robolectric controllers and shadows. openLanguage clicks a
 * launcher row and builds the TabSample from the intent that the click started. openTab builds a
 * tab's activity from the intent in that TabSample's tab spec, sets TabSample as its parent, and
 * waits for the loader view to hide. The row helpers ask the adapter for a fresh view of each
 * position, so they do not depend on what the list has laid out. run reads the lang and letter
 * properties and prints the launcher, the tabs, the grid, one letter's names and the full list.
 */
package com.telveria.bestdognames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as a user would, with Robolectric as its host, and prints each screen:
 * mvn -q test -Dtest=Start -Dlang=sv -Dletter=A. Robolectric starts no tab activity, so this class
 * plays the tab host's part; the tests open the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/** Starts the launcher, taps the language with the given code, and creates the TabSample it starts. */
	static TabSample openLanguage(LanguageSelectActivity launcher, String code) {
		String[] codes = launcher.getResources().getStringArray(R.array.skracenice_jezika);
		ListView list = launcher.getListView();
		// An unknown code gives -1 here.
		int position = Arrays.asList(codes).indexOf(code);
		// A fresh row view is passed in, and the click makes the launcher's onListItemClick put
		// the code at this position into the intent.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// Robolectric only records the started intent, so the TabSample is built from it by hand.
		Intent intent = shadowOf(launcher).getNextStartedActivity();
		return Robolectric.buildActivity(TabSample.class, intent).setup().get();
	}

	/** The host's part for one tab: builds its activity from the tab's intent, inside tabSample. */
	static <T extends Activity> ActivityController<T> openTab(TabSample tabSample, String tag, Class<T> type) {
		ActivityController<T> controller = Robolectric.buildActivity(type, tabIntent(tabSample, tag));
		// Set before setup, so the activity has TabSample as its parent from onCreate on; this is
		// why the back key there finishes TabSample.
		shadowOf(controller.get()).setParent(tabSample);
		controller.setup();
		View loader = controller.get().findViewById(R.id.loaderView);
		// Each pass advances the main looper by 50 ms, so work posted to it runs. It then sleeps
		// 50 ms of real time, so work on other threads can finish. After 30 seconds it fails
		// rather than hang.
		long end = System.currentTimeMillis() + 30000;
		while (loader.getVisibility() != View.GONE) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the loader stays up");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		return controller;
	}

	static Intent tabIntent(TabSample tabSample, String tag) {
		// The tag is "az" or "all", as TabSample registers them; the spec's intent already carries
		// the language extra.
		return shadowOf(shadowOf(tabSample.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
	}

	/** The row's view as the list shows it. */
	static View row(AdapterView<?> list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** Taps the letter's button in the A to Z grid. */
	static void tapLetter(AtoZActivity activity, String letter) {
		AdapterView<?> grid = (AdapterView<?>) activity.findViewById(R.id.gridView);
		// Every button whose label equals letter is clicked, because the loop does not stop at the
		// first match.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View button = row(grid, i);
			if (text(button, R.id.slovo).equals(letter))
				button.performClick();
		}
	}

	static boolean markedFavorite(View row) {
		ImageView star = (ImageView) row.findViewById(R.id.favorite_image);
		// A row counts as a favorite when its star shows the x_button drawable, which is the image
		// that tapping the star sets.
		return shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.x_button;
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void run() {
		// Defaults to en, and later to the grid's first letter, when no -Dlang or -Dletter is
		// given.
		String code = System.getProperty("lang", "en");
		LanguageSelectActivity launcher = Robolectric.setupActivity(LanguageSelectActivity.class);
		System.out.println("== Languages");
		Adapter languages = launcher.getListAdapter();
		for (int i = 0; i < languages.getCount(); i++)
			System.out.println("  " + languages.getItem(i));

		TabSample tabSample = openLanguage(launcher, code);
		TabHost tabHost = tabSample.getTabHost();
		System.out.println("== " + code + ": tabs");
		for (String tag : new String[] { "az", "all" })
			System.out.println("  " + shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getIndicatorLabel());

		AtoZActivity az = openTab(tabSample, "az", AtoZActivity.class).get();
		AdapterView<?> grid = (AdapterView<?>) az.findViewById(R.id.gridView);
		StringBuilder letters = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			letters.append(' ').append(text(row(grid, i), R.id.slovo));
		System.out.println("== A to Z: letters\n " + letters);

		String letter = System.getProperty("letter", text(row(grid, 0), R.id.slovo));
		tapLetter(az, letter);
		System.out.println("== A to Z: starting with " + text(az.getWindow().getDecorView(), R.id.startingwith));
		ListView names = (ListView) az.findViewById(R.id.list);
		for (int i = 0; i < names.getAdapter().getCount(); i++) {
			View row = row(names, i);
			System.out.println("  " + text(row, R.id.dog_name) + (markedFavorite(row) ? "  [favorite]" : ""));
		}

		AllNamesActivity all = openTab(tabSample, "all", AllNamesActivity.class).get();
		System.out.println("== All names");
		ListView list = (ListView) all.findViewById(R.id.lsComposer);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = row(list, i);
			View header = row.findViewById(R.id.header);
			System.out.println((header.getVisibility() == View.VISIBLE ? text(row, R.id.header) : " ") + "  "
					+ text(row, R.id.lName) + (markedFavorite(row) ? "  [favorite]" : ""));
		}
	}
}
