/*
 * Adapts an implementation that only provides the convert* methods to the ScaleEntry contract.
 */
package unnamed;

/** A font-scale converter under its convert* names (see {@link ScaleEntry}). */
public interface ScaleConverter extends ScaleEntry {
    float convertSpToDp(float sp);

    float convertDpToSp(float dp);

    @Override
    default float toDp(float sp) {
        return convertSpToDp(sp);
    }

    @Override
    default float toSp(float dp) {
        return convertDpToSp(dp);
    }
}
