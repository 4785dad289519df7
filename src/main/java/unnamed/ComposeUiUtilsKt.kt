/*
 * Provides composable UI pieces and helpers for them. The composable functions take a SlotComposer
 * and share one pattern: a restart group wraps the body, and each parameter's change state is
 * packed into `changed`/`dirty` ints as a 3-bit slot. A `defaults` mask picks default arguments,
 * and values are cached with rememberedValue/updateRememberedValue, where ComposerSentinels.EMPTY
 * means nothing is stored yet. Navigation runs navHost → navDisplay → navSceneContent: back stack
 * items become entries, entries become scenes, and scenes are animated with tracked z-indices.
 * Rows run subtitledText → bodyText → TextRenderer.text, and node properties are written through
 * updateIfChanged. The other functions cover permission requests with error toasts, trie
 * serialization into an okio Buffer, text normalization and line indexing, header parsing, range
 * coercion and geometry.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.gz91.ai.R
import java.io.IOException
import java.util.RandomAccess
import kotlin.ranges.IntProgression
import okio.Buffer as TrieBuffer
import unnamed.JsonCodec as JsonFormat

/**
 * Builds an InsetsState from the composition's density, layout direction and content insets, and
 * reuses the stored one across recompositions. A new state is made only when one of those three
 * inputs changes or nothing has been remembered yet.
 */
fun rememberInsetsState(
    config: LayoutConfig?,
    composer: SlotComposer,
    defaults: Int,
): InsetsState {
    // Bit 1 of defaults means "use the default config", and the passed config is then ignored.
    // Without that bit, a null config throws a NullPointerException from the `!!`.
    val resolvedConfig = if ((defaults and 1) != 0) LayoutConfig(0L, null, 511) else config!!
    val density = composer.consume(CompositionLocals.density) as ScreenDensity
    val direction = ComposeHelpers.currentLayoutDirection(composer)
    // When the config's insets source yields null, the insets fall back to DefaultInsets.current.
    // Each branch opens a replace group with its own key, so the composer can tell which branch
    // ran in each pass.
    var contentInsets = StateReaders.collect(resolvedConfig.insets, composer).read() as ContentInsets?
    if (contentInsets == null) {
        composer.startReplaceGroup(2081863593)
        contentInsets = DefaultInsets.current(composer)
    } else {
        composer.startReplaceGroup(2081862291)
    }
    // Both branches open exactly one group, so this single end call closes whichever one was
    // opened.
    composer.endGroup(false)
    // `or` on Booleans does not short-circuit, so all three changed() checks run on every pass and
    // the sequence of composer checks stays the same whatever the earlier results.
    val changed = composer.changed(density) or composer.changed(direction) or composer.changed(contentInsets)
    var remembered = composer.rememberedValue()
    // The identity check against EMPTY catches the first composition, when no state exists yet
    // even though no input reports a change.
    if (changed || remembered === ComposerSentinels.EMPTY) {
        remembered = InsetsState(density, direction, contentInsets)
        composer.updateRememberedValue(remembered)
    }
    return remembered as InsetsState
}

/**
 * Resolves the hosting Activity from the context and starts a PermissionRequest for
 * PermissionCatalog.defaultPermission. The result goes to onPermissionResult through
 * PermissionResultCallback. If no Activity can be found, an error toast is shown and false is
 * reported at once.
 */
fun requestPermission(
    onPermissionResult: (Boolean) -> Unit,
    context: Context
) {
    val activity = when {
        context is Activity -> context
        context is ContextWrapper -> {
            // Follows baseContext links until it reaches an Activity or a context that is not a
            // ContextWrapper. If the chain ends in a plain Context, the `as?` cast yields null.
            var currentContext = context.baseContext
            while (currentContext is ContextWrapper && currentContext !is Activity) {
                currentContext = currentContext.baseContext
            }
            currentContext as? Activity
        }
        else -> null
    }

    // On this path the callback gets false right after the toast, so the caller always hears back
    // even when no request is made.
    if (activity == null) {
        val toast = ToastSpec()
        toast.text = "无法获取Activity实例，权限申请失败"
        toast.style = ToastLayout(R.layout.toast_error, 1)
        ToastPresenter.show(toast)
        onPermissionResult(false)
        return
    }

    // The request is built for the resolved Activity, not the original context, so a wrapped
    // context still reaches the Activity.
    val request = PermissionRequest(activity)
    val permission = PermissionCatalog.defaultPermission()
    val permissions = request.permissions as ArrayList<Any?>
    // Re-adding moves the permission to the end of the request list.
    permissions.remove(permission)
    permissions.add(permission)
    request.start(PermissionResultCallback(activity, onPermissionResult))
}

/**
 * Writes a node property only when its value differs from the one stored last time. While
 * inserting, the value is always stored and applied. Otherwise an equal stored value returns
 * early. For example, the same measure policy on a recomposition is neither stored again nor
 * reapplied.
 */
fun updateIfChanged(update: (Any?, Any?) -> Unit, composer: SlotComposer, value: Any?) {
    // The comparison uses equals, not identity, so a new but equal object also counts as
    // unchanged.
    if (!composer.inserting && composer.rememberedValue() == value) {
        return
    }
    composer.updateRememberedValue(value)
    composer.apply(update, value)
}

/**
 * Re-steps a range with a positive step, keeping its bounds. For example, (0..10) withStep 3 gives
 * 0, 3, 6, 9, because fromClosedRange stops at the last element that fits inside the bounds.
 */
infix fun IntRange.withStep(step: Int): IntProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    // The sign of the new step comes from the receiver's own step, so a positive receiver step
    // keeps the progression ascending.
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

/**
 * An ArrayList receiver is returned as the same instance, so changes through the result also
 * change the original. Any other collection is copied into a new ArrayList in iteration order.
 */
fun Collection<*>.toArrayList(): ArrayList<*> = when (this) {
    is ArrayList<*> -> this
    else -> ArrayList(this)
}

/**
 * Copies the four edges in left, top, right, bottom order.
 */
fun FloatRect.toRectCopy(): RectCopy = RectCopy(left, top, right, bottom)

/**
 * Passes scale, offset and pivot to the canvas's applyTransform, with the packed Long offsets
 * wrapped in PointOffset. The default arguments give scale 1 and zero offset and pivot. The cast
 * throws ClassCastException if the draw context's canvas is not a TransformCanvas.
 */
fun DrawTarget.drawDot(
    scale: Float = 1f,
    offset: Long = 0L,
    pivot: Long = 0L
) {
    (this.drawContext.canvas as TransformCanvas).applyTransform(scale, PointOffset(offset), 0f, PointOffset(pivot))
}

/**
 * Builds the half-open range this..to-1. For example, 3 until 6 is 3..5, and 5 until 5 is 5..4,
 * which is empty.
 */
infix fun Int.until(to: Int): IntRange {
    // For to == Int.MIN_VALUE, `to - 1` would wrap to Int.MAX_VALUE and give a huge range, so the
    // empty range is returned instead.
    return if (to <= Int.MIN_VALUE) IntRange.EMPTY else this..to - 1
}

/**
 * Streams [text] into [state]: while streaming only the new tail is parsed, once streaming ends
 * the whole text is parsed again, otherwise a changed text is parsed with [parse].
 */
suspend fun updateText(
    text: String,
    streaming: Boolean,
    state: StreamTextState,
    onStreamStart: () -> Unit,
    parseChunk: (String) -> Any?,
    parseFull: () -> Any?,
    parse: suspend (String) -> Any?,
): StreamTextState {
    var current = state

    // On entering streaming, onStreamStart runs once and the consumed length is reset to 0 with no
    // content. The whole current text then counts as new tail below.
    if (streaming && !current.streaming) {
        onStreamStart()
        current = current.copy(length = 0, content = null, streaming = true)
    }

    if (streaming) {
        // Only growth is parsed. A text that shrank or kept its length while streaming leaves
        // length and content as they were. Example: length 5 and text "hello world" (11 chars)
        // pass " world" (6 chars) to parseChunk and store length 11.
        if (text.length > current.length) {
            val appended = text.substring(current.length)
            if (appended.length > 0) {
                // Stored content becomes parseChunk's result for this tail alone. The earlier
                // content is not passed to parseChunk.
                val appendedContent = parseChunk(appended)
                current = current.copy(length = text.length, content = appendedContent)
            }
        }
        // The text field is not updated while streaming, so it keeps the value it had before the
        // stream began.
        return current.copy(streaming = true)
    }

    // Streaming has just stopped: any unread tail is first handed to parseChunk, and then
    // parseFull produces the final content.
    if (current.streaming) {
        if (text.length > current.length) {
            val appended = text.substring(current.length)
            if (appended.length > 0) {
                val appendedContent = parseChunk(appended)
                current.copy(length = text.length, content = appendedContent)
            }
        }
        // parseFull takes no argument. The returned state records the full text and length with
        // streaming false, so a later call with the same text takes the cheap unchanged path
        // below.
        val fullContent = parseFull()
        return StreamTextState(text.length, fullContent, text, false)
    }

    // Neither streaming now nor just after a stream: an identical text keeps its existing content
    // with no parsing at all.
    if (text == current.text) {
        return current.copy(streaming = false)
    }

    // parse is the only suspending step. It runs on the whole text whenever a non-streamed text
    // differs from the stored one.
    val parsed = parse(text)
    return StreamTextState(text.length, parsed, text, false)
}

/**
 * Lays out a full-width clickable row inside a column: a weighted column with the title and an
 * optional subtitle, then trailing content or trailing text, an optional arrow indicator, and an
 * optional divider below. Bits of defaults select default arguments: 2 title color, 0x40 subtitle,
 * 0x80 trailing text, 0x100 trailing content, 0x200 arrow, 0x400 divider, 0x800 vertical padding,
 * 0x1000 horizontal padding, 0x2000 onClick.
 */
