/*
 * Passes key, type, title and the child list straight to Callout, adding no fields or behaviour of
 * its own.
 */
package unnamed;

import java.util.List;

/** A render-model callout (admonition): type, title and child blocks. */
public class q6 extends Callout {
    public q6(d94 key, String type, String title, List children) {
        super(key, type, title, children);
    }
}
