/*
 * Rounds the offset to a whole number away from zero, passes it with the owner's scroll state to
 * u02.W, and, when animate is set, passes target to the viewport requester.
 */
package unnamed

class SmoothScrollStep(
    private val owner: ScrollOwner,
    private val offset: Float,
    private val animate: Boolean,
    private val target: r74
) : suspend (xm0) -> Unit {

    override suspend fun invoke(scope: xm0) {
        val scrollState = owner.scrollState
        // Finite offsets are rounded away from zero before scrolling.
        var targetScroll = offset
        // For example, 2.3 gives 3.0, -2.3 gives -3.0, and 0 stays 0 through floor.
        if (!targetScroll.isNaN() && !targetScroll.isInfinite()) {
            targetScroll = if (targetScroll > 0.0f) Math.ceil(targetScroll.toDouble()).toFloat()
            else Math.floor(targetScroll.toDouble()).toFloat()
        }
        u02.W(scrollState, targetScroll)
        if (animate) {
            val requester = owner.viewport.requester
            requester.a(target)
        }
    }
}
