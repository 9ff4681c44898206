// Stand-in for the Mobile Ads SDK's AdRequest: a request carries nothing here.
package com.google.android.gms.ads;

public final class AdRequest {
	AdRequest() {
	}

	public static final class Builder {
		public AdRequest a() {
			return new AdRequest();
		}
	}
}
