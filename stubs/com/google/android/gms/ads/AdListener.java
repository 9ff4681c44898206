// Stand-in for the Mobile Ads SDK's AdListener (the SDK is not on Maven Central; ads are not
// rebuilt here). a() is called when a shown interstitial is closed.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void a() {
	}
}
