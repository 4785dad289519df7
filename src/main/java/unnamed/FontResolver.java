package unnamed;

/** Resolves font families to typefaces (Compose's FontFamily.Resolver); the font resolver of the composition implements it. */
public interface FontResolver {
}
