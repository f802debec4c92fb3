/*
 * Round-trips a string list through its column converter and checks that empty text reads back as
 * null rather than as an empty list.
 */
package com.lanlalin.greendao.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringListConverterTest {

    @Test
    public void roundTripsAListAndReadsEmptyTextAsNull() {
        StringListConverter converter = new StringListConverter();
        List<String> labels = Arrays.asList("pvp", "build");
        assertEquals(labels, converter.parseEntity(converter.toJson(labels)));
        assertNull(converter.parseEntity(""));
    }
}
