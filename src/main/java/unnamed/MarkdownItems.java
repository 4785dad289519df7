/*
 * draw remembers a LayoutContext and a diagram cache across recompositions and lays the blocks
 * out. It renders and measures the diagrams, and lays out again when a fitted diagram height
 * changed so the layout reserves the right space. It then drops cached diagrams whose keys did not
 * appear and composes every laid-out item inside one fixed-size box. items wraps each item in a
 * movable group keyed by its id, and item dispatches on the layout type. fence, lines and at do
 * the per-kind drawing and the px-to-dp placement.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function3;

/**
 * Draws Markdown blocks as AppUtils2.layoutBlocks lays them out at a width: each laid-out item at
 * its place (px, turned to dp) in one box as tall as the layout. A paragraph or heading is its
 * inline flow's lines (TextLayoutKt.breakLines): text segments as text nodes with their span
 * styles, placeholders (inline code, math) as their content; a list its entries' markers beside
 * their blocks; a table its cells, bordered, with their text; a code fence AppUtils2.CodeView of
 * its highlighted tokens; display math its boxes (MathBoxes); a diagram the engine's drawing
 * scaled to fit the fence's width, whose height is kept in the layout's diagram sizes so the next
 * layout makes room for it; a quote, callout or aside (a footnote) its mark and title beside its
 * blocks; the references panel AppUtils2.ReferencesSection.
 */
public final class MarkdownItems {
    private MarkdownItems() {
    }

    /** blocks (MarkdownBlocks) laid out at widthPx and drawn. */
    public static void draw(List blocks, int widthPx, Object composer) {
        Composer c = UiNodes.composer(composer);
        c.startReplaceGroup(0x3e11e0);
        MarkdownTheme theme = (MarkdownTheme) c.consume(ThemeLocal.THEME);
        Density density = (Density) c.consume(CompositionLocals.localDensity);
        // The single | evaluates both changed calls on every pass, so the composer sees the same
        // sequence of checks each time.
        boolean changed = c.changed(theme) | c.changed(density);
        Object remembered = c.rememberedValue();
        // A new theme or density rebuilds the whole LayoutContext, including a fresh
        // DiagramSizeCache, so stored diagram heights are lost and measured again.
        if (changed || remembered == ComposerEmpty.EMPTY) {
            remembered = new LayoutContext((DensityScale) density, density.dpToPx(theme.blockSpacing), theme,
                    new CodeSettings(LanguageRegistry.DEFAULT), null, new TextMeasureTool(density), null, null, new DiagramSizeCache());
            c.updateRememberedValue(remembered);
        }
        LayoutContext context = (LayoutContext) remembered;
        Object drawn = c.rememberedValue();
        // The diagram cache follows the same change flag, so a theme or density change also drops
        // every rendered diagram. Its remembered slot comes after the context's, and the two must
        // stay in that order.
        if (changed || drawn == ComposerEmpty.EMPTY) {
            drawn = new HashMap<Long, DiagramOutput>();
            c.updateRememberedValue(drawn);
        }
        Map<Long, DiagramOutput> diagrams = (Map<Long, DiagramOutput>) drawn;
        // The first layout pass sizes diagram fences from whatever heights the size cache already
        // holds.
        PairValue laid = AppUtils2.layoutBlocks(blocks, 0f, 0f, widthPx, context);
        Set<Long> shown = new HashSet<>();
        // A second pass runs only when some diagram height changed, and it runs at most once.
        // Heights that would follow from the second layout are not checked again.
        if (measureDiagrams((List) laid.first, context, diagrams, shown)) {
            laid = AppUtils2.layoutBlocks(blocks, 0f, 0f, widthPx, context);
        }
        // diagrams no longer shown (a streamed diagram's earlier sources) are let go
        diagrams.keySet().retainAll(shown);
        // Sizes are pruned with the same key set, so the size cache does not keep heights for
        // diagrams that are gone.
        context.diagramSizes.sizes.keySet().retainAll(shown);
        List items = (List) laid.first;
        // The layout's total height in px sizes the outer box and, like the width, is converted to
        // dp.
        float height = ((Number) laid.second).floatValue();
        UiLayouts.box(UiModifiers.size(ModifierCompanion.INSTANCE, density.pxToDp(widthPx), density.pxToDp(height)), AlignmentValues.TopStart,
                false, (Function3<Object, Object, Object, Object>) (scope, inner, ch) -> {
                    items(items, context, diagrams, UiNodes.composer(inner));
                    return kotlin.Unit.INSTANCE;
                }, c);
        c.endReplaceGroup();
    }

