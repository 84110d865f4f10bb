/*
 * Replacement for the com.foound AmazingListView, written from its callers: a ListView that keeps
 * a pinned header drawn at its top, set up by the AmazingAdapter for the first visible row.
 */
package com.foound.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class AmazingListView extends ListView implements AbsListView.OnScrollListener {

	private View mHeaderView;
	private boolean mHeaderViewVisible;

	public AmazingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setPinnedHeaderView(View view) {
		mHeaderView = view;
		requestLayout();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Always pins the header at the top with alpha 255; the library's list also pushes it up
		// or hides it near a section's end.
		mHeaderViewVisible = mHeaderView != null && totalItemCount > 0;
		if (mHeaderViewVisible) {
			((AmazingAdapter) getAdapter()).configurePinnedHeader(mHeaderView, firstVisibleItem, 255);
			mHeaderView.layout(0, 0, mHeaderView.getMeasuredWidth(), mHeaderView.getMeasuredHeight());
			invalidate();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mHeaderView != null) {
			measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mHeaderViewVisible) {
			drawChild(canvas, mHeaderView, getDrawingTime());
		}
	}
}