fun subtitledText(
    title: String,
    titleColor: Long,
    modifier: UiModifier?,
    accentColor: Long,
    subtitle: String?,
    trailingText: String?,
    trailingContent: ((SlotComposer, Int) -> Unit)?,
    showArrow: Boolean,
    showDivider: Boolean,
    verticalPadding: Float,
    horizontalPadding: Float,
    onClick: (() -> Unit)?,
    composer: SlotComposer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    var color = titleColor
    var accent = accentColor
    var trailing = trailingText
    var content = trailingContent
    var arrow = showArrow
    var divider = showDivider
    var vertical = verticalPadding
    var horizontal = horizontalPadding
    // The restart group lets the composer re-run just this call. The update block stored at the
    // end replays it.
    composer.startRestartGroup(752042148)
    // Each parameter owns a 3-bit slot in dirty, with bit 0 reserved for the caller's force flag.
    // In a slot, 1 means the composer saw no change, 2 means it saw a change, and a defaulted
    // parameter gets 3. The title slot sits at shift 1, so it reads 4 or 2.
    val dirtyTitle = changed or (if (composer.changed(title)) 4 else 2)
    val colorDefault = defaults and 2
    val dirtyColor = if (colorDefault != 0) {
        dirtyTitle or 0x30
    } else {
        dirtyTitle or (if (composer.changedLong(color)) 32 else 16)
    }
    // Fixed slot values are written for the parameters between color and subtitle without asking
    // the composer.
    val dirtyFixed = 0x32d80 or dirtyColor
    val subtitleDefault = defaults and 0x40
    val dirtySubtitle = if (subtitleDefault != 0) {
        dirtyColor or 0x1b2d80
    } else {
        dirtyFixed or (if (composer.changed(subtitle)) 1048576 else 524288)
    }
    val trailingTextDefault = defaults and 0x80
    var dirty = if (trailingTextDefault != 0) {
        dirtySubtitle or 0xc00000
    } else {
        dirtySubtitle or (if (composer.changed(trailingText)) 8388608 else 4194304)
    }
    val contentDefault = defaults and 0x100
    if (contentDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(trailingContent)) 67108864 else 33554432)
    }
    val arrowDefault = defaults and 0x200
    if (arrowDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changedBoolean(arrow)) 536870912 else 268435456)
    }
    val dividerDefault = defaults and 0x400
    val dirty1Base = (if (dividerDefault != 0) {
        6
    } else if ((changed1 and 6) == 0) {
        changed1 or (if (composer.changedBoolean(divider)) 4 else 2)
    } else {
        changed1
    }) or (if ((defaults and 0x800) == 0 && composer.changedFloat(vertical)) 32 else 16) or
        (if ((defaults and 0x1000) == 0 && composer.changedFloat(horizontal)) 256 else 128)
    val clickDefault = defaults and 0x2000
    var dirty1 = if (clickDefault != 0) {
        dirty1Base or 0xc00
    } else {
        dirty1Base or (if (composer.changedInstance(onClick)) 2048 else 1024)
    }
    val subtitleText: String?
    val click: (() -> Unit)?
    val mod: UiModifier?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170)) {
        composer.startDefaults()
        val empty = ComposerSentinels.EMPTY
        val baseModifier = EmptyModifier.INSTANCE
        val flags: Int
        // Force flag set while the stored defaults are still valid: the defaults were already
        // resolved in an earlier pass, so the composer skips ahead and the caller's values are
        // kept as they are.
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            // Both branches clear the slots at 0xe000 in flags, and both clear the padding slots
            // of dirty1 when those paddings were defaulted, so later reads see those slots as 0.
            flags = dirty and 0xe000.inv()
            if ((defaults and 0x800) != 0) {
                dirty1 = dirty1 and 0x70.inv()
            }
            if ((defaults and 0x1000) != 0) {
                dirty1 = dirty1 and 0x380.inv()
            }
            mod = modifier
            subtitleText = subtitle
            click = onClick
        } else {
            if (colorDefault != 0) {
                color = ColorValues.UNSPECIFIED
            }
            accent = (composer.consume(ThemeLocals.colorScheme) as ColorPalette).contentColor
            flags = dirty and 0xe000.inv()
            // A defaulted subtitle is null, which later selects the empty subtitle group, so no
            // subtitle text is drawn.
            subtitleText = if (subtitleDefault != 0) null else subtitle
            if (trailingTextDefault != 0) {
                trailing = null
            }
            if (contentDefault != 0) {
                content = null
            }
            if (arrowDefault != 0) {
                // Defaults show both the arrow and the divider, and set both paddings to 12.
                arrow = true
            }
            if (dividerDefault != 0) {
                divider = true
            }
            if ((defaults and 0x800) != 0) {
                dirty1 = dirty1 and 0x70.inv()
                vertical = 12.0f
            }
            if ((defaults and 0x1000) != 0) {
                dirty1 = dirty1 and 0x380.inv()
                horizontal = 12.0f
            }
            if (clickDefault != 0) {
                // The default click handler is created once and then taken from the composer on
                // later passes, so its identity stays stable across recompositions.
                var rememberedClick = composer.rememberedValue()
                if (rememberedClick === empty) {
                    rememberedClick = ActionLambda(27)
                    composer.updateRememberedValue(rememberedClick)
                }
                click = rememberedClick as () -> Unit
                mod = baseModifier
            } else {
                mod = baseModifier
                click = onClick
            }
        }
        composer.endDefaults()
        val arrangement = LayoutPrimitives.topArrangement
        val alignment = Alignments.start
        // Outer column with top arrangement and start alignment. Its node is created on the first
        // insertion and reused on later passes.
        val columnPolicy = ColumnPolicies.measurePolicy(arrangement, alignment, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, baseModifier)
        val factory = NodeOps.constructor
        composer.startReusableNode()
        // inserting is true only while the node is composed for the first time, so createNode runs
        // once per node and useNode runs afterwards.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeOps.setMeasurePolicy
        // Policy, locals and modifier go through updateIfChanged, so unchanged values are not
        // reapplied to the node.
        updateIfChanged(setPolicy, composer, columnPolicy)
        val setLocals = NodeOps.setLocalMap
        updateIfChanged(setLocals, composer, localMap)
        val setKeyHash = NodeOps.setKeyHash
        // The compound key hash is applied only while inserting, that is, once when the node is
        // created.
        recordIfInspecting(composer, keyHash, setKeyHash)
        val onAttach = NodeOps.onAttach
        // The LaunchedEffect defined at the end of this document only queues onAttach through
        // composer.apply. It starts no coroutine.
        LaunchedEffect(onAttach, composer)
        val setModifier = NodeOps.setModifier
        updateIfChanged(setModifier, composer, materialized)
        val filled = SizeModifiers.fillMaxWidth(mod, 1.0f)
        // The onClick slot of dirty1 (mask 0x1c00) equals 2048 only when the composer reported a
        // new instance. Only then is the handler rebuilt, so the clickable modifier otherwise
        // keeps the same lambda.
        val clickChanged = if ((dirty1 and 0x1c00) == 2048) 1 else 0
        var clickHandler = composer.rememberedValue()
        if (clickChanged != 0 || clickHandler === empty) {
            clickHandler = CallbackLambda(25, click)
            composer.updateRememberedValue(clickHandler)
        }
        // Click handling wraps the full-width modifier, and the symmetric padding is applied on
        // top of it.
        val rowModifier = ComposeOps.paddingSymmetric(
            ClickModifiers.clickable(filled, false, null, clickHandler as () -> Unit, 15),
            horizontal,
            vertical
        )
        val rowAlignment = Alignments.centerVertically
        // Row with start arrangement and vertically centered children. It follows the same
        // create-or-reuse order and property updates as the column above.
        val rowPolicy = RowPolicies.measurePolicy(LayoutPrimitives.startArrangement, rowAlignment, composer, 48)
        val rowKeyHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentLocalMap()
        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        updateIfChanged(setPolicy, composer, rowPolicy)
        updateIfChanged(setLocals, composer, rowLocals)
        NodeUpdates.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, onAttach)
        updateIfChanged(setModifier, composer, rowMaterialized)
        composer.startReplaceGroup(380305400)
        composer.endGroup(false)
        // Weight 1 with fill true gives the title column all the width the trailing items leave
        // free, which pushes those items to the row's end.
        val weight = WeightModifier(1.0f, true)
        val textPolicy = ColumnPolicies.measurePolicy(arrangement, alignment, composer, 0)
        val textKeyHash = composer.compoundKeyHash.hashCode()
        val textLocals = composer.currentLocalMap()
        val textMaterialized = ModifierMaterializer.materialize(composer, weight)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        updateIfChanged(setPolicy, composer, textPolicy)
        updateIfChanged(setLocals, composer, textLocals)
        NodeUpdates.updateKeyHash(textKeyHash, composer, setKeyHash, composer, onAttach)
        updateIfChanged(setModifier, composer, textMaterialized)
        // The title is drawn with the BODY_LARGE role and the resolved title color. (flags and
        // 0xe) moves the title slot into bodyText's text slot. The shift by 9 moves the color slot
        // from shift 4 to shift 13, which is bodyText's color slot.
        bodyText(
            title, null, null, TextRole.BODY_LARGE, color, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer,
            (flags and 0xe) or 0xc00 or ((flags shl 9) and 0xe000), 24960, 1028070
        )
        val mediumRole = TextRole.BODY_MEDIUM
        val secondaryTone = TextTone.SECONDARY
        // The subtitle is drawn only when it is non-null and non-empty, with 4 of top padding,
        // secondary tone and the medium role. Its change bits come from shift 19 down to the text
        // slot.
        if (subtitleText != null && subtitleText.length != 0) {
            composer.startReplaceGroup(656284252)
            bodyText(
                subtitleText, ComposeOps.paddingWith(baseModifier, 0.0f, 4.0f, 0.0f, 0.0f, 13), secondaryTone, mediumRole,
                0L, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer,
                ((flags shr 18) and 0xe) or 0xdb0, 24960, 1028080
            )
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(656626926)
            composer.endGroup(false)
        }
        // endGroup(true) closes the weighted text column node opened before the title.
        composer.endGroup(true)
        // Trailing content takes priority: when it is non-null, trailingText is never drawn even
        // if one was given.
        if (content != null) {
            composer.startReplaceGroup(381214599)
            // The content lambda receives its own change slot, moved from shift 25 down to shift
            // 1.
            content(composer, (flags shr 24) and 0xe)
            composer.endGroup(false)
        } else if (trailing != null && trailing.length != 0) {
            composer.startReplaceGroup(381309614)
            bodyText(
                trailing, null, secondaryTone, mediumRole, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                ((flags shr 21) and 0xe) or 0xd80, 0, 1048562
            )
            ComposeHelpers.trailingSpacer(0, composer)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(381534488)
            composer.endGroup(false)
        }
        // Arrow and divider each open their own replace group in both branches, so the composer
        // can tell the two states apart.
        if (arrow) {
            composer.startReplaceGroup(381583964)
            ComposeWidgets.trailingIndicator(null, SpacingValue(16.0f), 0L, composer, 48, 5)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(381641624)
            composer.endGroup(false)
        }
        composer.endGroup(true)
        // The divider is emitted after the row node is closed, so it sits in the outer column
        // below the row.
        if (divider) {
            composer.startReplaceGroup(305080913)
            LayoutPrimitives.dividerLine(null, 0L, composer, 0, 3)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(305114548)
            composer.endGroup(false)
        }
        composer.endGroup(true)
    } else {
        // On a skipped pass the caller's modifier, subtitle and onClick are handed on unchanged to
        // the restart block.
        composer.skipToGroupEnd()
        mod = modifier
        subtitleText = subtitle
        click = onClick
    }
    // When a scope is returned, its update block replays this call with the resolved color,
    // trailing values, flags and paddings, plus the original changed and defaults masks.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SubtitledTextRestart(
            title, color, mod, accent, subtitleText, trailing, content, arrow, divider, vertical, horizontal, click,
            changed, changed1, defaults
        )
    }
}

