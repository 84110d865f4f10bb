/*
 * Replacement for the com.foound AmazingAdapter, written from its callers: the adapter of an
 * AmazingListView, whose rows are grouped into sections (SectionIndexer).
 */
package com.foound.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

public abstract class AmazingAdapter extends BaseAdapter implements SectionIndexer {

	/** Asks for the given page of rows; nothing here requests more than the first. */
	protected abstract void onNextPageRequested(int page);

	/** Shows or hides the section header inside a row; it is shown on a section's first row. */
	protected abstract void bindSectionHeader(View view, int position, boolean displaySectionHeader);

	public abstract View getAmazingView(int position, View convertView, ViewGroup parent);

	/** Sets up the pinned header for the section of the given row, with alpha from 0 to 255. */
	public abstract void configurePinnedHeader(View header, int position, int alpha);

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View res = getAmazingView(position, convertView, parent);
		bindSectionHeader(res, position,
				getPositionForSection(getSectionForPosition(position)) == position);
		return res;
	}
}
