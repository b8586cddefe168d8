package com.ixsator.webview.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes text with emoji safe to store on the server: surrogate chars (emoji) and backslashes
 * become \\uXXXX escapes, and unicode2String turns every such escape back into its char.
 */
public class ChangeExpressionUtil {
    private static final Pattern ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    public static String stringToUnicode(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // The backslash is escaped too, so typed "\\u0041" survives the round trip.
            if (Character.isHighSurrogate(c) || Character.isLowSurrogate(c) || c == '\\') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Plain text without escapes comes back unchanged; null becomes "". */
    public static String unicode2String(String text) {
        if (text == null) {
            return "";
        }
        Matcher m = ESCAPE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            char c = (char) Integer.parseInt(m.group(1), 16);
            m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(c)));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
