/*
 * Function1 for joinToString that formats a TimeRange as its start, a hyphen, then its end.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * joinToString transforms of time ranges (s7). 17: a gantt closed range as "start-end" (epoch
 * milliseconds, end exclusive), the form of the "gantt.closedRanges" setting.
 */
public final class RangeFormatter implements Function1 {
    public final int kind;

    public RangeFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object range) {
        TimeRange r = (TimeRange) range;
        // For example, start 1000 and end 2000 give "1000-2000"; an argument that is not a
        // TimeRange throws ClassCastException.
        return r.start + "-" + r.end;
    }
}
