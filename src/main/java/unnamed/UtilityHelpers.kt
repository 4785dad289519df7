/*
 * Gathers static helpers around an abstract callback class. They build Compose UI pieces: section
 * cards, scrolling rows and lists, popups, tabbed panels and labels. They also render markdown
 * inline nodes into annotated text plus sized placeholders, and parse LaTeX-style script suffixes.
 * The remaining helpers cover JSON and serializer lookup, a least-squares polynomial fit, pointer
 * velocity sampling and Android resource reading. buildAnnotatedText drives appendAnnotatedNodes
 * through a builder and a p61 collector shared between them. tabGroupView and panelGroupView feed
 * tabbedPanel, scrollingListWithDefaults feeds scrollingList, scopeHost falls back to
 * provideScopes, and fitPolynomial depends on dotProduct.
 */
package unnamed

import android.content.Context
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.database.SQLException
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.util.Objects
import java.util.UUID
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Subclasses receive events that take an a64 as first argument; the companion helpers take no
 * instance of this class, so they share no state with subclasses.
 */
abstract class UtilityHelpers() {

    /**
     * marker is accepted and discarded; the call goes straight to the no-argument constructor, so
     * both constructors leave the object in the same state.
     */
    constructor(marker: Int) : this()

    /**
     * This hook, onClosed and the bytes variant of onMessage have empty bodies, so a subclass
     * overrides only what it needs; onFailure, the text onMessage and onOpen are abstract and must
     * be implemented.
     */
    open fun onClosing(socket: a64, code: Int, reason: String) {}

    /**
     * Unlike onClosing, socket and reason are nullable here, so overrides must check them before
     * use.
     */
    open fun onClosed(socket: a64?, code: Int, reason: String?) {}

    open fun onMessage(socket: a64?, bytes: g10?) {}

    /**
     * response may be null on failure, while onOpen always receives a non-null dc4.
     */
    abstract fun onFailure(socket: a64, error: Exception, response: dc4?)

    abstract fun onMessage(socket: a64, text: String)

    abstract fun onOpen(socket: a64, response: dc4)

