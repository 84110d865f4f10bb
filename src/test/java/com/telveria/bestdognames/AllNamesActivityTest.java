/*
 * Robolectric tests for the All names tab, which is opened through Start after the A to Z tab of
 * the same TabSample. The first test reads the Russian database directly through DataBaseHelperRU
 * and checks every list row against it. It checks each row's name, a header shown only on the
 * first row of a new first letter, one section for each letter of slova_ruski, and the pinned
 * header after scrolling. The second test checks that the star stores a favorite. It also checks
 * that a favorite added in the A to Z tab shows here only after a pause and a resume.
 */
package com.telveria.bestdognames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AllNamesActivityTest {

	@Test
	public void listsEveryNameInSectionsWithTheLetterOnTheFirstRowAndAPinnedHeader() {
		TabSample tabSample = AtoZActivityTest.tabs("ru");
		AtoZActivityTest.atoZ(tabSample);
		AllNamesActivity activity = Start.openTab(tabSample, "all", AllNamesActivity.class).get();
		DataBaseHelperRU db = new DataBaseHelperRU(RuntimeEnvironment.getApplication());
		db.openDataBase();
		ArrayList<DogName> dogs = db.getAllDogs();
		db.close();
		ListView list = (ListView) activity.findViewById(R.id.lsComposer);
		assertEquals(dogs.size(), list.getAdapter().getCount());
		// Starts empty so that the first row always opens a section.
		String previous = "";
		int sections = 0;
		for (int i = 0; i < dogs.size(); i++) {
			View row = Start.row(list, i);
			String name = dogs.get(i).getName(), letter = name.substring(0, 1);
			assertEquals(name, Start.text(row, R.id.lName));
			TextView header = (TextView) row.findViewById(R.id.header);
			// For example, names Abe, Ada, Bo show the header on Abe ("A") and Bo ("B"), and hide
			// it on Ada.
			if (letter.equals(previous)) {
				assertEquals(View.GONE, header.getVisibility());
			} else {
				assertEquals(View.VISIBLE, header.getVisibility());
				assertEquals(letter, header.getText().toString());
				sections++;
			}
			previous = letter;
		}
		assertEquals(activity.getResources().getStringArray(R.array.slova_ruski).length, sections);

		int firstOfK = 0;
		while (!dogs.get(firstOfK).getName().startsWith("К"))
			firstOfK++;
		// Selecting the row after the first К name puts a К row at the top, so the pinned header
		// must read К. Idling the main looper lets the list lay out and report the scroll to its
		// listener.
		list.setSelection(firstOfK + 1);
		shadowOf(Looper.getMainLooper()).idle();
		// Read by reflection because AmazingListView keeps its pinned header view private.
		TextView pinned = ReflectionHelpers.getField(list, "mHeaderView");
		assertEquals("К", pinned.getText().toString());
	}

	@Test
	public void starStoresTheFavoriteAndAResumeShowsOneAddedInAtoZ() {
		TabSample tabSample = AtoZActivityTest.tabs("en");
		AtoZActivity atoZ = AtoZActivityTest.atoZ(tabSample);
		ActivityController<AllNamesActivity> controller = Start.openTab(tabSample, "all", AllNamesActivity.class);
		ListView list = (ListView) controller.get().findViewById(R.id.lsComposer);

		assertFalse(Start.markedFavorite(Start.row(list, 0)));
		// Row 0 of the English list is Ace, so tapping its star must store Ace under the language
		// code en.
		Start.row(list, 0).findViewById(R.id.favorite_image).performClick();
		assertTrue(AtoZActivityTest.isFavorite("Ace", "en"));
		assertTrue(Start.markedFavorite(Start.row(list, 0)));

		// Bella is starred from the A to Z tab; the All names row is then found by its text, not
		// by its index in the A to Z list.
		int bella = AtoZActivityTest.tapLetter(atoZ, "B").indexOf("Bella");
		Start.row((ListView) atoZ.findViewById(R.id.list), bella).findViewById(R.id.favorite_image).performClick();
		int row = 0;
		while (!Start.text(Start.row(list, row), R.id.lName).equals("Bella"))
			row++;
		// The All names list does not pick up a favorite set in the other tab right away; only the
		// pause and resume below make it show.
		assertFalse(Start.markedFavorite(Start.row(list, row)));
		controller.pause().resume();
		assertTrue(Start.markedFavorite(Start.row(list, row)));
	}
}