    /**
     * Draws each diagram fence's diagram (kept in diagrams, its key added to shown) and keeps its
     * height when fitted to the fence's width in the context's diagram sizes; true when a height changed.
     */
    static boolean measureDiagrams(List items, LayoutContext context, Map<Long, DiagramOutput> diagrams, Set<Long> shown) {
        boolean changed = false;
        for (Object o : items) {
            if (o instanceof FenceLayout && ((FenceLayout) o).content instanceof DiagramContent) {
                DiagramContent content = (DiagramContent) ((FenceLayout) o).content;
                // The key is recorded whether the output is new or cached, so draw's retainAll
                // keeps it.
                shown.add(content.key);
                // computeIfAbsent renders each key once, and later passes and fence reuse that
                // output.
                DiagramOutput output = diagrams.computeIfAbsent(content.key, k -> DiagramEngine.render(content, null, context.theme.diagramTheme));
                float scale = fit(output, ((FenceLayout) o).contentBounds.width, context.density);
                // Height in px is the scaled diagram height plus one body-text line per
                // diagnostic. For example, a diagram 200 units tall at scale 0.5 with 2
                // diagnostics needs dpToPx(100) plus two line heights.
                float height = context.density.dpToPx(output.height() * scale) + output.diagnostics.size()
                        * LayoutMeasure.lineHeight(context, context.theme.bodyStyle);
                // put returns the previous height, or null for a new key. Float.equals(null) is
                // false, so a first measurement always counts as a change.
                changed |= !Float.valueOf(height).equals(context.diagramSizes.sizes.put(content.key, height));
            } else if (o instanceof ListLayout) {
                // List entries and containers are searched recursively so nested fences are
                // measured too, and the |= keeps true once any level reports a change.
                for (Object entry : ((ListLayout) o).items) {
                    changed |= measureDiagrams(((LayoutListItemGroup) entry).children, context, diagrams, shown);
                }
            } else if (o instanceof ContainerLayout) {
                changed |= measureDiagrams(((ContainerLayout) o).children, context, diagrams, shown);
            }
        }
        return changed;
    }

    /** The scale (dp per diagram unit) that fits output in widthPx, at most 1. */
    static float fit(DiagramOutput output, float widthPx, Density density) {
        // Both widths are in dp. For example, a 600-unit diagram in a 300 dp fence gets scale 0.5.
        // A diagram that already fits, or has zero width, keeps scale 1, so diagrams are never
        // enlarged.
        float width = density.pxToDp(widthPx);
        return output.width() > width && output.width() > 0f ? width / output.width() : 1f;
    }

    static void items(List items, LayoutContext context, Map<Long, DiagramOutput> diagrams, Composer c) {
        for (Object o : items) {
            LayoutItem item = (LayoutItem) o;
            // A movable group keyed by item.id lets the composer keep an item's state when items
            // are inserted or reordered.
            c.startMovableGroup(0x3e11e1, item.id);
            item(item, context, diagrams, c);
            c.endMovableGroup();
        }
    }

