/*
 * Checks the joins and sets built over the stub holder arrays in b.java. fd, iw and ez hold one,
 * two and one entries, so the expected join has four in argument order. 103 is the count of
 * entries across all the stub holders.
 */
package com.google.android.gms.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class CertificateListsTest {

	@Test
	public void joinsListsInArgumentOrder() {
		assertArrayEquals(new b[] {fd.a[0], iw.a[0], iw.a[1], ez.a[0]}, a.a(fd.a, iw.a, ez.a));
		assertEquals(103, a.b.length);
		assertSame(jh.a[0], a.b[2]);
	}

	@Test
	public void eachListsSetIsBuiltOnceWithItsEntries() {
		assertSame(a.a(), a.a());
		assertSame(a.b(), a.b());
		assertEquals(new HashSet<>(Arrays.asList(a.b)), a.a());
		assertEquals(new HashSet<>(Arrays.asList(a.a)), a.b());
		assertTrue(a.a().contains(jh.a[0]));
		assertFalse(a.b().contains(jh.a[0]));
	}
}
