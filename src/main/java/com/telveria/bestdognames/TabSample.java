/*
 * Builds two tabs, each backed by an activity started from its own intent. addTab copies the
 * JEZIK_SKRACENICA extra from TabSample's own intent into each tab intent, so both tabs show the
 * language picked in the launcher.
 */
package com.telveria.bestdognames;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Hosts the A to Z and All names tabs for the language code in JEZIK_SKRACENICA.
 */
public class TabSample extends TabActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addTab("az", R.string.a_do_z, AtoZActivity.class);
		addTab("all", R.string.all_names, AllNamesActivity.class);
	}

	private void addTab(String tag, int label, Class<?> activity) {
		TabHost tabHost = getTabHost();
		Intent intent = new Intent(this, activity);
		// If the extra is missing, null is passed on to the tab.
		intent.putExtra("JEZIK_SKRACENICA", getIntent().getStringExtra("JEZIK_SKRACENICA"));
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(getString(label)).setContent(intent));
	}
}
