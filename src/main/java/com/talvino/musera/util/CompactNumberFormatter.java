/*
 * Formats longs in short suffix form such as 1.2K or 15M, and converts Extended Arabic-Indic
 * digits to ASCII digits.
 */
package com.talvino.musera.util;

import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class CompactNumberFormatter {

    private static final NavigableMap<Long, String> suffixes = new TreeMap<>();

    static {
        suffixes.put(1_000L, "K");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }

    public static CharSequence toAsciiDigits(CharSequence charSequence) {
        StringBuilder stringBuilder = new StringBuilder(charSequence);
        int length = charSequence.length();
        char digit;
        for (int i = 0; i < length; i++) {
            digit = charSequence.charAt(i);
            // Only U+06F0 to U+06F9 are mapped, e.g. U+06F5 becomes '5'; every other character and
            // the length stay unchanged.
            if (digit >= 0x06F0 && digit <= 0x06F9) {
                stringBuilder.setCharAt(i, Character.forDigit(digit - 0x06F0, 10));
            }
        }
        return stringBuilder;
    }

    public static String format(long value) {
        // Negating Long.MIN_VALUE overflows, so it is formatted as MIN_VALUE + 1 instead.
        if (value == Long.MIN_VALUE) return format(Long.MIN_VALUE + 1);
        if (value < 0) return "-" + format(-value);
        if (value < 1000) return Long.toString(value);

        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // Keeps one digit past the suffix unit: 1234 uses K (1000) and gives 12, printed 1.2K;
        // 15000 gives 150, printed 15K; 2000 gives 20, and since 2.0 equals 2 it prints 2K.
        long truncated = value / (divideBy / 10);
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }
}
