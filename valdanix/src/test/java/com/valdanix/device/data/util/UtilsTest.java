/*
 * Exercises the validation, time and bean-copying helpers of Utils, mostly by checking which
 * inputs pass and which throw.
 */
package com.valdanix.device.data.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class UtilsTest {

    /**
     * Source and Target are unrelated classes with the same property, so the copy test shows that
     * properties are matched by name across types.
     */
    public static class Source {
        private String name;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }

    public static class Target {
        private String name;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }

    /**
     * A null device id throws NullPointerException, but an empty one throws IllegalStateException.
     * The page must be at least 0 and the size between 1 and 1000. The start must be strictly
     * before the end, both for Dates and for plain numbers.
     */
    @Test
    void checksDeviceIdPageAndDateSpan() {
        Utils.checkDeviceId("AGWGW-1");
        assertThrows(NullPointerException.class, () -> Utils.checkDeviceId(null));
        assertThrows(IllegalStateException.class, () -> Utils.checkDeviceId(""));

        Utils.checkPageParam(0, 1);
        Utils.checkPageParam(3, 1000);
        assertThrows(IllegalStateException.class, () -> Utils.checkPageParam(-1, 10));
        assertThrows(IllegalStateException.class, () -> Utils.checkPageParam(0, 0));
        assertThrows(IllegalStateException.class, () -> Utils.checkPageParam(0, 1001));

        Utils.checkDateSpanParams(new Date(1000), new Date(2000));
        assertThrows(IllegalStateException.class, () -> Utils.checkDateSpanParams(2000, 2000));
        assertThrows(IllegalStateException.class, () -> Utils.checkDateSpanParams(3000, 2000));
    }

    @Test
    void adjustsOnlyFutureTimes() {
        // A past time comes back unchanged, as the same Date instance. A time an hour ahead comes
        // back earlier than given, in both the long and the Date overloads.
        Date past = new Date(1000);
        assertSame(past, Utils.adjustTimeLessThanNow(past));
        assertEquals(1000, Utils.adjustTimeLessThanNow(1000L));
        long future = System.currentTimeMillis() + 3_600_000;
        assertTrue(Utils.adjustTimeLessThanNow(future) < future);
        assertTrue(Utils.adjustTimeLessThanNow(new Date(future)).getTime() < future);
    }

    @Test
    void copiesBeansSkippingNulls() throws Exception {
        Source source = new Source();
        source.setName("pump");
        // The null element is skipped rather than copied, leaving one result.
        List<Target> copies = Utils.copy(Arrays.asList(source, null), Target.class);
        assertEquals(1, copies.size());
        assertEquals("pump", copies.get(0).getName());

        // Only the name property appears, so the map has one entry.
        Map<String, Object> map = Utils.transBean2Map(source);
        assertEquals(1, map.size());
        assertEquals("pump", map.get("name"));
    }
}
