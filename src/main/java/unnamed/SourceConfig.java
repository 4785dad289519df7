package unnamed;

/** The settings a CombinedStateCollector is created with (taken by its constructor). (kt1) */
public interface SourceConfig {
}
