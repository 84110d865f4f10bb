/*
 * Uses dog_names_it.db both as the asset to copy and as the database file name.
 */
package com.telveria.bestdognames;

import android.content.Context;

public class DataBaseHelperIT extends DataBaseHelper {

	public DataBaseHelperIT(Context context) {
		super(context, "dog_names_it.db");
	}
}
