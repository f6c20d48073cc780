// Stand-in for the Google Mobile Ads SDK's AdRequest: no network; a request only asks a stand-in ad
// to be ready.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build () {
			return new AdRequest();
		}
	}
}
