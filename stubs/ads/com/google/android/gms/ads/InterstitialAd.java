// Stand-in for the Google Mobile Ads SDK's interstitial: no network; an ad shows only when one was
// loaded, showing uses it up, and each load and show logs the unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd (Context context) {
	}

	public void setAdUnitId (String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * If no unit id was set, this logs "load null"; the SDK throws instead.
	 */
	public void loadAd (AdRequest request) {
		Log.i("Ads", "load " + adUnitId);
		loaded = true;
	}

	public void show () {
		if (!loaded) return;
		Log.i("Ads", "show " + adUnitId);
		loaded = false;
	}
}
