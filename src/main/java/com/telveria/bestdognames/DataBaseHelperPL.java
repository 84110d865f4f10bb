/*
 * Uses dog_names_pl.db both as the asset to copy and as the database file name.
 */
package com.telveria.bestdognames;

import android.content.Context;

public class DataBaseHelperPL extends DataBaseHelper {

	public DataBaseHelperPL(Context context) {
		super(context, "dog_names_pl.db");
	}
}
