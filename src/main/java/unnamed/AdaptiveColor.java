/*
 * Holds one color spec for light mode and one for dark mode. Equality, hashing and the string form
 * are all built from both specs.
 */
package unnamed;

/**
 * 自适应颜色。
 * @property light 浅色模式下使用的颜色
 * @property dark  深色模式下使用的颜色
 */
public final class AdaptiveColor extends ColorValue {

    public final ColorSpec light;
    public final ColorSpec dark;

    public AdaptiveColor(ColorSpec light, ColorSpec dark) {
        // The getClass calls throw NullPointerException on a null argument, so both fields are
        // never null, which hashCode relies on.
        light.getClass();
        dark.getClass();
        this.light = light;
        this.dark = dark;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdaptiveColor)) {
            return false;
        }
        AdaptiveColor adaptiveColor = (AdaptiveColor) other;
        if (!CoroutineUtils.valuesEqual(this.light, adaptiveColor.light)) {
            return false;
        }
        if (!CoroutineUtils.valuesEqual(this.dark, adaptiveColor.dark)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Light's hash is multiplied by 31 and dark's hash is added, so swapping the two specs
        // usually changes the result.
        int result = this.light.hashCode() * 31;
        return this.dark.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Adaptive(light=" + this.light + ", dark=" + this.dark + ")";
    }

}
