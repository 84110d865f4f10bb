/*
 * Stand-in for the Google Mobile Ads banner view. The ad service is not rebuilt here: this view
 * inflates from the layouts, takes the calls that the activities make and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here, while the real AdView requests and shows an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