/**
 * Draws text whose color comes from an explicit color or, failing that, from a tone, and whose
 * style comes from a typography role chosen by ordinal. It can be made clickable, and it delegates
 * drawing to TextRenderer.text. The defaults bits are 2 modifier, 4 tone, 8 role, 0x10 color, 0x20
 * weight, 0x400 align, 0x1000 overflow, 0x4000 maxLines, 0x20000 onClick.
 */
fun bodyText(
    text: String,
    modifier: UiModifier?,
    tone: TextTone?,
    role: TextRole?,
    color: Long,
    fontWeight: FontWeightValue?,
    letterSpacing: Long,
    textAlign: TextAlignValue?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    onTextLayout: ((Any?) -> Unit)?,
    onClick: (() -> Unit)?,
    composer: SlotComposer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    var textModifier = modifier
    var textColor = color
    var weight = fontWeight
    var spacing = letterSpacing
    var align = textAlign
    var height = lineHeight
    var overflowMode = overflow
    var wrap = softWrap
    var lines = maxLines
    var minLineCount = minLines
    composer.startRestartGroup(342959017)
    // The text slot is filled from the composer only when the caller's changed bits leave it at 0.
    // Otherwise the caller's state is used.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    val toneDefault = defaults and 4
    if (toneDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        // Enum parameters are compared by ordinal, with null counted as -1, so switching between
        // null and a value registers as a change.
        dirty = dirty or (if (composer.changedInt(tone?.ordinal ?: -1)) 256 else 128)
    }
    val roleDefault = defaults and 8
    if (roleDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInt(role?.ordinal ?: -1)) 2048 else 1024)
    }
    val colorDefault = defaults and 0x10
    if (colorDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedLong(color)) 16384 else 8192)
    }
    val weightDefault = defaults and 0x20
    if (weightDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changed(fontWeight)) 131072 else 65536)
    }
    // The slots of the parameters after fontWeight in this word are set to fixed values without
    // asking the composer.
    val dirtyAll = dirty or 0x36d80000
    val alignDefault = defaults and 0x400
    val dirty1 = if (alignDefault != 0) {
        changed1 or 6
    } else if ((changed1 and 6) == 0) {
        changed1 or (if (composer.changed(textAlign)) 4 else 2)
    } else {
        changed1
    }
    val dirty1Wrap = dirty1 or 0x30
    val overflowDefault = defaults and 0x1000
    val dirtyOverflow = if (overflowDefault != 0) {
        dirty1 or 0x1b0
    } else if ((changed1 and 0x180) == 0) {
        dirty1Wrap or (if (composer.changedInt(overflow)) 256 else 128)
    } else {
        dirty1Wrap
    }
    var dirtyLines = dirtyOverflow or 0xc00
    val linesDefault = defaults and 0x4000
    if (linesDefault != 0) {
        dirtyLines = dirtyOverflow or 0x6c00
    } else if ((changed1 and 0x6000) == 0) {
        // The branches are written in reverse order here, but the result is the same as elsewhere:
        // 16384 when maxLines changed, 8192 when it did not.
        dirtyLines = dirtyLines or (if (!composer.changedInt(maxLines)) 8192 else 16384)
    }
    var dirtyClick = dirtyLines or 0x1b0000
    val clickDefault = defaults and 0x20000
    if (clickDefault != 0) {
        dirtyClick = dirtyLines or 0xdb0000
    } else if ((changed1 and 0xc00000) == 0) {
        dirtyClick = dirtyClick or (if (composer.changedInstance(onClick)) 8388608 else 4194304)
    }
    val dirty1All = dirtyClick or 0x36000000
    val layoutCallback: ((Any?) -> Unit)?
    val resolvedRole: TextRole?
    val click: (() -> Unit)?
    val resolvedTone: TextTone?
    if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378 || (dirty1All and 0x12492493) != 306783378)) {
        if (modifierDefault != 0) {
            textModifier = EmptyModifier.INSTANCE
        }
        val primary = TextTone.PRIMARY
        resolvedTone = if (toneDefault != 0) primary else tone
        resolvedRole = if (roleDefault != 0) TextRole.BODY_LARGE else role
        if (colorDefault != 0) {
            textColor = ColorValues.UNSPECIFIED
        }
        if (weightDefault != 0) {
            weight = null
        }
        // letterSpacing is replaced with unspecified whatever the caller passed, so the role's
        // spacing is used below.
        spacing = TextUnitValues.UNSPECIFIED
        if (alignDefault != 0) {
            align = null
        }
        if (overflowDefault != 0) {
            overflowMode = 1
        }
        if (linesDefault != 0) {
            lines = Int.MAX_VALUE
        }
        // The layout callback given to the renderer is a lambda made on the first composition and
        // reused afterwards.
        var rememberedCallback = composer.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        if (rememberedCallback === empty) {
            rememberedCallback = LayoutCallbackLambda(10)
            composer.updateRememberedValue(rememberedCallback)
        }
        layoutCallback = rememberedCallback as (Any?) -> Unit
        click = if (clickDefault != 0) null else onClick
        val unspecified = ColorValues.UNSPECIFIED
        val resolvedColor: Long
        // An explicit color always wins. Otherwise the tone decides: for example, SECONDARY gives
        // the theme content color at 0.75 alpha, TERTIARY gives the variant color at 0.6 alpha,
        // and PRIMARY or an unlisted tone stays unspecified.
        if (!ColorValues.same(textColor, unspecified)) {
            composer.startReplaceGroup(-1128839602)
            composer.endGroup(false)
            resolvedColor = textColor
        } else if (resolvedTone == primary) {
            composer.startReplaceGroup(-1128838060)
            composer.endGroup(false)
            resolvedColor = unspecified
        } else if (resolvedTone == TextTone.SECONDARY) {
            composer.startReplaceGroup(-1128834724)
            resolvedColor = ColorValues.withAlpha(0.75f, (composer.consume(ThemeLocals.colorScheme) as ColorPalette).contentColor)
            composer.endGroup(false)
        } else if (resolvedTone == TextTone.TERTIARY) {
            composer.startReplaceGroup(-1128831525)
            resolvedColor = ColorValues.withAlpha(0.6f, (composer.consume(ThemeLocals.colorScheme) as ColorPalette).variantColor)
            composer.endGroup(false)
        } else if (resolvedTone == TextTone.WHITE) {
            composer.startReplaceGroup(-1128829650)
            composer.endGroup(false)
            resolvedColor = ColorValues.WHITE
        } else if (resolvedTone == TextTone.LINK) {
            composer.startReplaceGroup(-1128828400)
            resolvedColor = StatusColors.link(composer)
            composer.endGroup(false)
        } else if (resolvedTone == TextTone.SUCCESS) {
            composer.startReplaceGroup(-1128826987)
            composer.endGroup(false)
            resolvedColor = StatusColors.SUCCESS
        } else if (resolvedTone == TextTone.WARNING) {
            composer.startReplaceGroup(-1128825419)
            composer.endGroup(false)
            resolvedColor = StatusColors.WARNING
        } else if (resolvedTone == TextTone.ERROR) {
            composer.startReplaceGroup(-1128823916)
            composer.endGroup(false)
            resolvedColor = StatusColors.ERROR
        } else {
            composer.startReplaceGroup(-1128822828)
            composer.endGroup(false)
            resolvedColor = unspecified
        }
        composer.startReplaceGroup(-633688574)
        val baseStyle: TextAppearance
        // A role passed explicitly as null throws a NullPointerException here. Ordinals 0 to 6 map
        // to display, title and body styles, and any other ordinal throws through missingBranch.
        when (resolvedRole!!.ordinal) {
            0 -> {
                composer.startReplaceGroup(-1128818379)
                baseStyle = (composer.consume(TypographyLocals.typography) as TypeScale).displayLarge
                composer.endGroup(false)
            }
            1 -> {
                composer.startReplaceGroup(-1128816042)
                baseStyle = (composer.consume(TypographyLocals.typography) as TypeScale).displayMedium
                composer.endGroup(false)
            }
            2 -> {
                composer.startReplaceGroup(-1128813773)
                baseStyle = (composer.consume(TypographyLocals.typography) as TypeScale).titleLarge
                composer.endGroup(false)
            }
            3 -> {
                composer.startReplaceGroup(-1128811564)
                baseStyle = (composer.consume(TypographyLocals.typography) as TypeScale).titleMedium
                composer.endGroup(false)
            }
            4 -> {
                composer.startReplaceGroup(-1128809390)
                baseStyle = (composer.consume(TypographyLocals.typography) as TypeScale).bodyLarge
                composer.endGroup(false)
            }
            5 -> {
                composer.startReplaceGroup(-1128807245)
                baseStyle = (composer.consume(TypographyLocals.typography) as TypeScale).bodyMedium
                composer.endGroup(false)
            }
            6 -> {
                composer.startReplaceGroup(-1128805102)
                baseStyle = (composer.consume(TypographyLocals.typography) as TypeScale).bodySmall
                composer.endGroup(false)
            }
            else -> throw ComposeErrors.missingBranch(composer, -1128820224, false)
        }
        composer.endGroup(false)
        // An explicit font weight overrides the role's weight. Font style and family always come
        // from the role.
        val resolvedWeight = weight ?: baseStyle.span.fontWeight
        val span = baseStyle.span
        val fontStyle = span.fontStyle
        val fontFamily = span.fontFamily
        val resolvedSpacing = if (!TextUnitValues.same(spacing, spacing)) spacing else baseStyle.span.letterSpacing
        // The style is the role's style with the resolved color, weight, spacing, decoration and
        // alignment. An explicit align overrides the role's paragraph alignment.
        val style = TextAppearance.copyOf(
            baseStyle,
            resolvedColor,
            0L,
            resolvedWeight,
            fontStyle,
            fontFamily,
            resolvedSpacing,
            baseStyle.span.textDecoration,
            if (align != null) align.value else baseStyle.paragraph.textAlign,
            if (!TextUnitValues.same(spacing, spacing)) spacing else baseStyle.paragraph.lineHeight,
            null,
            null,
            16609106
        )
        val clickModifier: UiModifier?
        if (click != null) {
            composer.startReplaceGroup(-632484503)
            // A handler slot reading 8388608 (value 2 at shift 22) means onClick changed, so a new
            // click handler is built. Otherwise the stored one is reused.
            val clickChanged = if ((dirty1All and 0x1c00000) != 8388608) 0 else 1
            var handler = composer.rememberedValue()
            if (clickChanged != 0 || handler === empty) {
                handler = ClickCallbackLambda(4, click)
                composer.updateRememberedValue(handler)
            }
            clickModifier = ClickModifiers.clickable(textModifier, false, null, handler as () -> Unit, 15)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-632431679)
            composer.endGroup(false)
            clickModifier = textModifier
        }
        composer.startReplaceGroup(-631873183)
        val finalColor = if (!ColorValues.same(resolvedColor, unspecified)) resolvedColor else unspecified
        // softWrap is forced to true and minLines to 1, and these forced values also go into the
        // restart block below.
        wrap = true
        minLineCount = 1
        // Only the text slot of dirtyAll and a masked part of dirty1All go to the renderer.
        // Everything else is passed as resolved values.
        TextRenderer.text(
            text, clickModifier, finalColor, 0L, null, null, 0L, null, 0L, overflowMode, true, lines, 1,
            layoutCallback, style, composer, dirtyAll and 0xe, dirty1All and 0x3fff80, 4088
        )
        composer.endGroup(false)
        height = spacing
    } else {
        // On a skipped pass the tone, role, onTextLayout and onClick arguments are kept as given
        // for the restart block.
        composer.skipToGroupEnd()
        resolvedTone = tone
        resolvedRole = role
        layoutCallback = onTextLayout
        click = onClick
    }
    // The restart block carries both the resolved values and the original masks, so a replay
    // starts from the same defaults.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = BodyTextRestart(
            text, textModifier, resolvedTone, resolvedRole, textColor, weight, spacing, align, height, overflowMode,
            wrap, lines, minLineCount, layoutCallback, click, changed, changed1, defaults
        )
    }
}

