/*
 * Re-exports the two Scale constants so Mermaid code can name them through AxisKind.
 */
package unnamed;

/** An axis scale under the Mermaid xychart's name; its values are the {@link Scale} constants. */
public interface AxisKind extends AxisType {
    Scale Category = Scale.Category;
    Scale Linear = Scale.Linear;
}
