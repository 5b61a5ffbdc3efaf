/*
 * Checks PointerManager's local point rules for one uid. Action 1 saves count a page once, and the
 * same path with a query counts as a repeat. Once thirty are stored, isPointMax turns true and
 * further action 1 saves are refused, while an action 3 save is still stored. The send box then
 * holds the 31 accepted requests, and clearSendBox empties it.
 */
package com.eltezo.businessweek.reader.other.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eltezo.businessweek.reader.data.model.api.ReadInfoRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PointerManagerTest {

    /**
     * Only uid, url and action vary; the other constructor values are fixed, so requests differ by
     * these three alone.
     */
    public static ReadInfoRequest point(String uid, String url, String action) {
        return new ReadInfoRequest("tk", url, "t", uid, action, 0);
    }

    @Test
    public void aPageCountsOnceADayAndReadingStopsAtThirtyPointsButShareReadIsKept() {
        PointerManager points = new PointerManager(RuntimeEnvironment.getApplication());
        String uid = "t11b-cap";

        assertTrue(points.saveToLocal(point(uid, "https://m.magazine.example/a/0", "1")));
        // Refused because it repeats page 0 with only a query added.
        assertFalse(points.saveToLocal(point(uid, "https://m.magazine.example/a/0?from=list", "1")));
        // Pages 1 to 29 bring the count to 30; isPointMax is checked before each save and must
        // stay false until the loop ends.
        for (int i = 1; i < 30; i++) {
            assertFalse(points.isPointMax(point(uid, "", "1")));
            assertTrue(points.saveToLocal(point(uid, "https://m.magazine.example/a/" + i, "1")));
        }
        assertTrue(points.isPointMax(point(uid, "", "1")));
        assertFalse(points.saveToLocal(point(uid, "https://m.magazine.example/a/30", "1")));
        assertTrue(points.saveToLocal(point(uid, "https://m.magazine.example/a/30", "3")));

        // 30 accepted reading saves plus the one action 3 save give 31; refused saves add nothing
        // to the send box.
        assertEquals(31, points.getSendBoxData(uid).size());
        points.clearSendBox(uid);
        assertTrue(points.getSendBoxData(uid).isEmpty());
    }
}
