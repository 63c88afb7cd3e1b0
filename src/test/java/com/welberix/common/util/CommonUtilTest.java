/*
 * Checks the order countdown and the conversions between delimited strings and lists.
 */
package com.welberix.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {

    @Test
    public void orderCountdownIsThirtyMinutesFromLastUpdate() {
        // Thirty minutes after a 10:00 update, 10:10 leaves 20 minutes, which is 1 200 000 ms; an
        // empty first argument gives 0.
        assertEquals(20 * 60 * 1000L, CommonUtil.getOrderTime("2024-03-05 10:10:00", "2024-03-05 10:00:00"));
        assertEquals(0, CommonUtil.getOrderTime("", "2024-03-05 10:00:00"));
    }

    @Test
    public void string2ListSkipsEmptyPartsAndCanBeChanged() {
        // The empty part between the commas is dropped, and add succeeds, so the returned list is
        // modifiable.
        java.util.List<String> list = CommonUtil.string2List("1,,3", ",");
        list.add("4");
        assertEquals("1,3,4", CommonUtil.list2String(list, ","));
        assertEquals(0, CommonUtil.string2List(null, ",").size());
    }
}
