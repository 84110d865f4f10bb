/*
 * Uses dog_names_nl.db both as the asset to copy and as the database file name.
 */
package com.telveria.bestdognames;

import android.content.Context;

public class DataBaseHelperNL extends DataBaseHelper {

	public DataBaseHelperNL(Context context) {
		super(context, "dog_names_nl.db");
	}
}
