/*
 * Value holder for one diagram block. It keeps the block identity, diagram type, source code and
 * widget in public final fields and exposes the identity through BlockModel.getIdentity. Equality,
 * hashing and the string form all use all four fields.
 */
package unnamed;

/**
 * Per-block diagram model: the block's {@link BlockIdentity}, its diagram
 * type and code, and its {@link DiagramWidget}.
 */
public final class DiagramBlockModel implements BlockModel {

    /** {@link BlockIdentity} of the hosting block. */
    public final BlockIdentity identity;

    public final String diagramType;

    public final String code;

    public final DiagramWidget widget;

    public DiagramBlockModel(BlockIdentity identity, String diagramType, String code, DiagramWidget widget) {
        this.identity = identity;
        this.diagramType = diagramType;
        this.code = code;
        this.widget = widget;
    }

    @Override
    public final boolean equals(Object other) {
        // A reference-identical argument returns true at once, and any argument that is not a
        // DiagramBlockModel, null included, returns false.
        if (this != other) {
            if (other instanceof DiagramBlockModel) {
                DiagramBlockModel diagramBlockModel = (DiagramBlockModel) other;
                // Identity and widget are compared with their own equals, so both must be non-null
                // on this instance; the two strings go through FormatTemplates.safeEquals instead.
                if (!this.identity.equals(diagramBlockModel.identity) || !FormatTemplates.safeEquals(this.diagramType, diagramBlockModel.diagramType) || !FormatTemplates.safeEquals(this.code, diagramBlockModel.code) || !this.widget.equals(diagramBlockModel.widget)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds identity, then diagramType, then code through DiagramModels.combineHash with
        // multiplier 31, and adds the widget hash last. Keep these the same fields that equals
        // compares.
        int n = DiagramModels.combineHash(DiagramModels.combineHash(this.identity.hashCode() * 31, 31, this.diagramType), 31, this.code);
        return this.widget.hashCode() + n;
    }

    @Override
    public final BlockIdentity getIdentity() {
        return this.identity;
    }

    @Override
    public final String toString() {
        return "DiagramBlockModel(identity=" + this.identity + ", diagramType=" + this.diagramType + ", code=" + this.code + ", widget=" + this.widget + ")";
    }
}
