/*
 * One Function1 type serving several functions: the kind given at construction selects one, invoke
 * switches on it, and any kind without a case throws IllegalStateException.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Small one-argument functions chosen by kind. Kind 25: a map entry written as a tag attribute,
 * key=value (the value quoted when it is empty or holds spaces or quotes).
 */
public class nv0 implements Function1 {
    public final int kind;

    public nv0(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 25: {
                Map.Entry entry = (Map.Entry) argument;
                String value = String.valueOf(entry.getValue());
                // For example (w, 10) gives w=10, (alt, a b) gives alt="a b", and an empty value
                // gives w=""; double quotes inside a value get a backslash before them, and a null
                // value becomes the text null.
                boolean quote = value.isEmpty() || value.indexOf(' ') >= 0 || value.indexOf('\t') >= 0 || value.indexOf('"') >= 0;
                return entry.getKey() + "=" + (quote ? "\"" + value.replace("\"", "\\\"") + "\"" : value);
            }
            default:
                throw new IllegalStateException("nv0: no function of kind " + kind);
        }
    }
}
