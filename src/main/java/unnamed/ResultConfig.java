package unnamed;

/** The options of one ResultRepository load (ResultFetcher.kt hands them over). (kt1) */
public interface ResultConfig {
}
