package unnamed;

/** The density a size is computed under, as sizers receive it. */
public interface ScaleInfo extends Density {
}
