// Stand-in for the animation library's composer under its obfuscated name; hands on to
// AndroidViewAnimations' YoYo (with, duration, withListener, playOn).
package com.a.a.a;

import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;

public final class c_2 {
	private final YoYo.AnimationComposer composer;

	private c_2(YoYo.AnimationComposer composer) {
		this.composer = composer;
	}

	public static c_2 a(b_2 technique) {
		return new c_2(YoYo.with(technique.technique));
	}

	public c_2 a(long duration) {
		composer.duration(duration);
		return this;
	}

	public c_2 a(final com.b.a.b listener) {
		composer.withListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				listener.a(new com.b.a.a(animation));
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				listener.b(new com.b.a.a(animation));
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				listener.c(new com.b.a.a(animation));
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
		return this;
	}

	public void a(View view) {
		composer.playOn(view);
	}
}
