/*
 * Uses dog_names_sv.db both as the asset to copy and as the database file name.
 */
package com.telveria.bestdognames;

import android.content.Context;

public class DataBaseHelperSV extends DataBaseHelper {

	public DataBaseHelperSV(Context context) {
		super(context, "dog_names_sv.db");
	}
}
