// Stand-in for the StartApp SDK's set-up: no network, nothing to set up.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

	public static void init (Context context, String devId, String appId, boolean returnAds) {
	}
}