/**
 * Animates between navigation scenes. A remembered SeekableState drives a transition, and each
 * scene, identified by its class and key, gets a z-index: a push puts the target above the current
 * scene, while a pop or predictive back puts it below. The function picks the transition spec from
 * these flags. It also works out, for each scene, which entry keys were already shown by scenes
 * ordered before it, and launches effects that run the transition, follow back-gesture progress
 * and clean up.
 */
fun navSceneContent(
    sceneState: SceneState,
    eventState: NavEventState,
    alignment: ContentAlignment,
    transitionSpec: (Any?) -> Any?,
    popTransitionSpec: (Any?) -> Any?,
    predictivePopTransitionSpec: (Any?, Any?) -> Any?,
    composer: SlotComposer,
    changed: Int,
) {
    composer.startRestartGroup(-303833701)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(sceneState)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(eventState)) 32 else 16)
    }
    // The modifier is always EmptyModifier, yet it still takes part in the change check so the
    // slot positions stay the same.
    val modifier = EmptyModifier.INSTANCE
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(alignment)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // A null value fills the slot at shift 13, which keeps the three spec slots at shifts 16,
        // 19 and 22, the same places they occupy in navDisplay's dirty.
        dirty = dirty or (if (composer.changedInstance(null)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(transitionSpec)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(popTransitionSpec)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(predictivePopTransitionSpec)) 8388608 else 4194304)
    }
    // Runs unless bit 0 is clear and slots 0 through 7 all have their low bit set, meaning
    // unchanged or defaulted.
    if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        val scene = sceneState.scene
        val entries = sceneState.entries
        var rememberedSeek = composer.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        if (rememberedSeek === empty) {
            // The seekable state is created once with the first scene. Later scenes reach it
            // through SceneTransitionEffect, not by making a new state.
            rememberedSeek = SeekableState(scene)
            composer.updateRememberedValue(rememberedSeek)
        }
        val seekState = rememberedSeek as SeekableState
        // currentState is the scene being shown, and targetState is the scene the transition is
        // heading to. They differ while an animation runs.
        val transition = Transitions.remember(seekState, "scene", composer, 56, 0)
        val currentState = transition.currentState
        val targetState = transition.targetState
        // The snapshot of entries is refreshed only when the transition's current scene changes.
        // While moving to a new scene it still holds the entries from before the navigation, which
        // is what the pop test compares against.
        val sceneChanged = composer.changed(currentState.current() as NavScene)
        var rememberedEntries = composer.rememberedValue()
        if (sceneChanged || rememberedEntries === empty) {
            rememberedEntries = entries.toList()
            composer.updateRememberedValue(rememberedEntries)
        }
        val previousEntries = rememberedEntries as List<*>
        // lastPrevious is the newest earlier scene, the one a back gesture would reveal. It is
        // null when there is none.
        val lastPrevious = sceneState.previousScenes.lastOrNull() as NavScene?
        val phase = eventState.transitionState.value
        val inProgress = phase is InProgressPhase
        // Predictive mode needs both a gesture in progress and a scene to return to. A gesture
        // with no previous scene is not predictive.
        val isPredictive = inProgress && lastPrevious != null
        val idle = phase is IdlePhase
        val progress: Float
        // An idle phase uses progress 0 and swipeEdge 2. An in-progress phase reads both from its
        // event.
        if (idle) {
            progress = 0.0f
        } else {
            if (!inProgress) {
                WhenErrors.noBranch()
                return
            }
            progress = (phase as InProgressPhase).event.progress
        }
        val swipeEdge: Int
        if (idle) {
            swipeEdge = 2
        } else {
            if (!inProgress) {
                WhenErrors.noBranch()
                return
            }
            swipeEdge = (phase as InProgressPhase).event.swipeEdge
        }
        val previousKeys = previousEntries.map { (it as NavEntryItem).key }
        // Example for the pop test: previous [A,B,C] to current [A,B] is a pop; [A,B] to [A,C] is
        // not, because index 1 differs; [A] to [A,B] is not, because the stack grew.
        val currentKeys = entries.map { (it as NavEntryItem).key }
        // A pop keeps the same root and drops entries from the end of the previous stack.
        val isPop = previousKeys.first() == currentKeys.first() && currentKeys.size <= previousKeys.size &&
            currentKeys.indices.firstOrNull { currentKeys[it] != previousKeys[it] } == null &&
            currentKeys.size != previousKeys.size
        var rememberedMap = composer.rememberedValue()
        // sceneMap collects every target scene by key. SceneCleanupEffect receives it along with
        // zIndices.
        if (rememberedMap === empty) {
            rememberedMap = ObservableMap()
            composer.updateRememberedValue(rememberedMap)
        }
        val sceneMap = rememberedMap as ObservableMap
        var rememberedIndices = composer.rememberedValue()
        if (rememberedIndices === empty) {
            rememberedIndices = KeyFloatMap(6)
            composer.updateRememberedValue(rememberedIndices)
        }
        val zIndices = rememberedIndices as KeyFloatMap
        // Keys pair the scene's class with its own key, so scenes of different classes that share
        // a key stay apart.
        val currentKey = Pair((currentState.current() as NavScene)::class, (currentState.current() as NavScene).getKey())
        val targetKey = Pair((targetState.value as NavScene)::class, (targetState.value as NavScene).getKey())
        // A current scene with no recorded z-index starts at 0, and that value is stored so later
        // passes see the same value.
        val index = zIndices.indexOf(currentKey)
        val currentZIndex: Float
        if (index >= 0) {
            currentZIndex = zIndices.values[index]
        } else {
            currentZIndex = 0.0f
            zIndices.set(currentKey, 0.0f)
        }
        // Example with current z 0: the same key keeps 0, a push gives 1, and a pop or predictive
        // back gives -1. The result is passed into the transition lambda below.
        val targetZIndex = if (currentKey == targetKey) {
            currentZIndex
        } else if (!isPop && !isPredictive) {
            1.0f + currentZIndex
        } else {
            currentZIndex - 1.0f
        }
        // The target scene is recorded before the key map is built, so the map always includes the
        // scene being animated to.
        sceneMap.put(targetKey, targetState.value)
        val sceneEntries = sceneMap.entriesView as Iterable<Map.Entry<*, *>>
        zIndices.set(targetKey, targetZIndex)
        val overlays = sceneState.overlays
        val sceneList = sceneEntries.toList()
        val overlayList = overlays.toList()
        val zIndexText = zIndices.toString()
        // zIndices is compared through its string form, so a change to any stored z value is
        // detected even when the map instance stays the same.
        val keysChanged = composer.changed(sceneList) or composer.changed(overlayList) or composer.changed(zIndexText)
        var rememberedKeys = composer.rememberedValue()
        if (keysChanged || rememberedKeys === empty) {
            // For every scene, the entry keys already shown by scenes drawn before it.
            rememberedKeys = buildMap<Any, Any> {
                val orderedScenes = ArrayList<NavScene>()
                // Scenes are ordered by SceneOrderComparator using the z-indices, duplicate scene
                // instances are dropped keeping the first, and overlays are placed ahead of them
                // all.
                val sortedScenes = sceneEntries
                    .sortedWith(SceneOrderComparator(5, zIndices) as Comparator<Map.Entry<*, *>>)
                    .map { it.value as NavScene }
                for (sceneIndex in 0 until sortedScenes.size) {
                    val sortedScene = sortedScenes[sceneIndex]
                    if (!orderedScenes.contains(sortedScene)) {
                        orderedScenes.add(sortedScene)
                    }
                }
                // Example: no overlays and ordered scenes S1 with keys {a} and S2 with keys {a,b}.
                // S1 maps to {} and S2 maps to {a}.
                val allScenes = (overlays as Collection<Any?>) + orderedScenes
                val seenKeys = LinkedHashSet<Any?>()
                for (sceneIndex in 0 until allScenes.size) {
                    val drawnScene = allScenes[sceneIndex] as NavScene
                    val sceneKeys = drawnScene.entries().map { (it as NavEntryItem).key }
                    val newKeys = ArrayList<Any?>()
                    for (keyIndex in 0 until sceneKeys.size) {
                        val key = sceneKeys[keyIndex]
                        if (!seenKeys.contains(key)) {
                            newKeys.add(key)
                        }
                    }
                    val newKeySet = newKeys.toSet()
                    // The copy is taken before this scene's keys are added, so each scene's set
                    // holds only keys from scenes ahead of it.
                    put(Pair(drawnScene::class, drawnScene.getKey()), LinkedHashSet(seenKeys))
                    seenKeys.addAll(newKeySet)
                }
            }
            composer.updateRememberedValue(rememberedKeys)
        }
        val sceneKeyMap = rememberedKeys as Map<*, *>
        // targetScene is whichever of current and target has the higher z-index, with ties going
        // to the current scene. It feeds the spec selection below.
        val targetScene: NavScene = if (currentZIndex >= targetZIndex) {
            currentState.current() as NavScene
        } else {
            targetState.value as NavScene
        }
        // During a predictive gesture the effect follows progress. Otherwise the effect runs the
        // transition to the new scene.
        if (isPredictive) {
            composer.startReplaceGroup(-2007902955)
            // The predictive effect runs only while the shown scene is not yet the previous scene.
            // Because it is keyed on progress, it restarts as the gesture moves.
            if (currentState.current() != lastPrevious) {
                composer.startReplaceGroup(-2007849325)
                val effectChanged = composer.changedInstance(seekState) or composer.changedFloat(progress) or
                    composer.changed(lastPrevious)
                var effect = composer.rememberedValue()
                if (effectChanged || effect === empty) {
                    effect = PredictiveBackEffect(seekState, progress, lastPrevious, null, 0)
                    composer.updateRememberedValue(effect)
                }
                ComposeOps.launchEffectWithKeys(lastPrevious, progress, effect as (Any?, Any?) -> Any?, composer)
            } else {
                composer.startReplaceGroup(-2030319737)
            }
            composer.endGroup(false)
            composer.endGroup(false)
        } else {
            // This effect is keyed on the scene, so it starts again each time sceneState delivers
            // a different scene.
            composer.startReplaceGroup(-2007567752)
            val effectChanged = composer.changedInstance(seekState) or composer.changed(scene) or composer.changed(transition)
            var effect = composer.rememberedValue()
            if (effectChanged || effect === empty) {
                effect = SceneTransitionEffect(seekState, scene, transition, null, 11)
                composer.updateRememberedValue(effect)
            }
            ComposeOps.launchEffect(effect as (Any?, Any?) -> Any?, composer, scene)
            composer.endGroup(false)
        }
        // For the three spec lambdas, a slot already reading "changed" forces a rebuild. The
        // composer is asked only when the caller's slot leaves the state open.
        val specChanged = composer.changedBoolean(isPredictive) or composer.changed(targetScene) or
            composer.changedInt(swipeEdge) or
            ((((dirty and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(predictivePopTransitionSpec)) ||
                (dirty and 0xc00000) == 8388608) or
            composer.changedBoolean(isPop) or
            ((((dirty and 0x380000) xor 0x180000) > 1048576 && composer.changed(popTransitionSpec)) ||
                (dirty and 0x180000) == 1048576)
        val anyChanged = ((((dirty and 0x70000) xor 0x30000) > 131072 && composer.changed(transitionSpec)) ||
            (dirty and 0x30000) == 131072) or specChanged
        var rememberedSpec = composer.rememberedValue()
        // The spec selector captures every flag and spec it might choose from, so it is rebuilt
        // whenever any of them changes.
        if (anyChanged || rememberedSpec === empty) {
            rememberedSpec = TransitionSpecLambda(
                isPredictive, targetScene, swipeEdge, predictivePopTransitionSpec, isPop, popTransitionSpec, transitionSpec
            )
            composer.updateRememberedValue(rememberedSpec)
        }
        val specSelector = rememberedSpec as (Any?) -> Any?
        val selectorChanged = composer.changed(specSelector) or composer.changedFloat(targetZIndex) or
            composer.changedInstance(null)
        var rememberedTransition = composer.rememberedValue()
        // The transition lambda is rebuilt when the selector or the target z-index changes.
        if (selectorChanged || rememberedTransition === empty) {
            rememberedTransition = TransitionLambda(specSelector, targetZIndex, 0)
            composer.updateRememberedValue(rememberedTransition)
        }
        val transitionFactory = rememberedTransition as (Any?) -> Any?
        var contentKey = composer.rememberedValue()
        // The content key lambda never depends on inputs, so it is created once.
        if (contentKey === empty) {
            contentKey = NavLambda(28)
            composer.updateRememberedValue(contentKey)
        }
        // animatedContent receives the transition and a content lambda holding sceneKeyMap. Of the
        // caller's bits it gets only the modifier slot moved down and the alignment slot.
        NavDecorations.animatedContent(
            transition, modifier, transitionFactory, alignment, contentKey as (Any?) -> Any?,
            ComposeWidgets.rememberLambda(-1167420988, SceneContentLambda(1, transition, sceneKeyMap), composer), composer,
            ((dirty shr 3) and 0x70) or 0x36000 or (dirty and 0x1c00)
        )
        val cleanupChanged = composer.changed(transition) or composer.changedInstance(zIndices)
        var cleanup = composer.rememberedValue()
        // The cleanup effect is keyed on the transition and holds sceneMap and zIndices.
        if (cleanupChanged || cleanup === empty) {
            cleanup = SceneCleanupEffect(transition, sceneMap, zIndices, null, 24)
            composer.updateRememberedValue(cleanup)
        }
        ComposeOps.launchEffect(cleanup as (Any?, Any?) -> Any?, composer, transition)
        // Any overlay leads to NavFailures.unsupportedOverlay. Only an empty overlay list lets
        // this pass reach the restart scope.
        val lastOverlay = overlays.size - 1
        if (lastOverlay >= 0) {
            if (overlays[lastOverlay] == null) {
                throw NullPointerException()
            }
            NavFailures.unsupportedOverlay()
            return
        }
    } else {
        // On a skipped pass nothing below the restart group is recomposed.
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = NavContentRestart(
            sceneState, eventState, alignment, transitionSpec, popTransitionSpec, predictivePopTransitionSpec, changed
        )
    }
}

