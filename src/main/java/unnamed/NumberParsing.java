package unnamed;

public abstract class NumberParsing extends NumberParserBase {

    // Checks whether the string is a floating-point literal (decimal, hexadecimal, NaN or Infinity)
    // in the form accepted by Double.parseDouble, ignoring surrounding whitespace.
    public static final boolean isDecimalLiteral(String str) {
        // Characters at or below the space character are skipped; an empty or all-blank string
        // leaves pos past end and returns false.
        int end = str.length() - 1;
        int pos;
        for (pos = 0; pos <= end && str.charAt(pos) <= ' '; pos++) {}
        if (pos > end) {
            return false;
        }
        // Trailing blanks are trimmed by moving end back, and a lone sign such as "-" then fails.
        for (; end > pos && str.charAt(end) <= ' '; end--) {}
        if (str.charAt(pos) == '+' || str.charAt(pos) == '-') {
            pos++;
        }
        if (pos > end) {
            return false;
        }
        boolean hex;
        if (str.charAt(pos) == '0') {
            int next = pos + 1;
            if (next > end) {
                return true;
            }
            if ((str.charAt(next) | 0x20) == 'x') {
                pos += 2;
                int scan;
                for (scan = pos; scan <= end; scan++) {
                    char c = str.charAt(scan);
                    // Masking the difference to 16 bits turns characters below '0' or 'a' into
                    // large values, so each >= test checks both ends of a range; scanning stops at
                    // the first character that is neither 0-9 nor a-f in either case.
                    if (((c - '0') & 0xffff) >= 10 && (((c | 0x20) - 'a') & 0xffff) >= 6) {
                        break;
                    }
                }
                boolean hasIntegerDigits = pos != scan;
                // Hex digits running to the end leave no room for the required 'p' exponent, so
                // "0x1A" fails while "0x1p3" stops at 'p' with pos=3 and goes on to the exponent
                // check.
                if (scan <= end) {
                    boolean hasFractionDigits;
                    if (str.charAt(scan) == '.') {
                        scan++;
                        int fractionEnd;
                        for (fractionEnd = scan; fractionEnd <= end; fractionEnd++) {
                            char c = str.charAt(fractionEnd);
                            if (((c - '0') & 0xffff) >= 10 && (((c | 0x20) - 'a') & 0xffff) >= 6) {
                                break;
                            }
                        }
                        hasFractionDigits = scan != fractionEnd;
                        scan = fractionEnd;
                    } else {
                        hasFractionDigits = false;
                    }
                    if (hasIntegerDigits || hasFractionDigits) {
                        pos = scan;
                    } else {
                        pos = -1;
                    }
                } else {
                    pos = -1;
                }
                if (pos == -1 || pos > end) {
                    return false;
                }
                hex = true;
            } else {
                hex = false;
            }
        } else {
            hex = false;
        }
        if (!hex) {
            int scan;
            for (scan = pos; scan <= end && ((str.charAt(scan) - '0') & 0xffff) < 10; scan++) {}
            boolean hasIntegerDigits = pos != scan;
            if (scan > end) {
                pos = scan;
            } else {
                boolean hasFractionDigits;
                if (str.charAt(scan) == '.') {
                    scan++;
                    for (pos = scan; pos <= end && ((str.charAt(pos) - '0') & 0xffff) < 10; pos++) {}
                    hasFractionDigits = scan != pos;
                } else {
                    pos = scan;
                    hasFractionDigits = false;
                }
                // With no digits on either side only NaN (three characters) or Infinity (eight)
                // may fill the rest: "-Infinity" has pos=1 and end=8=pos+7, so it is accepted,
                // while "." fails.
                if (!hasIntegerDigits && !hasFractionDigits) {
                    String special;
                    if (end == pos + 2) {
                        special = "NaN";
                    } else if (end == pos + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || FormatUtils.indexOf(str, special, pos, false) != pos) {
                        pos = -1;
                    } else {
                        pos = end + 1;
                    }
                }
            }
            if (pos == -1) {
                return false;
            }
            // Passing end means the literal stopped after its digits, as in "5." or ".5".
            if (pos > end) {
                return true;
            }
        }
        // Exponent ('p' for hexadecimal, 'e' for decimal) or a trailing type suffix
        int exponentPos = pos + 1;
        int marker = str.charAt(pos) | 0x20;
        if (marker != (hex ? 'p' : 'e')) {
            // Without an exponent a decimal literal may still end in one f or d, as in "1.5f"; a
            // hex literal returns false here because it needs 'p'.
            return !hex && (marker == 'f' || marker == 'd') && exponentPos > end;
        }
        if (exponentPos > end) {
            return false;
        }
        if (str.charAt(exponentPos) == '+' || str.charAt(exponentPos) == '-') {
            exponentPos = pos + 2;
            if (exponentPos > end) {
                return false;
            }
        }
        for (; exponentPos <= end && ((str.charAt(exponentPos) - '0') & 0xffff) < 10; exponentPos++) {}
        if (exponentPos > end) {
            return true;
        }
        // One leftover character is allowed only as an f or d suffix, so "1e5d" passes and "1e5dx"
        // fails.
        if (exponentPos == end) {
            int suffix = str.charAt(exponentPos) | 0x20;
            return suffix == 'f' || suffix == 'd';
        }
        return false;
    }

    /**
     * Null comes back when the scan rejects the text or Double.parseDouble throws
     * NumberFormatException; a null argument instead throws NullPointerException from
     * isDecimalLiteral, which is not caught.
     */
    public static Double parseDoubleOrNull(String str) {
        try {
            if (isDecimalLiteral(str)) {
                return Double.parseDouble(str);
            }
        } catch (NumberFormatException unused) {
            // not a parseable number
        }
        return null;
    }

    /**
     * Same gate, but Float.parseFloat rounds out-of-range values such as "1e40" to infinity
     * instead of failing.
     */
    public static Float parseFloatOrNull(String str) {
        try {
            if (isDecimalLiteral(str)) {
                return Float.parseFloat(str);
            }
        } catch (NumberFormatException unused) {
            // not a parseable number
        }
        return null;
    }

    public static Float toFloatOrNull(String text) {
        return DgNumbers.toFloatOrNull(text);
    }

    public static Double toDoubleOrNull(String text) {
        return DgNumbers.toDoubleOrNull(text);
    }
}
