package unnamed;

/** A map entry whose setValue writes through to its map. */
public interface MutableMapEntry extends h82 {
}
