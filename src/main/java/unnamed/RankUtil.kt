/*
 * Mixes an abstract base for activity-style contracts that also supplies index navigation with a
 * companion of static helpers for UI layout, coroutines, HTTP caching, graph layout and app-locale
 * storage. Subclasses give createIntent, parseResult and the getPrevious/getNext lookups, and the
 * IndexNavigation overrides are built only from those two lookups. Most composable helpers follow
 * one protocol: open a restart group, fold the caller's changed bits and local comparisons into a
 * dirty mask, run or skip the body, then register a restart block holding the resolved arguments.
 * Several column helpers do nothing but repack their dirty bits and defaults before delegating to
 * layoutColumn. The locale helpers share the companion's lock and one private record file, and the
 * two graph helpers read and rewrite the same LayerGraph.layers map.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.media.MediaMetadataRetriever
import android.util.Log
import android.util.Xml
import com.gz91.ai.R
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KFunction0
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Subclasses must supply the four abstract members, and every IndexNavigation query is answered
 * through getPrevious and getNext, with -1 as the "no such index" value in both directions.
 */
abstract class RankUtil : IndexNavigation {
    /**
     * Builds the Intent that launches the contract for the given input; the input type is left
     * open as Any?.
     */
    abstract fun createIntent(context: Context, input: Any?): Intent

    /**
     * Turns a result code and a possibly null Intent into the contract's output; the output type
     * is left open as Any?.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?

    abstract fun getPrevious(index: Int): Int

    /**
     * Returns the index after the given one, or -1 when there is none; grandParentIndex and
     * nextIndex depend on that -1 convention.
     */
    abstract fun getNext(index: Int): Int

    /**
     * Default of null means no fallback result; subclasses override it to return a SyncResult
     * instead.
     */
    open fun createFallback(context: Context, input: Any?): SyncResult? = null

    /**
     * Returns getPrevious(index) only when that index has a predecessor of its own, and -1
     * otherwise. Example with a chain 0 <- 1 <- 2: index 2 gives previous 1, and getPrevious(1) is
     * 0, so the result is 1; index 1 gives previous 0, and getPrevious(0) is -1, so the result is
     * -1.
     */
    override fun parentIndex(index: Int): Int {
        val firstParent = getPrevious(index)

        // Short-circuit order matters here: getPrevious is not called with -1 when the first
        // lookup already failed.
        if (firstParent == -1 || getPrevious(firstParent) == -1) return -1

        return firstParent
    }

    /**
     * Mirrors parentIndex in the forward direction. It returns getNext(index) only when that next
     * index also has a next, else -1. Example with 0 -> 1 -> 2: index 0 gives 1, and getNext(1) is
     * 2, so the result is 1; index 1 gives 2, and getNext(2) is -1, so the result is -1.
     */
    override fun grandParentIndex(index: Int): Int {
        val firstParent = getNext(index)

        // As in parentIndex, the second lookup is skipped when the first one already returned -1.
        if (firstParent == -1 || getNext(firstParent) == -1) return -1

        return firstParent
    }

    override fun nextIndex(index: Int): Int = getNext(index)

    override fun previousIndex(index: Int): Int = getPrevious(index)

