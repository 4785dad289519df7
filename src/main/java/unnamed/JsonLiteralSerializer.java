/*
 * A kotlinx.serialization serializer for JSON literal elements (j72). Decoding accepts only
 * literals. Encoding writes an unquoted literal as the first of long, unsigned, double or boolean
 * that its text parses as, and falls back to a string.
 */
package unnamed;

public final class JsonLiteralSerializer implements m82 {
    public static final JsonLiteralSerializer a = new JsonLiteralSerializer();
    public static final m24 b = n02.b("kotlinx.serialization.json.JsonLiteral", l24.l);

    @Override
    public final Object c(tr0 decoder) {
        c72 element = t02.o(decoder).j();
        // Any other element type fails through u02.e with a message naming the element's actual
        // class.
        if (!(element instanceof j72)) {
            throw u02.e(-1, element.toString(), "Unexpected JSON element, expected JsonLiteral, had " + c84.a(element.getClass()));
        }
        return (j72) element;
    }

    @Override
    public final void d(v33 encoder, Object obj) {
        j72 value = (j72) obj;
        String content = value.b;
        t02.m(encoder);
        boolean isString = value.a;
        // Quoted literals are written verbatim as strings. Unquoted content tries each parse in
        // turn, so text accepted by s05.c0 never reaches the unsigned or double branches.
        if (isString) {
            encoder.W(content);
            return;
        }
        Number longValue = s05.c0(10, content);
        if (longValue != null) {
            encoder.P(longValue.longValue());
            return;
        }
        al5 unsignedValue = r12.I(content);
        if (unsignedValue != null) {
            encoder.L(el5.b).P(unsignedValue.a);
            return;
        }
        Number doubleValue = r05.O(content);
        if (doubleValue != null) {
            encoder.H(doubleValue.doubleValue());
            return;
        }
        Boolean bool = null;
        if (content.equals("true")) {
            bool = Boolean.TRUE;
        } else if (content.equals("false")) {
            bool = Boolean.FALSE;
        }
        if (bool != null) {
            encoder.D(bool);
        } else {
            encoder.W(content);
        }
    }

    @Override
    public final vn4 e() {
        return b;
    }
}
