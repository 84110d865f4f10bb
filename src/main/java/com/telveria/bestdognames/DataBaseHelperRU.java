/*
 * Uses dog_names_ru.db both as the asset to copy and as the database file name.
 */
package com.telveria.bestdognames;

import android.content.Context;

public class DataBaseHelperRU extends DataBaseHelper {

	public DataBaseHelperRU(Context context) {
		super(context, "dog_names_ru.db");
	}
}
