package unnamed;

/** An int-keyed map (androidx IntObjectMap) under its short name; f73 is the mutable one. */
public interface d32 {
}
