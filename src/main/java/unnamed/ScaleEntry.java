/*
 * Defines the two directions of converting a text size for one font scale.
 */
package unnamed;

/** Converts text sizes between sp and dp for one font scale (Compose's FontScaleConverter). */
public interface ScaleEntry {
    float toDp(float sp);

    float toSp(float dp);
}
