// Stand-in for the Mobile Ads SDK's interstitial: each request loads a blank ad; showing it uses
// it up and reports it closed later on the main thread, as when a player closes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/** Sets the ad unit id; there is no ad server to send it to. */
	public void a(String adUnitId) {
	}

	public void a(AdListener listener) {
		this.listener = listener;
	}

	public void a(AdRequest request) {
		// Marked loaded at once, with no load callback, while the SDK loads asynchronously.
		loaded = true;
	}

	public boolean a() {
		return loaded;
	}

	public void b() {
		if (!loaded) {
			return;
		}
		loaded = false;
		// The listener is read when the ad closes, so the one set after b() is the one told.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.a();
				}
			}
		});
	}
}