    static void item(LayoutItem item, LayoutContext context, Map<Long, DiagramOutput> diagrams, Composer c) {
        MarkdownTheme theme = context.theme;
        Density d = context.density;
        if (item instanceof TextLayout) {
            TextLayout text = (TextLayout) item;
            lines(text.lines, text.contentBounds, text.style, d, c);
        } else if (item instanceof ListLayout) {
            for (Object o : ((ListLayout) item).items) {
                LayoutListItemGroup entry = (LayoutListItemGroup) o;
                // Task items replace the marker text with one of two fixed symbols chosen by
                // checked, and take the checked or unchecked colour.
                String marker = entry.taskListItem ? (entry.checked ? "\u2611" : "\u2610") : entry.markerText;
                long color = entry.taskListItem ? (entry.checked ? theme.taskCheckedColor : theme.taskUncheckedColor) : theme.listBulletColor;
                // The marker sits at the entry frame's top-left corner, and the entry's blocks are
                // composed after it.
                UiText.text(marker, at(d, entry.frame.left, entry.frame.top), UiText.resolveStyle(theme.bodyStyle, color, 0L, null, null, null,
                        0L, null, 0, 0L), 1, false, 1, 1, null, c);
                items(entry.children, context, diagrams, c);
            }
        } else if (item instanceof TableLayout) {
            for (Object row : ((TableLayout) item).rows) {
                for (Object o : ((TableRowLayout) row).cells) {
                    TableCellLayout cell = (TableCellLayout) o;
                    // Each cell is a box placed at its own bounds. Header cells get the header
                    // background before the 1-wide border is added.
                    UiModifier box = UiModifiers.size(at(d, cell.bounds.x, cell.bounds.y), d.pxToDp(cell.bounds.width), d.pxToDp(cell.bounds.height));
                    if (cell.header) {
                        box = UiModifiers.background(box, theme.tableHeaderBackground, null);
                    }
                    UiLayouts.box(UiModifiers.border(box, 1f, theme.tableBorderColor, null), c);
                    // A slot with a null cell draws only the bordered box.
                    if (cell.cell != null) {
                        // cell.alignment 1 becomes align 3, which lines centres. 2 becomes 6,
                        // which lines pushes to the right. Anything else becomes 5, which lines
                        // leaves at the left edge. Header cells are also set bold.
                        TextStyleSpec style = TextStyleSpec.copy(theme.tableStyle, 0L, 0L, cell.header ? Weights.BOLD : null, null, null, 0L,
                                null, cell.alignment == 1 ? 3 : cell.alignment == 2 ? 6 : 5, 0L, null, null, cell.header ? 16744443 : 16744447);
                        // The cell text is broken into lines at the content width with the cell
                        // style, then drawn in the content box.
                        lines(TextLayouts.lines(context, cell.cell.richText, style, cell.contentBounds.width), cell.contentBounds, style, d, c);
                    }
                }
            }
        } else if (item instanceof FenceLayout) {
            fence((FenceLayout) item, context, diagrams, c);
        } else if (item instanceof NestedLayout) {
            // The head item, when there is one, is drawn before the children.
            if (((NestedLayout) item).head != null) {
                item(((NestedLayout) item).head, context, diagrams, c);
            }
            items(((NestedLayout) item).children, context, diagrams, c);
        } else if (item instanceof ColumnsLayout) {
            // Columns are drawn in order, and their positions come from their laid-out bounds
            // rather than from anything done here.
            for (Object column : ((ColumnsLayout) item).columns) {
                items(((ColumnLayout) column).children, context, diagrams, c);
            }
        } else if (item instanceof TabsLayout && !((TabsLayout) item).tabs.isEmpty()) {
            // The strip's titles, the first tab's blocks below it (one tab shows at a time).
            StringBuilder titles = new StringBuilder();
            for (Object tab : ((TabsLayout) item).tabs) {
                // Titles are joined with two spaces; the first gets no separator because titles is
                // still empty at that point.
                titles.append(titles.length() > 0 ? "  " : "").append(((TabLayout) tab).title);
            }
            UiText.text(titles.toString(), at(d, item.contentBounds.x, item.contentBounds.y), theme.bodyStyle, 1, false, 1, 1, null, c);
            // Only tab 0's blocks are drawn; the isEmpty check in the condition above keeps get(0)
            // from throwing.
            items(((TabLayout) ((TabsLayout) item).tabs.get(0)).children, context, diagrams, c);
        } else if (item instanceof DefinitionListLayout) {
            for (Object o : ((DefinitionListLayout) item).items) {
                if (o instanceof DefinitionTermLayout) {
                    LayoutItem term = (LayoutItem) o;
                    // Terms are broken into lines again here with a bold copy of the body style,
                    // while bodies draw their children as ordinary items.
                    TextStyleSpec bold = TextStyleSpec.copy(theme.bodyStyle, 0L, 0L, Weights.BOLD, null, null, 0L, null, 0, 0L, null, null, 16777211);
                    lines(TextLayouts.lines(context, ((DefinitionTermLayout) o).term.text, bold, term.contentBounds.width), term.contentBounds, bold, d, c);
                } else {
                    items(((DefinitionBodyLayout) o).children, context, diagrams, c);
                }
            }
        } else if (item instanceof TocLayout) {
            for (Object o : ((TocLayout) item).entries) {
                LayoutItem entry = (LayoutItem) o;
                // Each entry title is drawn in the link colour at its laid-out position.
                UiText.text(((TocEntryLayout) o).entry.title, at(d, entry.contentBounds.x, entry.contentBounds.y),
                        UiText.resolveStyle(theme.bodyStyle, theme.linkColor, 0L, null, null, null, 0L, null, 0, 0L), 1, true, Integer.MAX_VALUE, 1, null, c);
            }
        } else if (item instanceof LayoutFigureBlockModel) {
            LayoutFigureBlockModel figure = (LayoutFigureBlockModel) item;
            // The figure's block is cast to ImageBlock and its frame to BoxRect, so a value of any
            // other type there throws ClassCastException.
            ImageBlock image = (ImageBlock) figure.block;
            BoxRect box = (BoxRect) figure.imageFrame;
            FlagUtils.asyncImage(image.url, UiModifiers.size(at(d, box.x, box.y), d.pxToDp(box.width), d.pxToDp(box.height)),
                    ContentScaleSpec.Fit, 0L, 0L, null, 0L, null, false, c, 0, 128);
            // The caption is drawn only when the layout reserved a frame for it.
            if (figure.captionFrame != null) {
                BoxRect caption = (BoxRect) figure.captionFrame;
                UiText.text(image.caption, at(d, caption.x, caption.y), theme.bodyStyle, 1, true, Integer.MAX_VALUE, 1, null, c);
            }
        } else if (item instanceof IfNode) {
            // An IfNode hands all of its drawing to ReferencesSection, placed at its content
            // origin and sized to its content width.
            AppUtils2.ReferencesSection((IfNode) item, UiModifiers.width(at(d, item.contentBounds.x, item.contentBounds.y),
                    d.pxToDp(item.contentBounds.width)), c, 0);
        } else if (item instanceof ContainerLayout) {
            ContainerLayout container = (ContainerLayout) item;
            BoxRect r = container.bounds;
            // Each container block kind draws its own decoration first, and the children are
            // always drawn after it.
            if (container.block instanceof ThematicBreak) {
                // The divider spans the full width at the content's top y, and its thickness comes
                // from the theme in dp.
                UiLayouts.box(UiModifiers.background(UiModifiers.size(at(d, r.x, container.contentBounds.y), d.pxToDp(r.width),
                        theme.dividerThickness), theme.dividerColor, null), c);
            } else if (container.block instanceof BlockQuote) {
                // A quote gets a vertical bar at its left edge, as wide as the theme's border
                // width and as tall as the block.
                UiLayouts.box(UiModifiers.background(UiModifiers.size(at(d, r.x, r.y), theme.blockQuoteBorderWidth, d.pxToDp(r.height)),
                        theme.blockQuoteBorderColor, null), c);
            } else if (container.block instanceof Callout) {
                Callout callout = (Callout) container.block;
                // A kind with no style gets no box, and its bold title still draws with colour 0L.
                AdmonitionStyle style = (AdmonitionStyle) theme.admonitionStyles.get(callout.kind);
                if (style != null) {
                    UiLayouts.box(UiModifiers.border(UiModifiers.background(UiModifiers.size(at(d, r.x, r.y), d.pxToDp(r.width),
                            d.pxToDp(r.height)), style.backgroundColor, null), 1f, style.accentColor, null), c);
                }
                // An empty title falls back to the kind's name, and a style adds its icon and a
                // space in front.
                String title = (style != null ? style.icon + " " : "") + (callout.title.isEmpty() ? callout.kind : callout.title);
                UiText.text(title, at(d, container.contentBounds.x, container.contentBounds.y), UiText.resolveStyle(theme.bodyStyle,
                        style != null ? style.titleColor : 0L, 0L, Weights.BOLD, null, null, 0L, null, 0, 0L), 1, false, 1, 1, null, c);
            } else if (container.block instanceof AsideBlock) {
                // An aside uses a bar as wide as the quote bar but in the divider colour, and
                // shows its title in the footnote style and link colour.
                UiLayouts.box(UiModifiers.background(UiModifiers.size(at(d, r.x, r.y), theme.blockQuoteBorderWidth, d.pxToDp(r.height)),
                        theme.dividerColor, null), c);
                UiText.text(((AsideBlock) container.block).title, at(d, container.contentBounds.x, container.contentBounds.y),
                        UiText.resolveStyle(new TextStyleSpec(theme.footnoteStyle), theme.linkColor, 0L, null, null, null, 0L, null, 0, 0L), 1, false, 1, 1, null, c);
            }
            items(container.children, context, diagrams, c);
        }
    }