/**
 * Turns the entries into scenes: the last entry becomes the current SingleEntryScene, and earlier
 * entries are unfolded into previous scenes. It then wires back handling and keeps a NavEventState
 * in sync before handing everything to navSceneContent.
 */
fun navDisplay(
    entries: ArrayList<*>,
    alignment: ContentAlignment,
    sceneStrategy: SharedLambda,
    transitionSpec: (Any?) -> Any?,
    popTransitionSpec: (Any?) -> Any?,
    predictivePopTransitionSpec: (Any?, Any?) -> Any?,
    onBack: () -> Unit,
    composer: SlotComposer,
    changed: Int,
) {
    composer.startRestartGroup(-1483975592)
    // Entries are compared by instance, so a new list with equal content still counts as changed.
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(entries)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(EmptyModifier.INSTANCE)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(alignment)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(sceneStrategy)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(null)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(transitionSpec)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(popTransitionSpec)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(predictivePopTransitionSpec)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBack)) 67108864 else 33554432)
    }
    if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        // An empty list throws IllegalArgumentException before anything is remembered.
        require(!entries.isEmpty()) { "NavDisplay entries cannot be empty" }
        val decorateFlags = (dirty and 0xe) or ((dirty shr 6) and 0x70) or ((dirty shr 18) and 0x380)
        composer.startReplaceGroup(-193177615)
        var rememberedDecorator = composer.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        // The decorator is built once. Its pop lambda and content block share one ObservableMap of
        // states.
        if (rememberedDecorator === empty) {
            val states = ObservableMap()
            val onPop = StateMapLambda(19, states)
            val content = NavContentLambda(17, states)
            val block = ComposableBlock(-1714993007, true, content)
            rememberedDecorator = StateHolderDecorator(onPop, block)
            composer.updateRememberedValue(rememberedDecorator)
        }
        val decorator = rememberedDecorator as StateHolderDecorator
        // rememberUpdated lets the entry content lambda read the latest entries without being
        // rebuilt.
        val latestEntries = StateHelpers.rememberUpdated(entries, composer)
        val entryContent = ComposeWidgets.rememberLambda(1077673004, NavContentLambda(2, latestEntries), composer)
        val onRemove = NavLambda(29)
        val decorated = NavDecorations.decorate(
            entries, listOf<EntryDecorator>(decorator, EntryDecorator(onRemove, entryContent)), composer, decorateFlags and 0xe
        )
        // Example: decorated [A,B,C] gives a current scene for C with previous entries [A,B].
        val lastKey = (decorated.last() as NavEntryItem).key
        val lastEntry = decorated.last() as NavEntryItem
        val earlierEntries = decorated.dropLast(1)
        val scenes = arrayListOf<NavScene>(SingleEntryScene(lastKey, lastEntry, earlierEntries))
        scenes.last()
        // With one scene in the list, there are no overlay candidates here, so overlayScenes ends
        // up empty.
        val overlayCandidates = scenes.dropLast(1)
        val overlayScenes = ArrayList<Any?>(overlayCandidates.size)
        for (overlayIndex in 0 until overlayCandidates.size) {
            overlayScenes.add(overlayCandidates[overlayIndex] as OverlayScene)
        }
        val scene = scenes.last()
        // Example with [A,B,C]: the list starts as [C], then B is added in front with previous
        // [A], then A with previous []. That gives [A,B,C], and removing the current scene leaves
        // [A,B].
        val previousScenes = arrayListOf(scenes.first())
        // Unfold the previous entries into one scene per entry, oldest first.
        do {
            val firstScene = previousScenes.firstOrNull()
            val previous = firstScene?.previousEntries()
            if (previous != null && !previous.isEmpty()) {
                val previousKey = (previous.last() as NavEntryItem).key
                val previousEntry = previous.last() as NavEntryItem
                val olderEntries = previous.dropLast(1)
                previousScenes.add(0, SingleEntryScene(previousKey, previousEntry, olderEntries))
            }
        } while (previous != null && !previous.isEmpty())
        // remove drops the first element equal to the current scene, leaving only the scenes
        // reachable by going back.
        previousScenes.remove(scene)
        val sceneState = SceneState(decorated, overlayScenes, scene, previousScenes)
        composer.endGroup(false)
        val currentInfo = SceneInfo(scene)
        val backInfo = previousScenes.map { SceneInfo(it) }
        var rememberedEvent = composer.rememberedValue()
        val forwardInfo = emptyList<Any?>()
        // The event state is created once. Later scene changes reach it through the NavStateSync
        // side effect.
        if (rememberedEvent === empty) {
            rememberedEvent = NavEventState(currentInfo, backInfo, forwardInfo)
            composer.updateRememberedValue(rememberedEvent)
        }
        val eventState = rememberedEvent as NavEventState
        val syncChanged = composer.changedInstance(currentInfo) or composer.changedInstance(backInfo) or
            composer.changedInstance(forwardInfo)
        // NavStateSync is rebuilt whenever the current, back or forward info lists change by
        // instance.
        var sync = composer.rememberedValue()
        if (syncChanged || sync === empty) {
            sync = NavStateSync(eventState, currentInfo, backInfo, forwardInfo, 5)
            composer.updateRememberedValue(sync)
        }
        ComposeOps.sideEffect(sync as () -> Unit, composer)
        // Back handling is enabled only when the current scene has earlier entries.
        val canGoBack = !scene.previousEntries().isEmpty()
        // 67108864 is value 2 in the onBack slot (shift 25), meaning the caller reported a new
        // onBack.
        val backChanged = composer.changedInstance(entries) or composer.changed(scene) or
            ((dirty and 0xe000000) == 67108864)
        var backCallback = composer.rememberedValue()
        if (backChanged || backCallback === empty) {
            backCallback = NavBackCallback(entries, scene, onBack, 11)
            composer.updateRememberedValue(backCallback)
        }
        // BackHandlers.handle receives the event state, the enabled flag and the remembered back
        // callback.
        BackHandlers.handle(eventState, canGoBack, null, backCallback as () -> Unit, composer, 0)
        // Slots for modifier and alignment move up one place to match navSceneContent's parameter
        // order. The null slot and the three spec slots already sit at the same shifts and pass
        // straight through. The sceneState and eventState slots stay 0, so the composer is asked
        // about them.
        navSceneContent(
            sceneState, eventState, alignment, transitionSpec, popTransitionSpec, predictivePopTransitionSpec, composer,
            ((dirty shl 3) and 0x1f80) or (dirty and 0xe000) or (dirty and 0x70000) or (dirty and 0x380000) or
                (dirty and 0x1c00000)
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = NavDisplayRestart(
            entries, alignment, sceneStrategy, transitionSpec, popTransitionSpec, predictivePopTransitionSpec, onBack, changed
        )
    }
}

