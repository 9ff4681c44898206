// Stand-in for NineOldAndroids' Animator under its obfuscated name: the animator as a com.b.a.b
// listener receives it (com.nineoldandroids:library).
package com.b.a;

import com.nineoldandroids.animation.Animator;

public final class a {
	final Animator animator;

	public a(Animator animator) {
		this.animator = animator;
	}
}
