package unnamed;

/** What a CombinedStateCollector combines its sources' values with (held by it). (kt1) */
public interface Combiner {
}
