package unnamed;

/** The diagram text measurer under the name some renderers use; see {@link ComponentFactory}. */
public interface TextMeasurer extends ComponentFactory {
}