    companion object {

        const val DEFAULT_FRACTION = 0.38f

        /**
         * ItemListRenderer's container (kind 0): a Row laid out with modifier whose content gets the
         * row scope (an ItemScope); horizontalArrangement / verticalAlignment null = Start / Top,
         * scrollState (a ScrollStateImpl) makes it scroll sideways when given. (s4f)
         */
        @JvmStatic
        fun SectionContainer(
            modifier: Any?, horizontalArrangement: Any?, verticalAlignment: Any?, scrollState: Any?,
            content: Any?, composer: Any?, changed: Int,
        ) {
            // A null modifier becomes ModifierCompanion.INSTANCE, so there is always a modifier to
            // extend with scrolling.
            var m: UiModifier = (modifier as UiModifier?) ?: ModifierCompanion.INSTANCE
            // Only a ScrollStateImpl turns on horizontal scrolling; null or any other type leaves
            // the row unscrolled without an error.
            if (scrollState is ScrollStateImpl) m = UiModifiers.horizontalScroll(m, scrollState, false)
            UiLayouts.row(m, horizontalArrangement, verticalAlignment, content, composer)
        }

        /**
         * A titled section (SwitchableRenderLambda): block's title in the primary colour over a
         * rounded surface-container card whose column holds content (a column-scope content
         * lambda: scope, composer, changed), modifier on the whole, full width. (s5)
         */
        @JvmStatic
        fun ContentSection(block: ContentBlock, content: Any?, modifier: Any?, composer: Any?, changed: Int) {
            // The null fallback runs before fillMaxWidth, so the section spans the full width even
            // with no modifier given. The palette is read once here and captured by both lambdas
            // below.
            val m: UiModifier = UiModifiers.fillMaxWidth((modifier as UiModifier?) ?: ModifierCompanion.INSTANCE, 1f)
            val palette = ThemeColors.current(composer)
            // The outer column spaces its two children by 8: the title first, then the card, so
            // the title always sits above the content.
            UiLayouts.column(
                m, ArrangementSpec.spacedBy(8f), AlignmentValues.Start,
                object : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
                    override fun invoke(scope: Any?, inner: Any?, innerChanged: Any?): Any? {
                        // The title is drawn in TITLE_MEDIUM with palette.primary, inset through
                        // padding(16f, 0f) so it does not touch the card edges.
                        AppText.simple(block.title, UiModifiers.padding(ModifierCompanion.INSTANCE, 16f, 0f), null,
                            TextRole.TITLE_MEDIUM, palette.primary, null, 1, null, inner)
                        // The card fills the width, is rounded by 12 and filled with
                        // palette.surfaceContainer; the section's content lives only inside it.
                        UiMaterial.surface(
                            UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), Shapes.rounded(12f), palette.surfaceContainer,
                            ColorOps.Unspecified, 0f, ColorOps.Unspecified,
                            object : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
                                override fun invoke(sc: Any?, sch: Any?): Any? {
                                    // content runs inside a plain top-arranged, start-aligned
                                    // column within the card, so its children stack vertically.
                                    UiLayouts.column(ModifierCompanion.INSTANCE, ArrangementSpec.Top, AlignmentValues.Start, content, sc)
                                    return Unit
                                }
                            },
                            inner,
                        )
                        return Unit
                    }
                },
                composer,
            )
        }

        /**
         * The preview of the current colour scheme (ScreenContent 20): one row per main role, a
         * 24 dp swatch of the colour beside the role's name. (spine1)
         */
        @JvmStatic
        fun ColorSchemePreview(changed: Int, composer: Any?) {
            // The scheme comes from ThemeLocals.colorScheme; the as-cast throws ClassCastException
            // if that local holds anything other than a uc0.
            val s = UiNodes.composer(composer).consume(ThemeLocals.colorScheme) as uc0
            // Twelve name-field pairs whose list order is the display order; the names tie uc0
            // fields to roles, for example a to primary and q to onSurface, the same two fields
            // accentLabel falls back to.
            val roles = listOf(
                "primary" to s.a, "onPrimary" to s.b, "primaryContainer" to s.c, "secondary" to s.f,
                "tertiary" to s.j, "background" to s.n, "onBackground" to s.o, "surface" to s.p,
                "onSurface" to s.q, "surfaceVariant" to s.r, "outline" to s.A, "error" to s.w,
            )
            UiLayouts.column(
                UiModifiers.padding(ModifierCompanion.INSTANCE, 16f), ArrangementSpec.spacedBy(8f), AlignmentValues.Start,
                object : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
                    override fun invoke(scope: Any?, inner: Any?, innerChanged: Any?): Any? {
                        // One row per pair: a 24-unit swatch rounded by 4 and filled with the role
                        // colour, then the role name in BODY_LARGE, spaced by 12 and vertically
                        // centred.
                        for ((name, color) in roles) {
                            UiLayouts.row(
                                ModifierCompanion.INSTANCE, ArrangementSpec.spacedBy(12f), AlignmentValues.CenterVertically,
                                object : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
                                    override fun invoke(rowScope: Any?, rc: Any?, rch: Any?): Any? {
                                        UiLayouts.box(UiModifiers.background(UiModifiers.size(ModifierCompanion.INSTANCE, 24f), color, Shapes.rounded(4f)), rc)
                                        AppText.simple(name, null, null, TextRole.BODY_LARGE, 0L, null, 1, null, rc)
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

        /** A kotlinx Json with the default settings changed by [builderAction]. */
        @JvmStatic fun configure(builderAction: kotlinx.serialization.json.JsonBuilder.() -> Unit): kotlinx.serialization.json.Json =
            kotlinx.serialization.json.Json(builderAction = builderAction)

        /** A project JSON codec over a kotlinx Json with [builderAction]'s settings (added by chat). */
        @JvmStatic fun parser(builderAction: kotlinx.serialization.json.JsonBuilder.() -> Unit): JsonCodec =
            JsonCodec(configure(builderAction))

        /** [parser] under the name PipelineFunction writes notification extras with (added by chat). */
        @JvmStatic fun createSerializer(builderAction: kotlinx.serialization.json.JsonBuilder.() -> Unit): JsonCodec =
            JsonCodec(configure(builderAction))

        /**
         * The serializer of [type] in [module], or null when none is known (kotlinx's
         * serializerOrNull for the project's serializers; see BuiltinSerializers.lookup). With
         * [failOnMissing] a missing type-argument serializer throws (added by grab2).
         */
        @JvmStatic fun serializerOrNull(module: kotlinx.serialization.modules.SerializersModule, type: kotlin.reflect.KType, failOnMissing: Boolean): Serializer? =
            BuiltinSerializers.lookup(module, type, failOnMissing)

        /** [parser] under the name CsMediaInfo writes its file payload with (added by chat). */
        @JvmStatic fun createPrettyPrinter(builderAction: kotlinx.serialization.json.JsonBuilder.() -> Unit): JsonCodec =
            JsonCodec(configure(builderAction))

        // Only presence counts: an attribute with an empty value still returns true, and the name
        // is looked up solely in the Android resource namespace, so an unprefixed attribute of the
        // same name is not found.
        @JvmStatic fun hasAndroidAttribute(parser: XmlPullParser, name: String): Boolean {
            return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null
        }
        // Masks the flags with FLAG_SOFT_KEYBOARD and compares the result to the flag, so any
        // other flags set on the event do not change the answer.
        @JvmStatic fun isFromSoftKeyboard(event: KeyEvent): Boolean = (event.flags and KeyEvent.FLAG_SOFT_KEYBOARD) == KeyEvent.FLAG_SOFT_KEYBOARD
        // With no theme the attributes are read unstyled from resources; with a theme, theme
        // references resolve, using 0 for both the default style attribute and the default style
        // resource. The caller owns the returned TypedArray and should recycle it.
        @JvmStatic fun obtainAttributes(resources: Resources, theme: Resources.Theme?, set: AttributeSet, attrs: IntArray): TypedArray {
            return if (theme == null) {
                resources.obtainAttributes(set, attrs)
            } else {
                theme.obtainStyledAttributes(set, attrs, 0, 0)
            }
        }

        // A '{' next means a braced group read by parseGroup; otherwise a single atom. When
        // parseAtom finds nothing an empty TextNode is returned, so a script always gets a node on
        // that path; only the group path can yield null.
        @JvmStatic fun parseInlineNode(parser: MathParser, stream: TokenStream): MathNode? =
            if (stream.peek(0) is OpenBraceToken) parser.parseGroup()
            else parser.parseAtom() ?: TextNode(null, "")

        // Reads '{ _a ^b }' into the pair (a, b). Without a leading '{' it returns (null, null)
        // and consumes nothing. Inside, a repeated marker overwrites the earlier value, so '{_a
        // _c}' gives (c, null); every other token, whitespace included, is consumed and dropped.
        @JvmStatic fun parseBracketedPair(
            parser: MathParser, stream: TokenStream,
        ): Pair<MathNode?, MathNode?> {
            if (stream.peek(0) !is OpenBraceToken) return Pair(null, null)
            stream.advance() // consume '{'
            var t1: MathNode? = null; var t2: MathNode? = null
            // The loop stops at '}' or end of input; with no closing brace the stream is left at
            // its end and whatever was read so far is returned.
            while (!stream.isAtEnd() && stream.peek(0) !is CloseBraceToken) {
                when (stream.peek(0)) {
                    is SubscriptToken -> { stream.advance(); t1 = parser.parseAtom() }
                    is SuperscriptToken -> { stream.advance(); t2 = parser.parseAtom() }
                    is WhitespaceToken -> stream.advance()
                    else -> stream.advance()
                }
            }
            if (!stream.isAtEnd()) stream.advance() // consume '}'
            return Pair(t1, t2)
        }

        // Reads a subscript, a superscript and \limits / \nolimits in any order, skipping whitespace between them
        @JvmStatic fun parseScriptLimits(parser: MathParser, stream: TokenStream): ScriptLimits {
            // limitMode stays AUTO unless a limits or nolimits command is read; when both appear,
            // the one read last wins.
            var sub: MathNode? = null; var sup: MathNode? = null; var limitMode: LimitMode = LimitMode.AUTO
            while (!stream.isAtEnd()) {
                val token = stream.peek(0)
                // Whitespace is dropped only when it leads into more of the suffix; otherwise
                // control falls to the when below, whose else branch ends the loop with the
                // whitespace still unconsumed for the caller.
                if (token is WhitespaceToken) {
                    // Look past the whitespace to see whether it belongs to the script suffix
                    var peek: MathToken? = null
                    // The lookahead walks forward from offset 0 over whitespace only; end of input
                    // or a TerminatorToken sets peek to null, so whitespace before them never
                    // counts as part of the suffix.
                    var i = 0
                    while (true) {
                        peek = stream.peek(i)
                        if (peek == null || peek is TerminatorToken) { peek = null; break }
                        if (peek !is WhitespaceToken) break
                        i++
                    }
                    val isGainedByLimits = if (peek is CommandToken) {
                        val pn = peek.name; pn == "limits" || pn == "nolimits"
                    } else false
                    // Example: after 'x_a', the input ' ^b' has '^' behind the space while sup is
                    // null, so the space is skipped and the superscript read; for ' _b' the second
                    // '_' finds sub already set, so the space stays and parsing stops.
                    if (isGainedByLimits || (peek is SubscriptToken && sub == null) || (peek is SuperscriptToken && sup == null)) {
                        while (stream.peek(0) is WhitespaceToken) stream.advance()
                        continue
                    }
                }
                val cmdName = if (token is CommandToken) token.name else null
                when {
                    // Each recognised token is consumed before its value is read. A second
                    // subscript or superscript, or any other token, reaches else and stops the
                    // loop, so at most one of each is taken.
                    cmdName != null && cmdName == "limits" -> { stream.advance(); limitMode = LimitMode.LIMITS }
                    cmdName != null && cmdName == "nolimits" -> { stream.advance(); limitMode = LimitMode.NOLIMITS }
                    // Scripts go through parseInlineNode, so '_{ab}' takes the whole group while
                    // '_ab' takes only one atom and leaves the rest for the caller.
                    token is SubscriptToken && sub == null -> { stream.advance(); sub = parseInlineNode(parser, stream) }
                    token is SuperscriptToken && sup == null -> { stream.advance(); sup = parseInlineNode(parser, stream) }
                    else -> break
                }
            }
            // All three values are returned together, with null for a script that was not present.
            return ScriptLimits(sub, sup, limitMode)
        }

        /** The script suffix read as CommandParser takes it: sub, sup and the limit mode. */
        @JvmStatic fun parseScriptCommandLimitsWithHeuristic(parser: MathParser, stream: TokenStream): jj5<MathNode?, MathNode?, LimitMode> =
            parseScriptLimits(parser, stream)

        // Reads a braced list of script entries; true marks a superscript, false a subscript
        @JvmStatic fun parseLabeledItems(
            parser: MathParser, stream: TokenStream,
        ): List<Pair<Boolean, MathNode>> {
            // As in parseBracketedPair, nothing is consumed unless the stream starts with '{'.
            // Unlike it, every marker is kept in order, duplicates included: '{^a _b ^c}' yields
            // (true, a), (false, b), (true, c).
            if (stream.peek(0) !is OpenBraceToken) return emptyList()
            stream.advance() // consume '{'

            val items = mutableListOf<Pair<Boolean, MathNode>>()
            // A marker whose parseAtom returns null adds nothing; any other token is consumed and
            // dropped; a missing '}' ends the list at end of input.
            while (!stream.isAtEnd() && stream.peek(0) !is CloseBraceToken) {
                when (stream.peek(0)) {
                    is SuperscriptToken -> { stream.advance(); parser.parseAtom()?.let { items.add(Pair(true, it)) } }
                    is SubscriptToken -> { stream.advance(); parser.parseAtom()?.let { items.add(Pair(false, it)) } }
                    is WhitespaceToken -> stream.advance()
                    else -> stream.advance()
                }
            }
            if (!stream.isAtEnd()) stream.advance() // consume '}'
            return items
        }

        // Polynomial least-squares fit (degree up to 2) via Gram-Schmidt QR decomposition
        @JvmStatic fun fitPolynomial(xs: FloatArray, ys: FloatArray, numPoints: Int, outCoeffs: FloatArray) {
            // A zero point count is handed to vz1.a with its message before any array is built.
            if (numPoints == 0) vz1.a("At least one point must be provided")
            // The order grows with the data but is capped at 2: one point fits a constant, two a
            // line, three or more a quadratic. xs and ys need numPoints entries and outCoeffs at
            // least order + 1; slots above the order are left untouched.
            val requestedOrder = min(2, numPoints - 1)
            val numCoeffs = requestedOrder + 1
            // design[j][i] holds xs[i] to the power j, built by multiplying the previous power, so
            // each row is one basis column of the Vandermonde matrix.
            val design = Array(numCoeffs) { FloatArray(numPoints) }
            for (i in 0 until numPoints) {
                design[0][i] = 1.0f
                for (j in 1 until numCoeffs) design[j][i] = design[j - 1][i] * xs[i]
            }
            val columns = Array(numCoeffs) { FloatArray(numPoints) }
            val r = Array(numCoeffs) { FloatArray(numCoeffs) }
            // Classical Gram-Schmidt: each column loses its projections onto the earlier
            // orthonormal columns and is then normalised, leaving Q in columns and the
            // upper-triangular R.
            for (i in 0 until numCoeffs) {
                val q = columns[i]
                System.arraycopy(design[i], 0, q, 0, numPoints)
                for (j in 0 until i) {
                    val qj = columns[j]
                    val projection = dotProduct(q, qj)
                    for (k in 0 until numPoints) q[k] -= qj[k] * projection
                }
                var norm = (sqrt(dotProduct(q, q).toDouble()).toFloat())
                // The floor keeps the division by norm finite when a column depends on earlier
                // ones, for example two points sharing the same x.
                if (norm < 1e-06f) norm = 1e-06f
                val invNorm = 1.0f / norm
                for (k in 0 until numPoints) q[k] *= invNorm
                val ri = r[i]
                // Entries below the diagonal are zero; on and above it they are q_i dotted with
                // the original design column j, so R times the coefficients reproduces the design.
                for (j in 0 until numCoeffs) ri[j] = if (j < i) 0.0f else dotProduct(q, design[j])
            }
            // Back substitution solves R c = Qᵀy from the highest coefficient down. Worked case:
            // xs {0, 1} and ys {1, 3} give r00 = √2, r01 = 1/√2, r11 = 1/√2 and Qᵀy = (2√2, √2),
            // so c1 = 2 and c0 = 1, that is y = 1 + 2x.
            for (i in requestedOrder downTo 0) {
                var sum = dotProduct(columns[i], ys)
                val ri = r[i]
                for (j in requestedOrder downTo i + 1) sum -= ri[j] * outCoeffs[j]
                outCoeffs[i] = sum / ri[i]
            }
        }

        // Appends the paragraph's inline nodes to the builder; non-text elements are handed to the collector
        // as placeholders with an estimated size
        @JvmStatic fun appendAnnotatedNodes(
            builder: ej,
            paragraph: InlineParagraph,
            theme: MarkdownTheme,
            textStyle: nc5,
            collector: p61,
            components: ComponentRegistry,
            onLinkClick: lm1,
            onFootnoteClick: lm1,
            mathRenderer: MathRenderer,
            density: xv0,
            textMeasurer: zb5,
            codeTheme: ag3?,
        ) {
            // Values used by several node kinds are read once before the loop: the unspecified
            // brush for script styles, the footnote style for caption sizes and the body style for
            // placeholder font sizes.
            val unspecifiedBrush = v51.k
            val captionStyle = theme.footnoteStyle
            val bodyStyle = theme.bodyStyle
            val nodes = paragraph.children
            // Nodes are handled in order and each writes to builder or collector at once, so
            // output order matches paragraph.children; neighbours are looked up by index for the
            // whitespace rule below.
            nodes.forEachIndexed { index, node ->
                val monospace = xh1.d
                when (node) {
                    is TextRun -> {
                        var run = node
                        val text = run.text
                        // Empty runs skip trimming and, through the length check below, add
                        // nothing at all.
                        if (text.length != 0) {
                            val previous = nodes.getOrNull(index - 1)
                            val next = nodes.getOrNull(index + 1)
                            var adjusted = text
                            // Drop the whitespace between inline math and adjacent punctuation
                            if ((previous as? ElementNode)?.element is MathElement) {
                                val first = text.firstOrNull()
                                if (first != null && first.isWhitespace()) {
                                    val firstVisible = text.firstOrNull { !it.isWhitespace() }
                                    if (firstVisible != null && (v40.a(firstVisible) || v40.b(firstVisible))) {
                                        adjusted = text.trimStart()
                                    }
                                }
                            }
                            // The same rule for trailing whitespace before a following math node;
                            // both trims can apply to the same run.
                            if ((next as? ElementNode)?.element is MathElement) {
                                val last = adjusted.lastOrNull()
                                if (last != null && last.isWhitespace()) {
                                    val lastVisible = adjusted.lastOrNull { !it.isWhitespace() }
                                    if (lastVisible != null && (v40.a(lastVisible) || v40.b(lastVisible))) {
                                        adjusted = adjusted.trimEnd()
                                    }
                                }
                            }
                            // A new TextRun is built only when trimming changed the text; source
                            // and styles are carried over unchanged.
                            if (adjusted != text) {
                                run = TextRun(run.source, adjusted, run.styles)
                            }
                        }
                        if (run.text.length > 0) {
                            val styles = run.styles
                            // Of the link, footnote and citation tags on the run, the last one in
                            // styles chooses the annotation below; fullText likewise comes from
                            // the last abbreviation tag and is null when there is none.
                            val linkTag = styles.lastOrNull { it.name == "link" || it.name == "footnote" || it.name == "citation" }
                            val abbreviationTag = styles.lastOrNull { it.name == "abbreviation" }
                            val fullText = abbreviationTag?.attributes?.get("fullText")
                            // combined starts from the same empty-argument ww4 used for unknown
                            // tags, and each tag's style is folded into it through combined.c in
                            // styles order.
                            var combined = ww4(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                            val underline = z75.c
                            for (tag in styles) {
                                val attributes = tag.attributes
                                // Theme-backed tags reuse theme styles, strong, emphasis,
                                // highlight and inline_html build a ww4 with a single field set,
                                // and any unknown tag name yields the empty-argument ww4.
                                val tagStyle: ww4? = when (tag.name) {
                                    "abbreviation" -> theme.abbreviationStyle
                                    "inline_html" -> ww4(oc0.c, r12.r(14), null, null, null, monospace, null, 0L, null, null,
                                        null, 0L, null, null, 65500)
                                    "superscript" -> {
                                        // Superscript and subscript differ only in the shift,
                                        // bt(0.5f) versus bt(-0.5f). The brush is dd0(color)
                                        // unless color equals 16L, in which case the shared
                                        // unspecifiedBrush is used; its parts go to xw4.a with the
                                        // theme base style.
                                        val base = theme.superscriptStyle
                                        val shift = bt(0.5f)
                                        val color = oc0.l
                                        val unspecifiedSize = tc5.c
                                        val brush: bb5 = if (color != 16L) dd0(color) else unspecifiedBrush
                                        xw4.a(base, brush.b(), brush.e(), brush.a(), unspecifiedSize, null, null, null, null,
                                            null, unspecifiedSize, shift, null, null, color, null, null, null)
                                    }
                                    "strikethrough" -> theme.strikethroughStyle
                                    "strong" -> ww4(0L, 0L, ej1.j, null, null, null, null, 0L, null, null, null,
                                        0L, null, null, 65531)
                                    "styled" -> {
                                        // Inline CSS decides alone: whenever the style attribute
                                        // is non-blank, the class attribute is never read, even if
                                        // no declaration is recognised.
                                        val css = attributes["style"]
                                        val lineThrough = z75.d
                                        var styled: ww4? = if (css != null && !css.isBlank()) {
                                            // Declarations are split on ';', trimmed and empties
                                            // dropped; each splits at its first ':' with both
                                            // sides lowercased, so 'Color: RED' reads as color
                                            // red. Entries without ':' and unknown properties are
                                            // ignored, and a later declaration of the same
                                            // property replaces an earlier one.
                                            val declarations = css.split(";").map { it.trim() }.filter { it.length > 0 }
                                            var color: oc0? = null
                                            var background: oc0? = null
                                            var weight: ej1? = null
                                            var fontStyle: xi1? = null
                                            var decoration: z75? = null
                                            for (declaration in declarations) {
                                                val colon = declaration.indexOf(':')
                                                if (colon >= 0) {
                                                    val property = declaration.substring(0, colon).lowercase()
                                                    val value = declaration.substring(colon + 1).trim().lowercase()
                                                    when (property) {
                                                        "font-style" -> fontStyle = if (value == "italic") xi1(1)
                                                            else if (value == "normal") xi1(0) else null
                                                        "color" -> color = m12.F(value)
                                                        "text-decoration" -> decoration = if (value.contains("underline")) underline
                                                            else if (value.contains("line-through")) lineThrough else null
                                                        "font-weight" -> weight = when (value) {
                                                            "lighter" -> ej1.f
                                                            "bold" -> ej1.j
                                                            "normal" -> ej1.g
                                                            else -> null
                                                        }
                                                        "background", "background-color" -> background = m12.F(value)
                                                    }
                                                }
                                            }
                                            // Unset colour and background fall back to oc0.l; the
                                            // mask 59378 is passed as is with the fields.
                                            ww4(color?.a ?: oc0.l, 0L, weight, fontStyle, null, null, null, 0L, null, null,
                                                null, background?.a ?: oc0.l, decoration, null, 59378)
                                        } else null
                                        // Classes are split on single spaces with blank pieces
                                        // dropped, so 'red  bold' yields red and bold.
                                        val classes: List<String> =
                                            attributes["class"]?.split(" ")?.filter { !it.isBlank() } ?: emptyList()
                                        if (styled == null) {
                                            styled = if (classes.isEmpty()) null else {
                                                var color: oc0? = null
                                                var background: oc0? = null
                                                var weight: ej1? = null
                                                var fontStyle: xi1? = null
                                                var decoration: z75? = null
                                                // Class names are compared lowercased; later classes
                                                // overwrite earlier ones in the same slot, so 'red
                                                // blue' ends blue. Unknown classes are ignored, yet
                                                // any non-empty class list still produces a ww4.
                                                for (className in classes) {
                                                    when (className.lowercase()) {
                                                        "italic" -> fontStyle = xi1(1)
                                                        "line-through", "strikethrough" -> decoration = lineThrough
                                                        "underline" -> decoration = underline
                                                        "orange" -> color = oc0(of5.c(4294944000L))
                                                        "purple" -> color = oc0(of5.c(4286578816L))
                                                        "yellow" -> color = oc0(oc0.h)
                                                        "highlight" -> background = oc0(theme.highlightColor)
                                                        "red" -> color = oc0(oc0.e)
                                                        "blue" -> color = oc0(oc0.g)
                                                        "bold" -> weight = ej1.j
                                                        "gray", "grey" -> color = oc0(oc0.c)
                                                        "pink" -> color = oc0(of5.c(4294928820L))
                                                        "green" -> color = oc0(oc0.f)
                                                    }
                                                }
                                                ww4(color?.a ?: oc0.l, 0L, weight, fontStyle, null, null, null, 0L, null, null,
                                                    null, background?.a ?: oc0.l, decoration, null, 59378)
                                            }
                                            // Reached only when there is no usable CSS and no
                                            // class at all, giving the empty-argument ww4 so
                                            // styled is never null here.
                                            if (styled == null) {
                                                styled = ww4(0L, 0L, null, null, null, null, null, 0L, null,
                                                    null, null, 0L, null, null, 65535)
                                            }
                                        }
                                        styled
                                    }
                                    "highlight" -> ww4(0L, 0L, null, null, null, null, null, 0L, null, null, null,
                                        theme.highlightColor, null, null, 63487)
                                    "kbd" -> theme.kbdStyle
                                    "subscript" -> {
                                        val base = theme.subscriptStyle
                                        val shift = bt(-0.5f)
                                        val color = oc0.l
                                        val unspecifiedSize = tc5.c
                                        val brush: bb5 = if (color != 16L) dd0(color) else unspecifiedBrush
                                        xw4.a(base, brush.b(), brush.e(), brush.a(), unspecifiedSize, null, null, null, null,
                                            null, unspecifiedSize, shift, null, null, color, null, null, null)
                                    }
                                    "inserted" -> theme.insertedTextStyle
                                    "emphasis" -> ww4(0L, 0L, null, xi1(1), null, null, null, 0L, null, null,
                                        null, 0L, null, null, 65527)
                                    else -> ww4(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                        65535)
                                }
                                combined = combined.c(tagStyle)
                            }
                            // Each run gets its own ej. The value returned by linked.f goes back
                            // to linked.e in finally, so that call happens even when segment.f
                            // throws.
                            val linked = ej()
                            // segment combines the abbreviation full text, the folded style and
                            // the possibly trimmed run; every branch below writes it into linked.
                            val segment = StyledRunSegment(fullText, combined, run, 16)
                            when (linkTag?.name) {
                                "footnote" -> {
                                    // Footnotes pass the label attribute, empty when missing, with
                                    // onFootnoteClick, and use linkColor, the caption font size
                                    // and a bt(0.5f) shift.
                                    val label = linkTag?.attributes?.get("label") ?: ""
                                    val pushed = linked.f(kn2("footnote",
                                        xb5(ww4(theme.linkColor, captionStyle.b, null, null, null, null, null, 0L, bt(0.5f),
                                            null, null, 0L, null, null, 65276), null, 14), y02(onFootnoteClick, label, 1)))
                                    try {
                                        segment.f(linked)
                                    } finally {
                                        linked.e(pushed)
                                    }
                                }
                                "link" -> {
                                    // Links pass target, empty when missing, to onLinkClick; the
                                    // annotation name is the tag attribute, defaulting to link,
                                    // and the style adds underline in linkColor.
                                    val target = linkTag?.attributes?.get("target") ?: ""
                                    val annotationTag = linkTag?.attributes?.get("tag") ?: "link"
                                    val pushed = linked.f(kn2(annotationTag,
                                        xb5(ww4(theme.linkColor, 0L, null, null, null, null, null, 0L, null, null,
                                            null, 0L, underline, null, 61438), null, 14), y02(onLinkClick, target, 0)))
                                    try {
                                        segment.f(linked)
                                    } finally {
                                        linked.e(pushed)
                                    }
                                }
                                "citation" -> {
                                    // Citations share the footnote look but carry y6(2) in place
                                    // of a click callback.
                                    val pushed = linked.f(kn2("citation",
                                        xb5(ww4(theme.linkColor, captionStyle.b, null, null, null, null, null, 0L, bt(0.5f), null,
                                            null, 0L, null, null, 65276), null, 14), y6(2)))
                                    try {
                                        segment.f(linked)
                                    } finally {
                                        linked.e(pushed)
                                    }
                                }
                                else -> segment.f(linked)
                            }
                            // The finished per-run text is handed to collector.T along with the
                            // shared builder, in node order.
                            collector.T(builder, linked.i())
                        }
                    }
                    is ElementNode -> {
                        when (val element = node.element) {
                            is CodeElement -> {
                                val code = element.code
                                // With a code theme, inline code becomes a measured placeholder;
                                // without one it is written as styled text through collector.S
                                // with theme.inlineCodeStyle.
                                if (codeTheme != null) {
                                    val codeStyle = AppUtils2.inlineCodeStyle(codeTheme as SyntaxTheme)
                                    val annotated = gj(code)
                                    val style = codeStyle.b
                                    val padding = codeStyle.f
                                    val ltr = uf2.Ltr
                                    // Start, end, top and bottom paddings and a 1-unit border on
                                    // each side go through density.k0 and are added around the
                                    // measured text.
                                    val start = density.k0(padding.b(ltr))
                                    val horizontalPadding = density.k0(padding.c(ltr)) + start
                                    val top = density.k0(padding.b)
                                    val verticalPadding = density.k0(padding.d) + top
                                    val horizontalBorder = density.k0(1.0f) * 2.0f
                                    val verticalBorder = density.k0(1.0f) * 2.0f
                                    val horizontalTotal = horizontalPadding + horizontalBorder
                                    val verticalTotal = verticalPadding + verticalBorder
                                    val available = Float.POSITIVE_INFINITY - horizontalTotal
                                    // measured packs the text width in its upper 32 bits and
                                    // height in its lower 32, which are split apart below.
                                    val measured = zb5.b(textMeasurer, annotated, style, 1, false, 0,
                                        if (abs(available) <= Float.MAX_VALUE && available > 0.0f) qj0.b(0, available.toInt(), 0, 13)
                                        else qj0.b(0, 0, 0, 15), null, null, null, 1968).c
                                    // Example: measured 100 by 20, with k0 giving 4 per side
                                    // horizontally, 2 per side vertically and 1 per border, gives
                                    // width ceil(100 + 8 + 2) = 110 and height 20 + 4 + 2 = 26;
                                    // only the width is rounded up.
                                    val width = ceil((measured shr 32).toInt() + horizontalTotal)
                                    val content = ComposableLambdaHolder(-1306438124, true, on1(1, element, codeStyle))
                                    collector.R(builder, element, element.code, width,
                                        (measured and 0xffffffffL).toInt() + verticalTotal, content)
                                } else {
                                    collector.S(builder, code, theme.inlineCodeStyle)
                                }
                            }
                            is InlineImage -> {
                                // Missing dimensions default to 200 by 150; given ones are
                                // converted to Float as they are, with no density scaling.
                                val width = element.width?.toFloat() ?: 200.0f
                                val height = element.height?.toFloat() ?: 150.0f
                                val content = ComposableLambdaHolder(-1796275865, true, ae(18, element))
                                // The label falls back from altText to title, and to url only when
                                // title is empty; an empty altText is kept, since only null
                                // triggers the fallback.
                                var label = element.altText
                                if (label == null) {
                                    label = element.title
                                    if (label.length == 0) {
                                        label = element.url
                                    }
                                }
                                collector.R(builder, element, label, width, height, content)
                            }
                            is MathElement -> {
                                // The trimmed source is measured, while the untrimmed
                                // element.latex becomes the placeholder label.
                                val latex = element.latex.trim()
                                val fontSize = theme.mathFontSize
                                val mathStyle = MathTextStyle(r12.y(fontSize, 4294967296L), theme.latexTheme.textColor(), 508)
                                val measured = MathRenderer.measure(mathRenderer, latex, mathStyle)
                                // Without a measurement the size is estimated from the source length
                                val width = measured?.width
                                    ?: density.G0(r12.y((latex.length * 0.7f).coerceIn(1.5f, 20.0f) * fontSize, 4294967296L))
                                // Fallback width example: 'x^2' has length 3, and 3 × 0.7 = 2.1
                                // font sizes; a 40-character source gives 28, clamped to 20; one
                                // character gives 0.7, raised to 1.5. Height falls back to 1.6
                                // font sizes.
                                val height = measured?.height ?: density.G0(r12.y(fontSize * 1.6f, 4294967296L))
                                // The slot is as tall as the larger of one line of 'Ag' in
                                // textStyle and the math height plus a density-converted 2, so
                                // short formulas keep at least the text line height.
                                val lineHeight = max((zb5.a(textMeasurer, "Ag", textStyle, 0L, 1020).c and 0xffffffffL).toInt().toFloat(),
                                    density.k0(density.Z(2.0f)) + height)
                                val content = ComposableLambdaHolder(-1401605803, true, z02(measured, density, latex, mathStyle, 0))
                                collector.R(builder, element, element.latex, width, lineHeight, content)
                            }
                            is NestedElement -> {
                                val text = element.text
                                // Nested text is sized from a character estimate, not measured:
                                // width = fontSize/16 × units/10 + 8, then spToPx. Example: 'abc'
                                // at 16 gives 21 units and 1 × 2.1 + 8 = 10.1; height is 1.5 font
                                // sizes.
                                val fontSize = tc5.c(bodyStyle.a.b)
                                // Wide characters count as 12 units, others as 7
                                var units = 0
                                for (i in 0 until text.length) {
                                    units += if (text[i] > '\u007f') 12 else 7
                                }
                                val width = spToPx(density, fontSize / 16.0f * (units / 10.0f) + 8.0f)
                                val height = spToPx(density, fontSize * 1.5f)
                                // a12 receives every renderer argument, so nested content is drawn
                                // later with the same theme, callbacks, math renderer and
                                // measurer.
                                val content = a12(element, theme, textStyle, components, onLinkClick, onFootnoteClick,
                                    mathRenderer, density, textMeasurer, codeTheme)
                                collector.R(builder, element, text, width, height, ComposableLambdaHolder(439765603, true, content))
                            }
                            is ComponentElement -> {
                                val label = element.label
                                val name = element.name
                                // Components are looked up by name in components.components; a
                                // found one gets a placeholder sized like nested text from its
                                // label.
                                val component = components.components[name] as qm1?
                                if (component != null) {
                                    val fontSize = tc5.c(bodyStyle.a.b)
                                    var units = 0
                                    for (i in 0 until label.length) {
                                        units += if (label[i] > '\u007f') 12 else 7
                                    }
                                    val width = spToPx(density, fontSize / 16.0f * (units / 10.0f) + 8.0f)
                                    val height = spToPx(density, fontSize * 1.5f)
                                    collector.R(builder, element, label, width, height,
                                        ComposableLambdaHolder(1920553574, true, on1(2, component, element)))
                                } else {
                                    // An unknown component name falls back to its label as text in
                                    // linkColor and monospace, sized through ud1.c from 0.875 and
                                    // the body font size.
                                    val fontSize = bodyStyle.a.b
                                    r12.i(fontSize)
                                    val smallSize = ud1.c(0.875f, fontSize, 0xff00000000L and fontSize)
                                    collector.S(builder, label,
                                        ww4(theme.linkColor, smallSize, null, null, null, monospace, null, 0L, null, null, null,
                                            0L, null, null, 65500))
                                }
                            }
                            is TagElement -> {
                                // Tags use the same unit estimate but add 2 instead of 8 and are
                                // two font sizes tall.
                                val fontSize = tc5.c(bodyStyle.a.b)
                                val text = element.text
                                var units = 0
                                for (i in 0 until text.length) {
                                    units += if (text[i] > '\u007f') 12 else 7
                                }
                                val width = spToPx(density, fontSize / 16.0f * (units / 10.0f) + 2.0f)
                                val height = spToPx(density, fontSize * 2.0f)
                                collector.R(builder, element, element.text, width, height,
                                    ComposableLambdaHolder(-283611435, true, on1(3, element, theme)))
                            }
                        }
                    }
                }
            }
        }

        // Hands state.o a spec built by b92.Q(0.0f, 400.0f, null, 5) and returns whatever it
        // produces.
        @JvmStatic suspend fun animateWithSpring(state: a74): Any? = state.o(b92.Q(0.0f, 400.0f, null, 5))

        // With no density the value comes back unconverted, so a null density yields the same
        // number that was passed in.
        @JvmStatic fun spToPx(density: xv0?, value: Float): Float {
            if (density != null) {
                return density.G0(r12.y(value, 4294967296L))
            }
            return value
        }

        // Resolves a serializer for the given type, going through the module's cache first
        @JvmStatic fun serializerFor(module: ao4, type: n82, failOnMissing: Boolean): m82? {
            // Resolution order: reject star projections, try a cache chosen by generic-ness and
            // nullability, then build from the class, the module or an interface fallback, and
            // wrap freshly built ones for nullable types.
            val kClass = kt0.O(type)
            val nullable = type.a()
            val typeArguments = ArrayList<n82>()
            // Every type argument must be concrete; the first null argument is passed to ob3.r
            // with its message and the lookup returns null.
            for (projection in type.arguments as Iterable<p82>) {
                val argument = projection.b
                if (argument != null) {
                    typeArguments.add(argument)
                    continue
                }
                ob3.r(argument, "Star projections in type arguments are not allowed, but had ")
                return null
            }
            val cached: m82?
            if (typeArguments.isEmpty()) {
                // Non-generic types use eo4.b when nullable and eo4.a otherwise, except interfaces
                // that module.h resolves, which skip the cache.
                cached = if (!o12.C(kClass).isInterface || module.h(kClass, emptyList()) == null) {
                    if (nullable) eo4.b.l(kClass) else eo4.a.l(kClass)
                } else {
                    null
                }
            } else if (!module.a) {
                // Generic types consult the parameterised caches only when module.a is false; a
                // jc4 result counts as a miss.
                val result = if (!nullable) eo4.c.a(kClass, typeArguments) else eo4.d.a(kClass, typeArguments)
                cached = (if (result is jc4) null else result) as m82?
            } else {
                cached = null
            }
            // Cached serializers are returned as they are, already matched to nullability by the
            // cache that was chosen.
            if (cached != null) {
                return cached
            }
            val serializer: m82? = if (typeArguments.isEmpty()) {
                // Non-generic fallback order: t02.F, then module.h with no arguments, then j04 for
                // interfaces; any other class ends with null.
                t02.F(kClass) ?: module.h(kClass, emptyList())
                    ?: if (o12.C(kClass).isInterface) j04(kClass) else null
            } else {
                // Generic types first resolve every argument through t02.G with failOnMissing; if
                // that gives null, the whole lookup returns null.
                val argumentSerializers = t02.G(module, typeArguments, failOnMissing) ?: return null
                t02.C(kClass, argumentSerializers, pt2(28, typeArguments)) ?: module.h(kClass, argumentSerializers)
                    ?: if (o12.C(kClass).isInterface) j04(kClass) else null
            }
            if (serializer != null) {
                // Only serializers built on this path are wrapped by iv2.l0 for nullable types.
                return if (nullable) iv2.l0(serializer) else serializer
            }
            return null
        }

        // Always throws, joining both parts: rc 5 with 'busy' gives 'Error code: 5, message:
        // busy'; the Unit return is never reached.
        @JvmStatic fun throwSqlError(rc: Int, message: String): Unit {
            val exceptionMessage = "Error code: $rc"
            throw SQLException("$exceptionMessage, message: $message")
        }

        @JvmStatic fun scrollableRow(modifier: j53, arrangement: jo, alignment: xu, flingBehavior: oe1, content: dg0, composer: nn1, changed: Int) {
            composer.e0(1778757340)
            // Only modifier is compared through composer.f; the other parameters contribute the
            // fixed bits 0x2db0.
            val dirty = changed or (if (composer.f(modifier)) 4 else 2) or 0x2db0
            val actualArrangement: jo
            val actualAlignment: xu
            val actualFling: oe1
            if (composer.T(dirty and 1, (0x12493 and dirty) != 74898)) {
                composer.Y()
                // Caller values are kept when bit 1 of changed is set and composer.B() is false;
                // otherwise arrangement becomes o01.b, alignment zr0.m and fling a js0 over
                // sx4.a's decay.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.W()
                    actualArrangement = arrangement
                    actualAlignment = alignment
                    actualFling = flingBehavior
                } else {
                    actualArrangement = o01.b
                    actualAlignment = zr0.m
                    val decay = sx4.a(composer)
                    val decayChanged = composer.f(decay)
                    var remembered = composer.O()
                    // The stored js0 is reused unless the decay changed or the slot still holds
                    // the jh0.a sentinel, in which case a new one is built and stored through m0.
                    if (decayChanged || remembered === jh0.a) {
                        remembered = js0(decay)
                        composer.m0(remembered)
                    }
                    actualFling = remembered as js0
                }
                composer.r()
                // Scrolling from ip1.A with the chosen fling is applied to the modifier before the
                // row node is emitted.
                val scrolled = ip1.A(modifier, ip1.N(0, 1, composer), actualFling, 10)
                val padded = if (u01.a(0.0f, 0.0f) > 0) mn3.b0(scrolled, 0.0f) else scrolled
                val measurePolicy = te4.a(actualArrangement, actualAlignment, composer, 54)
                val hash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = v33.q0(composer, padded)
                val constructor = fh0.b
                // Node emission: composer.S picks k(constructor) or p0(), the i42 calls set
                // measure policy, locals, hash, update and modifier, and content runs before
                // q(true); each node emitted in this file follows this sequence.
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                i42.C(fh0.e, composer, measurePolicy)
                i42.C(fh0.d, composer, locals)
                i42.w(composer, hash, fh0.f)
                i42.z(fh0.g, composer)
                i42.C(fh0.c, composer, materialized)
                content.c(we4.a, composer, 54)
                composer.q(true)
            } else {
                composer.W()
                actualArrangement = arrangement
                actualAlignment = alignment
                actualFling = flingBehavior
            }
            // The lambda stored in scope.d captures the resolved arrangement, alignment and fling
            // together with the original changed.
            val scope = composer.u()
            if (scope != null) {
                scope.d = v(modifier, actualArrangement, actualAlignment, actualFling, content, changed, 2)
            }
        }

        @JvmStatic fun buildJson(configure: lm1): i72? {
            // Starts from q62.d: the builder receives fields a, b, c and f of the default
            // configuration, while d, e, g, h and i are held aside and reused unchanged, so
            // configure can alter only the four builder fields.
            val defaults = q62.d
            val builder = v62()
            val configuration = defaults.a
            builder.a = configuration.a
            val inheritedFlag = configuration.d
            builder.b = configuration.b
            builder.c = configuration.c
            val indent = configuration.e
            builder.d = configuration.f
            val inheritedText = configuration.g
            val inheritedPolicy = configuration.i
            val inheritedSwitch = configuration.h
            val module = defaults.b
            // configure.f runs after the builder is seeded, so it sees the defaults and can
            // override them.
            configure.f(builder)
            if (indent == "    ") {
                val updated = x62(builder.a, builder.b, builder.c, inheritedFlag, indent, builder.d, inheritedText,
                    inheritedSwitch, inheritedPolicy)
                // module is defaults.b, checked non-null by Objects.requireNonNull; any module
                // other than go4.a also receives w72 of the new configuration through module.g.
                val json = JsonCodec(updated, Objects.requireNonNull(module))
                if (module != go4.a) {
                    module.g(w72(updated))
                }
                return json
            }
            v9.g("Indent should not be specified when default printing mode is used")
            return null
        }

        @JvmStatic fun scrollingList(
            changed: Int, defaults: Int, horizontalAlignment: n7?, overscroll: oc?, arrangement: lo?, flingBehavior: oe1?,
            content: lm1, composer: nn1, state: yk2?, modifier: j53, contentPadding: hj3?,
            reverseLayout: Boolean, userScrollEnabled: Boolean,
        ) {
            // defaults bits select defaults: 2 state, 4 contentPadding, 8 reverseLayout, 0x10
            // arrangement, 0x20 alignment, 0x40 fling, 0x80 userScrollEnabled and 0x100
            // overscroll.
            composer.e0(53695811)
            // A field already non-zero in changed is kept; an empty one is filled from the
            // composer check on its parameter, or with fixed bits when that parameter is
            // defaulted.
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if ((defaults and 2) == 0 && composer.f(state)) 32 else 16
            }
            val paddingDefault = defaults and 4
            var padding = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.f(contentPadding)) 256 else 128
            }
            val reverseDefault = defaults and 8
            var reverse = reverseLayout
            if (reverseDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.g(reverse)) 2048 else 1024
            }
            var verticalArrangement = arrangement
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if ((defaults and 0x10) == 0 && composer.f(arrangement)) 16384 else 8192
            }
            val alignmentDefault = defaults and 0x20
            var alignment = horizontalAlignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or if (composer.f(horizontalAlignment)) 131072 else 65536
            }
            var fling = flingBehavior
            if ((0x180000 and changed) == 0) {
                dirty = dirty or if ((defaults and 0x40) == 0 && composer.f(flingBehavior)) 1048576 else 524288
            }
            val scrollDefault = defaults and 0x80
            var scrollEnabled = userScrollEnabled
            if (scrollDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                dirty = dirty or if (composer.g(scrollEnabled)) 8388608 else 4194304
            }
            var overscrollEffect = overscroll
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or if ((defaults and 0x100) == 0 && composer.f(overscroll)) 67108864 else 33554432
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or if (composer.h(content)) 536870912 else 268435456
            }
            val listState: yk2?
            if (composer.T(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                composer.Y()
                // Caller values are kept on this path, only clearing the dirty fields of defaulted
                // state, arrangement, fling and overscroll.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.W()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x40) != 0) {
                        dirty = dirty and 0x380000.inv()
                    }
                    listState = state
                    dirty = if ((defaults and 0x100) != 0) dirty and 0xf1ffffff.toInt() else dirty
                } else {
                    // Defaults are resolved in order: reverse must be settled before the
                    // arrangement, which is o01.d when not reversed and o01.e when reversed, so a
                    // defaulted reverseLayout first becomes false.
                    if ((defaults and 2) != 0) {
                        listState = zk2.a(composer)
                        dirty = dirty and 0x70.inv()
                    } else {
                        listState = state
                    }
                    if (paddingDefault != 0) {
                        padding = mn3.p()
                    }
                    if (reverseDefault != 0) {
                        reverse = false
                    }
                    if ((defaults and 0x10) != 0) {
                        verticalArrangement = if (!reverse) o01.d else o01.e
                        dirty = dirty and 0xe000.inv()
                    }
                    if (alignmentDefault != 0) {
                        alignment = zr0.o
                    }
                    // The default fling is a js0 over sx4.a's decay, rebuilt only when the decay
                    // changes or the slot holds the jh0.a sentinel.
                    if ((defaults and 0x40) != 0) {
                        val decay = sx4.a(composer)
                        val decayChanged = composer.f(decay)
                        var remembered = composer.O()
                        if (decayChanged || remembered === jh0.a) {
                            remembered = js0(decay)
                            composer.m0(remembered)
                        }
                        fling = remembered as js0
                        dirty = dirty and 0x380000.inv()
                    }
                    if (scrollDefault != 0) {
                        scrollEnabled = true
                    }
                    if ((defaults and 0x100) != 0) {
                        overscrollEffect = ui3.a(composer)
                        dirty = dirty and 0xf1ffffff.toInt()
                    }
                }
                composer.r()
                // dirty is repacked into two flag ints for n02.a: some fields stay in place,
                // others shift by 3, 12 or 18 bits, and 0x6000 is always set.
                val shifted = dirty shr 3
                n02.a(
                    (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                        (0x70000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000) or
                        ((dirty shl 12) and 0x70000000),
                    ((dirty shr 12) and 0xe) or ((dirty shr 18) and 0x1c00),
                    alignment, overscrollEffect, verticalArrangement, fling, content, composer, listState, modifier,
                    padding, reverse, scrollEnabled,
                )
            } else {
                composer.W()
                listState = state
            }
            // fi2 receives the resolved values but the original changed and defaults.
            val scope = composer.u()
            if (scope != null) {
                scope.d = fi2(modifier, listState, padding, reverse, verticalArrangement, alignment, fling, scrollEnabled,
                    overscrollEffect, content, changed, defaults)
            }
        }

        @JvmStatic fun scrollingListWithDefaults(
            modifier: j53, state: yk2, contentPadding: hj3, arrangement: lo, horizontalAlignment: wu, flingBehavior: oe1,
            userScrollEnabled: Boolean, content: pp3, composer: nn1, changed: Int,
        ) {
            // Forwards to scrollingList with defaults 0, reverseLayout false and overscroll from
            // ui3.a; in its own default branch it substitutes mn3.p() padding, o01.d arrangement
            // and enabled scrolling for the caller's values.
            composer.e0(-740714857)
            val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(state)) 32 else 16) or 0x2d80 or
                (if (composer.f(flingBehavior)) 1048576 else 524288) or 0xc00000 or
                (if (composer.h(content)) 67108864 else 33554432)
            var padding = contentPadding
            var enabled = userScrollEnabled
            val verticalArrangement: lo
            val actualPadding: hj3
            if (composer.T(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                composer.Y()
                val adjusted: Int
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.W()
                    adjusted = dirty and 0xe000.inv()
                    verticalArrangement = arrangement
                } else {
                    padding = mn3.p()
                    val top: io = o01.d
                    adjusted = dirty and 0xe000.inv()
                    verticalArrangement = top
                    enabled = true
                }
                actualPadding = padding
                composer.r()
                // The flag int passed on keeps the low fields of adjusted and moves one field up
                // by 3 into bits 0x70000000.
                scrollingList(((adjusted shl 3) and 0x70000000) or (0x1fffffe and adjusted), 0, horizontalAlignment,
                    ui3.a(composer), verticalArrangement, flingBehavior, content, composer, state, modifier, actualPadding,
                    false, enabled)
            } else {
                composer.W()
                actualPadding = padding
                verticalArrangement = arrangement
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = gi2(modifier, state, actualPadding, verticalArrangement, horizontalAlignment, flingBehavior,
                    enabled, content, changed)
            }
        }

        @JvmStatic fun popupWindow(onDismiss: am1, offset: Long, positionProvider: x43, properties: kh, content: dg0, composer: nn1, changed: Int) {
            composer.e0(766784632)
            // dirty fields: 0xe from onDismiss, 0x70 from offset, 0x380 from positionProvider,
            // 0xc00 from properties, checked with f or h depending on bit 0x1000 of changed, and
            // 0x6000 from content.
            var dirty = if ((changed and 6) == 0) (if (composer.h(onDismiss)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.e(offset)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.f(positionProvider)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (if ((changed and 0x1000) == 0) composer.f(properties) else composer.h(properties)) 2048 else 1024
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if (composer.h(content)) 16384 else 8192
            }
            if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
                val view = composer.j(nb.f) as View
                val density = composer.j(ai0.h) as xv0
                val layoutDirection = composer.j(ai0.n) as uf2
                val parentContext = q42.X(composer)
                val currentContent = g32.F(content, composer)
                val keys = arrayOfNulls<Any>(0)
                val empty = jh0.a
                var idFactory = composer.O()
                if (idFactory === empty) {
                    idFactory = vp2(8)
                    composer.m0(idFactory)
                }
                // The popup id is a UUID from r12.B with no keys and a vp2(8) factory stored once
                // in the slot.
                val popupId = r12.B(keys, idFactory as am1, composer) as UUID
                var rememberedScope = composer.O()
                if (rememberedScope === empty) {
                    rememberedScope = mn3.F(composer)
                    composer.m0(rememberedScope)
                }
                val coroutineScope = rememberedScope as xm0
                val hostChanged = composer.f(view) or composer.f(density)
                var remembered = composer.O()
                // A new m43 is built only when view or density change or nothing is stored yet;
                // its window then gets the parent context, the wrapped content and k = true before
                // c() runs. Other parameter changes reach the existing popup through the updater
                // below.
                if (hostChanged || remembered === empty) {
                    val layout = m43(onDismiss, positionProvider, offset, view, layoutDirection, density, popupId, properties, coroutineScope)
                    remembered = layout
                    val wrapped = ComposableLambdaHolder(-1051373467, true, sd(currentContent, 1))
                    val window = layout.i
                    window.setParentCompositionContext(parentContext)
                    window.j.setValue(wrapped)
                    window.k = true
                    window.c()
                    composer.m0(remembered)
                }
                val popup = remembered as m43
                val popupChanged = composer.h(popup)
                var disposer = composer.O()
                // The oi2 disposer is tied to the current popup and handed to mn3.e with it.
                if (popupChanged || disposer === empty) {
                    disposer = oi2(29, popup)
                    composer.m0(disposer)
                }
                mn3.e(popup, disposer as lm1, composer)
                // The y43 updater is rebuilt when the popup changes, when the onDismiss,
                // positionProvider or offset fields hold 4, 256 or 32, or when layout direction
                // changes; mn3.s receives it.
                val updateChanged = composer.h(popup) or ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256) or
                    ((dirty and 0x70) == 32) or composer.d(layoutDirection.ordinal())
                var updater = composer.O()
                if (updateChanged || updater === empty) {
                    updater = y43(popup, onDismiss, positionProvider, offset, layoutDirection)
                    composer.m0(updater)
                }
                mn3.s(updater as am1, composer)
            } else {
                composer.W()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = z43(onDismiss, offset, positionProvider, properties, content, changed)
            }
        }

        @JvmStatic fun provideScopes(modifier: j53, content: dg0, composer: nn1, changed: Int) {
            composer.e0(790527681)
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.h(content)) 32 else 16
            }
            if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
                // The holder vk3(null, zr0.v) and the factory yf(holder, 22) are each stored once,
                // while the slot still holds jh0.a, and reused afterwards.
                val empty = jh0.a
                var remembered = composer.O()
                if (remembered === empty) {
                    val created = vk3(null, zr0.v)
                    composer.m0(created)
                    remembered = created
                }
                val holder = remembered as h83
                var factory = composer.O()
                if (factory === empty) {
                    factory = yf(holder, 22)
                    composer.m0(factory)
                }
                val onUpdate = factory as am1
                val spec = b92.i(nb4.b, composer, 6)
                val tracked = kt0.R(onUpdate, composer, 2)
                // Two values are provided: t75.b gets the tracked factory and t75.a the spec, and
                // content runs inside through the lambda made by tj5.C.
                val providers = arrayOf(t75.b.a(tracked), t75.a.a(spec))
                nb4.j(providers, tj5.C(1070596993, v(modifier, holder, content, spec, onUpdate), composer), composer, 56)
            } else {
                composer.W()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = xf(modifier, content, changed, 5)
            }
        }

        // Provides the missing scopes only when they are not already present in the composition
        @JvmStatic fun scopeHost(modifier: j53, content: dg0, composer: nn1, changed: Int) {
            composer.e0(155925518)
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.h(content)) 32 else 16
            }
            if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
                // Branch on which of t75.a and t75.b are present: both puts content in a plain box
                // with this modifier, only t75.a calls kt0.u, only t75.b calls gu0.d, neither
                // calls provideScopes, which provides both. Each branch opens its own c0 group
                // closed by q(false).
                val hasFirst = composer.j(t75.a) != null
                val hasSecond = composer.j(t75.b) != null
                if (hasFirst && hasSecond) {
                    composer.c0(-1977187922)
                    val measurePolicy = xx.d(zr0.c, true)
                    val hash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = v33.q0(composer, modifier)
                    val constructor = fh0.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    i42.C(fh0.e, composer, measurePolicy)
                    i42.C(fh0.d, composer, locals)
                    i42.w(composer, hash, fh0.f)
                    i42.z(fh0.g, composer)
                    i42.C(fh0.c, composer, materialized)
                    // content gets its own dirty field shifted down by 3.
                    content.m(composer, (dirty shr 3) and 0xe)
                    composer.q(true)
                    composer.q(false)
                } else if (hasFirst) {
                    composer.c0(-1976997706)
                    kt0.u(modifier, content, composer, dirty and 0x7e)
                    composer.q(false)
                } else if (hasSecond) {
                    composer.c0(-1976846922)
                    gu0.d(modifier, content, composer, dirty and 0x7e)
                    composer.q(false)
                } else {
                    composer.c0(-1976716505)
                    provideScopes(modifier, content, composer, dirty and 0x7e)
                    composer.q(false)
                }
            } else {
                composer.W()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = xf(modifier, content, changed, 4)
            }
        }

        @JvmStatic fun tabGroupView(group: TabGroup, onSelect: qm1, modifier: j53, composer: nn1, changed: Int) {
            val items = group.items
            composer.e0(-1718218303)
            // Only group is compared; onSelect and modifier are not, and tabbedPanel always gets
            // the fixed flags 432.
            val dirty = (if (composer.h(group)) 4 else 2) or changed
            if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                // With no items nothing is drawn and the function returns early, storing o45 with
                // 0 in scope.d instead of the 1 used at the end.
                if (items.isEmpty()) {
                    val scope = composer.u()
                    if (scope != null) {
                        scope.d = o45(group, onSelect, modifier, changed, 0)
                    }
                    return
                }
                // Titles are copied in item order, so tab i shows the title of item i.
                val titles = ArrayList<String>(items.size)
                for (item in items) {
                    titles.add(item.title)
                }
                tabbedPanel(titles, modifier, tj5.C(35992681, dn(11, group, onSelect), composer), composer, 432)
            } else {
                composer.W()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = o45(group, onSelect, modifier, changed, 1)
            }
        }

        // Rounded panel with a row of selectable titles above the content of the selected tab
        @JvmStatic fun tabbedPanel(titles: ArrayList<String>, modifier: j53, content: dg0, composer: nn1, changed: Int) {
            // Layout: a full-width column clipped to an 8-rounded shape on theme.panelColor,
            // holding a tab bar row on theme.tabBarColor and a 12-padded box for the selected
            // content.
            val topStart = zr0.c
            composer.e0(-1925082015)
            var dirty = if ((changed and 6) == 0) (if (composer.h(titles)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.f(modifier)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.h(content)) 256 else 128
            }
            if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                val theme = composer.j(MarkdownThemeLocal.local) as MarkdownTheme
                val empty = jh0.a
                // The selected index lives in a stored sk3 starting at 0, so the first tab is
                // selected at first; clicks change it through cl4.
                var remembered = composer.O()
                if (remembered === empty) {
                    remembered = sk3(0)
                    composer.m0(remembered)
                }
                val selected = remembered as sk3
                val clipped = p42.w(dt4.c(modifier, 1.0f), je4.a(8.0f))
                val shape = jc0.i
                val panelModifier = p42.t(clipped, theme.panelColor, shape)
                val columnPolicy = kd0.a(o01.d, zr0.o, composer, 0)
                val hash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = v33.q0(composer, panelModifier)
                val constructor = fh0.b
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                val setMeasurePolicy = fh0.e
                i42.C(setMeasurePolicy, composer, columnPolicy)
                val setLocals = fh0.d
                i42.C(setLocals, composer, locals)
                val setHash = fh0.f
                i42.w(composer, hash, setHash)
                val applyUpdate = fh0.g
                i42.z(applyUpdate, composer)
                val setModifier = fh0.c
                i42.C(setModifier, composer, materialized)
                val base = g53.a
                val tabBarModifier = mn3.d0(p42.t(dt4.c(base, 1.0f), theme.tabBarColor, shape), 4.0f, 0.0f, 2)
                val rowPolicy = te4.a(o01.b, zr0.l, composer, 0)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowModifier = v33.q0(composer, tabBarModifier)
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                i42.C(setMeasurePolicy, composer, rowPolicy)
                i42.C(setLocals, composer, rowLocals)
                h2.v(rowHash, composer, setHash, composer, applyUpdate)
                i42.C(setModifier, composer, rowModifier)
                composer.c0(-954089647)
                // Each title is a clickable box with 12 and 8 padding; its cl4 handler is reused
                // unless composer.d reports the index changed or the slot is empty.
                titles.forEachIndexed { index, title ->
                    val isSelected = index == selected.h()
                    val indexChanged = composer.d(index)
                    var onClick = composer.O()
                    if (indexChanged || onClick === empty) {
                        onClick = cl4(index, selected)
                        composer.m0(onClick)
                    }
                    val tabModifier = mn3.c0(jc0.v(base, false, null, onClick as am1, 15), 12.0f, 8.0f)
                    val boxPolicy = xx.d(topStart, false)
                    val tabHash = composer.T.hashCode()
                    val tabLocals = composer.l()
                    val tabMaterialized = v33.q0(composer, tabModifier)
                    val tabConstructor = fh0.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(tabConstructor)
                    } else {
                        composer.p0()
                    }
                    i42.C(fh0.e, composer, boxPolicy)
                    i42.C(fh0.d, composer, tabLocals)
                    i42.w(composer, tabHash, fh0.f)
                    i42.z(fh0.g, composer)
                    i42.C(fh0.c, composer, tabMaterialized)
                    val bodyStyle = theme.textStyle
                    // The selected title uses weight ej1.j in theme.accentColor, the others ej1.g
                    // in oc0.c.
                    val weight = if (isSelected) ej1.j else ej1.g
                    ob5.c(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        nc5.a(bodyStyle, if (isSelected) theme.accentColor else oc0.c, 0L, weight, null, null, 0L, null, 0, 0L,
                            null, null, 16777210),
                        composer, 0, 0, 131070)
                    composer.q(true)
                }
                // q(false) closes the title group and q(true) the tab row, before the content box
                // opens.
                composer.q(false)
                composer.q(true)
                val contentModifier = mn3.b0(dt4.c(base, 1.0f), 12.0f)
                val contentPolicy = xx.d(topStart, false)
                val contentHash = composer.T.hashCode()
                val contentLocals = composer.l()
                val contentMaterialized = v33.q0(composer, contentModifier)
                val contentConstructor = fh0.b
                composer.g0()
                if (composer.S) {
                    composer.k(contentConstructor)
                } else {
                    composer.p0()
                }
                i42.C(fh0.e, composer, contentPolicy)
                i42.C(fh0.d, composer, contentLocals)
                i42.w(composer, contentHash, fh0.f)
                i42.z(fh0.g, composer)
                i42.C(fh0.c, composer, contentMaterialized)
                // content receives the current selected index and modifier's dirty field shifted
                // down by 3.
                content.c(selected.h(), composer, (dirty shr 3) and 0x70)
                composer.q(true)
                // The two q(true) calls close the content box, then the outer column.
                composer.q(true)
            } else {
                composer.W()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = hf(titles, modifier, content, changed, 18)
            }
        }

        @JvmStatic fun panelGroupView(group: PanelGroup, onSelect: qm1, modifier: j53, composer: nn1, changed: Int) {
            val items = group.items
            composer.e0(-1772847231)
            // Unlike tabGroupView, group, onSelect and modifier are all compared, onSelect's field
            // is passed to tabbedPanel, dn(10, ...) is the content and n45 goes to scope.d.
            var dirty = if ((changed and 6) == 0) (if (composer.h(group)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.h(onSelect)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.f(modifier)) 256 else 128
            }
            if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                if (items.isEmpty()) {
                    val scope = composer.u()
                    if (scope != null) {
                        scope.d = n45(group, onSelect, modifier, changed, 0)
                    }
                    return
                }
                val titles = ArrayList<String>(items.size)
                for (item in items) {
                    titles.add(item.title)
                }
                tabbedPanel(titles, modifier, tj5.C(-1925388759, dn(10, group, onSelect), composer), composer,
                    ((dirty shr 3) and 0x70) or 0x180)
            } else {
                composer.W()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = n45(group, onSelect, modifier, changed, 1)
            }
        }

        @JvmStatic fun resolveThemeDefaults(changed: Int, composer: nn1) {
            composer.e0(274621471)
            val initial = if ((changed and 6) == 0) (if (composer.f(null)) 4 else 2) or changed else changed
            // dirty is built from fixed bits with no parameter checks; the default branch calls
            // aq4.a and wc0.e on jx values and keeps none of their results.
            var dirty = initial or 0x1b0
            if ((changed and 0xc00) == 0) {
                dirty = initial or 0x5b0
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or 0x2000
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or 0x10000
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or 0x80000
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or 0x400000
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or 0x2000000
            }
            if (composer.T(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                composer.Y()
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.W()
                } else {
                    aq4.a(jx.u, composer)
                    wc0.e(jx.t, composer)
                    wc0.e(jx.w, composer)
                    val shared = jx.s
                    wc0.e(shared, composer)
                    wc0.e(shared, composer)
                    wc0.e(jx.v, composer)
                }
                composer.r()
            } else {
                composer.W()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = vu4(changed)
            }
        }

        // Label preceded by a small rounded accent bar
        @JvmStatic fun accentLabel(text: String, textColor: Long, modifier: j53, barColor: Long, composer: nn1, changed: Int) {
            composer.e0(1806549602)
            // Only text and modifier are compared; textColor and barColor contribute fixed bits.
            val dirty = changed or (if (composer.f(text)) 4 else 2) or 0x10 or (if (composer.f(modifier)) 256 else 128) or 0x400
            var color = textColor
            var accent = barColor
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                composer.Y()
                val adjusted: Int
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.W()
                    adjusted = dirty and 0x1c70.inv()
                } else {
                    // Defaults replace both colours with uc0 fields from wc0.a: q for the text and
                    // a for the bar, the fields ColorSchemePreview lists as onSurface and primary.
                    val colors = wc0.a
                    color = (composer.j(colors) as uc0).q
                    accent = (composer.j(colors) as uc0).a
                    adjusted = dirty and 0x1c70.inv()
                }
                composer.r()
                val centered = zr0.m
                val rowPolicy = te4.a(o01.b, centered, composer, 48)
                val hash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = v33.q0(composer, modifier)
                val constructor = fh0.b
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                i42.C(fh0.e, composer, rowPolicy)
                i42.C(fh0.d, composer, locals)
                i42.w(composer, hash, fh0.f)
                i42.z(fh0.g, composer)
                i42.C(fh0.c, composer, materialized)
                // The bar is a box sized through dt4.n with 4 and dt4.d with 20, clipped rounded
                // by 2 and filled with accent, then s52.f comes before the text.
                xx.a(p42.t(p42.w(dt4.d(dt4.n(g53.a, 4.0f), 20.0f), je4.a(2.0f)), accent, jc0.i), composer, 0)
                s52.f(0, composer)
                i42.b(text, null, null, null, color, uj5.b.a.c, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    adjusted and 0xe, 0, 1048526)
                composer.q(true)
            } else {
                composer.W()
            }
            val scope = composer.u()
            if (scope != null) {
                // gf5 gets the resolved colours, so defaults chosen here travel on as explicit
                // values.
                scope.d = gf5(text, color, modifier, accent, changed)
            }
        }

        // One pointer change feeds the x and y trackers held in tracker.a; velocityTracker.a, read
        // as a field, holds the previous uptime and is overwritten at the end of every call.
        @JvmStatic fun addPointerSample(tracker: po5, change: yz3, offset: Long) {
            val velocityTracker = tracker.a
            val yTracker = velocityTracker.c as oo5
            val xTracker = velocityTracker.b as oo5
            val isDown = vs2.s(change)
            val uptime = change.b

            if (isDown) {
                // A new gesture starts with empty history
                xTracker.d.fill(null)
                xTracker.e = 0
                yTracker.d.fill(null)
                yTracker.e = 0
                velocityTracker.a = 0L
            }

            // When vs2.u(change) is false, the change's history samples are added first, then its
            // current position, each shifted by offset through me3.g; a missing history counts as
            // empty.
            if (!vs2.u(change)) {
                val history = change.k ?: emptyList()
                for (i in 0 until history.size) {
                    val sample = history[i] as yr1
                    velocityTracker.a(sample.a, me3.g(sample.c, offset))
                }
                velocityTracker.a(uptime, me3.g(change.l, offset))
            }

            // A stale sample older than 40 ms resets the history
            if (vs2.u(change) && uptime - velocityTracker.a > 40L) {
                xTracker.d.fill(null)
                xTracker.e = 0
                yTracker.d.fill(null)
                yTracker.e = 0
                velocityTracker.a = 0L
            }

            // Stored after the checks so the 40 ms test compares against the previous call: with
            // 100 stored, a vs2.u change at 150 clears the history while one at 130 does not.
            velocityTracker.a = uptime
        }

        @JvmStatic fun addShareTargets(
            menu: h75,
            context: Context,
            addLegacyService: Boolean,
            text: CharSequence,
            selection: Long,
        ): Unit {
            // Nothing happens when ec5.d(selection) holds, when text is empty, or when p42.l.f
            // returns an empty list.
            if (!ec5.d(selection) && text.length != 0) {
                val pm = context.packageManager
                val resolveInfos = p42.l.f(context) as List<*>
                if (!resolveInfos.isEmpty()) {
                    menu.a()

                    // Items are numbered by position through t24(idx), labelled with each
                    // ResolveInfo's loadLabel and given a u24 built from the same context, text
                    // and selection; menu.a() runs once before and once after the loop.
                    for (idx in 0 until resolveInfos.size) {
                        val resInfo = resolveInfos[idx] as ResolveInfo
                        val t = t24(idx)
                        val label = resInfo.loadLabel(pm).toString()
                        val e = u24(context, resInfo, addLegacyService, text, selection)
                        val n = q75(t, label, 0, e)
                        menu.a.a(n)
                    }

                    menu.a()
                }
            }
        }

        @JvmStatic fun attachSavedStateHandle(viewModel: mq5, registry: p61, lifecycle: m12) {
            // The controller is read from the view model under the saved-state tag key; nothing
            // happens when it is missing or its c flag is set.
            val controller = viewModel.c("androidx.lifecycle.savedstate.vm.tag") as kg4?
            if (controller != null && !controller.c) {
                controller.q(registry, lifecycle)
                val state = lifecycle.x()
                // States other than INITIALIZED that compare below STARTED hand ws0 to lifecycle.j
                // and return; INITIALIZED, STARTED and later states run registry.f0 right away.
                if (state != zl2.INITIALIZED && state.compareTo(zl2.STARTED) < 0) {
                    lifecycle.j(ws0(registry, lifecycle))
                    return
                }
                registry.f0()
            }
        }

        @JvmStatic fun buildAnnotatedText(
            paragraph: InlineParagraph,
            theme: MarkdownTheme,
            textStyle: nc5,
            components: ComponentRegistry,
            onLinkClick: lm1,
            onFootnoteClick: lm1,
            mathRenderer: MathRenderer,
            density: xv0,
            textMeasurer: zb5,
            codeTheme: ag3?,
        ): InlineRenderResult {
            // placeholders and inlineContent are shared with the p61 collector, so
            // appendAnnotatedNodes fills them while it writes the builder; the LinkedHashMap keeps
            // entries in insertion order.
            val placeholders = ArrayList<Any>()
            val inlineContent = LinkedHashMap<Any, Any>()
            val collector = p61(7, inlineContent, placeholders)
            val builder = ej()
            appendAnnotatedNodes(builder, paragraph, theme, textStyle, collector, components, onLinkClick, onFootnoteClick,
                mathRenderer, density, textMeasurer, codeTheme)
            // The text is taken only after every node is appended; placeholders are wrapped by d02
            // for the result.
            val text = builder.i()
            return InlineRenderResult(text, inlineContent, d02(placeholders))
        }

        @JvmStatic fun codePointToString(codePoint: Int): String {
            // Values up to 0xFFFF become a single char. Above that: 0x1F600 minus 0x10000 is
            // 0xF600, so high is 0xD800 + 0x3D = 0xD83D and low is 0xDC00 + 0x200 = 0xDE00.
            if (codePoint <= UShort.MAX_VALUE.toInt()) {
                return codePoint.toChar().toString()
            }

            // A supplementary character is represented by UTF-16 surrogate pairs
            val hiSurrogate = 0xD800 + ((codePoint - 0x10000) shr 10)
            val lowSurrogate = 0xDC00 + ((codePoint - 0x10000) and 1023)

            return "${hiSurrogate.toChar()}${lowSurrogate.toChar()}"
        }

        @JvmStatic suspend fun copyUriToFile(context: Context, data: Uri, targetFile: File): Any? = vr2.d.o(context, data, targetFile)

        // The length comes from q0, so q1 must be at least as long or indexing throws; empty
        // arrays give 0. fitPolynomial passes arrays of numPoints entries.
        @JvmStatic fun dotProduct(q0: FloatArray, q1: FloatArray): Float {
            var sum = 0.0f
            for (i in q0.indices) {
                sum += (q0[i] * q1[i])
            }
            return sum
        }

        @JvmStatic fun runStatement(connection: cf4, sql: String) {
            // use closes the statement even when S() throws.
            connection.W(sql).use { statement -> statement.S() }
        }

        // TextNode text loses one leading backslash and one trailing space, so '\alpha ' becomes
        // 'alpha'; a RowNode yields only its first child's text, empty for an empty row; other
        // nodes give an empty string.
        @JvmStatic fun extractPlainText(node: MathNode): String = when (node) {
            is TextNode -> node.text.removePrefix("\\").removeSuffix(" ")
            is RowNode -> node.children.firstOrNull()?.let { extractPlainText(it) }.orEmpty()
            is LiteralNode -> node.value; is SymbolNode -> node.value; else -> ""
        }
        // Items are joined with no separator after the o93(5) transform is applied to each.
        @JvmStatic fun joinStrings(lines: List<Any?>): String = lines.joinToString("", transform = o93(5))
        @JvmStatic fun loadColorStateList(
        array: TypedArray, parser: XmlPullParser, theme: Resources.Theme?
        ): ColorStateList? {
            // Only index 1 of the TypedArray is read, and only when the parser carries an android
            // tint attribute; otherwise null.
            if (!hasAndroidAttribute(parser, "tint")) {
                return null
            }
            val outValue = TypedValue()
            array.getValue(1, outValue)
            // A theme attribute reference throws UnsupportedOperationException; a colour int
            // becomes a single-colour ColorStateList; anything else is taken as a resource id and
            // inflated through cd0.a.
            if (outValue.type == TypedValue.TYPE_ATTRIBUTE) {
                throw UnsupportedOperationException("Failed to resolve attribute at index 1: $outValue")
            } else if (outValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
                return ColorStateList.valueOf(outValue.data)
            }

            val resources = array.resources
            val resourceId = array.getResourceId(1, 0)
            // Any exception while inflating is logged under CSLCompat and turned into null rather
            // than thrown.
            return try {
                @Suppress("ResourceType")
                val xml = resources.getXml(resourceId)
                cd0.a(resources, xml, theme)
            } catch (e: Exception) {
                Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
                null
            }
        }

        @JvmStatic fun loadComplexColor(
            array: TypedArray, parser: XmlPullParser,
            theme: Resources.Theme?, attrName: String, index: Int
        ): id {
            // Three outcomes: a colour int gives id(null, null, data); a resource is inflated
            // through id.f; an absent attribute, a failed inflation or a null result all give
            // id(null, null, 0).
            if (hasAndroidAttribute(parser, attrName)) {
                val outValue = TypedValue()
                array.getValue(index, outValue)
                if (outValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
                    return id(null, null, outValue.data)
                }
                val resources = array.resources
                val resourceId = array.getResourceId(index, 0)
                val complexColor = try {
                    id.f(resources, resourceId, theme)
                } catch (e: Exception) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
                    null
                }
                if (complexColor != null) {
                    return complexColor
                }
            }
            return id(null, null, 0)
        }

        @JvmStatic fun readLayoutProperties(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int): u74 {
            val u = u74()
            // Four values are read from j44.a with defaults 1, 1, false and false into a fresh
            // u74, and the array is recycled before returning.
            val typedArray = context.obtainStyledAttributes(attrs, j44.a, defStyleAttr, defStyleRes)
            u.a = typedArray.getInt(0, 1)
            u.b = typedArray.getInt(10, 1)
            u.c = typedArray.getBoolean(9, false)
            u.d = typedArray.getBoolean(11, false)
            typedArray.recycle()
            return u
        }

        // Returns the caret point for the offset, clamped to the layout size and packed into a Long;
        // the unspecified value when the line is out of range
        @JvmStatic fun packCaretPosition(textLayoutResult: rb5, caretIndex: Int, stickyLeft: Boolean, isRtlLayout: Boolean): Long {
            val glyphBoxes = textLayoutResult.b
            val layoutSize = textLayoutResult.c
            val lineIndex = glyphBoxes.d(caretIndex)
            // lineIndex at or past glyphBoxes.f returns the unspecified constant without reading
            // any positions.
            if (lineIndex >= glyphBoxes.f) return 9205357640488583168L
            // caretIndex itself for sticky-left in LTR or non-sticky in RTL, otherwise the
            // previous offset floored at 0; caret 5 non-sticky in LTR uses 4, caret 0 uses 0.
            val directionIndex = if (stickyLeft && !isRtlLayout || !stickyLeft && isRtlLayout) caretIndex else max(caretIndex - 1, 0)
            // The boundary is taken at caretIndex, with a flag from comparing a(directionIndex) to
            // i(caretIndex).
            val boundary = textLayoutResult.e(caretIndex, textLayoutResult.a(directionIndex) == textLayoutResult.i(caretIndex))
            // layoutSize packs width in its upper 32 bits and height in its lower 32; x and y are
            // clamped to them, so a caret beyond the edge lands on it.
            val xAtLayout = boundary.coerceIn(0.0f, (layoutSize shr 32).toInt().toFloat())
            val yAtCaret = glyphBoxes.b(lineIndex)
            val yAtLayout = yAtCaret.coerceIn(0.0f, (layoutSize and 0xffffffffL).toInt().toFloat())
            // x's float bits go in the upper 32 bits and y's in the lower 32, masked so a
            // sign-extended y cannot overwrite x.
            return (xAtLayout.toRawBits().toLong() shl 32) or (yAtLayout.toRawBits().toLong() and 0xFFFFFFFFL)
        }
    }
}
