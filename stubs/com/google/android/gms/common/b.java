// Stand-in for Play services' certificate entries (b) and the holder classes that a.java reads.
// The real certificate data is Google's: each holder keeps placeholder bytes, one entry each, two
// for iw and fw.
package com.google.android.gms.common;

import java.util.Arrays;

/** A certificate entry, equal by content, so equal entries collapse in a set. */
class b {
	private final byte[] a;

	b(byte[] a) {
		this.a = a;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof b && Arrays.equals(a, ((b) o).a);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(a);
	}
}

final class ez {
	static final b[] a = {new b(new byte[] {0})};
}

final class fd {
	static final b[] a = {new b(new byte[] {1})};
}

final class jh {
	static final b[] a = {new b(new byte[] {2})};
}

final class ec {
	static final b[] a = {new b(new byte[] {3})};
}

final class kb {
	static final b[] a = {new b(new byte[] {4})};
}

final class as {
	static final b[] a = {new b(new byte[] {5})};
}

final class jp {
	static final b[] a = {new b(new byte[] {6})};
}

final class ef {
	static final b[] a = {new b(new byte[] {7})};
}

final class bk {
	static final b[] a = {new b(new byte[] {8})};
}

final class jy {
	static final b[] a = {new b(new byte[] {9})};
}

final class js {
	static final b[] a = {new b(new byte[] {10})};
}

final class dw {
	static final b[] a = {new b(new byte[] {11})};
}

final class cs {
	static final b[] a = {new b(new byte[] {12})};
}

final class eo {
	static final b[] a = {new b(new byte[] {13})};
}

final class r {
	static final b[] a = {new b(new byte[] {14})};
}

final class cp {
	static final b[] a = {new b(new byte[] {15})};
}

final class et {
	static final b[] a = {new b(new byte[] {16})};
}

final class hu {
	static final b[] a = {new b(new byte[] {17})};
}

final class bh {
	static final b[] a = {new b(new byte[] {18})};
}

final class gx {
	static final b[] a = {new b(new byte[] {19})};
}

final class ha {
	static final b[] a = {new b(new byte[] {20})};
}

final class go {
	static final b[] a = {new b(new byte[] {21})};
}

final class ap {
	static final b[] a = {new b(new byte[] {22})};
}

final class bw {
	static final b[] a = {new b(new byte[] {23})};
}

final class bq {
	static final b[] a = {new b(new byte[] {24})};
}

final class bt {
	static final b[] a = {new b(new byte[] {25})};
}

final class gu {
	static final b[] a = {new b(new byte[] {26})};
}

final class in {
	static final b[] a = {new b(new byte[] {27})};
}

final class aj {
	static final b[] a = {new b(new byte[] {28})};
}

final class am {
	static final b[] a = {new b(new byte[] {29})};
}

final class dk {
	static final b[] a = {new b(new byte[] {30})};
}

final class cg {
	static final b[] a = {new b(new byte[] {31})};
}

final class iw {
	static final b[] a = {new b(new byte[] {32}), new b(new byte[] {33})};
}

final class x {
	static final b[] a = {new b(new byte[] {34})};
}

final class o {
	static final b[] a = {new b(new byte[] {35})};
}

final class iq {
	static final b[] a = {new b(new byte[] {36})};
}

final class id {
	static final b[] a = {new b(new byte[] {37})};
}

final class hr {
	static final b[] a = {new b(new byte[] {38})};
}

final class cd {
	static final b[] a = {new b(new byte[] {39})};
}

final class fw {
	static final b[] a = {new b(new byte[] {40}), new b(new byte[] {41})};
}

final class bn {
	static final b[] a = {new b(new byte[] {42})};
}

final class bz {
	static final b[] a = {new b(new byte[] {43})};
}

final class ag {
	static final b[] a = {new b(new byte[] {44})};
}

final class kj {
	static final b[] a = {new b(new byte[] {45})};
}

final class be {
	static final b[] a = {new b(new byte[] {46})};
}

final class f {
	static final b[] a = {new b(new byte[] {47})};
}

final class cm {
	static final b[] a = {new b(new byte[] {48})};
}

