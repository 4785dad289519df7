package unnamed;

/** The result of one ResultRepository load (what ResultFetcher.fetchResult returns). (kt1) */
public interface FetchedResult {
}
