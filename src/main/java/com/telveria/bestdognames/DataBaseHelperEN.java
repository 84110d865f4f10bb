/*
 * Uses dog_names_en.db both as the asset to copy and as the database file name.
 */
package com.telveria.bestdognames;

import android.content.Context;

public class DataBaseHelperEN extends DataBaseHelper {

	public DataBaseHelperEN(Context context) {
		super(context, "dog_names_en.db");
	}
}