    /** A code fence as highlighted code, display math as its boxes, a diagram fitted to the fence's width. */
    static void fence(FenceLayout fence, LayoutContext context, Map<Long, DiagramOutput> diagrams, Composer c) {
        Density d = context.density;
        MarkdownTheme theme = context.theme;
        BoxRect r = fence.contentBounds;
        UiModifier place = at(d, r.x, r.y);
        if (fence.content instanceof CodeContent) {
            CodeContent code = (CodeContent) fence.content;
            // Highlighting goes through CodeHighlighter.cachedHighlight each time this fence is
            // composed.
            HighlightResult result = new HighlightResult(code.code, code.language, CodeHighlighter.cachedHighlight(code.language, code.code));
            AppUtils2.CodeView(result, UiModifiers.width(place, d.pxToDp(r.width)), theme, null, null, true, false, false, 0, null, null,
                    null, c, 0);
        } else if (fence.content instanceof MathContent) {
            String latex = ((MathContent) fence.content).text;
            // The theme's math font size is taken as sp and converted to px.
            float size = d.toPx(Units.sp(theme.mathFontSize));
            MathBoxes math = MathBoxes.of(latex, size, true, new LayoutHints(size * 1.6f, r.width - size, false));
            UiModifier box = UiModifiers.background(UiModifiers.size(place, d.pxToDp(r.width), d.pxToDp(r.height)), theme.mathBlockBackground, null);
            // MathBoxes.of can return null, in which case the LaTeX source is shown as padded code
            // text.
            if (math == null) {
                UiText.text(latex, UiModifiers.padding(box, 8f), theme.codeBlockStyle, 1, true, Integer.MAX_VALUE, 1, null, c);
            } else {
                long color = theme.latexTheme.textColor();
                UiLayouts.box(UiModifiers.drawBehind(box, (kotlin.jvm.functions.Function1<Object, Object>) scope -> {
                    long size2 = ((DrawScope) scope).getSize();
                    // Centres the formula by giving half the leftover width and height to each
                    // side; for example, a 300 px canvas and a 200 px formula start at x = 50. An
                    // unspecified theme colour falls back to black.
                    math.draw((DrawScope) scope, (SizeValues.width(size2) - math.scaledWidth()) / 2f, (SizeValues.height(size2) - math.height()) / 2f,
                            ColorOps.isSpecified(color) ? color : ColorOps.Black);
                    return kotlin.Unit.INSTANCE;
                }), c);
            }
        } else if (fence.content instanceof DiagramContent) {
            DiagramContent content = (DiagramContent) fence.content;
            // Uses the same cache and key as measureDiagrams, so the output rendered while
            // measuring is reused here.
            DiagramOutput output = diagrams.computeIfAbsent(content.key, k -> DiagramEngine.render(content, null, theme.diagramTheme));
            // The scale is recomputed from this fence's width with the same fit rule used when
            // measuring.
            CharUtils.drawDiagram(output, place, new Settings(fit(output, r.width, d), true), c);
        }
    }

