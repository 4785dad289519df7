/*
 * Wraps the parameter map exactly as given, with no copy or checks; toString shows the map's own
 * string form.
 */
package unnamed;

import java.util.Map;

/** A WeChat mini-program login that succeeded: the key=value pairs of its extMsg. */
public final class SuccessResult {
    public final Map params;

    public SuccessResult(Map params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "SuccessResult(" + params + ")";
    }
}
