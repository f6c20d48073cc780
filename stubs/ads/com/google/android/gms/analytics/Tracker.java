// Stand-in for Google Analytics' tracker: it sends nothing, so its settings change nothing.
package com.google.android.gms.analytics;

public class Tracker {

	public void enableExceptionReporting (boolean enable) {
	}

	public void enableAdvertisingIdCollection (boolean enable) {
	}

	public void enableAutoActivityTracking (boolean enable) {
	}
}