    /** Lines of an inline flow in box: text segments as styled text nodes, placeholders as their content; aligned as the lines say. */
    static void lines(InlineFlowLayout flow, BoxRect box, TextStyleSpec style, Density d, Composer c) {
        float y = box.y;
        for (int l = 0; l < flow.lines.size(); l++) {
            InlineFlowLine line = (InlineFlowLine) flow.lines.get(l);
            // free is this line's slack. Align 3 shifts the line by free/2, and 2 or 6 shift it by
            // free. For example, a 400 px box with a 300 px centred line starts at box.x + 50.
            float free = box.width - line.lineWidthPx;
            float x = box.x + (line.textAlign == 3 ? free / 2f : line.textAlign == 6 || line.textAlign == 2 ? free : 0f);
            // A replace group per line index keeps each line's nodes apart in the composer.
            c.startReplaceGroup(0x3e11e2 + l);
            for (Object o : line.items) {
                LineItem segment = (LineItem) o;
                // Each segment is centred vertically in the line height, so a 20 px segment on a
                // 30 px line sits 5 px down.
                UiModifier place = at(d, x, y + (line.lineHeightPx - segment.getHeight()) / 2f);
                if (segment instanceof TextSegment) {
                    UiText.styled(((TextSegment) segment).annotated, place, style, 1, false, 1, 1, null, c);
                } else {
                    PlaceholderSegment placeholder = (PlaceholderSegment) segment;
                    // A placeholder reserves its own px size and composes its content, with its
                    // alternate text, inside that box.
                    UiLayouts.box(UiModifiers.size(place, d.pxToDp(placeholder.width), d.pxToDp(placeholder.height)), AlignmentValues.TopStart, false,
                            (Function3<Object, Object, Object, Object>) (scope, inner, ch) -> FnCalls.call(placeholder.content,
                                    placeholder.alternateText, inner, 0), c);
                }
                // x advances by each segment's width, so segments sit flush against each other in
                // order.
                x += segment.getWidth();
            }
            c.endReplaceGroup();
            // Lines stack with no gap between them: y grows by each line's height.
            y += line.lineHeightPx;
        }
    }

    /** The modifier placing a child of the layout's box at (x, y) px. */
    static UiModifier at(Density d, float x, float y) {
        // Both coordinates go through pxToDp, so callers always pass px measured from the parent
        // box's top-left.
        return UiModifiers.offset(ModifierCompanion.INSTANCE, d.pxToDp(x), d.pxToDp(y));
    }
}
