/*
 * Chooses one of two functions by kind when invoked: kind 4 configures a JsonBuilder through
 * Policy(4), and kind 19 hands its argument back unchanged. Any other kind fails only when
 * invoked, not when constructed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * A one-argument function by kind; the name covers more than one thing. 4: JSON settings for
 * PipelineFunction's notification extras (Policy kind 4, applied to a JsonBuilder). 19: a frame
 * callback (ImageImportTask's frame wait): gives back the frame time it gets.
 */
@SuppressWarnings("rawtypes")
public final class SerializerConfig implements Function1 {
    public final int kind;

    public SerializerConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 4:
                // The argument must be a JsonBuilder here; anything else throws
                // ClassCastException.
                return new Policy(4).invoke((JsonBuilder) argument);
            case 19:
                return argument;
            default:
                throw new IllegalStateException("SerializerConfig kind " + kind);
        }
    }
}
