/*
 * Uses dog_names_fr.db both as the asset to copy and as the database file name.
 */
package com.telveria.bestdognames;

import android.content.Context;

public class DataBaseHelperFR extends DataBaseHelper {

	public DataBaseHelperFR(Context context) {
		super(context, "dog_names_fr.db");
	}
}