    companion object {
        /**
         * The feedback form (FeedbackContent's form body: tip, contact field, content field, submit
         * button calling onSubmit) in a Column of modifier (added by scr).
         */
        @JvmStatic
        fun form(modifier: UiModifier?, contact: InputState, content: InputState, onSubmit: Provider, composer: Any?, changed: Int) {
            // A null modifier falls back to ModifierCompanion.INSTANCE, and the children are
            // stacked top-down and start-aligned.
            UiLayouts.column(
                modifier ?: ModifierCompanion.INSTANCE, ArrangementSpec.Top, AlignmentValues.Start,
                FeedbackContent(onSubmit, contact, content), composer,
            )
        }

        /**
         * Box(modifier, contentAlignment, propagateMinConstraints, content) with Kotlin's default
         * mask (bit 0 modifier, bit 1 alignment, bit 2 propagateMin absent) (added by scr).
         */
        @JvmStatic
        fun Box(modifier: UiModifier?, alignment: Any?, propagateMin: Boolean, content: Any?, composer: Any?, changed: Int, mask: Int) {
            // Each mask bit forces its default even when a value is passed. With mask 1 the given
            // modifier is dropped for ModifierCompanion.INSTANCE; with mask 4 propagateMin becomes
            // false whatever was passed; with mask 0 a null modifier or alignment still falls back
            // to its default.
            UiLayouts.box(
                if (mask and 1 != 0 || modifier == null) ModifierCompanion.INSTANCE else modifier,
                if (mask and 2 != 0 || alignment == null) AlignmentValues.TopStart else alignment,
                mask and 4 == 0 && propagateMin, content, composer,
            )
        }

        /** The app's Row (AppWidgets.row) under the name the chat's progress row calls it by (added by screens). */
        @JvmStatic
        fun progressIndicator(
            modifier: UiModifier?, arrangement: Any?, alignment: Any?, scrollable: Boolean, spacing: Float, content: Any?,
            composer: Any?, changed: Int, mask: Int,
        ) {
            AppWidgets.row(modifier, arrangement, alignment, scrollable, spacing, content, composer, mask)
        }

        /**
         * The items as a column of rows (BodyLambda id 2): each row is the item's text in a box
         * itemContent.sizeOf(item) dp high (no fixed height for 0), padded nodeSpacing.sizeOf(item)
         * dp at the sides; rows are rowSpacing dp apart (a Number; Spacing is a holder of padding
         * helpers, none for anything else). A tap calls onItemClick, a long press onItemLongClick
         * (added by body).
         */
        @JvmStatic
        fun layoutItems(
            items: List<*>?, itemContent: Sizer, nodeSpacing: Sizer, rowSpacing: Any?, onItemClick: Provider?,
            onItemLongClick: Provider?, composer: Any?, changed: Int,
        ) {
            // Only a Number gives a gap. Null or any other type yields 0f, so rows touch; for
            // example, an Int 8 becomes 8f between rows.
            val gap = (rowSpacing as? Number)?.toFloat() ?: 0f
            UiLayouts.column(
                ModifierCompanion.INSTANCE, ArrangementSpec.spacedBy(gap), AlignmentValues.Start,
                object : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
                    override fun invoke(scope: Any?, inner: Any?, innerChanged: Any?): Any? {
                        // A null list is treated as empty and produces a column with no rows.
                        for (item in items.orEmpty()) {
                            val height = itemContent.sizeOf(item)
                            var row: UiModifier = UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f)
                            // Only a positive size adds a height. A size of 0 or less leaves the
                            // row at the height of its content.
                            if (height > 0f) row = UiModifiers.height(row, height)
                            // The padding is horizontal only; the vertical padding is 0f.
                            row = UiModifiers.padding(row, nodeSpacing.sizeOf(item), 0f)
                            // The same onItemLongClick and onItemClick providers are attached to
                            // every row, with the long-press handler placed before the click
                            // handler in the argument list.
                            row = UiModifiers.combinedClickable(row, null, true, null, null, onItemLongClick, null, onItemClick)
                            UiLayouts.box(
                                row, AlignmentValues.CenterStart, false,
                                object : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
                                    override fun invoke(boxScope: Any?, boxComposer: Any?, boxChanged: Any?): Any? {
                                        // The row's label is item.toString(), drawn with
                                        // unspecified color, so a null entry shows the text
                                        // "null".
                                        UiText.materialText(
                                            item.toString(), ModifierCompanion.INSTANCE, ColorOps.Unspecified, 0L, null, null, 0L,
                                            null, 0L, 1, false, 1, 1, null, null, boxComposer, 0,
                                        )
                                        // The box and column lambdas return Unit because the
                                        // Function3 interface they implement requires an Any?
                                        // result.
                                        return Unit
                                    }
                                },
                                inner,
                            )
                        }
                        return Unit
                    }
                },
                composer,
            )
        }

        /**
         * The preset, empty stack trace of CancellationBase's other kinds: their fillInStackTrace
         * sets it instead of capturing one (coro2).
         */
        @JvmField
        val TRACE: Array<StackTraceElement> = arrayOf()

        // One shared SharedState instance for the whole process, created when the companion is
        // first loaded.
        @JvmField
        val sharedState = SharedState()

        // Monitor held by both persistLocales and readLocales, so a write and a read of the locale
        // record file never interleave within this process.
        @JvmField
        val lock = Any()

        @JvmField
        val composableOne = ComposableBlock(1958396711, false, StaticLambdas(13))

        @JvmField
        val composableTwo = ComposableBlock(293507848, false, LayoutLambdas(29))

        @JvmField
        val composableThree = ComposableBlock(1581711592, false, GroupLambdas(0))

        @JvmField
        val composableFour = ComposableBlock(335228114, false, GroupLambdas(16))

        @JvmField
        val composableFive = ComposableBlock(965182473, false, GroupLambdas(17))

        @JvmField
        val composableSix = ComposableBlock(-969106573, false, ItemLambdas(9))

        @JvmField
        val composableSeven = ComposableBlock(194474612, false, ItemLambdas(10))

        @JvmField
        val composableEight = ComposableBlock(-570912154, false, ItemLambdas(11))

        @JvmField
        val composableNine = ComposableBlock(1358055797, false, ItemLambdas(12))

        @JvmField
        val emptyQuery = QueryHolder()

        // A second empty StackTraceElement array, separate from TRACE; both have length 0.
        @JvmField
        val emptyStackTrace = emptyArray<StackTraceElement>()

        @JvmField
        val firstConverter = ValueConverter(1, ForwardConverters(19), BackwardConverters(2))

        @JvmField
        val secondConverter = ValueConverter(1, ForwardConverters(20), BackwardConverters(3))

        @JvmField
        val thirdConverter = ValueConverter(1, ForwardConverters(21), BackwardConverters(4))

        @JvmField
        val fourthConverter = ValueConverter(1, ForwardConverters(22), BackwardConverters(5))

        @JvmField
        val fifthConverter = ValueConverter(1, ForwardConverters(23), BackwardConverters(6))

        // Color and shape tokens copied into fields so Java callers can read them without going
        // through the token types.
        @JvmField
        val inversePrimaryColor = ColorToken.InversePrimary

        @JvmField
        val inverseSurfaceColor = ColorToken.InverseSurface

        @JvmField
        val cornerExtraSmallShape = ShapeToken.CornerExtraSmall

        @JvmField
        val inverseOnSurfaceColor = ColorToken.InverseOnSurface

        // The same token object as inverseOnSurfaceColor, exposed under a second name.
        @JvmField
        val inverseOnSurfaceAlias = inverseOnSurfaceColor

        @JvmField
        val defaultFlags = FlagHolder(1022)

        /** The WeChat row's trailing content on the account page (ScreenContent 9): "去绑定" (ClawScreenLambda 16). (spine1) */
        @JvmField
        val wechatTrailing = ComposableBlock(-1520384817, false, ClawScreenLambda(16))

        /** The QQ row's trailing content on the account page (ScreenContent 9): "已绑定" (ClawScreenLambda 17). (spine1) */
        @JvmField
        val qqTrailing = ComposableBlock(-1520384816, false, ClawScreenLambda(17))

        /**
         * The account-security section's rows (ScreenContent 10: change password, delete account),
         * the content ScreenContent 12 puts in its Section. (spine1)
         */
        @JvmField
        val sectionContent = ComposableBlock(-1520384815, false, ScreenContent(10))

        /**
         * A menu's separator (ScreenContent 1, content of a menu scope): a full-width 0.5 dp divider
         * in the scheme's outlineVariant, 4 dp above and below. (spine1)
         */
        @JvmStatic
        fun MenuContent(menu: MenuSlot, modifier: UiModifier?, composer: Any?, changed: Int) {
            // The color scheme is read from the current composition local and cast to uc0; a
            // different type in that local throws ClassCastException.
            val scheme = UiNodes.composer(composer).consume(ThemeLocals.colorScheme) as uc0
            // A null modifier is replaced with ModifierCompanion.INSTANCE before padding, so the
            // divider keeps its vertical spacing either way.
            UiMaterial.horizontalDivider(UiModifiers.padding(modifier ?: ModifierCompanion.INSTANCE, 0f, 4f), 0.5f, scheme.B, composer)
        }

        // Suspends and is never resumed by this code, so the call can only end through
        // cancellation of the calling coroutine, which is why the return type is Nothing.
        @JvmStatic
        suspend fun awaitForever(): Nothing =
            suspendCoroutineUninterceptedOrReturn { continuation ->
                val pending = CancellableCall(1, ContinuationOps.intercepted(continuation))
                // Cancellability has to be set up before getResult; otherwise the suspended call
                // could not react to cancellation of the job.
                pending.initCancellability()
                pending.getResult()
            }

        // Chooses among three paths. A QueryDataSource runs QueryCheckTask on the IO scheduler and
        // returns the negated Boolean. A null source returns true at once. Any other source
        // returns whatever SourceLoadTask produces on the IO scheduler, so callers get Any? and
        // cannot assume a Boolean on that path.
        @JvmStatic
        suspend fun isUnavailable(source: DataSource?, context: Context): Any? {
            if (source is QueryDataSource) {
                val result = SharedRunners.runWith(IoScheduler.instance, QueryCheckTask(context, source, null, 3))
                // The cast requires the query task to produce a Boolean; any other result throws
                // ClassCastException here.
                return !(result as Boolean)
            }
            if (source == null) {
                return true
            }
            return SharedRunners.runWith(IoScheduler.instance, SourceLoadTask(source, context, null, 1))
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // Or-ing offset and byteCount sets the sign bit if either is negative, so one
            // comparison catches both. size - offset < byteCount is used instead of offset +
            // byteCount > size, which could overflow. Example: size 10, offset 4, byteCount 7
            // gives 10 - 4 = 6, which is less than 7, so it throws; byteCount 6 passes.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                // The exception message lists size, offset and byteCount so the bad range can be
                // read from the log.
                throw ArrayIndexOutOfBoundsException(
                    LookupUtil.startBuilder(size, "size=", " offset=").append(offset).append(" byteCount=")
                        .append(byteCount).toString(),
                )
            }
        }

        // Closes a resource at the end of a use-style block. When a cause is given, a failure from
        // closing is added as suppressed to that cause and not thrown, so the original error stays
        // primary. With no cause, the resource type picks the release call, and any exception from
        // it propagates.
        @JvmStatic
        fun closeFinally(resource: ClosableResource?, cause: Throwable?) {
            if (resource == null) return
            if (cause != null) {
                try {
                    // SharedOps.closeResource handles the close on the error path, which means the
                    // type dispatch below is used only when cause is null.
                    SharedOps.closeResource(resource)
                } catch (closeException: Throwable) {
                    RuntimeHelpers.addSuppressed(cause, closeException)
                }
                return
            }
            if (resource is AutoCloseable) {
                resource.close()
            } else if (resource is ExecutorService) {
                // The common ForkJoinPool is left running; only other executors are shut down.
                if (resource !== ForkJoinPool.commonPool()) {
                    var terminated = resource.isTerminated
                    if (!terminated) {
                        // shutdown stops new tasks from being accepted; the loop below then waits
                        // for running tasks to finish.
                        resource.shutdown()
                        var interrupted = false
                        while (!terminated) {
                            try {
                                // Waits in one-day steps until the executor reports termination.
                                // An interrupt does not end the wait: the first one escalates to
                                // shutdownNow, and later ones are absorbed until the executor
                                // ends.
                                terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                            } catch (e: InterruptedException) {
                                if (!interrupted) {
                                    // shutdownNow is called once, on the first interrupt only;
                                    // interrupted guards against repeating it.
                                    resource.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        if (interrupted) {
                            // Restores the interrupt flag that the catch block consumed, so
                            // callers further up still see the interrupt.
                            Thread.currentThread().interrupt()
                        }
                    }
                }
            } else if (resource is TypedArray) {
                // A TypedArray is returned to its pool with recycle(); it must not be read
                // afterwards.
                resource.recycle()
            } else if (resource is MediaMetadataRetriever) {
                resource.release()
            } else {
                // Any other resource type is handed to ResourceErrors.unsupported().
                ResourceErrors.unsupported()
            }
        }

        // Produces the thirteen chip colors. The palette-derived defaults are computed once per
        // ColorPalette object and cached on it. For each slot, the value passed in or the fixed
        // constant wins unless it equals 16L, in which case the cached default for that slot is
        // used. Only iconColor (slots 4 and 9) and selectedTextColor (slot 10) come from the
        // caller; the other slots read ColorValues.unspecified or ColorValues.transparent.
        @JvmStatic
        fun chipColors(iconColor: Long, selectedTextColor: Long, composer: UiComposer): ChipColorSet {
            val unspecified = ColorValues.unspecified
            val palette = composer.consume(ColorPalettes.local) as ColorPalette
            var defaults = palette.cachedChipColors
            // The cache is filled only on the first call for this palette; a different palette
            // object recomputes its own defaults.
            if (defaults == null) {
                val baseColor = ColorPalettes.colorFor(palette, ChipTokens.flatContainer)
                val transparent = ColorValues.transparent
                val textColor = ColorPalettes.colorFor(palette, ChipTokens.labelText)
                val iconToken = ChipTokens.iconColor
                val defaultIconColor = ColorPalettes.colorFor(palette, iconToken)
                val disabledToken = ChipTokens.disabledColor
                val disabledBase = ColorPalettes.colorFor(palette, disabledToken)
                val disabledAlpha = ChipTokens.disabledAlpha
                // Every disabled variant takes disabledAlpha applied to the same disabledColor
                // token, so the disabled container, text and selected-disabled colors share one
                // base.
                val disabledBaseColor = ColorValues.withAlpha(disabledAlpha, disabledBase)
                val disabledTextColor = ColorValues.withAlpha(disabledAlpha, ColorPalettes.colorFor(palette, disabledToken))
                val selectedIconColor = ColorPalettes.colorFor(palette, iconToken)
                val defaultSelectedTextColor = ColorPalettes.colorFor(palette, ChipTokens.selectedLabel)
                val selectedDisabledColor = ColorValues.withAlpha(disabledAlpha, ColorPalettes.colorFor(palette, disabledToken))
                val selectedContainer = ColorPalettes.colorFor(palette, ChipTokens.selectedContainer)
                // The selected container takes its own alpha, selectedContainerAlpha, and not the
                // disabled alpha.
                val selectedBaseColor = ColorValues.withAlpha(ChipTokens.selectedContainerAlpha, selectedContainer)
                val selectedDisabledTextColor = ColorValues.withAlpha(disabledAlpha, ColorPalettes.colorFor(palette, disabledToken))
                // Argument order defines the slots read back below by name: base, overlay, text,
                // icon, disabled overlay, disabled base, disabled tint, disabled text, selected
                // icon, selected text, selected disabled, selected base, selected disabled text.
                defaults = ChipColorSet(
                    baseColor,
                    transparent,
                    textColor,
                    defaultIconColor,
                    transparent,
                    disabledBaseColor,
                    transparent,
                    disabledTextColor,
                    selectedIconColor,
                    defaultSelectedTextColor,
                    selectedDisabledColor,
                    selectedBaseColor,
                    selectedDisabledTextColor,
                )
                // Stored on the palette so later calls skip all the token lookups above.
                palette.cachedChipColors = defaults
            }
            val transparent = ColorValues.transparent
            // 16L marks an unspecified color, which falls back to the cached default
            return ChipColorSet(
                if (unspecified != 16L) unspecified else defaults.baseColor,
                if (transparent != 16L) transparent else defaults.baseOverlay,
                if (unspecified != 16L) unspecified else defaults.textColor,
                if (iconColor != 16L) iconColor else defaults.iconColor,
                if (transparent != 16L) transparent else defaults.disabledOverlay,
                if (unspecified != 16L) unspecified else defaults.disabledBaseColor,
                if (transparent == 16L) defaults.disabledTint else transparent,
                if (unspecified != 16L) unspecified else defaults.disabledTextColor,
                if (iconColor != 16L) iconColor else defaults.selectedIconColor,
                if (selectedTextColor != 16L) selectedTextColor else defaults.selectedTextColor,
                if (unspecified != 16L) unspecified else defaults.selectedDisabledColor,
                if (unspecified != 16L) unspecified else defaults.selectedBaseColor,
                if (unspecified != 16L) unspecified else defaults.selectedDisabledTextColor,
            )
        }

        // Merges cached response headers with the headers of a validating network response
        @JvmStatic
        fun combineHeaders(cached: HeaderList, network: HeaderList): HeaderList {
            // Walks the cached headers first and the network headers second, so any cached header
            // that is kept comes before the network headers in the result.
            val builder = HeaderBuilder(3, false)
            val cachedSize = cached.size()
            for (index in 0 until cachedSize) {
                val name = cached.name(index)
                val value = cached.value(index)
                // A cached header is dropped if it is a Warning whose value starts with "1".
                // Otherwise it is kept if it is one of the three content headers, a hop-by-hop
                // header, or absent from the network response. Example: cached ETag "a" plus
                // network ETag "b" drops "a", and the second loop adds "b"; a cached
                // Content-Length stays.
                if ((!"Warning".equals(name, ignoreCase = true) || !value.startsWith("1", false)) &&
                    ("Content-Length".equals(name, ignoreCase = true) ||
                        "Content-Encoding".equals(name, ignoreCase = true) ||
                        "Content-Type".equals(name, ignoreCase = true) ||
                        !isEndToEnd(name) ||
                        network.get(name) == null)
                ) {
                    builder.addRaw(name, value)
                }
            }
            val networkSize = network.size()
            for (index in 0 until networkSize) {
                val name = network.name(index)
                // Network headers are added unless they are content headers or hop-by-hop, so the
                // cached Content-Length, Content-Encoding and Content-Type win over the network's
                // copies.
                if (!"Content-Length".equals(name, ignoreCase = true) &&
                    !"Content-Encoding".equals(name, ignoreCase = true) &&
                    !"Content-Type".equals(name, ignoreCase = true) &&
                    isEndToEnd(name)
                ) {
                    builder.addRaw(name, network.value(index))
                }
            }
            return builder.build()
        }

        // Counts edge crossings between each pair of neighbouring layers
        @JvmStatic
        fun countCrossings(edges: ArrayList<*>, graph: LayerGraph, layerCount: Int): Int {
            // For each layer index from 0 to layerCount - 1, pairs that layer with the next one
            // and counts crossing edge pairs between them. The total is summed over all layer
            // pairs. A pair of layers is skipped when either layer is absent from the map.
            var crossings = 0
            // Unchecked cast: the layers map must hold lists of NodeKey keyed by Int, or the
            // forEachIndexed calls below fail.
            val layers = graph.layers as HashMap<Int, MutableList<NodeKey>>
            for (layer in 0 until layerCount) {
                val upper = layers[layer] ?: continue
                val lower = layers[layer + 1] ?: continue
                // Positions are stored under fresh NodeKey instances built from each id, and
                // lookups go by raw id through LookupUtil.lookup.
                val upperPositions = HashMap<NodeKey, Int>(upper.size)
                upper.forEachIndexed { index, node ->
                    upperPositions[NodeKey(node.id)] = index
                }
                val lowerPositions = HashMap<NodeKey, Int>(lower.size)
                lower.forEachIndexed { index, node ->
                    lowerPositions[NodeKey(node.id)] = index
                }
                val positions = ArrayList<IntArray>()
                for (element in edges) {
                    val edge = element as GraphEdge
                    val fromId = (edge.first as NodeKey).id
                    val toId = (edge.second as NodeKey).id
                    // Edge direction matters: an edge counts only if its first node is in the
                    // upper layer and its second node is in the lower layer. Reversed or unrelated
                    // edges are ignored for this pair.
                    val fromIndex = LookupUtil.lookup(fromId, upperPositions) as Int?
                    val toIndex = LookupUtil.lookup(toId, lowerPositions) as Int?
                    if (fromIndex != null && toIndex != null) {
                        positions.add(intArrayOf(fromIndex, toIndex))
                    }
                }
                val count = positions.size
                // Each unordered pair of edges is compared once, which makes the work quadratic in
                // the number of edges between the two layers.
                for (first in 0 until count) {
                    for (second in first + 1 until positions.size) {
                        val left = positions[first]
                        val right = positions[second]
                        // Two edges cross only when their ends are in strictly opposite order.
                        // Example: (0,1) and (1,0) cross; (0,1) and (0,0) share an upper node and
                        // are not counted.
                        if (left[0] < right[0] && left[1] > right[1] || left[0] > right[0] && left[1] < right[1]) {
                            crossings++
                        }
                    }
                }
            }
            return crossings
        }

        @JvmStatic
        suspend fun delayMillis(millis: Long) {
            // Zero or negative durations return at once without suspending.
            if (millis > 0L) {
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val pending = CancellableCall(1, ContinuationOps.intercepted(continuation))
                    pending.initCancellability()
                    // Long.MAX_VALUE schedules nothing, so the coroutine stays suspended until it
                    // is cancelled; any smaller value resumes through the context's delay support.
                    if (millis < Long.MAX_VALUE) {
                        delayOf(pending.context).scheduleResumeAfterDelay(millis, pending)
                    }
                    pending.getResult()
                }
            }
        }

        // Follows WrappedStyle.inner links recursively until a DirectStyle is found and returns
        // its style. Any other source, at the end of the chain or at the start, gives null.
        // Recursion depth grows with the length of the wrapper chain.
        @JvmStatic
        fun resolveStyle(source: StyleSource): StyleValue? {
            if (source is DirectStyle) {
                return source.style
            }
            if (source is WrappedStyle) {
                return resolveStyle(source.inner)
            }
            return null
        }

        @JvmStatic
        fun delayOf(context: JobContext): DelaySupport {
            // The delay implementation is taken from the continuation interceptor, so the resume
            // is scheduled on the same dispatcher that runs the coroutine.
            val interceptor = context.get(ContextKeys.interceptor)
            val support = interceptor as? DelaySupport
            // Interceptors that do not implement DelaySupport, or a missing interceptor, fall back
            // to the shared FallbackDelay.
            return support ?: FallbackDelay.instance
        }

        // True for every header except the eight hop-by-hop names listed, matched
        // case-insensitively. Those eight apply to a single connection and are filtered out of the
        // header merge in combineHeaders.
        @JvmStatic
        fun isEndToEnd(name: String): Boolean =
            !"Connection".equals(name, ignoreCase = true) &&
                !"Keep-Alive".equals(name, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(name, ignoreCase = true) &&
                !"Proxy-Authorization".equals(name, ignoreCase = true) &&
                !"TE".equals(name, ignoreCase = true) &&
                !"Trailers".equals(name, ignoreCase = true) &&
                !"Transfer-Encoding".equals(name, ignoreCase = true) &&
                !"Upgrade".equals(name, ignoreCase = true)

        @JvmStatic
        fun persistLocales(context: Context, locales: String) {
            // Held for the whole write, so readLocales cannot see a file that is only half
            // written.
            synchronized(lock) {
                // An empty locale string removes the record file instead of writing an empty
                // attribute; readLocales then finds no file and returns "".
                if (locales == "") {
                    context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                    return
                }
                val stream = try {
                    // Mode 0 opens the file private to the app and truncates it, so each call
                    // replaces the previous record.
                    context.openFileOutput(
                        "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file",
                        0,
                    )
                } catch (e: FileNotFoundException) {
                    // Failure to open is only logged; the method returns without throwing, and the
                    // old file state stays as it was.
                    Log.w(
                        "AppLocalesStorageHelper",
                        "Storing App Locales : FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing ",
                    )
                    return
                }
                // Writes a single locales element whose application_locales attribute holds the
                // string unchanged; readLocales looks for exactly this tag and attribute.
                val serializer = Xml.newSerializer()
                try {
                    serializer.setOutput(stream, null)
                    serializer.startDocument("UTF-8", true)
                    serializer.startTag(null, "locales")
                    serializer.attribute(null, "application_locales", locales)
                    serializer.endTag(null, "locales")
                    serializer.endDocument()
                } catch (e: Exception) {
                    // Serializer errors are logged and swallowed, which can leave a partial file;
                    // readLocales treats a file it cannot parse as holding no locales.
                    Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales in storage ", e)
                } finally {
                    try {
                        // The stream is closed on both paths, and errors from closing are ignored.
                        stream.close()
                    } catch (e: IOException) {
                    }
                }
            }
        }

        @JvmStatic
        fun readLocales(context: Context): String {
            // Shares the lock with persistLocales. The result is "" when the file is missing,
            // cannot be parsed, or has no locales element.
            synchronized(lock) {
                var locales = ""
                val stream = try {
                    context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                } catch (e: FileNotFoundException) {
                    return ""
                }
                try {
                    val parser = Xml.newPullParser()
                    parser.setInput(stream, "UTF-8")
                    // The starting depth bounds the scan: the loop stops at the end of the
                    // document or at an end tag that climbs back to that depth.
                    val depth = parser.depth
                    while (true) {
                        val type = parser.next()
                        if (type == XmlPullParser.END_DOCUMENT ||
                            (type == XmlPullParser.END_TAG && parser.depth <= depth)
                        ) {
                            break
                        }
                        // End tags, text and elements with any other name are passed over; the
                        // first locales element ends the search, so later duplicates are ignored.
                        if (type == XmlPullParser.END_TAG || type == XmlPullParser.TEXT || parser.name != "locales") {
                            continue
                        }
                        locales = parser.getAttributeValue(null, "application_locales")
                        break
                    }
                } catch (e: XmlPullParserException) {
                    // Parse and I/O failures are logged and leave locales empty, which leads to
                    // the file being deleted below.
                    Log.w(
                        "AppLocalesStorageHelper",
                        "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file",
                    )
                } catch (e: IOException) {
                    Log.w(
                        "AppLocalesStorageHelper",
                        "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file",
                    )
                } finally {
                    try {
                        stream.close()
                    } catch (e: IOException) {
                    }
                }
                // An empty result deletes the file, so a corrupt or empty record is removed and
                // later reads take the fast missing-file path.
                if (locales.isEmpty()) {
                    context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                }
                return locales
            }
        }

        // Sorts one layer by the mean position of each node's neighbours in the fixed layer
        @JvmStatic
        fun reorderByBarycenter(layer: Int, fixedLayer: Int, edges: ArrayList<*>, graph: LayerGraph) {
            // Reorders the movable layer in place by the mean position, in the fixed layer, of
            // each node's neighbours. Sums and counts start at zero for every movable node, only
            // edges linking the two layers add to them, and BarycenterComparator gets the sums,
            // counts and original indices to decide the order. Either layer missing from the map
            // makes the call return without changes.
            val layers = graph.layers as HashMap<Int, MutableList<NodeKey>>
            val movable = layers[layer] ?: return
            val fixed = layers[fixedLayer] ?: return
            val fixedPositions = HashMap<NodeKey, Int>(fixed.size)
            fixed.forEachIndexed { index, node ->
                fixedPositions[NodeKey(node.id)] = index
            }
            val sums = HashMap<NodeKey, Double>(movable.size)
            val counts = HashMap<NodeKey, Int>(movable.size)
            for (node in movable) {
                val id = node.id
                sums[NodeKey(id)] = 0.0
                counts[NodeKey(id)] = 0
            }
            for (element in edges) {
                val edge = element as GraphEdge
                val fromId = (edge.first as NodeKey).id
                val toId = (edge.second as NodeKey).id
                // Orients every edge so its first end is the candidate movable node. When the
                // movable layer comes before the fixed one the edge is used as given; otherwise it
                // is flipped.
                val oriented = if (layer < fixedLayer) {
                    GraphEdge(NodeKey(fromId), NodeKey(toId))
                } else {
                    GraphEdge(NodeKey(toId), NodeKey(fromId))
                }
                val ownId = (oriented.first as NodeKey).id
                val otherId = (oriented.second as NodeKey).id
                // The movable end must belong to this layer, and the other end must have a
                // position in the fixed layer; other edges add nothing. Example: a node linked to
                // fixed positions 0 and 4 ends with sum 4.0 and count 2, a mean of 2.0.
                if (sums.containsKey(NodeKey(ownId))) {
                    val position = LookupUtil.lookup(otherId, fixedPositions) as Int?
                    if (position != null) {
                        sums[NodeKey(ownId)] = (SharedOps.requireEntry(ownId, sums) as Number).toDouble() + position
                        counts[NodeKey(ownId)] = (SharedOps.requireEntry(ownId, counts) as Number).toInt() + 1
                    }
                }
            }
            // Each node's index before sorting is recorded so the comparator can use it.
            val originalPositions = HashMap<NodeKey, Int>(movable.size)
            movable.forEachIndexed { index, node ->
                originalPositions[NodeKey(node.id)] = index
            }
            val sorted = CollectionOps.sortedWith(movable, BarycenterComparator(counts, originalPositions, sums, 0))
            // Clears the same list object and refills it, so graph.layers holds the new order
            // without the map entry being replaced.
            movable.clear()
            movable.addAll(sorted as Collection<NodeKey>)
        }

        // Converts a duration to whole milliseconds, rounding any positive remainder up by adding
        // 999999 ns first. For example, 1 ns becomes 1 ms and 1.5 ms becomes 2 ms. Zero or
        // negative durations give 0.
        @JvmStatic
        fun toDelayMillis(duration: Long): Long {
            if (duration > 0L) {
                val rounded = DurationMath.plus(duration, DurationFactory.toDuration(999999L, TimeUnitKind.NANOSECONDS))
                // When the raw value's low bit is set and the result is finite, the raw value
                // shifted right by one is returned directly; every other case goes through the
                // millisecond conversion.
                if ((rounded.toInt() and 1) == 1 && !DurationMath.isInfinite(rounded)) {
                    return rounded shr 1
                }
                return DurationMath.toLong(rounded, TimeUnitKind.MILLISECONDS)
            }
            return 0L
        }

        @JvmStatic
        fun toCompactHex(value: Int): String {
            // Zero needs its own case, because the leading-zero strip below would remove all eight
            // characters and leave an empty string.
            if (value == 0) {
                return "0"
            }
            val digits = HexDigits.chars
            // Looks up the eight nibbles from most to least significant in HexDigits.chars, so the
            // result always starts from a fixed width of eight characters.
            val chars = charArrayOf(
                digits[value shr 28 and 0xf],
                digits[value shr 24 and 0xf],
                digits[value shr 20 and 0xf],
                digits[value shr 16 and 0xf],
                digits[value shr 12 and 0xf],
                digits[value shr 8 and 0xf],
                digits[value shr 4 and 0xf],
                digits[value and 0xf],
            )
            var start = 0
            // Leading characters equal to '0' are dropped. A value such as 0x1A3 keeps three
            // characters, and a negative value keeps all eight because its top nibble is nonzero.
            while (start < 8 && chars[start] == '0') {
                start++
            }
            return chars.concatToString(start, 8)
        }

        @JvmStatic
        fun toImmutableItems(list: ArrayList<*>): ImmutableItems {
            // A list that is already ImmutableItems is returned as the same object without
            // copying.
            val existing = list as? ImmutableItems
            if (existing == null) {
                val empty = SmallItemVector.empty
                val items = empty.items
                if (list.isEmpty()) {
                    return empty
                }
                // Up to 32 elements in total, counting the empty vector's items, are copied into a
                // single SmallItemVector array after those items; longer lists go through the
                // builder.
                if (list.size + items.size <= 32) {
                    val copy = items.copyOf(list.size + items.size)
                    var index = items.size
                    for (element in list) {
                        copy[index] = element
                        index++
                    }
                    return SmallItemVector(copy)
                }
                val builder = ItemVectorBuilder(empty, null, empty.items, 0)
                builder.addAll(list)
                return builder.build()
            }
            return existing
        }

        // Adds a MarkerElement at the end of the modifier chain, after every element already in
        // it.
        @JvmStatic
        fun applyMarker(modifier: UiModifier): UiModifier = modifier.then(MarkerElement())

        @JvmStatic
        fun layoutColumn(
            modifier: UiModifier?,
            arrangement: ItemArrangement?,
            alignment: HorizontalAlignment?,
            fillWidth: Boolean,
            padding: Float,
            content: ComposableBlock,
            composer: UiComposer,
            changed: Int,
            defaultMask: Int,
        ) {
            // Each parameter has a three-bit slot in changed and dirty, starting at bit 1: the
            // modifier uses 2 for unchanged, 4 for changed and 6 for static or defaulted; the
            // arrangement uses 16/32/48, then 128/256/384, and so on. Bit 0 forces execution. Bits
            // set in defaultMask (1 modifier, 2 arrangement, 4 alignment, 8 fill, 16 padding) mark
            // that parameter as defaulted.
            composer.startRestartGroup(1324100095)
            var currentModifier = modifier
            var currentArrangement = arrangement
            var currentAlignment = alignment
            var currentFill = fillWidth
            var currentPadding = padding
            val modifierDefault = defaultMask and 1
            var dirty = if (modifierDefault != 0) {
                // A defaulted modifier is marked static (6), so the composer is not asked whether
                // it changed.
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val arrangementDefault = defaultMask and 2
            if (arrangementDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(arrangement)) 32 else 16)
            }
            val alignmentDefault = defaultMask and 4
            if (alignmentDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 256 else 128)
            }
            val fillDefault = defaultMask and 8
            if (fillDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedFlag(fillWidth)) 2048 else 1024)
            }
            val paddingDefault = defaultMask and 0x10
            if (paddingDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedFloat(padding)) 16384 else 8192)
            }
            // The content slot is compared only when the caller left it uncertain; content has no
            // default, so there is no defaultMask bit for it.
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
            }
            // 0x12493 keeps the force bit and the lowest bit of each of the six slots; that lowest
            // bit is set for unchanged (2) and static (6) but clear for changed (4). The body is
            // skipped only when the force bit is clear and the result equals 74898, meaning no
            // slot reports a change.
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                if (modifierDefault != 0) {
                    currentModifier = BaseModifier.instance
                }
                if (arrangementDefault != 0) {
                    currentArrangement = Arrangements.start
                }
                if (alignmentDefault != 0) {
                    currentAlignment = Alignments.start
                }
                if (fillDefault != 0) {
                    currentFill = true
                }
                if (paddingDefault != 0) {
                    currentPadding = 0.0F
                }
                // fillWidth adds a full-width modifier, and padding is applied only when it is
                // strictly positive. With the defaults (fill true, padding 0) the column fills the
                // width and gets no padding.
                val filled = if (currentFill) SizeModifiers.fillWidth(currentModifier, 1.0F) else currentModifier
                val padded = if (DpMath.compare(currentPadding, 0.0F) > 0) {
                    UiFunctions.paddedBy(filled, currentPadding)
                } else {
                    filled
                }
                // Repacks slots for the measure rule. dirty and 0x3f0 keeps the arrangement and
                // alignment slots, (dirty shr 6) and 0x1c00 moves the content slot from bits 16-18
                // down to bits 10-12, and the shift by 3 below lines arrangement and alignment up
                // as the rule's first two parameters.
                val ruleFlags = ((dirty shr 6) and 0x1c00) or (dirty and 0x3f0)
                val rule = ColumnRules.columnRule(currentArrangement, currentAlignment, composer, (ruleFlags shr 3) and 0x7e)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposeOps.materialize(composer, padded)
                val factory = NodeSetters.factory
                // The node is created only while inserting and reused on recomposition. The
                // setters run in a fixed order, with the measure rule, locals, key hash and
                // initialize before the materialized modifier.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(NodeSetters.measureRule, composer, rule)
                NodeUpdater.set(NodeSetters.locals, composer, locals)
                NodeUpdater.setKeyHash(composer, keyHash, NodeSetters.keyHash)
                NodeUpdater.update(NodeSetters.initialize, composer)
                NodeUpdater.set(NodeSetters.modifier, composer, materialized)
                // The content is given the column scope marked static (6), plus its own change
                // bits moved from bits 10-12 of ruleFlags into bits 4-6.
                content.invoke(ColumnScopeHolder.scope, composer, ((ruleFlags shr 6) and 0x70) or 6)
                composer.endNodeGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns null when nothing can trigger a restart. Otherwise the block
            // captures the resolved values together with the original changed and defaultMask, so
            // a later recomposition calls back with the same inputs.
            composer.endRestartGroup()?.updateBlock = ColumnRestart(
                currentModifier,
                currentArrangement,
                currentAlignment,
                currentFill,
                currentPadding,
                content,
                changed,
                defaultMask,
                0,
            )
        }

        @JvmStatic
        fun centeredColumn(
            modifier: UiModifier?,
            fillWidth: Boolean,
            content: ComposableBlock,
            composer: UiComposer,
            changed: Int,
            defaultMask: Int,
        ) {
            // Only the modifier is tracked. 0x1b0 marks fillWidth and content as static, and the
            // skip test checks the force bit plus three slots.
            composer.startRestartGroup(-1877379843)
            var currentFill = fillWidth
            val modifierDefault = defaultMask and 1
            val dirty = (
                if (modifierDefault != 0) {
                    changed or 6
                } else if ((changed and 6) == 0) {
                    changed or (if (composer.changed(modifier)) 4 else 2)
                } else {
                    changed
                }
                ) or 0x1b0
            val currentModifier: UiModifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                currentModifier = if (modifierDefault != 0) BaseModifier.instance else modifier
                // Fixes center arrangement, center alignment, full width and zero padding. 0x36db0
                // marks every slot except the modifier as static, and (dirty and 0xe) carries the
                // modifier's own bits through.
                layoutColumn(
                    currentModifier,
                    Arrangements.center,
                    Alignments.centerHorizontally,
                    true,
                    0.0F,
                    content,
                    composer,
                    (dirty and 0xe) or 0x36db0,
                    0,
                )
                // Records fill as true for the restart block, matching what was passed to
                // layoutColumn.
                currentFill = true
            } else {
                composer.skipToGroupEnd()
                currentModifier = modifier
            }
            composer.endRestartGroup()?.updateBlock =
                CenterColumnRestart(currentModifier, currentFill, content, changed, defaultMask)
        }

        @JvmStatic
        fun editorScreen(viewModel: EditorViewModel?, composer: UiComposer, changed: Int) {
            // Marking the view model slot as 2 means it is never compared; when the change bits
            // are otherwise clear the body is skipped, and that path keeps the passed view model.
            composer.startRestartGroup(-533586409)
            var currentModel = viewModel
            val dirty = changed or 2
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                composer.startDefaults()
                // When restarting with valid defaults, the passed view model is kept; otherwise it
                // is resolved from the current ViewModelStoreOwner, and a missing owner throws.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else {
                    val owner = OwnerLookup.current(composer)
                        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = UiFunctions.modelFactory(owner, composer)
                    val extras = if (owner is HasDefaultExtras) owner.defaultExtras() else EmptyExtras.instance
                    currentModel = ModelProvider.obtain(
                        EditorViewModel::class,
                        owner,
                        factory,
                        extras,
                        composer,
                    ) as EditorViewModel
                }
                composer.endDefaults()
                // The skipped-defaults path relies on viewModel being non-null here, or the !!
                // throws.
                val model = currentModel!!
                val inputState = model.inputState
                val label = FlowStates.collectState(model.labelFlow, composer).value as String
                val empty = CompositionMarkers.empty
                val modelChanged = composer.changedInstance(model)
                // Remembered slots are read in call order, so the two action lookups must keep
                // this order. Each action is rebuilt only when the model instance changes, which
                // keeps the lambdas stable across recompositions.
                var firstAction = composer.rememberedValue()
                if (modelChanged || firstAction === empty) {
                    firstAction = EditorActions(model, 0)
                    composer.updateRememberedValue(firstAction)
                }
                val onConfirm = firstAction as () -> Unit
                val modelChangedAgain = composer.changedInstance(model)
                var secondAction = composer.rememberedValue()
                if (modelChangedAgain || secondAction === empty) {
                    secondAction = EditorActions(model, 1)
                    composer.updateRememberedValue(secondAction)
                }
                editorContent(inputState, label, onConfirm, secondAction as () -> Unit, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.updateBlock = ScreenRestart(changed, 9, currentModel)
        }

        @JvmStatic
        fun editorContent(
            inputState: InputState,
            label: String,
            onConfirm: () -> Unit,
            onDismiss: () -> Unit,
            composer: UiComposer,
            changed: Int,
        ) {
            // All four parameters are compared on every call, so the caller's change bits only add
            // to these results.
            composer.startRestartGroup(1774407124)
            val dirty = changed or
                (if (composer.changed(inputState)) 4 else 2) or
                (if (composer.changed(label)) 32 else 16) or
                (if (composer.changedInstance(onConfirm)) 256 else 128) or
                (if (composer.changedInstance(onDismiss)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val noKeys = arrayOfNulls<Any>(0)
                val empty = CompositionMarkers.empty
                // The initial-value producer is remembered once, and rememberSaved uses it only
                // when no saved value can be restored.
                var initial = composer.rememberedValue()
                if (initial === empty) {
                    initial = ScreenLambdas(0)
                    composer.updateRememberedValue(initial)
                }
                val saved = SaveableMemory.rememberSaved(noKeys, initial as () -> Any?, composer) as SavedState
                var draft = composer.rememberedValue()
                if (draft === empty) {
                    // The draft is seeded from the saved value once; later changes to saved reach
                    // it only through the sync task below.
                    draft = DraftValue(saved.value)
                    composer.updateRememberedValue(draft)
                }
                val draftValue = draft as DraftValue
                val keysChanged = composer.changed(saved) or composer.changedInstance(draftValue)
                var syncTask = composer.rememberedValue()
                // The sync task is rebuilt whenever the saved state or the draft object changes,
                // so it always refers to the current pair.
                if (keysChanged || syncTask === empty) {
                    syncTask = SyncStateTask(saved, draftValue, null, 0)
                    composer.updateRememberedValue(syncTask)
                }
                UiFunctions.launchedEffect(syncTask as Function2<Any?, Any?, Any?>, composer, Unit)
                val background = (composer.consume(ColorPalettes.local) as ColorPalette).background
                var dismissAction = composer.rememberedValue()
                if (dismissAction === empty) {
                    dismissAction = ScreenLambdas(1)
                    composer.updateRememberedValue(dismissAction)
                }
                CommonUi.screenScaffold(
                    null, null, null, null, null, false, false, dismissAction as () -> Unit, null, background,
                    null, null, false, 0L, 0L,
                    RuntimeHelpers.rememberBlock(
                        -739233277,
                        EditorFormContent(draftValue, inputState, label, onConfirm, onDismiss),
                        composer,
                    ),
                    composer, 12582912, 12582912, 130431,
                )
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.updateBlock =
                EditorContentRestart(inputState, label, onConfirm, onDismiss, changed, 0)
        }

        @JvmStatic
        fun editorLayout(
            inputState: InputState,
            label: String,
            onConfirm: () -> Unit,
            onDismiss: () -> Unit,
            composer: UiComposer,
            changed: Int,
        ) {
            // Same tracking as editorContent, but the fields go straight into a centered
            // full-width column with no scaffold.
            composer.startRestartGroup(2012037453)
            val dirty = (if (composer.changed(inputState)) 4 else 2) or changed or
                (if (composer.changed(label)) 32 else 16) or
                (if (composer.changedInstance(onConfirm)) 256 else 128) or
                (if (composer.changedInstance(onDismiss)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                horizontalAlignedColumn(
                    SizeModifiers.fullWidth,
                    Alignments.centerHorizontally,
                    false,
                    RuntimeHelpers.rememberBlock(
                        1968065281,
                        EditorFieldsContent(onConfirm, inputState, label, onDismiss),
                        composer,
                    ),
                    composer,
                    24630,
                    12,
                )
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.updateBlock =
                EditorContentRestart(inputState, label, onConfirm, onDismiss, changed, 1)
        }

        @JvmStatic
        fun twoFieldColumn(
            modifier: UiModifier?,
            firstState: InputState,
            secondState: InputState,
            onChange: () -> Unit,
            composer: UiComposer,
            changed: Int,
        ) {
            // The modifier is not compared here and is given to layoutColumn as static. Only the
            // two input states and the callback can trigger a rerun.
            composer.startRestartGroup(748563710)
            val dirty = changed or
                (if (composer.changed(firstState)) 32 else 16) or
                (if (composer.changed(secondState)) 256 else 128) or
                (if (composer.changedInstance(onChange)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // defaultMask 26 (bits 2, 8 and 16) makes layoutColumn replace the arrangement
                // with start, fill with true and padding with 0, overriding the null, false and 0f
                // passed here.
                layoutColumn(
                    modifier,
                    null,
                    Alignments.centerHorizontally,
                    false,
                    0.0F,
                    RuntimeHelpers.rememberBlock(1632094837, TwoFieldContent(onChange, firstState, secondState), composer),
                    composer,
                    196998,
                    26,
                )
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.updateBlock =
                TwoFieldRestart(modifier, firstState, secondState, onChange, changed, 5)
        }

        @JvmStatic
        fun quickWordScreen(args: QuickWordArgs, viewModel: QuickWordViewModel?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(860269284)
            var currentModel = viewModel
            // args is compared by instance. The view model slot is set to 16 (unchanged) when the
            // caller leaves it uncertain, so it never triggers a rerun by itself.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(args)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                composer.startDefaults()
                val empty = CompositionMarkers.empty
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else {
                    val argsChanged = composer.changedInstance(args)
                    var initializer = composer.rememberedValue()
                    // The initializer is rebuilt when args changes and is carried into the
                    // creation extras, which is how a newly created view model receives args.
                    if (argsChanged || initializer === empty) {
                        initializer = QuickWordModelInit(22, args)
                        composer.updateRememberedValue(initializer)
                    }
                    val initBlock = initializer as Function1<Any?, Any?>
                    val owner = OwnerLookup.current(composer)
                        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = UiFunctions.modelFactory(owner, composer)
                    val extras = if (owner is HasDefaultExtras) {
                        ComposeOps.extrasWith(owner.defaultExtras(), initBlock)
                    } else {
                        ComposeOps.extrasWith(EmptyExtras.instance, initBlock)
                    }
                    currentModel = ModelProvider.obtain(
                        QuickWordViewModel::class,
                        owner,
                        factory,
                        extras,
                        composer,
                    ) as QuickWordViewModel
                }
                // Like editorScreen, the skipped-defaults path needs a non-null viewModel for this
                // !! to succeed.
                val model = currentModel!!
                composer.endDefaults()
                val wordState = model.wordState
                val editing = FlowStates.collectState(model.editingFlow, composer).value as Boolean
                val saveChanged = composer.changedInstance(model)
                var saveRef = composer.rememberedValue()
                if (saveChanged || saveRef === empty) {
                    // The save and delete callbacks are bound references to the model's methods,
                    // rebuilt only when the model instance changes.
                    val reference = ViewActionTask(0, model, QuickWordViewModel::class.java, "onSave", "onSave()V", 0, 0, 14)
                    composer.updateRememberedValue(reference)
                    saveRef = reference
                }
                val onSave = saveRef as () -> Unit
                val deleteChanged = composer.changedInstance(model)
                var deleteRef = composer.rememberedValue()
                if (deleteChanged || deleteRef === empty) {
                    val reference = ViewActionTask(0, model, QuickWordViewModel::class.java, "onDelete", "onDelete()V", 0, 0, 15)
                    composer.updateRememberedValue(reference)
                    deleteRef = reference
                }
                quickWordForm(wordState, editing, onSave, deleteRef as () -> Unit, composer, 0)
                // The resolved model is stored so the restart block passes it back on
                // recomposition.
                currentModel = model
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.updateBlock = QuickWordRestart(args, currentModel, changed, 8)
        }

        @JvmStatic
        fun quickWordForm(
            wordState: InputState,
            editing: Boolean,
            onSave: () -> Unit,
            onDelete: () -> Unit,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-749789821)
            val dirty = changed or
                (if (composer.changed(wordState)) 4 else 2) or
                (if (composer.changedFlag(editing)) 32 else 16) or
                (if (composer.changedInstance(onSave)) 256 else 128) or
                (if (composer.changedInstance(onDelete)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val background = (composer.consume(ColorPalettes.local) as ColorPalette).background
                // The editing flag chooses between the edit and the create title.
                val titleRes = if (editing) R.string.edit_quick_word else R.string.create_quick_word
                // The top-bar actions and the form fields both take editing, so switching it
                // changes the title, the actions and the fields together.
                val actions = RuntimeHelpers.rememberBlock(
                    -1225177245,
                    QuickWordActions(editing, onDelete, onSave, 1),
                    composer,
                )
                var dismissAction = composer.rememberedValue()
                if (dismissAction === CompositionMarkers.empty) {
                    dismissAction = ScreenLambdas(9)
                    composer.updateRememberedValue(dismissAction)
                }
                CommonUi.screenScaffold(
                    null, titleRes, null, null, actions, true, false, dismissAction as () -> Unit, null, background,
                    null, null, false, 0L, 0L,
                    RuntimeHelpers.rememberBlock(2112943732, QuickWordFields(editing, onSave, wordState, 0), composer),
                    composer, 12804096, 12582912, 130381,
                )
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.updateBlock =
                QuickWordFormRestart(wordState, editing, onSave, onDelete, changed, 3)
        }

        @JvmStatic
        fun feedbackList(
            entries: List<*>,
            listState: ListScrollState,
            titleState: InputState,
            bodyState: InputState,
            status: LoadStatus,
            onLoadMore: () -> Unit,
            onCreate: () -> Unit,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(75389143)
            val dirty = changed or
                (if (composer.changedInstance(entries)) 4 else 2) or
                (if (composer.changed(listState)) 32 else 16) or
                (if (composer.changed(titleState)) 256 else 128) or
                (if (composer.changed(bodyState)) 2048 else 1024) or
                (if (composer.changedInstance(status)) 16384 else 8192) or
                (if (composer.changedInstance(onLoadMore)) 131072 else 65536) or
                (if (composer.changedInstance(onCreate)) 1048576 else 524288)
            // Seven slots are checked with the same rule as layoutColumn: any changed slot or the
            // force bit runs the body.
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                // The task key is listState changed (slot 2 reads 32), status changed by instance,
                // or onLoadMore changed (slot 7 reads 131072). Any of them builds a new
                // LoadMoreTask for the effect.
                val keysChanged = ((dirty and 0x70) == 32) or
                    composer.changedInstance(status) or
                    ((dirty and 0x70000) == 131072)
                var loadTask = composer.rememberedValue()
                if (keysChanged || loadTask === CompositionMarkers.empty) {
                    val task = LoadMoreTask(listState, status, onLoadMore, null, 1)
                    composer.updateRememberedValue(task)
                    loadTask = task
                }
                // The effect is keyed on listState and status, so a new list state or load status
                // restarts the load-more watcher.
                UiFunctions.launchedEffectPair(listState, status, loadTask as Function2<Any?, Any?, Any?>, composer)
                // The list gets 12 of horizontal padding, and its rows are built by FeedbackRows
                // from the entries, input states and callbacks.
                SharedRunners.contentList(
                    UiFunctions.padSymmetric(SizeModifiers.fullWidth, 12.0F, 0.0F, 2),
                    null,
                    null,
                    RuntimeHelpers.rememberBlock(
                        1675508172,
                        FeedbackRows(onCreate, onLoadMore, listState, status, titleState, bodyState, entries),
                        composer,
                    ),
                    composer,
                    3072,
                    6,
                )
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.updateBlock = FeedbackListRestart(
                entries,
                listState,
                titleState,
                bodyState,
                status,
                onLoadMore,
                onCreate,
                changed,
                0,
            )
        }

        @JvmStatic
        fun feedbackItem(entry: FeedbackEntry, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1990566556)
            val dirty = (if (composer.changedInstance(entry)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                // defaultMask 30 makes layoutColumn use start arrangement, start alignment, full
                // width and zero padding. 196608 marks the content as static, and only the entry's
                // change decides the skip.
                layoutColumn(
                    UiFunctions.padSymmetric(BaseModifier.instance, 0.0F, 12.0F, 1),
                    null,
                    null,
                    false,
                    0.0F,
                    RuntimeHelpers.rememberBlock(739574099, FeedbackItemContent(6, entry), composer),
                    composer,
                    196608,
                    30,
                )
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.updateBlock = ScreenRestart(changed, 15, entry)
        }

        @JvmStatic
        fun feedbackScreen(viewModel: FeedbackViewModel?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(831296628)
            val dirty = changed or 2
            // Unlike editorScreen, this keeps the passed view model on both skip paths, so the
            // restart block gets a value even when nothing was resolved.
            var currentModel: FeedbackViewModel?
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    currentModel = viewModel
                } else {
                    val owner = OwnerLookup.current(composer)
                        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = UiFunctions.modelFactory(owner, composer)
                    val extras = if (owner is HasDefaultExtras) owner.defaultExtras() else EmptyExtras.instance
                    currentModel = ModelProvider.obtain(
                        FeedbackViewModel::class,
                        owner,
                        factory,
                        extras,
                        composer,
                    ) as FeedbackViewModel
                }
                composer.endDefaults()
                val model = currentModel!!
                val titleState = model.titleState
                val bodyState = model.bodyState
                // Entries and status are collected as state, so a new emission on either flow
                // recomposes this screen.
                val entriesState = FlowStates.collectState(model.entriesFlow, composer)
                val statusState = FlowStates.collectState(model.statusFlow, composer)
                val entries = entriesState.value as List<*>
                val status = statusState.value as LoadStatus
                val empty = CompositionMarkers.empty
                val loadChanged = composer.changedInstance(model)
                var loadRef = composer.rememberedValue()
                if (loadChanged || loadRef === empty) {
                    val reference = ViewActionTask(0, model, FeedbackViewModel::class.java, "loadMore", "loadMore()V", 0, 0, 16)
                    composer.updateRememberedValue(reference)
                    loadRef = reference
                }
                val onLoadMore = loadRef as () -> Unit
                val createChanged = composer.changedInstance(model)
                var createRef = composer.rememberedValue()
                // onCreate is bound to the model like loadMore and is rebuilt only when the model
                // instance changes.
                if (createChanged || createRef === empty) {
                    createRef = ViewActionTask(0, model, FeedbackViewModel::class.java, "onCreate", "onCreate()V", 0, 0, 17)
                    composer.updateRememberedValue(createRef)
                }
                feedbackContent(
                    entries,
                    titleState,
                    bodyState,
                    status,
                    onLoadMore,
                    createRef as () -> Unit,
                    composer,
                    0,
                )
            } else {
                composer.skipToGroupEnd()
                currentModel = viewModel
            }
            composer.endRestartGroup()?.updateBlock = FeedbackScreenRestart(currentModel, changed)
        }

        @JvmStatic
        fun feedbackContent(
            entries: List<*>,
            titleState: InputState,
            bodyState: InputState,
            status: LoadStatus,
            onLoadMore: () -> Unit,
            onCreate: () -> Unit,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1026597392)
            val dirty = changed or
                (if (composer.changedInstance(entries)) 4 else 2) or
                (if (composer.changed(titleState)) 32 else 16) or
                (if (composer.changed(bodyState)) 256 else 128) or
                (if (composer.changedInstance(status)) 2048 else 1024) or
                (if (composer.changedInstance(onLoadMore)) 16384 else 8192) or
                (if (composer.changedInstance(onCreate)) 131072 else 65536)
            // Six slots are checked; any changed input reruns the scaffold.
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val background = (composer.consume(ColorPalettes.local) as ColorPalette).background
                val titleRes = R.string.settings_feedback
                // The dismiss action is remembered once, with no keys, and so is never rebuilt.
                var dismissAction = composer.rememberedValue()
                if (dismissAction === CompositionMarkers.empty) {
                    dismissAction = ScreenLambdas(10)
                    composer.updateRememberedValue(dismissAction)
                }
                CommonUi.screenScaffold(
                    null, titleRes, null, null, null, true, false, dismissAction as () -> Unit, null, background,
                    null, null, false, 0L, 0L,
                    RuntimeHelpers.rememberBlock(
                        -1105963935,
                        FeedbackPage(entries, titleState, bodyState, status, onLoadMore, onCreate),
                        composer,
                    ),
                    composer, 14352384, 12582912, 130333,
                )
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.updateBlock =
                FeedbackContentRestart(entries, titleState, bodyState, status, onLoadMore, onCreate, changed)
        }

        // asList wraps the vararg array without copying it, so PartGroup sees the parts in the
        // order they were passed.
        @JvmStatic
        fun partGroupOf(vararg parts: PartItem): PartGroup = PartGroup(parts.asList())

        @JvmStatic
        fun cardFrame(card: CardKind, modifier: UiModifier?, content: ComposableBlock, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-272537637)
            if (composer.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
                // cardBox is called with 54, which marks both its modifier and content slots as
                // static.
                cardBox(modifier, content, composer, 54)
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.updateBlock = CardRestart(card, modifier, content, changed, 2)
        }

        @JvmStatic
        fun cardBox(modifier: UiModifier?, content: ComposableBlock, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1515599379)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The card's colors, shadow size and padding come from the CardStyles composition
                // local, so a provider higher in the tree restyles every card below it.
                val style = composer.consume(CardStyles.local) as CardStyle
                val shadowColor = style.shadowColor
                val shadowSize = style.shadowSize
                val backed = BackgroundOps.background(
                    SizeModifiers.fillWidth(modifier, 1.0F),
                    style.containerColor,
                    CommonUi.rectShape,
                )
                // The shadow drawer is rebuilt only when the shadow size or color changes.
                val keysChanged = composer.changedFloat(shadowSize) or composer.changedLong(shadowColor)
                var draw = composer.rememberedValue()
                if (keysChanged || draw === CompositionMarkers.empty) {
                    draw = CardShadowDraw(shadowSize, 0, shadowColor)
                    composer.updateRememberedValue(draw)
                }
                val drawn = DrawOps.drawBehind(backed, draw as Function1<Any?, Any?>)
                val inset = style.contentPadding
                // The first side is padded by shadowSize + inset and the other three by inset
                // alone. Example: shadow 4 and inset 12 give 16 on that side and 12 on the rest.
                val padded = UiFunctions.padEach(drawn, shadowSize + inset, inset, inset, inset)
                val rule = BoxRules.boxRule(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposeOps.materialize(composer, padded)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(NodeSetters.measureRule, composer, rule)
                NodeUpdater.set(NodeSetters.locals, composer, locals)
                NodeUpdater.setKeyHash(composer, keyHash, NodeSetters.keyHash)
                NodeUpdater.update(NodeSetters.initialize, composer)
                NodeUpdater.set(NodeSetters.modifier, composer, materialized)
                // Shifting by 3 moves the content slot from bits 4-6 into bits 1-3, the slot
                // emitContent reads for its first parameter.
                SharedOps.emitContent((dirty shr 3) and 0xe, content, composer, true)
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.updateBlock = CardBoxRestart(modifier, content, changed, 2)
        }

        @JvmStatic
        fun alignedColumn(
            modifier: UiModifier?,
            alignment: BiasAlign,
            fillWidth: Boolean,
            padding: Float,
            content: ComposableBlock,
            composer: UiComposer,
            changed: Int,
            defaultMask: Int,
        ) {
            composer.startRestartGroup(2121989420)
            var currentFill = fillWidth
            var currentPadding = padding
            val modifierDefault = defaultMask and 1
            val base = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // 0x180 marks fillWidth static. A defaulted padding also sets 0xc00, which gives
            // 0xd80.
            var dirty = base or 0x180
            val paddingDefault = defaultMask and 8
            if (paddingDefault != 0) {
                dirty = base or 0xd80
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedFloat(padding)) 2048 else 1024)
            }
            val currentModifier: UiModifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                currentModifier = if (modifierDefault != 0) BaseModifier.instance else modifier
                if (paddingDefault != 0) {
                    currentPadding = 0.0F
                }
                val arrangement = Arrangements.spaced
                currentFill = true
                // The flags keep the modifier bits, mark arrangement, alignment and fill static
                // (0xdb0), move the padding slot from bits 10-12 up to 13-15 with shl 3, and mark
                // content static (0x30000). The column always fills the width with spaced
                // arrangement.
                layoutColumn(
                    currentModifier,
                    arrangement,
                    alignment,
                    true,
                    currentPadding,
                    content,
                    composer,
                    (dirty and 0xe) or 0xdb0 or ((dirty shl 3) and 0xe000) or 0x30000,
                    0,
                )
            } else {
                composer.skipToGroupEnd()
                currentModifier = modifier
            }
            composer.endRestartGroup()?.updateBlock = AlignedColumnRestart(
                currentModifier,
                alignment,
                currentFill,
                currentPadding,
                content,
                changed,
                defaultMask,
            )
        }

        @JvmStatic
        fun arrangedColumn(
            modifier: UiModifier?,
            arrangement: ItemArrangement?,
            fillWidth: Boolean,
            content: ComposableBlock,
            composer: UiComposer,
            changed: Int,
            defaultMask: Int,
        ) {
            composer.startRestartGroup(475658905)
            var currentModifier = modifier
            var currentArrangement = arrangement
            var currentFill = fillWidth
            val modifierDefault = defaultMask and 1
            val base = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                changed or (if (composer.changed(modifier)) 4 else 2)
            } else {
                changed
            }
            val arrangementDefault = defaultMask and 2
            val withArrangement = if (arrangementDefault != 0) {
                base or 0x30
            } else {
                base or (if (composer.changed(arrangement)) 32 else 16)
            }
            // 0xd80 marks fillWidth and content as static; only the modifier and arrangement are
            // compared.
            val dirty = withArrangement or 0xd80
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                if (modifierDefault != 0) {
                    currentModifier = BaseModifier.instance
                }
                if (arrangementDefault != 0) {
                    currentArrangement = Arrangements.start
                }
                // The column always fills the width, with start alignment and no padding. The
                // modifier and arrangement bits pass through, and the other four slots are marked
                // static.
                layoutColumn(
                    currentModifier,
                    currentArrangement,
                    Alignments.start,
                    true,
                    0.0F,
                    content,
                    composer,
                    (dirty and 0x70) or ((dirty and 0xe) or 0x180) or 0x36c00,
                    0,
                )
                currentFill = true
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.updateBlock = ArrangedColumnRestart(
                currentModifier,
                currentArrangement,
                currentFill,
                content,
                changed,
                defaultMask,
                1,
            )
        }

        @JvmStatic
        fun horizontalAlignedColumn(
            modifier: UiModifier?,
            alignment: HorizontalAlignment?,
            fillWidth: Boolean,
            content: ComposableBlock,
            composer: UiComposer,
            changed: Int,
            defaultMask: Int,
        ) {
            composer.startRestartGroup(230369013)
            var currentFill = fillWidth
            // The modifier is used as passed, with no default substitution, even when defaultMask
            // bit 1 is set.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val alignmentDefault = defaultMask and 2
            if (alignmentDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 32 else 16)
            }
            val flags = dirty or 0xd80
            val currentAlignment: HorizontalAlignment?
            if (composer.shouldExecute(flags and 1, (flags and 0x2493) != 9362)) {
                currentAlignment = if (alignmentDefault != 0) Alignments.start else alignment
                // The alignment slot is moved from bits 4-6 to bits 7-9 (shl 3), the arrangement
                // slot is forced static (0x30), and fill, padding and content are static
                // (0x36c00).
                layoutColumn(
                    modifier,
                    Arrangements.start,
                    currentAlignment,
                    true,
                    0.0F,
                    content,
                    composer,
                    ((flags shl 3) and 0x380) or ((flags and 0xe) or 0x30) or 0x36c00,
                    0,
                )
                currentFill = true
            } else {
                composer.skipToGroupEnd()
                currentAlignment = alignment
            }
            // Reuses ArrangedColumnRestart with variant 2; the alignment sits in the slot that
            // variant 1 uses for the arrangement.
            composer.endRestartGroup()?.updateBlock = ArrangedColumnRestart(
                modifier,
                currentAlignment,
                currentFill,
                content,
                changed,
                defaultMask,
                2,
            )
        }

        @JvmStatic
        fun spacedColumn(
            modifier: UiModifier?,
            arrangement: ItemArrangement?,
            alignment: HorizontalAlignment?,
            fillWidth: Boolean,
            padding: Float,
            content: ComposableBlock,
            composer: UiComposer,
            changed: Int,
            defaultMask: Int,
        ) {
            composer.startRestartGroup(-83978376)
            var currentFill = fillWidth
            var currentPadding = padding
            // The modifier is compared but has no defaultMask bit here. 0xc00 always marks
            // fillWidth static.
            val base = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val arrangementDefault = defaultMask and 2
            var dirty = if (arrangementDefault != 0) {
                base or 0x30
            } else {
                base or (if (composer.changed(arrangement)) 32 else 16)
            }
            val alignmentDefault = defaultMask and 4
            if (alignmentDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 256 else 128)
            }
            var flags = dirty or 0xc00
            val paddingDefault = defaultMask and 0x10
            if (paddingDefault != 0) {
                flags = dirty or 0x6c00
            } else if ((changed and 0x6000) == 0) {
                flags = flags or (if (composer.changedFloat(padding)) 16384 else 8192)
            }
            val currentAlignment: HorizontalAlignment?
            val currentArrangement: ItemArrangement?
            if (composer.shouldExecute(flags and 1, (0x12493 and flags) != 74898)) {
                // The default arrangement is a new SpacedArrangement with a 12 gap, created on
                // every run that uses the default. The default padding is also 12.
                currentArrangement = if (arrangementDefault != 0) SpacedArrangement(12.0F, LayoutLambdas(2)) else arrangement
                currentAlignment = if (alignmentDefault != 0) Alignments.start else alignment
                if (paddingDefault != 0) {
                    currentPadding = 12.0F
                }
                // Masking with 0x7fffe drops the force bit and passes the first five slots
                // unchanged, since this function's slot layout matches layoutColumn's.
                layoutColumn(
                    modifier,
                    currentArrangement,
                    currentAlignment,
                    true,
                    currentPadding,
                    content,
                    composer,
                    flags and 0x7fffe,
                    0,
                )
                currentFill = true
            } else {
                composer.skipToGroupEnd()
                currentArrangement = arrangement
                currentAlignment = alignment
            }
            composer.endRestartGroup()?.updateBlock = ColumnRestart(
                modifier,
                currentArrangement,
                currentAlignment,
                currentFill,
                currentPadding,
                content,
                changed,
                defaultMask,
                1,
            )
        }

        @JvmStatic
        fun hexDigitValue(c: Char): Int {
            // ':' comes right after '9', and 'g' and 'G' right after 'f' and 'F', so each test is
            // a half-open range of digits.
            if ('0' <= c && c < ':') {
                return c.code - 48
            }
            if ('a' <= c && c < 'g') {
                // Lowercase letters map to 10-15; for example 'c' (99) minus 87 gives 12.
                return c.code - 87
            }
            if ('A' > c || c >= 'G') {
                throw IllegalArgumentException("Unexpected hex digit: $c")
            }
            // Uppercase letters map the same way, so 'C' (67) minus 55 is also 12.
            return c.code - 55
        }

        @JvmStatic
        fun isDirectionOther(state: StyledTextState): Boolean {
            val paragraph = state.paragraph
            val style = paragraph?.style
            val direction = if (style != null) DirectionValue(style.directionCode) else null
            // Returns false only when a paragraph style exists and its direction code is 1; a null
            // paragraph or style counts as the other direction and returns true.
            return !(direction != null && direction.value == 1)
        }

        @JvmStatic
        fun rangeEquals(offset: Int, otherOffset: Int, count: Int, bytes: ByteArray, other: ByteArray): Boolean {
            // No bounds check is done up front: a range past either array throws
            // ArrayIndexOutOfBoundsException, and a count of 0 returns true without reading either
            // array.
            for (index in 0 until count) {
                if (bytes[index + offset] != other[index + otherOffset]) {
                    return false
                }
            }
            return true
        }
    }
}
