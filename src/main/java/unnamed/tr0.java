/*
 * Two-call contract: x maps a vn4 descriptor to an oh0, and m yields an int.
 */
package unnamed;

/**
 * The project's decoder under its short names (DecoderInput is the full interface and supplies
 * them): x beginStructure, m decodeInt.
 */
public interface tr0 {

    oh0 x(vn4 descriptor);

    int m();
}
