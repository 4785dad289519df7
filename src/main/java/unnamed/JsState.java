package unnamed;

/**
 * How a JSON structure is written (kotlinx json WriteMode): its opening and closing tokens.
 */
public enum JsState {
    OBJ('{', '}'),
    LIST('[', ']'),
    MAP('{', '}'),
    POLY_OBJ('[', ']');

    public final char begin;
    public final char end;

    JsState(char begin, char end) {
        this.begin = begin;
        this.end = end;
    }
}
