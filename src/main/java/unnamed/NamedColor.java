/*
 * Lists each \enclose notation with its name and the edge or shape kinds drawn for it, so a
 * renderer can look a notation up and draw its shapes in order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The enclosing notations of \enclose (box, circle, strikes, ...); key is the notation's name, shapes
 * the ShapeDrawer kinds that draw it (the up-diagonal arrow its shaft; none for the radical, long
 * division and phasor angle).
 */
public enum NamedColor {
    BOX("box", ShapeKind.RECTANGLE),
    ROUNDED_BOX("roundedbox", ShapeKind.ROUNDED_RECTANGLE),
    CIRCLE("circle", ShapeKind.OVAL),
    LEFT("left", ShapeKind.LEFT_EDGE),
    RIGHT("right", ShapeKind.RIGHT_EDGE),
    TOP("top", ShapeKind.TOP_EDGE),
    BOTTOM("bottom", ShapeKind.BOTTOM_EDGE),
    UP_DIAGONAL_STRIKE("updiagonalstrike", ShapeKind.RISING_DIAGONAL),
    DOWN_DIAGONAL_STRIKE("downdiagonalstrike", ShapeKind.FALLING_DIAGONAL),
    VERTICAL_STRIKE("verticalstrike", ShapeKind.VERTICAL_CENTER),
    HORIZONTAL_STRIKE("horizontalstrike", ShapeKind.HORIZONTAL_CENTER),
    MADRUWB("madruwb", ShapeKind.RIGHT_EDGE, ShapeKind.BOTTOM_EDGE),
    ACTUARIAL("actuarial", ShapeKind.TOP_EDGE, ShapeKind.RIGHT_EDGE),
    /**
     * No kinds are given here, so shapes is an empty list for this notation and the next two.
     */
    RADICAL("radical"),
    LONGDIV("longdiv"),
    PHASOR_ANGLE("phasorangle"),
    UP_DIAGONAL_ARROW("updiagonalarrow", ShapeKind.RISING_DIAGONAL);

    /**
     * Built once from values() in declaration order and wrapped read-only, so callers share one
     * list instead of getting a fresh array on each call.
     */
    public static final List<NamedColor> ALL = Collections.unmodifiableList(Arrays.asList(values()));

    public final String key;
    public final List<ShapeKind> shapes;

    NamedColor(String key, ShapeKind... shapes) {
        this.key = key;
        this.shapes = Arrays.asList(shapes);
    }
}
