package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The enclosing notations of \enclose (box, circle, strikes, ...); key is the notation's name. */
public enum NamedColor {
    BOX("box"),
    ROUNDED_BOX("roundedbox"),
    CIRCLE("circle"),
    LEFT("left"),
    RIGHT("right"),
    TOP("top"),
    BOTTOM("bottom"),
    UP_DIAGONAL_STRIKE("updiagonalstrike"),
    DOWN_DIAGONAL_STRIKE("downdiagonalstrike"),
    VERTICAL_STRIKE("verticalstrike"),
    HORIZONTAL_STRIKE("horizontalstrike"),
    MADRUWB("madruwb"),
    ACTUARIAL("actuarial"),
    RADICAL("radical"),
    LONGDIV("longdiv"),
    PHASOR_ANGLE("phasorangle"),
    UP_DIAGONAL_ARROW("updiagonalarrow");

    public static final List<NamedColor> ALL = Collections.unmodifiableList(Arrays.asList(values()));

    public final String key;

    NamedColor(String key) {
        this.key = key;
    }
}
