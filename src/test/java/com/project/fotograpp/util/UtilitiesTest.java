/*
 * Tests the UtilitiesKt money and date helpers under Robolectric, on both well-formed and
 * malformed input.
 */
package com.project.fotograpp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The money and date rules no other test reads on screen: the whole rupiah form (the drawer's balance is checked only
 * for its thousands) and the payment lists' dates (GalleryTest already reads an upload date as "01 May 2024").
 */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void rupiahStripsSymbolsAndGroupsThousands() {
        // 150000 becomes Rp150.000,00: dots group the thousands and a comma leads two decimal
        // places.
        assertEquals("Rp150.000,00", UtilitiesKt.formatRupiah("150000"));
        // An already formatted amount must give the same result as the bare digits, so the Rp
        // prefix and thousands dots are dropped before formatting.
        assertEquals(UtilitiesKt.formatRupiah("1500000"), UtilitiesKt.formatRupiah("Rp1.500.000"));
    }

    @Test
    public void datesAreReformattedOrLeftEmpty() {
        // formatDate returns an empty string, not an exception, when the text does not parse.
        assertEquals("", UtilitiesKt.formatDate("not a date", UtilitiesKt.DATEFORMMAT2, UtilitiesKt.DATEFORMMAT1));
        // 01/05/2020 read as dd/MM/yyyy comes out as 2020-05-01, so DATEFORMMAT2 is the
        // year-month-day form.
        assertEquals("2020-05-01", UtilitiesKt.formatStringDate("01/05/2020", "dd/MM/yyyy", UtilitiesKt.DATEFORMMAT2));
        // formatStringDate returns null instead when the text does not match the given input
        // pattern.
        assertNull(UtilitiesKt.formatStringDate("2020-05-01", "dd/MM/yyyy", UtilitiesKt.DATEFORMMAT2));
    }
}
