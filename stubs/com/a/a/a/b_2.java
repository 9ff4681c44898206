// Stand-in for the animation library's technique names under their obfuscated name; each hands on
// to AndroidViewAnimations' Techniques (com.daimajia.androidanimations:library).
package com.a.a.a;

import com.daimajia.androidanimations.library.Techniques;

public enum b_2 {
	Flash(Techniques.Flash),
	RubberBand(Techniques.RubberBand),
	FadeIn(Techniques.FadeIn),
	FadeOut(Techniques.FadeOut),
	RollIn(Techniques.RollIn),
	Swing(Techniques.Swing),
	Pulse(Techniques.Pulse);

	final Techniques technique;

	b_2(Techniques technique) {
		this.technique = technique;
	}
}
