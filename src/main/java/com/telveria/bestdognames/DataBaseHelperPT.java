/*
 * Uses dog_names_pt.db both as the asset to copy and as the database file name.
 */
package com.telveria.bestdognames;

import android.content.Context;

public class DataBaseHelperPT extends DataBaseHelper {

	public DataBaseHelperPT(Context context) {
		super(context, "dog_names_pt.db");
	}
}
