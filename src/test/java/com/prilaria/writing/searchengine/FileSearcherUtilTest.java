/*
 * Checks the size text from byteSizeFormatter for byte counts from 0 up past the gigabyte, with
 * units that step by 1024.
 */
package com.prilaria.writing.searchengine;

import static org.junit.Assert.assertEquals;

import com.prilaria.writing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The size shown beside each file of the lists. */
@RunWith(AppTestRunner.class)
public class FileSearcherUtilTest {

    @Test
    public void aSizeIsShownInTheLargestUnitItReachesWithAtMostTwoDecimals() {
        assertEquals("0b", FileSearcherUtil.byteSizeFormatter(0));
        assertEquals("1023b", FileSearcherUtil.byteSizeFormatter(1023));
        assertEquals("1kb", FileSearcherUtil.byteSizeFormatter(1024));
        assertEquals("1.5kb", FileSearcherUtil.byteSizeFormatter(1536));
        // 2323 / 1024 = 2.2685…, which is rounded to two places as 2.27, while 1536 above gives
        // 1.5 with no trailing zero.
        assertEquals("2.27kb", FileSearcherUtil.byteSizeFormatter(2323));
        assertEquals("1mb", FileSearcherUtil.byteSizeFormatter(1024 * 1024));
        // 3 GiB plus 256 MiB is 3.25 in the gb unit.
        assertEquals("3.25gb", FileSearcherUtil.byteSizeFormatter(3L * 1024 * 1024 * 1024 + 256L * 1024 * 1024));
        assertEquals("1024gb", FileSearcherUtil.byteSizeFormatter(1024L * 1024 * 1024 * 1024)); // gb is the largest unit
    }
}
