package unnamed;

/**
 * The project's encoder under its short names (CanvasFactory is the full interface and supplies
 * all of these): W string, P long, H double, D boolean, N int, L inline, u beginStructure,
 * w0 shouldEncodeElementDefault, X string element, M inline element, Y endStructure.
 * Other areas keep unrelated static helpers here as well.
 */
public interface v33 {

    void W(String value);

    void P(long value);

    void H(double value);

    void D(boolean value);

    void N(int value);

    v33 L(vn4 descriptor);

    v33 u(vn4 descriptor);

    boolean w0(vn4 descriptor);

    void X(vn4 descriptor, int index, String value);

    v33 M(vn4 descriptor, int index);

    void Y(vn4 descriptor);
}
