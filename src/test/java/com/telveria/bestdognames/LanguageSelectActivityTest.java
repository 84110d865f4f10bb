/*
 * Checks that the launcher lists ten languages. It also checks that tapping ru opens TabSample
 * with that code, and that both of its tabs carry the right label, the right activity class and
 * the same JEZIK_SKRACENICA extra.
 */
package com.telveria.bestdognames;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost.ShadowTabSpec;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectActivityTest {

	@Test
	public void tappingALanguageOpensItsTabsForThatCode() {
		LanguageSelectActivity launcher = Robolectric.setupActivity(LanguageSelectActivity.class);
		ListAdapter languages = launcher.getListAdapter();
		assertEquals(10, languages.getCount());
		assertEquals("English", languages.getItem(0));
		assertEquals("Русский", languages.getItem(7));

		TabSample tabSample = Start.openLanguage(launcher, "ru");
		assertEquals("ru", tabSample.getIntent().getStringExtra("JEZIK_SKRACENICA"));
		TabHost tabHost = tabSample.getTabHost();
		String[] labels = { "A to Z", "All names" };
		Class<?>[] activities = { AtoZActivity.class, AllNamesActivity.class };
		for (int i = 0; i < 2; i++) {
			// Tab i is made current so that its spec can be read back. The spec's intent is only
			// inspected and never started.
			tabHost.setCurrentTab(i);
			ShadowTabSpec spec = shadowOf(shadowOf(tabHost).getCurrentTabSpec());
			assertEquals(labels[i], spec.getIndicatorLabel());
			Intent intent = spec.getContentAsIntent();
			assertEquals(activities[i].getName(), intent.getComponent().getClassName());
			assertEquals("ru", intent.getStringExtra("JEZIK_SKRACENICA"));
		}
	}
}
