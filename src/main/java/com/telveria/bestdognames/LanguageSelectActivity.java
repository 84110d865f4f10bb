/*
 * Shows the language names from the lista_jezika array as a list. A tap starts TabSample and
 * passes it the code at the same position in skracenice_jezika as the JEZIK_SKRACENICA extra.
 */
package com.telveria.bestdognames;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The launcher: lists the languages and opens the tabs for the one tapped.
 */
public class LanguageSelectActivity extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(ArrayAdapter.createFromResource(this, R.array.lista_jezika,
				android.R.layout.simple_list_item_1));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, TabSample.class);
		// The position indexes both arrays, so they must stay the same length and in the same
		// order.
		intent.putExtra("JEZIK_SKRACENICA",
				getResources().getStringArray(R.array.skracenice_jezika)[position]);
		startActivity(intent);
	}
}
