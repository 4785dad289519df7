/*
 * Three constants recording which of the three lap commands a LapNode came from.
 */
package unnamed;

/** Zero-width content: \\mathllap (LLAP), \\mathrlap (RLAP), \\mathclap (CLAP). */
public enum LapKind {
    LLAP,
    RLAP,
    CLAP
}
