package unnamed;

/** The config half of a {@link ScopeConfigPair}: for a multipart part, a {@link MultipartPart}. */
public interface ConfigValue {
}
