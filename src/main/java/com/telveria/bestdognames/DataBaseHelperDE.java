/*
 * Uses dog_names_de.db both as the asset to copy and as the database file name.
 */
package com.telveria.bestdognames;

import android.content.Context;

public class DataBaseHelperDE extends DataBaseHelper {

	public DataBaseHelperDE(Context context) {
		super(context, "dog_names_de.db");
	}
}
