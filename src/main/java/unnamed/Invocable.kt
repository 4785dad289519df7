/*
 * A single suspending call that turns an optional ScanRequest into a SizedItem.
 */
package unnamed

/** A region-decoder factory (a subsampling image viewer's ImageRegionDecoder.Factory). */
interface Invocable {
    suspend fun invoke(input: ScanRequest?): SizedItem
}
