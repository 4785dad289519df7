/*
 * Runs the scan pipeline on the request once, and sometimes a second time depending on device
 * memory and the first result's packed size. It returns a CacheSource that takes its size from the
 * first result and holds every result in a DecoderPool. The decoder comes from calling gateways
 * with the request's context inside withContext, and the pipeline shares it with gateways and a
 * ScanSpec.
 */
package unnamed

import android.app.ActivityManager
import android.graphics.BitmapRegionDecoder
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.withContext

class ImageImportPlanner(
    val gateways: ScanRepository,
    val items: Disposable,
) : Invocable {

    override suspend fun invoke(input: ScanRequest?): CacheSource {
        // A null request fails here with IllegalStateException before any work starts.
        check(input != null)
        val ctx = input.context
        val kernel = Defaults.settings
        // The cast throws ClassCastException if gateways returns anything other than a
        // BitmapRegionDecoder.
        val bench = withContext(az0.a) { gateways(input.context) as BitmapRegionDecoder }
        val opts = ScanSpec(10, items, input)
        val engine = ScanPipeline(gateways, bench, opts)

        val probeResults = buildList<ProbeResult> {
            add(engine.invoke(input))
            val packed = first().packedSize()

            val am = ctx.getSystemService(ActivityManager::class.java)!!
            val mem = ActivityManager.MemoryInfo()
            am.getMemoryInfo(mem)
            // At most one extra pass; none on low-memory devices or for sizes of 2160 and up
            val stressWorkers = when {
                mem.lowMemory || am.isLowRamDevice -> 1
                // The packed value holds two 32-bit halves, and the smaller absolute half decides.
                // For example, halves 4000 and 1080 give 1080 < 2160, so a multi-core device gets
                // 2 workers.
                min(abs((packed shr 32).toInt()), abs(packed.toInt())) < 2160 ->
                    Runtime.getRuntime().availableProcessors().coerceAtMost(2)
                else -> 1
            }
            // Since stressWorkers is 1 or 2, this adds zero or one extra pipeline result after the
            // first.
            repeat(stressWorkers - 1) {
                add(engine.invoke(input))
            }
        }
        val looksGood = probeResults.first()

        return CacheSource(looksGood.packedSize(), DecoderPool(probeResults))
    }
}
