/*
 * Checks each language database against its letter array, and checks that createDataBase keeps an
 * existing copy untouched.
 */
package com.telveria.bestdognames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** AllNamesActivity groups the names by first letter in order, one group to each letter of the array. */
	@Test
	public void everyLanguageHasNamesForEachLetterOfItsArrayInOrder() throws IOException {
		// Parallel arrays: helper i is checked against letter array i, and several languages share
		// the plain slova array.
		DataBaseHelper[] helpers = { new DataBaseHelperEN(context), new DataBaseHelperDE(context),
				new DataBaseHelperIT(context), new DataBaseHelperFR(context), new DataBaseHelperPL(context),
				new DataBaseHelperSV(context), new DataBaseHelperNL(context), new DataBaseHelperRU(context),
				new DataBaseHelperPT(context), new DataBaseHelperES(context) };
		int[] arrays = { R.array.slova, R.array.slova, R.array.slova_italijanski, R.array.slova_francuski,
				R.array.slova, R.array.slova_svedski, R.array.slova, R.array.slova_ruski, R.array.slova,
				R.array.slova };
		for (int i = 0; i < helpers.length; i++) {
			// createDataBase runs first because openDataBase only opens the copied file.
			helpers[i].createDataBase();
			helpers[i].openDataBase();
			List<String> groups = new ArrayList<String>();
			for (DogName dog : helpers[i].getAllDogs()) {
				String letter = dog.getName().substring(0, 1);
				// Adds a letter each time the first letter changes, so a letter that comes back
				// out of order appears twice and fails the comparison. For example, Abe, Bo, Ada
				// give A, B, A.
				if (groups.isEmpty() || !groups.get(groups.size() - 1).equals(letter))
					groups.add(letter);
			}
			helpers[i].close();
			assertArrayEquals("language " + i, context.getResources().getStringArray(arrays[i]),
					groups.toArray());
		}
	}

	@Test
	public void createDataBaseLeavesAnExistingCopyAlone() throws IOException {
		File copy = context.getDatabasePath("dog_names_en.db");
		copy.getParentFile().mkdirs();
		// Writes a three-byte file where the database would go; a size still of 3 afterwards shows
		// that createDataBase returned without copying.
		Files.write(copy.toPath(), new byte[] { 1, 2, 3 });
		new DataBaseHelperEN(context).createDataBase();
		assertEquals(3, copy.length());
	}
}
