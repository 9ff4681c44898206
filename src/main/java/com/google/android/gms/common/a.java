/*
 * Builds two static arrays of b values from the a arrays of many classes and lazily wraps each in
 * a HashSet the first time it is requested. Field a takes only the first element of each source
 * (two each from iw and fw), while b concatenates every source whole and also includes jh.a.
 */
package com.google.android.gms.common;

import java.util.HashSet;
import java.util.Set;

class a {
    private static Set c_3;
    private static Set d;
    static final b[] a = new b[]{ez.a[0], fd.a[0], ec.a[0], kb.a[0], as.a[0], jp.a[0], ef.a[0], bk.a[0], jy.a[0], js.a[0], dw.a[0], cs.a[0], eo.a[0], r.a[0], cp.a[0], et.a[0], hu.a[0], bh.a[0], gx.a[0], ha.a[0], go.a[0], ap.a[0], bw.a[0], bq.a[0], bt.a[0], gu.a[0], in.a[0], aj.a[0], am.a[0], dk.a[0], cg.a[0], iw.a[0], iw.a[1], x.a[0], o.a[0], iq.a[0], id.a[0], hr.a[0], cd.a[0], fw.a[0], fw.a[1], bn.a[0], bz.a[0], ag.a[0], kj.a[0], be.a[0], f.a[0], cm.a[0], hg.a[0], ho.a[0], dh.a[0], ew.a[0], hx.a[0], fo.a[0], el.a[0], de.a[0], kh.a[0], ay.a[0], fl.a[0], jb.a[0], c.a[0], bb.a[0], dq.a[0], fr.a[0], je.a[0], ad.a[0], cj.a[0], gr.a[0], i.a[0], ii.a[0], gj.a[0], it.a[0], cy.a[0], ga.a[0], jm.a[0], jv.a[0], jj.a[0], km.a[0], dn.a[0], ke.a[0], fi.a[0], dt.a[0], cv.a[0], fg.a[0], gg.a[0], aa.a[0], hd.a[0], ia.a[0], l.a[0], ft.a[0], av.a[0], ei.a[0], gd.a[0], hl.a[0], ig.a[0], u.a[0], dz.a[0], gl.a[0], db.a[0], hi.a[0], il.a[0], eq.a[0]};
    /**
     * Uses the varargs concatenator below, so elements keep the order of the arguments.
     */
    static final b[] b = a(ez.a, fd.a, jh.a, ec.a, kb.a, as.a, jp.a, ef.a, bk.a, jy.a, js.a, dw.a, cs.a, eo.a, r.a, cp.a, et.a, hu.a, bh.a, gx.a, ha.a, go.a, ap.a, bw.a, bq.a, bt.a, gu.a, in.a, aj.a, am.a, dk.a, cg.a, iw.a, x.a, o.a, iq.a, id.a, hr.a, cd.a, fw.a, bn.a, bz.a, ag.a, kj.a, be.a, f.a, cm.a, hg.a, ho.a, dh.a, ew.a, hx.a, fo.a, el.a, de.a, kh.a, ay.a, fl.a, jb.a, c.a, bb.a, dq.a, fr.a, je.a, ad.a, cj.a, gr.a, i.a, ii.a, gj.a, it.a, cy.a, ga.a, jm.a, jv.a, jj.a, km.a, dn.a, ke.a, fi.a, dt.a, cv.a, fg.a, gg.a, aa.a, hd.a, ia.a, l.a, ft.a, av.a, ei.a, gd.a, hl.a, ig.a, u.a, dz.a, gl.a, db.a, hi.a, il.a, eq.a);

    static Set a() {
        // Built once on the first call; later calls return the same cached set.
        if (c_3 == null) {
            c_3 = a(b);
        }
        return c_3;
    }

    private static Set a(b[] signatures) {
        // Duplicate entries collapse by b's equals and hashCode, so the set can be smaller than
        // the array.
        Set hashSet = new HashSet(signatures.length);
        for (b signature : signatures) {
            hashSet.add(signature);
        }
        return hashSet;
    }

    // Concatenates the given arrays into a single array.
    static b[] a(b[]... arrays) {
        // The first pass sums the lengths so the result is allocated once; for example, lengths 2
        // and 3 give a total of 5, the first array fills slots 0-1, offset advances to 2, and the
        // second fills slots 2-4.
        int total = 0;
        for (b[] array : arrays) {
            total += array.length;
        }
        b[] result = new b[total];
        int offset = 0;
        for (b[] array : arrays) {
            int index = 0;
            int position = offset;
            while (index < array.length) {
                result[position] = array[index];
                index++;
                position++;
            }
            offset = position;
        }
        return result;
    }

    static Set b() {
        // Same lazy caching as a(), but built over field a instead of field b.
        if (d == null) {
            d = a(a);
        }
        return d;
    }
}