/**
 * Maps each back stack item through entryProvider to a NavEntryItem and decorates the entries with
 * entryDecorators. The result goes to navDisplay with the transition specs and onBack.
 */
fun navHost(
    backStack: List<*>,
    alignment: ContentAlignment,
    onBack: () -> Unit,
    entryDecorators: List<*>,
    sceneStrategy: SharedLambda,
    transitionSpec: (Any?) -> Any?,
    popTransitionSpec: (Any?) -> Any?,
    predictivePopTransitionSpec: (Any?, Any?) -> Any?,
    entryProvider: (Any?) -> Any?,
    composer: SlotComposer,
    changed: Int,
) {
    composer.startRestartGroup(807086421)
    // The back stack is compared by instance here; its content is checked separately below.
    val backStackChanged = composer.changedInstance(backStack)
    var providerDirty = 4
    val dirty = changed or (if (backStackChanged) 4 else 2) or
        (if (composer.changed(EmptyModifier.INSTANCE)) 32 else 16) or 0x180 or
        (if (composer.changedInstance(onBack)) 2048 else 1024) or
        (if (composer.changedInstance(entryDecorators)) 16384 else 8192) or 0x190000
    // entryProvider's change state is kept in providerDirty, outside the main word: 4 means
    // changed, 2 means unchanged.
    if (!composer.changedInstance(entryProvider)) {
        providerDirty = 2
    }
    val resolvedAlignment: ContentAlignment
    val resolvedStrategy: SharedLambda
    // The body runs when the force bit is set, any main slot reads changed, or entryProvider
    // changed.
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (providerDirty and 3) != 2)) {
        composer.startDefaults()
        val flags: Int
        // The same rule for skipping defaults as in the other composables applies.
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            flags = dirty and 0x70000.inv()
            resolvedAlignment = alignment
            resolvedStrategy = sceneStrategy
        } else {
            val center = Alignments.center
            resolvedStrategy = SharedLambda(23)
            flags = dirty and 0x70000.inv()
            resolvedAlignment = center
        }
        composer.endDefaults()
        // An empty back stack throws before any entries are mapped.
        require(!backStack.isEmpty()) { "NavDisplay backstack cannot be empty" }
        val decorateFlags = ((providerDirty shl 6) and 0x380) or ((flags and 0xe) or ((flags shr 9) and 0x70))
        // A copy of the stack is compared by equality, so changing the same list's content
        // triggers a remap, while a new list with equal content does not.
        val stackChanged = composer.changed(backStack.toList())
        var rememberedEntries = composer.rememberedValue()
        if (stackChanged || rememberedEntries === ComposerSentinels.EMPTY) {
            // Both branches produce the same list. The RandomAccess branch reads by index, the
            // other iterates. A provider result that is not a NavEntryItem throws
            // ClassCastException.
            if (backStack is RandomAccess) {
                val mapped = ArrayList<Any?>(backStack.size)
                val size = backStack.size
                for (index in 0 until size) {
                    mapped.add(entryProvider(backStack[index]) as NavEntryItem)
                }
                rememberedEntries = mapped
            } else {
                val mapped = ArrayList<Any?>(backStack.size)
                for (item in backStack) {
                    mapped.add(entryProvider(item) as NavEntryItem)
                }
                rememberedEntries = mapped
            }
            composer.updateRememberedValue(rememberedEntries)
        }
        // The decorated entries and the resolved alignment and strategy go to navDisplay, with the
        // flags repacked to navDisplay's slot order.
        navDisplay(
            NavDecorations.decorate(rememberedEntries as List<*>, entryDecorators, composer, decorateFlags and 0x70),
            resolvedAlignment, resolvedStrategy, transitionSpec, popTransitionSpec, predictivePopTransitionSpec, onBack,
            composer, (flags and 0x3f0) or 0xdb6000 or ((flags shl 15) and 0xe000000)
        )
    } else {
        composer.skipToGroupEnd()
        resolvedAlignment = alignment
        resolvedStrategy = sceneStrategy
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = NavHostRestart(
            backStack, resolvedAlignment, onBack, entryDecorators, resolvedStrategy, transitionSpec, popTransitionSpec,
            predictivePopTransitionSpec, entryProvider, changed
        )
    }
}

/**
 * Shows a selection dialog offering follow-system, light and dark, with localized labels. The
 * current mode is passed to the list content, which reports a pick through onSelectMode.
 * Dismissing calls onDismiss.
 */
fun darkModeSetting(
    enabled: Boolean,
    current: DarkMode,
    onSelectMode: (DarkMode) -> Unit,
    onDismiss: () -> Unit,
    composer: SlotComposer,
    changed: Int,
) {
    composer.startRestartGroup(-621170129)
    var dirty = if ((changed and 6) == 0) (if (composer.changedBoolean(enabled)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        // The mode is compared by ordinal.
        dirty = dirty or (if (composer.changedInt(current.ordinal)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSelectMode)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismiss)) 2048 else 1024)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val followSystem = ResourceHelpers.resolveString(R.string.settings_dark_mode_follow_system, composer)
        val followSystemItem = Pair(DarkMode.FOLLOW_SYSTEM, followSystem)
        val light = ResourceHelpers.resolveString(R.string.settings_dark_mode_light, composer)
        val lightItem = Pair(DarkMode.LIGHT, light)
        val dark = ResourceHelpers.resolveString(R.string.settings_dark_mode_dark, composer)
        val darkItem = Pair(DarkMode.DARK, dark)
        // The list order sets the order in which the options appear.
        val items = listOf(followSystemItem, lightItem, darkItem)
        val label: String = ResourceHelpers.resolveString(R.string.settings_dark_mode, composer)
        val colorScheme = ThemeLocals.colorScheme
        // The dialog uses the theme's container color, and its last color argument is the content
        // color at 0.1 alpha. The flags keep the enabled slot and move the onDismiss slot from
        // shift 10 to shift 7.
        LayoutPrimitives.selectionDialog(
            enabled, label, onDismiss, null, false, 0.0f,
            (composer.consume(colorScheme) as ColorPalette).containerColor, null, null,
            ColorValues.withAlpha(0.1f, (composer.consume(colorScheme) as ColorPalette).contentColor),
            ComposeWidgets.rememberLambda(1547824223, LabeledListContent(items, onSelectMode, current, 0), composer),
            composer, (dirty and 0xe) or ((dirty shr 3) and 0x380), 440
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SettingsRestart(enabled, current, onSelectMode, onDismiss, changed, 3)
    }
}

/**
 * Binary search over positions assumed to be in ascending order. It returns the index of an exact
 * match, or the index of the last item below key when key lies between two items. Example with
 * positions [0,10,20,30]: key 10 gives 1, 15 gives 1, 25 gives 2, 35 gives 3, and 5 or -5 gives 0.
 * An empty list gives 0.
 */
