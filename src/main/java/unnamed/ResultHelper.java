package unnamed;

/** What a ResultRepository loads from (ResultFetcher.kt hands it over with the config). (kt1) */
public interface ResultHelper {
}