final class hg {
	static final b[] a = {new b(new byte[] {49})};
}

final class ho {
	static final b[] a = {new b(new byte[] {50})};
}

final class dh {
	static final b[] a = {new b(new byte[] {51})};
}

final class ew {
	static final b[] a = {new b(new byte[] {52})};
}

final class hx {
	static final b[] a = {new b(new byte[] {53})};
}

final class fo {
	static final b[] a = {new b(new byte[] {54})};
}

final class el {
	static final b[] a = {new b(new byte[] {55})};
}

final class de {
	static final b[] a = {new b(new byte[] {56})};
}

final class kh {
	static final b[] a = {new b(new byte[] {57})};
}

final class ay {
	static final b[] a = {new b(new byte[] {58})};
}

final class fl {
	static final b[] a = {new b(new byte[] {59})};
}

final class jb {
	static final b[] a = {new b(new byte[] {60})};
}

final class c {
	static final b[] a = {new b(new byte[] {61})};
}

final class bb {
	static final b[] a = {new b(new byte[] {62})};
}

final class dq {
	static final b[] a = {new b(new byte[] {63})};
}

final class fr {
	static final b[] a = {new b(new byte[] {64})};
}

final class je {
	static final b[] a = {new b(new byte[] {65})};
}

final class ad {
	static final b[] a = {new b(new byte[] {66})};
}

final class cj {
	static final b[] a = {new b(new byte[] {67})};
}

final class gr {
	static final b[] a = {new b(new byte[] {68})};
}

final class i {
	static final b[] a = {new b(new byte[] {69})};
}

final class ii {
	static final b[] a = {new b(new byte[] {70})};
}

final class gj {
	static final b[] a = {new b(new byte[] {71})};
}

final class it {
	static final b[] a = {new b(new byte[] {72})};
}

final class cy {
	static final b[] a = {new b(new byte[] {73})};
}

final class ga {
	static final b[] a = {new b(new byte[] {74})};
}

final class jm {
	static final b[] a = {new b(new byte[] {75})};
}

final class jv {
	static final b[] a = {new b(new byte[] {76})};
}

final class jj {
	static final b[] a = {new b(new byte[] {77})};
}

final class km {
	static final b[] a = {new b(new byte[] {78})};
}

final class dn {
	static final b[] a = {new b(new byte[] {79})};
}

final class ke {
	static final b[] a = {new b(new byte[] {80})};
}

final class fi {
	static final b[] a = {new b(new byte[] {81})};
}

final class dt {
	static final b[] a = {new b(new byte[] {82})};
}

final class cv {
	static final b[] a = {new b(new byte[] {83})};
}

final class fg {
	static final b[] a = {new b(new byte[] {84})};
}

final class gg {
	static final b[] a = {new b(new byte[] {85})};
}

final class aa {
	static final b[] a = {new b(new byte[] {86})};
}

final class hd {
	static final b[] a = {new b(new byte[] {87})};
}

final class ia {
	static final b[] a = {new b(new byte[] {88})};
}

final class l {
	static final b[] a = {new b(new byte[] {89})};
}

final class ft {
	static final b[] a = {new b(new byte[] {90})};
}

final class av {
	static final b[] a = {new b(new byte[] {91})};
}

final class ei {
	static final b[] a = {new b(new byte[] {92})};
}

final class gd {
	static final b[] a = {new b(new byte[] {93})};
}

final class hl {
	static final b[] a = {new b(new byte[] {94})};
}

final class ig {
	static final b[] a = {new b(new byte[] {95})};
}

final class u {
	static final b[] a = {new b(new byte[] {96})};
}

final class dz {
	static final b[] a = {new b(new byte[] {97})};
}

final class gl {
	static final b[] a = {new b(new byte[] {98})};
}

final class db {
	static final b[] a = {new b(new byte[] {99})};
}

final class hi {
	static final b[] a = {new b(new byte[] {100})};
}

final class il {
	static final b[] a = {new b(new byte[] {101})};
}

final class eq {
	static final b[] a = {new b(new byte[] {102})};
}