fun binarySearchIndex(key: Int, list: AnchorList): Int {
    var high = list.count - 1
    var low = 0

    // The loop stops when low meets high. Equal-value returns and between-items returns can end it
    // sooner.
    while (low < high) {
        val mid = (high - low) / 2 + low
        val items = list.content
        val midVal = (items[mid] as AnchorItem).position

        when {
            midVal == key -> return mid
            // Since the equal case is handled above, this branch sees only midVal > key, so mid
            // can be excluded.
            midVal >= key -> high = mid - 1
            else -> {
                low = mid + 1
                // After the step right, if the next item is already above key, then mid is the
                // last item below key and is returned at once.
                if (key < (items[low] as AnchorItem).position) return mid
            }
        }
    }
    // When the loop runs out, low is the final candidate. For a key below the first position this
    // is 0, even though that item lies above key.
    return low
}

/**
 * Finds interactiveRoute among the registry's nodes by equality and returns its bounds. It returns
 * null when the route is null, not registered or detached, and the cached bounds when attached but
 * not yet placed. Otherwise it computes bounds from the node's coordinates relative to its layout
 * node, sized by that layout node's size.
 */
fun findMatchingRoute(currentRoute: NodeRegistry, interactiveRoute: LayoutNodeRef?): BoundsRect? {
    if (interactiveRoute != null) {
        val nodes = currentRoute.nodes
        val size = nodes.size
        for (index in 0 until size) {
            if ((nodes[index] as RegisteredNode).node == interactiveRoute) {
                // Attachment is checked before placement, so a detached node gives null even if
                // cached bounds exist.
                if (!interactiveRoute.isAttached) {
                    return null
                }
                // An attached but unplaced node has no usable coordinates yet, so cachedBounds is
                // returned.
                if (!interactiveRoute.isPlaced) {
                    return interactiveRoute.cachedBounds
                }
                // The offset comes from the node's coordinates within its layout node, and the
                // size comes from that layout node.
                return RectMath.fromOffsetAndSize(
                    CoordinateMath.boundsIn(interactiveRoute.coordinates(), NodeLookup.layoutNodeOf(interactiveRoute), 6),
                    ResourceHelpers.toSizeValue(NodeLookup.layoutNodeOf(interactiveRoute).size)
                )
            }
        }
        return null
    }
    return null
}

/**
 * Keeps offsetState at a fixed distance from lastPositionState when the tracked size or origin
 * changes or a slot exists, then moves lastPositionState to clickPoint minus canvasSize.
 * One-dimensional example: offset 3, last position 10, clickPoint 50, canvasSize 20. The delta is
 * 7, the new offset is 30 - 7 = 23, and the last position becomes 30, so their difference stays
 * -7.
 */
fun updateOffsetState(
    state: DragOffsetState,
    deltaTouch: Long,
    clickPoint: Long,
    canvasSize: Long,
    slotExists: Boolean,
) {
    val lastTouchPoint = state.offsetState as ObservableValue
    val touchDownPoint = state.lastPositionState as ObservableValue
    val dragDeltaTouch = state.sizeState as ObservableValue
    val dragCanvasSize = state.originState as ObservableValue
    // The stored origin is compared with canvasSize and the stored size with deltaTouch.
    // slotExists alone is enough to enter this block.
    if (!PointOffset.same((dragCanvasSize.value as PointOffset).packed, canvasSize) ||
        !SizeValue.same((dragDeltaTouch.value as SizeValue).packed, deltaTouch) || slotExists
    ) {
        dragDeltaTouch.value = SizeValue(deltaTouch)
        dragCanvasSize.value = PointOffset(canvasSize)
        if (slotExists) {
            val dragPrevOffset = (lastTouchPoint.value as PointOffset).packed
            val dragCurrentOffset = (touchDownPoint.value as PointOffset).packed
            val dragDeltaOffset = PointOffset.minus(dragCurrentOffset, dragPrevOffset)
            // This must run before lastPositionState is overwritten below, because the delta reads
            // its old value.
            lastTouchPoint.value = PointOffset(PointOffset.minus(PointOffset.minus(clickPoint, canvasSize), dragDeltaOffset))
        }
    }
    // This runs on every call, whether or not the block above ran.
    touchDownPoint.value = PointOffset(PointOffset.minus(clickPoint, canvasSize))
}

/**
 * Appends value to sb according to its kind. IOException comes from Appendable's signature.
 */
@Throws(IOException::class)
fun annotatedStringBuilderAppendValue(
  sb: StringBuilder,
  value: Any?,
  transform: ((Any?) -> Any?)?,
) {
  // A transform always wins. Its result must be a CharSequence or null, otherwise the cast throws
  // ClassCastException.
  if (transform != null) {
    (sb as Appendable).append(transform(value) as CharSequence?)
    return
  }
  // By the Appendable contract, a null value is appended as the text "null".
  if (value == null || value is CharSequence) {
    (sb as Appendable).append(value as CharSequence?)
    return
  }
  // A Char is appended as one character. Any other object is appended as its toString().
  if (value is Char) {
    (sb as Appendable).append(value)
    return
  }
  (sb as Appendable).append(value.toString())
}

/**
 * Area of the triangle (a[0],a[1]), (a[2],a[3]), (a[4],a[5]) by the shoelace formula. Example
 * [0,0,4,0,0,3] gives 12 * 0.5 = 6.
 */
fun FloatArray.computeTriangleArea(): Float {
    // Fewer than six values give 0, and values past index 5 are ignored.
    if (size < 6) return 0f
    val area = (this[2] * this[5] +
            (this[1] * this[4] + this[0] * this[3]) -
            this[3] * this[4] -
            this[1] * this[2] -
            this[0] * this[5]) * 0.5f
    // The absolute value makes the result the same for clockwise and counter-clockwise order.
    return if (area < 0f) -area else area
}

/**
 * Writes one trie node for the byte sequences in [fromIndex, toIndex) that share the first
 * [byteStringsOffset] bytes; child nodes are written after it and referenced by negative offsets.
 */
fun writeTrieNode(
    top: Long,
    buffer: TrieBuffer,
    byteStringsOffset: Int,
    byteStrings: ArrayList<*>,
    fromIndex: Int,
    toIndex: Int,
    indexes: ArrayList<*>
) {
    // Preconditions: a non-empty range, every sequence at least byteStringsOffset long, and a sort
    // order in which sequences with the same byte at the offset are contiguous.
    require(fromIndex < toIndex)

    for (i in fromIndex..<toIndex) {
        require((byteStrings[i] as ByteSequence).length() >= byteStringsOffset)
    }

    var currentIndex = fromIndex
    var firstBytes = byteStrings[currentIndex] as ByteSequence
    val lastBytes = byteStrings[toIndex - 1] as ByteSequence
    var prefixIndex = -1

    // A sequence that ends exactly at the offset supplies prefixIndex and is left out of the
    // branching. Otherwise prefixIndex stays -1.
    if (byteStringsOffset == firstBytes.length()) {
        prefixIndex = (indexes[currentIndex] as Number).toInt()
        currentIndex++
        firstBytes = byteStrings[currentIndex] as ByteSequence
    }

    // Different bytes at the offset in the first and last sequences make this a branching node:
    // the header holds rangeCount and prefixIndex, followed by one byte and then one target per
    // range.
    if (firstBytes.byteAt(byteStringsOffset) != lastBytes.byteAt(byteStringsOffset)) {
        var rangeCount = 1
        for (index in currentIndex + 1..<toIndex) {
            if ((byteStrings[index - 1] as ByteSequence).byteAt(byteStringsOffset) !=
                (byteStrings[index] as ByteSequence).byteAt(byteStringsOffset)
            ) {
                rangeCount++
            }
        }

        // childTop is the int position where the first child will start: the ints already written,
        // plus top, plus two header ints, plus rangeCount bytes and rangeCount targets.
        val childTop = buffer.size / 4L + top + 2L + rangeCount * 2
        // Example: ["a","b"] with indexes [7,9] at offset 0 and top 0 writes 2, -1, 'a', 'b', 7,
        // 9, six ints in all with no children.
        buffer.writeInt(rangeCount)
        buffer.writeInt(prefixIndex)

        // Each distinct byte is written once, in order, because a byte is written only when it
        // differs from the one before it.
        for (i in currentIndex..<toIndex) {
            val rangeByte = (byteStrings[i] as ByteSequence).byteAt(byteStringsOffset)
            if (i == currentIndex || rangeByte != (byteStrings[i - 1] as ByteSequence).byteAt(byteStringsOffset)) {
                buffer.writeInt(rangeByte.toInt() and 0xff)
            }
        }

        // Children go into a separate buffer so that all targets of this node are written before
        // any child node.
        val childNodes = TrieBuffer()
        var rangeStart = currentIndex
        while (rangeStart < toIndex) {
            val rangeByte = (byteStrings[rangeStart] as ByteSequence).byteAt(byteStringsOffset)
            var rangeEnd = rangeStart + 1
            while (true) {
                if (rangeEnd >= toIndex) {
                    rangeEnd = toIndex
                    break
                }
                if (rangeByte != (byteStrings[rangeEnd] as ByteSequence).byteAt(byteStringsOffset)) {
                    break
                }
                rangeEnd++
            }

            // A range holding one sequence that ends right after this byte becomes a leaf, written
            // as its non-negative index.
            if (rangeStart + 1 == rangeEnd &&
                byteStringsOffset + 1 == (byteStrings[rangeStart] as ByteSequence).length()
            ) {
                buffer.writeInt((indexes[rangeStart] as Number).toInt())
            } else {
                // Child references are negated int positions, so a reader can tell them from
                // non-negative leaf indexes. childTop is at least 2, so a reference is never 0.
                buffer.writeInt((childNodes.size / 4L + childTop).toInt() * -1)
                writeTrieNode(
                    childTop,
                    childNodes,
                    byteStringsOffset + 1,
                    byteStrings,
                    rangeStart,
                    rangeEnd,
                    indexes
                )
            }

            rangeStart = rangeEnd
        }

        // Children are appended after every target of this node, where the childTop arithmetic
        // expects them.
        buffer.writeAll(childNodes)
        return
    }

    // All sequences share the byte at the offset, so this is a scan node. The shared prefix is
    // measured between the first and last sequences, which under the sort order bounds the prefix
    // common to the whole range.
    val commonEndIndex = minOf(firstBytes.length(), lastBytes.length())
    var prefixLength = 0
    var nextIndex = byteStringsOffset
    while (nextIndex < commonEndIndex && firstBytes.byteAt(nextIndex) == lastBytes.byteAt(nextIndex)) {
        prefixLength++
        nextIndex++
    }

    // A scan node takes two header ints, prefixLength byte ints and one target.
    val childTop = buffer.size / 4L + top + 2L + prefixLength + 1L
    // The negative length marks a scan node; a branching node starts with a positive count.
    // Example: ["abc","abd"] writes -2, -1, 'a', 'b', -5, and then a branching child at int 5 for
    // 'c' and 'd'.
    buffer.writeInt(-prefixLength)
    buffer.writeInt(prefixIndex)

    val prefixEnd = byteStringsOffset + prefixLength
    for (i in byteStringsOffset..<prefixEnd) {
        buffer.writeInt(firstBytes.byteAt(i).toInt() and 0xff)
    }

    // A single remaining sequence must end exactly where the prefix ends; check throws
    // IllegalStateException otherwise. Its index is written as a leaf.
    if (currentIndex + 1 == toIndex) {
        check(prefixEnd == (byteStrings[currentIndex] as ByteSequence).length())
        buffer.writeInt((indexes[currentIndex] as Number).toInt())
        return
    }

    val childNodes = TrieBuffer()
    // childNodes is still empty, so this reference is just -childTop, pointing at the int directly
    // after this node.
    buffer.writeInt((childNodes.size / 4L + childTop).toInt() * -1)
    writeTrieNode(
        childTop,
        childNodes,
        prefixEnd,
        byteStrings,
        currentIndex,
        toIndex,
        indexes,
    )
    buffer.writeAll(childNodes)
}

