// Stand-in for the Google Mobile Ads SDK's banner: no network; loading logs the unit id, and the view
// takes the full width and its size's height.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;
	private String adUnitId;

	public AdView (Context context) {
		super(context);
	}

	public void setAdSize (AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId (String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd (AdRequest request) {
		Log.i("Ads", "load " + adUnitId);
	}

	@Override
	protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
			(int)(adSize.heightDp * getResources().getDisplayMetrics().density));
	}
}
