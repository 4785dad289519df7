package unnamed;

/** The owner a CombinedStateCollector is created for (taken by its constructor). (kt1) */
public interface SourceHost {
}
