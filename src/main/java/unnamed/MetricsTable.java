/*
 * Adapts 56 separate int arguments into the single array MathConstants takes, with argument order
 * as array index. v0 lands at index 0 and v55 at index 55, so swapping two arguments changes which
 * constant a reader sees, and the compiler cannot catch it.
 */
package unnamed;

/**
 * The MATH table's MathConstants as LayoutRenderer reads them, one value after another: a
 * {@link MathConstants} made from the 56 values in the table's order.
 */
public final class MetricsTable extends MathConstants {
    public MetricsTable(int v0, int v1, int v2, int v3, int v4, int v5, int v6, int v7, int v8, int v9, int v10, int v11, int v12, int v13, int v14, int v15, int v16, int v17, int v18, int v19, int v20, int v21, int v22, int v23, int v24, int v25, int v26, int v27, int v28, int v29, int v30, int v31, int v32, int v33, int v34, int v35, int v36, int v37, int v38, int v39, int v40, int v41, int v42, int v43, int v44, int v45, int v46, int v47, int v48, int v49, int v50, int v51, int v52, int v53, int v54, int v55) {
        super(new int[] {v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22, v23, v24, v25, v26, v27, v28, v29, v30, v31, v32, v33, v34, v35, v36, v37, v38, v39, v40, v41, v42, v43, v44, v45, v46, v47, v48, v49, v50, v51, v52, v53, v54, v55});
    }
}