/**
 * Returns the discriminator from the first ClassDiscriminator annotation on the descriptor, or the
 * configuration's classDiscriminator if there is none.
 */
fun findDiscriminator(json: JsonFormat, descriptor: TypeDescriptor): String {
    for (annotation in descriptor.annotations as List<Annotation>) {
        if (annotation is ClassDiscriminator) {
            return annotation.discriminator
        }
    }
    return json.configuration.classDiscriminator
}

/**
 * Clamps into [minimumValue, maximumValue]. Example: 5.0 in [0.0, 3.0] gives 3.0. Equal bounds
 * give that bound, and reversed bounds throw IllegalArgumentException.
 */
fun Double.coerceInDouble(minimumValue: Double, maximumValue: Double): Double {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    }
    // Comparisons with NaN are false, so a NaN receiver comes back unchanged.
    return if (this < minimumValue) {
        minimumValue
    } else if (this > maximumValue) {
        maximumValue
    } else {
        this
    }
}

/**
 * Same clamping as the Double version: reversed bounds throw, and a NaN receiver passes through
 * unchanged.
 */
fun Float.coerceInFloat(minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    }
    return if (this < minimumValue) {
        minimumValue
    } else if (this > maximumValue) {
        maximumValue
    } else {
        this
    }
}

/**
 * Integer clamp. require throws IllegalArgumentException with the same message when the bounds are
 * reversed.
 */
fun Int.coerceInInt(minimumValue: Int, maximumValue: Int): Int {
    require(minimumValue <= maximumValue) { "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue." }
    return if (this < minimumValue) {
        minimumValue
    } else if (this > maximumValue) {
        maximumValue
    } else {
        this
    }
}

/**
 * Long clamp with the same rules as the Int version.
 */
fun Long.coerceInLong(minimumValue: Long, maximumValue: Long): Long {
    require(minimumValue <= maximumValue) { "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue." }
    return if (this < minimumValue) {
        minimumValue
    } else if (this > maximumValue) {
        maximumValue
    } else {
        this
    }
}

/**
 * Collects "raw."-prefixed parameters, one name=value pair per line. Example
 * "raw.mode=fast\nraw.x=a=b\nother=1" gives {mode=fast, x=a=b}. Null or blank input gives an empty
 * map.
 */
fun parseRawParams(headerValue: String?): Map<String, String> {
    if (headerValue == null || headerValue.isBlank()) return emptyMap()
    val result = mutableMapOf<String, String>()
    // lines() splits on LF, CRLF and CR alike.
    headerValue.lines().forEach { pair ->
        val separatorIndex = pair.indexOf('=')
        // Only the first '=' splits a pair, so values may contain '='. A line starting with '=' or
        // having no '=' is skipped.
        if (separatorIndex > 0) {
            val name = pair.substring(0, separatorIndex)
            val value = pair.substring(separatorIndex + 1)
            // The prefix match is case-sensitive. A later line with the same key overwrites an
            // earlier one.
            if (name.startsWith("raw.", false)) {
                val key = name.removePrefix("raw.")
                result[key] = value
            }
        }
    }
    return result
}

/**
 * Keeps the hint when it still points at contentKey. Otherwise it looks up the key's index.
 * Example with keys [a,b,c], hint 0 and key c: the result is 2. A null key, an empty key list or a
 * key that is not found leaves the hint unchanged, even if the hint is out of range.
 */
fun computeCurrentIndexHint(
    currentIndexHint: Int, sortedKeys: IndexedKeys, contentKey: Any?
): Int {
    // An out-of-range hint is caught before keyAt is called, so keyAt only sees valid indexes.
    if (contentKey != null && sortedKeys.count() != 0 &&
        (currentIndexHint >= sortedKeys.count() || contentKey != sortedKeys.keyAt(currentIndexHint))
    ) {
        val index = sortedKeys.indexOf(contentKey)
        if (index != -1) {
            return index
        }
    }
    return currentIndexHint
}

/**
 * Walks up from this view and returns the first lifecycle owner found in the
 * view_tree_lifecycle_owner tag, or null when none is found.
 */
fun View.findViewLifecycleOwner(): LifecycleHolder? {
    var current: View? = this
    while (current != null) {
        val owner = current.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleHolder
        if (owner != null) {
            return owner
        }
        val parent = ResourceHelpers.parentOf(current)
        // A parent that is not a View ends the walk through the `as?` cast.
        current = parent as? View
    }
    return null
}

/**
 * The cast to T is unchecked under erasure, so a wrong type surfaces as ClassCastException where
 * the caller uses the value, not here.
 */
operator fun <T> StateStoreHolder.get(key: StateKey): T? = store.lookup(key) as T?

fun Activity.requestPermissionsOrToast(
    grantedPermissions: ArrayList<*>,
    failText: String,
    onResult: (Boolean) -> Unit,
    vararg requestPermissions: PermissionSpec
) {
    // An empty grantedPermissions list counts as success, with no toast. onResult is called
    // exactly once on every path of this function.
    if (grantedPermissions.isEmpty()) {
        onResult(true)
        return
    }
    // The first entry that is permanently denied shows a toast built from failText, opens the
    // permission settings for requestPermissions, reports false and stops.
    for (permission in grantedPermissions) {
        if ((permission as PermissionSpec).isPermanentlyDenied(this)) {
            val text = "${failText}被永久拒绝，请手动授予"
            val toast = ToastSpec()
            toast.text = text
            toast.style = ToastLayout(R.layout.toast_error, 1)
            ToastPresenter.show(toast)
            val deniedPermissions = ComposeOps.permissionSettingsFor(this, PermissionLists.collect(*requestPermissions), true)
            // The settings call receives the activity, a lambda holding it, the collected
            // permissions and request code 1025.
            PermissionSettings.open(this, ActivityLambda(11, this), deniedPermissions, 1025, null)
            onResult(false)
            return
        }
    }

    // With no permanent denial, a general failure toast is shown and false is reported.
    val text = "${failText}获取失败"
    val toast = ToastSpec()
    toast.text = text
    toast.style = ToastLayout(R.layout.toast_error, 1)
    ToastPresenter.show(toast)
    onResult(false)
}

/**
 * Applies block with key only while the node is being inserted, so the key is recorded once when
 * the node is created.
 */
fun recordIfInspecting(composer: SlotComposer, key: Int?, block: (Any?, Any?) -> Unit) {
    if (composer.inserting) {
        composer.apply(block, key)
    }
}

/**
 * Replaces NUL with U+FFFD and turns CR and CRLF into LF. Example: "a\r\nb\rc" followed by NUL
 * gives "a\nb\nc" followed by U+FFFD.
 */
fun normalizeLineEndings(input: String): String {
    val needsNormalization =
        input.any { it == '\u0000' || it == '\r' }

    // Input with neither character is returned as the same instance, with no copy made.
    if (!needsNormalization) return input

    val sb = StringBuilder(input.length)
    var i = 0

    while (i < input.length) {
        when (val c = input[i]) {
            '\u0000' -> sb.append('\uFFFD')

            '\r' -> {
                sb.append('\n')
                // Skipping the LF that follows a CR turns a CRLF pair into a single LF, not two.
                if (i + 1 < input.length && input[i + 1] == '\n') {
                    i++
                }
            }

            else -> sb.append(c)
        }
        i++
    }

    return sb.toString()
}

/**
 * Records the start offset of each line in the normalized text. Example "ab\ncd\n" gives [0,3,6];
 * a trailing newline adds a start equal to the text length.
 */
fun buildLineIndex(input: String): LineIndex {
    val normalized = normalizeLineEndings(input)
    // The initial capacity is one slot per 40 characters, and never less than 16.
    val estimatedLines = normalized.length / 40
    var starts = IntArray(if (estimatedLines < 16) 16 else estimatedLines)
    starts[0] = 0
    var i = 1

    normalized.forEachIndexed { index: Int, c: Char ->
        if (c == '\n') {
            if (i >= starts.size) {
                // Doubling keeps growth amortized. Capacity starts at 16 or more, so it never
                // stays at zero.
                starts = starts.copyOf(starts.size * 2)
            }
            starts[i++] = index + 1
        }
    }

    // The array is trimmed to the number of starts actually found, unless it is already exactly
    // full.
    return LineIndex(4, normalized, if (i != starts.size) starts.copyOf(i) else starts)
}

/**
 * Queues block as a node operation through composer.apply with Unit; nothing else happens here.
 */
fun LaunchedEffect(block: (Any?) -> Unit, composer: SlotComposer) {
    composer.apply(NodeBlockLambda(block, 1), Unit)
}
