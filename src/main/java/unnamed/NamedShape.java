/*
 * Maps diagram shape names to shape objects, and serves as the fallback shape for names it does
 * not know, comparing such shapes by name alone.
 */
package unnamed;

import java.util.Objects;

/** A node shape known by its name; the shape classes extend it and equal shapes have equal names. */
public class NamedShape implements NodeShape {
    public final String name;

    public NamedShape(String name) {
        this.name = name;
    }

    @Override
    public final String shapeName() {
        return this.name;
    }

    /** The shape object for a name (box, rounded, circle, diamond, ...); unknown names give a NamedShape. */
    public static NodeShape forName(String name) {
        // A missing name gives the plain box.
        if (name == null) {
            return DefaultShape.INSTANCE;
        }
        // Matching uses the exact, case-sensitive string, so "Box" misses the box case and becomes
        // a NamedShape named "Box".
        switch (name) {
            case "box":
            case "rect":
            case "rectangle":
                return DefaultShape.INSTANCE;
            case "rounded":
            case "round":
                return RoundedShape.INSTANCE;
            case "circle":
                return (NodeShape) CircleShape.INSTANCE;
            case "diamond":
                return DiamondShape.INSTANCE;
            case "cylinder":
            case "database":
                return CylinderShape.INSTANCE;
            case "stadium":
            case "pill":
                return PillShape.INSTANCE;
            case "actor":
                return ActorKind.INSTANCE;
            case "component":
                return ComponentKind.INSTANCE;
            case "container":
                return ContainerShapeType.INSTANCE;
            case "queue":
                return QueueKind.INSTANCE;
            case "io":
            case "parallelogram":
                return IoShape.INSTANCE;
            case "trapezoid":
                return TrapezoidShape.INSTANCE;
            case "plain":
            case "none":
                return PlainShape.INSTANCE;
            default:
                // A fresh object is made on each call, but because equals compares names, two
                // unknown "hexagon" shapes are interchangeable.
                return new NamedShape(name);
        }
    }

    @Override
    public boolean equals(Object other) {
        // Any NamedShape, including a subclass, is equal if it has the same name; a null name
        // equals only another null name.
        return other instanceof NamedShape && Objects.equals(((NamedShape) other).name, this.name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.name);
    }

    @Override
    public String toString() {
        return "Shape(" + this.name + ")";
    }
}
