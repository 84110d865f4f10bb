/*
 * Uses dog_names_es.db both as the asset to copy and as the database file name.
 */
package com.telveria.bestdognames;

import android.content.Context;

public class DataBaseHelperES extends DataBaseHelper {

	public DataBaseHelperES(Context context) {
		super(context, "dog_names_es.db");
	}
}
