/*
 * Robolectric tests for the A to Z tab, plus static helpers that AllNamesActivityTest reuses. The
 * helpers open a language's tabs, tap a letter and read the listed names, and write or read
 * favorites_table through DatabaseFavorites. The tests cover the Swedish letter grid and its two
 * back buttons, and storing and removing a favorite under the tab's language. They also check that
 * the back key finishes TabSample from either tab, and that the ad banner hides once
 * ConnectivityManager reports no mobile network.
 */
package com.telveria.bestdognames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AtoZActivityTest {

	/**
	 * Goes through the launcher, so the tabs get the language code just as a tap would give it.
	 */
	static TabSample tabs(String code) {
		return Start.openLanguage(Robolectric.setupActivity(LanguageSelectActivity.class), code);
	}

	static AtoZActivity atoZ(TabSample tabSample) {
		return Start.openTab(tabSample, "az", AtoZActivity.class).get();
	}

	/** Taps the letter in the grid and returns the names that the list then shows. */
	static List<String> tapLetter(AtoZActivity activity, String letter) {
		Start.tapLetter(activity, letter);
		return names((AdapterView<?>) activity.findViewById(R.id.list));
	}

	/**
	 * Reads R.id.dog_name from a fresh view of each row, in list order.
	 */
	static List<String> names(AdapterView<?> list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			names.add(Start.text(Start.row(list, i), R.id.dog_name));
		return names;
	}

	/**
	 * Inserts straight into favorites_table without the UI, so a test can set up a favorite under
	 * any language.
	 */
	static void storeFavorite(String name, String language) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("language", language);
		DatabaseFavorites db = new DatabaseFavorites(RuntimeEnvironment.getApplication());
		db.vratiPokazivacNaBazu().insert("favorites_table", null, values);
		db.close();
	}

	/**
	 * Both name and language must match, so Max stored under de does not count as an English
	 * favorite.
	 */
	static boolean isFavorite(String name, String language) {
		DatabaseFavorites db = new DatabaseFavorites(RuntimeEnvironment.getApplication());
		ArrayList<DogName> favorites = db.returnFavorites();
		db.close();
		for (DogName dog : favorites)
			if (dog._name.equals(name) && dog._language.equals(language))
				return true;
		return false;
	}

	@Test
	public void letterGridListsTheNamesOfATappedLetterAndGoesBack() {
		AtoZActivity activity = atoZ(tabs("sv"));
		AdapterView<?> grid = (AdapterView<?>) activity.findViewById(R.id.gridView);
		String[] letters = new String[grid.getAdapter().getCount()];
		for (int i = 0; i < letters.length; i++)
			letters[i] = Start.text(Start.row(grid, i), R.id.slovo);
		assertArrayEquals(activity.getResources().getStringArray(R.array.slova_svedski), letters);
		// Ö must be the 29th button of the grid.
		assertEquals("Ö", letters[28]);

		assertEquals(List.of("Affe", "Alva", "Atlas"), tapLetter(activity, "A"));
		// Å is its own letter, so names starting with Å appear only under Å, never under A.
		assertEquals(List.of("Åke", "Åsa"), tapLetter(activity, "Å"));
		assertEquals("Å", Start.text(activity.getWindow().getDecorView(), R.id.startingwith));
		assertEquals(View.GONE, activity.findViewById(R.id.GridKontejner).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.list).getVisibility());

		// dugme_za_back leaves the list and shows the grid again, hiding the startingwith label.
		activity.findViewById(R.id.dugme_za_back).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.GridKontejner).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.list).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.startingwith).getVisibility());

		// nazadnajezikebtn must finish the A to Z activity itself.
		activity.findViewById(R.id.nazadnajezikebtn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void starStoresTheFavoriteForTheTabLanguageAndTheXRemovesIt() {
		AtoZActivity activity = atoZ(tabs("en"));
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(R.id.list);
		int max = tapLetter(activity, "M").indexOf("Max");
		assertFalse(Start.markedFavorite(Start.row(list, max)));

		Start.row(list, max).findViewById(R.id.favorite_image).performClick();
		assertTrue(isFavorite("Max", "en"));
		assertTrue(Start.markedFavorite(Start.row(list, max)));

		Start.row(list, max).findViewById(R.id.favorite_image).performClick();
		assertFalse(isFavorite("Max", "en"));
		assertFalse(Start.markedFavorite(Start.row(list, max)));

		// Max is stored under de only, and the list is rebuilt by tapping M again. The English row
		// must stay unmarked.
		storeFavorite("Max", "de");
		tapLetter(activity, "M");
		assertFalse(Start.markedFavorite(Start.row(list, max)));
	}

	@Test
	public void backKeyClosesTheTabHostFromEitherTab() {
		TabSample tabSample = tabs("en");
		// The tab's activity has TabSample as its parent, so the back key must finish TabSample.
		atoZ(tabSample).onBackPressed();
		assertTrue(tabSample.isFinishing());

		tabSample = tabs("en");
		atoZ(tabSample);
		Start.openTab(tabSample, "all", AllNamesActivity.class).get().onBackPressed();
		assertTrue(tabSample.isFinishing());
	}

	@Test
	public void adIsHiddenWithoutANetworkAndShownWithOne() {
		// Robolectric's default connectivity counts as online, so the banner shows.
		assertEquals(View.VISIBLE, atoZ(tabs("en")).findViewById(R.id.adView).getVisibility());

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Marks the mobile network disconnected; tabs opened after this must hide the banner in
		// both the A to Z and All names activities.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
				NetworkInfo.State.DISCONNECTED));
		TabSample tabSample = tabs("en");
		assertEquals(View.GONE, atoZ(tabSample).findViewById(R.id.adView).getVisibility());
		assertEquals(View.GONE, Start.openTab(tabSample, "all", AllNamesActivity.class).get()
				.findViewById(R.id.adView).getVisibility());
	}
}
