/*
 * Checks that SlugParser.parseUserId returns the number after a slug's last dash, or 0 when there
 * is no dash or the slug is null.
 */
package com.melnevia.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SlugParserTest {

    @Test
    public void userIdIsTheNumberAfterTheLastDash() {
        assertEquals(42L, SlugParser.parseUserId("anna-lee-42"));
        assertEquals(0L, SlugParser.parseUserId("anna"));
        assertEquals(0L, SlugParser.parseUserId(null));
    }
}
