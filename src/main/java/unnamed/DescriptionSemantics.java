/*
 * Applied to a SemanticsConfiguration, marks a node as an image with the given content description
 * and returns Unit, as a Kotlin lambda does.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Semantics blocks by kind (a Function1 over SemanticsConfiguration). Kind 9: an image's content
 * description and role Image.
 */
public class DescriptionSemantics implements Function1 {
    /** Compose's Role.Image. */
    static final int ROLE_IMAGE = 5;

    public final String description;
    public final int kind;

    public DescriptionSemantics(String description, int kind) {
        this.description = description;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object configuration) {
        SemanticsConfiguration config = (SemanticsConfiguration) configuration;
        // Only kind 9 is handled; any other kind throws when the block is applied, not when it is
        // constructed.
        if (kind == 9) {
            config.setContentDescription(description);
            config.setRole(ROLE_IMAGE);
        } else {
            throw new IllegalStateException("DescriptionSemantics: no semantics of kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
