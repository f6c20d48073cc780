// Stand-in for the StartApp SDK's interstitial: no network; an ad shows only when one was loaded,
// showing uses it up, and each load and show logs "StartApp".
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	private boolean loaded;

	public StartAppAd (Context context) {
	}

	public void loadAd () {
		Log.i("Ads", "load StartApp");
		loaded = true;
	}

	public void showAd () {
		if (!loaded) return;
		Log.i("Ads", "show StartApp");
		loaded = false;
	}
}
