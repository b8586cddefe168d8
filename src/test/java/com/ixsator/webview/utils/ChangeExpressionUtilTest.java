package com.ixsator.webview.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class ChangeExpressionUtilTest {

    @Test
    public void emojiAndBackslashesSurviveTheRoundTripAndPlainTextIsLeftAlone() {
        String typed = "好车👍 a\\u0041b 🚗";
        String stored = ChangeExpressionUtil.stringToUnicode(typed);
        // what goes to the server has no surrogate chars (emoji) and no raw backslash escape left
        for (char c : stored.toCharArray()) {
            assertFalse(stored, Character.isSurrogate(c));
        }
        assertEquals("好车\\ud83d\\udc4d a\\u005cu0041b \\ud83d\\ude97", stored);
        assertEquals(typed, ChangeExpressionUtil.unicode2String(stored));

        String plain = "二手车 100万 ok!";
        assertEquals(plain, ChangeExpressionUtil.stringToUnicode(plain));
        assertEquals(plain, ChangeExpressionUtil.unicode2String(plain));
        // escapes written in upper case, as other clients may send them, read back too
        assertEquals("👍", ChangeExpressionUtil.unicode2String("\\uD83D\\uDC4D"));
        assertEquals("", ChangeExpressionUtil.unicode2String(null));
    }
}
