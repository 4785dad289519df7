/*
 * For Long, maxPrefix is 922337203685477580 and maxLastDigit is 7, so a value of
 * 922337203685477580 may take a last digit from 0 to 7 but not 8.
 */
package unnamed;

/**
 * Overflow guard for parsing a decimal long digit by digit: a value may take one more digit while
 * it is below maxPrefix, or equal to it with a last digit up to maxLastDigit.
 */
public final class LongParseLimits {
    public static final LongParseLimits INSTANCE = new LongParseLimits(Long.MAX_VALUE / 10L, (int) (Long.MAX_VALUE % 10L));

    public final long maxPrefix;
    public final int maxLastDigit;

    public LongParseLimits(long maxPrefix, int maxLastDigit) {
        this.maxPrefix = maxPrefix;
        this.maxLastDigit = maxLastDigit;
    }
}
