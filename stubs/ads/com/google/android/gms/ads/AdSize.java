// Stand-in for the Google Mobile Ads SDK's AdSize: only the smart banner, full width and 50dp high
// as on a phone.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize(50);

	final int heightDp;

	AdSize (int heightDp) {
		this.heightDp = heightDp;
	}
}
