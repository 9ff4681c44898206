// Stand-in for NineOldAndroids' Animator.AnimatorListener under its obfuscated name: a is called
// when the animation starts, b when it ends, c when it is cancelled.
package com.b.a;

public interface b {
	void a(a animator);

	void b(a animator);

	void c(a animator);
}
