package unnamed;

import kotlinx.serialization.json.JsonEncoder;

/**
 * Short names of JsonStreams: o is asJsonDecoder, m asJsonEncoder. Other areas keep unrelated
 * static helpers here as well.
 */
public final class t02 {

    private t02() {
    }

    public static JsonElementSource o(Object decoder) {
        return JsonStreams.asJsonDecoder(decoder);
    }

    public static JsonEncoder m(Object encoder) {
        return JsonStreams.asJsonEncoder(encoder);
    }
}
