/*
 * Collects the static helpers behind a markdown viewer and its host app: a recursive block layout
 * engine, a syntax tokenizer, colour packing and blending, ISO-8601 duration parsing into a packed
 * long, manifest XML parsing, toast dispatch, and several composable UI functions that follow the
 * composer's group protocol. layoutBlocks walks a block list and hands fences, containers and text
 * to layoutFence, layoutContainer, layoutText and wrapBlock, which call back into it for nested
 * children, so every rectangle is derived top-down from the starting x, y and width. tokenize
 * relies on normalizeCase, the identifier tests and findClosing. parseManifest drives the
 * activity, service and receiver parsers, which share one XML cursor and must each leave it on
 * their own closing tag. The toast methods share the static application, display, style, hook and
 * debuggable fields, and application must be set before any toast call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.view.View;

import com.gz91.ai.Application;
import com.gz91.ai.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import kotlin.collections.EmptyList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AppUtils2 {

    public static final ColorRole inverseOnSurfaceColor;
    public static final ColorRole inverseSurfaceColor;

    public static final CornerSizeKey cornerShape;

    public static final TypographyStyle bodySmallStyle;

    public static final Object lock = new Object();
    public static final Object monitor = new Object();

    /**
     * Shared zero-length result that toArray returns for an empty collection, so an empty input
     * allocates nothing.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public static final DiagramParser bufferPool;

    public static final int defaultCount = 0;

    public static final ComposableLambdaHolder layoutCache;

    /**
     * Context read by showToast and showToastConfig; while it is null, both report an
     * illegal-state error instead of showing anything.
     */
    public static Application application;
    /**
     * Fallback style that showToastConfig copies into a request whose own style is null.
     */
    public static ToastStyle toastStyle;
    /**
     * Fallback display that showToastConfig copies into a request whose own display is null; the
     * chosen display later receives the posted runnable.
     */
    public static ToastDisplay toastDisplay;
    /**
     * Interceptor created lazily on the first toast request that has none, then reused for every
     * later request that also has none.
     */
    public static Defaults2 toastHook;
    /**
     * Cached debuggable flag of the application; null means it has not been read yet, so the
     * application info is consulted at most once.
     */
    public static Boolean debuggable;
    public static boolean flagInitialized;
    public static Method reflectMethod;

    static {
        // Runs once at class load, so every static method sees these shared values already built.
        bufferPool = new DiagramParser(16);
        cornerShape = CornerSizeKey.CornerExtraSmall;
        inverseOnSurfaceColor = ColorRole.InverseOnSurface;
        inverseSurfaceColor = ColorRole.InverseSurface;
        bodySmallStyle = TypographyStyle.BodySmall;
        ScreenContent content = new ScreenContent(5);
        layoutCache = new ComposableLambdaHolder(-1910542087, false, content);
    }

    /**
     * Finds key in map's parallel hashes and keys arrays, which are sorted by hash. A binary
     * search lands on some slot with the right hash; because equal hashes sit next to each other,
     * the method then scans forward and then backward through that run comparing keys. It returns
     * the matching slot, the search's negative result when no slot has the hash, or ~end where end
     * is one past the run, so a caller can insert there. Example: hashes [3,5,5,7] and an absent
     * key with hash 5 scan slots 1 and 2, end becomes 3, and the result is ~3 = -4.
     */
    public static final int indexOfKey(HashArrayMap map, Object key, int hash) {
        int size = map.size;
        // An empty map has no arrays worth searching, so -1 (the encoding of insertion point 0) is
        // returned directly.
        if (size == 0) {
            return -1;
        }
        int found;
        try {
            found = LayoutMeasure.binarySearch(size, hash, map.hashes);
        } catch (IndexOutOfBoundsException e) {
            Logger3.throwConcurrentModification();
            return 0;
        }
        // A negative search result already encodes where the hash would go, and a key match on the
        // first probe needs no scan of neighbours.
        if (found < 0 || Equality.objectsEqual(key, map.keys[found])) {
            return found;
        }
        int end;
        // Forward scan over the rest of the equal-hash run; when it stops, end is the first slot
        // past the run or the array size.
        for (end = found + 1; end < size && map.hashes[end] == hash; end++) {
            if (Equality.objectsEqual(key, map.keys[end])) {
                return end;
            }
        }
        // Step back one slot to scan the part of the run that lies before the probed slot.
        found--;
        for (; found >= 0 && map.hashes[found] == hash; found--) {
            if (Equality.objectsEqual(key, map.keys[found])) {
                return found;
            }
        }
        // Not found: encode the insertion point
        return ~end;
    }

    /**
     * Reads the job element from the scope's context; a context without a job counts as active, so
     * false comes only from a job that reports itself inactive.
     */
    public static final boolean isJobActive(CoroutineHandle receiver) {
        JobHandle job = (JobHandle) receiver.getScopeContext().get(JobKey.KEY);
        if (job != null) {
            return job.isActive();
        }
        return true;
    }

    /**
     * Accepts letters, digits, underscore, and any extra part or start characters the language
     * spec adds, so a word can continue with every character it could begin with.
     */
    public static final boolean isIdentifierPart(char c, LanguageSpec spec) {
        return Character.isLetterOrDigit(c) || c == '_' || spec.identifierPartChars.contains(c)
                || spec.identifierStartChars.contains(c);
    }

    /**
     * Digits are not start characters, so tokenize sends a position that begins with a digit to
     * its number branch instead of the identifier branch.
     */
    public static final boolean isIdentifierStart(char c, LanguageSpec spec) {
        return Character.isLetter(c) || c == '_' || spec.identifierStartChars.contains(c);
    }

    /**
     * Lays out blocks one under another starting at (x, y) inside width and returns a pair of the
     * layout items and the y just below the last item. Each block first gets a padding chosen by
     * its kind, then a kind-specific branch builds its item, recursing into this method for nested
     * child blocks with narrower widths and shifted origins. After each item, y moves to the
     * item's outer bottom, plus the context's block spacing except after the last block. An empty
     * list returns no items and the starting y unchanged.
     */
    public static final PairValue layoutBlocks(List blocks, float x, float y, float width, LayoutContext context) {
        DensityScale density = context.density;
        float spacing = context.blockSpacing;
        MarkdownTheme theme = context.theme;
        int size = blocks.size();
        ArrayList items = new ArrayList<>(size);
        // index only decides whether spacing follows the current block; the negative check turns
        // an overflowed counter into an error instead of a wrong index.
        int index = 0;
        for (Object element : blocks) {
            int nextIndex = index + 1;
            if (index < 0) {
                ListUtil.throwIndexOverflow();
                throw null;
            }
            MarkdownBlock block = (MarkdownBlock) element;
            boolean isCode = block instanceof CodeFence;
            BlockPadding padding;
            // Padding depends only on the block kind: the fence kinds, thematic breaks and
            // reference lists share one padding; block quotes get their own; callouts, details,
            // asides and images share another; nested blocks, caption or widget blocks, and all
            // remaining kinds each get theirs.
            if (!isCode && !(block instanceof MathFence) && !(block instanceof DiagramFence)
                    && !(block instanceof ThematicBreak) && !(block instanceof ReferenceList)) {
                if (block instanceof BlockQuote) {
                    padding = new BlockPadding(20.0F, 12.0F, 24.0F, 12.0F);
                } else if (!(block instanceof Callout) && !(block instanceof DetailsBlock)
                        && !(block instanceof AsideBlock) && !(block instanceof ImageBlock)) {
                    if (block instanceof NestedBlock) {
                        padding = new BlockPadding(0.0F, 4.0F, 0.0F, 0.0F);
                    } else if (!(block instanceof CaptionBlock) && !(block instanceof WidgetBlock)) {
                        // Paragraphs, headings, lists, tables, tabs and other kinds not named
                        // above use the default-constructed padding.
                        padding = new BlockPadding();
                    } else {
                        padding = new BlockPadding(0.0F, 8.0F, 0.0F, 8.0F);
                    }
                } else {
                    padding = new BlockPadding(16.0F, 12.0F, 12.0F, 12.0F);
                }
            } else {
                padding = new BlockPadding(0.0F, 12.0F, 0.0F, 12.0F);
            }
            float left = padding.left;
            float innerX = x + left;
            float top = padding.top;
            float innerY = y + top;
            // innerWidth can go negative when the padding exceeds width; clampedWidth is its
            // non-negative copy, and branches that use innerWidth itself clamp it before use.
            float innerWidth = width - left - padding.right;
            float clampedWidth = innerWidth < 0.0F ? 0.0F : innerWidth;
            LayoutItem item;
            // Fence kinds delegate to layoutFence, passing the outer x, y, width and padding so
            // the helper computes both the outer and the inner rectangle.
            if (isCode) {
                item = layoutFence(block, ((CodeFence) block).content, x, y, width, padding, context);
            } else if (block instanceof MathFence) {
                item = layoutFence(block, ((MathFence) block).content, x, y, width, padding, context);
            } else if (block instanceof DiagramFence) {
                item = layoutFence(block, ((DiagramFence) block).content, x, y, width, padding, context);
            } else if (block instanceof BlockQuote) {
                // Container kinds delegate to layoutContainer; the last argument is a header
                // height reserved above the children, zero for block quotes.
                item = layoutContainer(block, ((BlockQuote) block).children, x, y, width, padding, context, 0.0F);
            } else if (block instanceof Callout) {
                item = layoutContainer(block, ((Callout) block).children, x, y, width, padding, context, 28.0F);
            } else if (block instanceof DetailsBlock) {
                DetailsBlock details = (DetailsBlock) block;
                // A details block reserves a 28-unit header only when its summary or title has
                // visible text; with both blank, its children start right under the top padding.
                item = layoutContainer(block, details.children, x, y, width, padding, context,
                        TextUtil.isBlank(details.summary) && TextUtil.isBlank(details.title) ? 0.0F : 28.0F);
            } else {
                boolean isNested = block instanceof NestedBlock;
                // Stays empty for every branch except nested blocks with two or more children, and
                // is what the final fallback hands to wrapBlock.
                List children = EmptyList.INSTANCE;
                float bottom = padding.bottom;
                if (isNested) {
                    NestedBlock nested = (NestedBlock) block;
                    if (innerWidth < 0.0F) {
                        innerWidth = 0.0F;
                    }
                    // Children of a nested block are laid out inside the padding; the first
                    // laid-out item becomes the head and the rest become the children list.
                    PairValue result = layoutBlocks(nested.children, innerX, innerY, innerWidth, context);
                    List laidOut = (List) result.first;
                    float bottomY = ((Number) result.second).floatValue();
                    LayoutItem head = (LayoutItem) IterableUtil.first(laidOut);
                    // Dropping the head only when more than one item exists leaves children empty
                    // for a single-child block.
                    if (laidOut.size() > 1) {
                        children = IterableUtil.drop((Iterable) laidOut, 1);
                    }
                    // Content height is the distance from the inner top to the bottom returned by
                    // the recursion, never negative.
                    float contentHeight = bottomY - innerY;
                    if (contentHeight < 0.0F) {
                        contentHeight = 0.0F;
                    }
                    NodeId id = nested.id;
                    // The outer box adds the top and bottom padding around the content height; the
                    // inner box holds the content alone.
                    BoxRect outer = new BoxRect(x, y, width, top + contentHeight + bottom);
                    BoxRect inner = new BoxRect(innerX, innerY, innerWidth, contentHeight);
                    item = new NestedLayout(id, outer, inner, nested, head, children);
                } else if (block instanceof AsideBlock) {
                    item = layoutContainer(block, ((AsideBlock) block).children, x, y, width, padding, context, 24.0F);
                } else if (block instanceof HtmlBlock) {
                    item = layoutContainer(block, ((HtmlBlock) block).children, x, y, width, padding, context, 0.0F);
                } else if (block instanceof ColumnsBlock) {
                    ColumnsBlock columns = (ColumnsBlock) block;
                    // Each column is laid out side by side, all starting at innerY, and the block
                    // is as tall as the tallest column.
                    ArrayList entries = columns.columns;
                    int count = entries.size();
                    // At least one column is assumed so the width division below never divides by
                    // zero, even with no columns.
                    if (count < 1) {
                        count = 1;
                    }
                    // Columns share the clamped inner width equally after an 8-unit gutter between
                    // neighbours; for example 400 units and 3 columns give (400 - 2 * 8) / 3 = 128
                    // each.
                    float columnWidth = (clampedWidth - (count - 1) * 8.0F) / count;
                    if (columnWidth < 0.0F) {
                        columnWidth = 0.0F;
                    }
                    int capacity = ListUtil.collectionSizeOrDefault(entries, 10);
                    ArrayList columnItems = new ArrayList<>(capacity);
                    int total = entries.size();
                    int position = 0;
                    int columnIndex = 0;
                    float maxBottom = innerY;
                    while (position < total) {
                        Object entry = entries.get(position);
                        position++;
                        int nextColumn = columnIndex + 1;
                        if (columnIndex < 0) {
                            ListUtil.throwIndexOverflow();
                            throw null;
                        }
                        ColumnEntry column = (ColumnEntry) entry;
                        // Each column starts one column width plus gutter further right; with
                        // 128-unit columns, column 2 starts at innerX + 2 * 136 = innerX + 272.
                        float columnX = (columnWidth + 8.0F) * columnIndex + innerX;
                        PairValue result = layoutBlocks(column.children, columnX, innerY, columnWidth, context);
                        List laidOut = (List) result.first;
                        float bottomY = ((Number) result.second).floatValue();
                        // maxBottom starts at innerY, so with no columns the content height works
                        // out to zero.
                        maxBottom = Math.max(maxBottom, bottomY);
                        NodeId id = column.id;
                        float height = bottomY - innerY;
                        float rawHeight = height;
                        float contentHeight = height;
                        if (rawHeight < 0.0F) {
                            height = 0.0F;
                        }
                        BoxRect outer = new BoxRect(columnX, innerY, columnWidth, height);
                        float innerHeight = rawHeight < 0.0F ? 0.0F : contentHeight;
                        BoxRect inner = new BoxRect(columnX, innerY, columnWidth, innerHeight);
                        String title = column.title;
                        columnItems.add(new ColumnLayout(id, outer, inner, title, laidOut));
                        columnIndex = nextColumn;
                    }
                    // The block's content height is the tallest column's height, clamped at zero.
                    float contentHeight = maxBottom - innerY;
                    if (contentHeight < 0.0F) {
                        contentHeight = 0.0F;
                    }
                    NodeId id = columns.id;
                    BoxRect outer = new BoxRect(x, y, width, top + contentHeight + bottom);
                    BoxRect inner = new BoxRect(innerX, innerY, clampedWidth, contentHeight);
                    item = new ColumnsLayout(id, outer, inner, columns, columnItems);
                } else if (block instanceof ListBlock) {
                    // List entries are stacked vertically; each entry's children are laid out to
                    // the right of a marker area, and cursorY tracks where the next entry starts.
                    ListBlock list = (ListBlock) block;
                    boolean ordered = list.ordered;
                    ArrayList entries = list.items;
                    int capacity = ListUtil.collectionSizeOrDefault(entries, 10);
                    ArrayList entryItems = new ArrayList<>(capacity);
                    int total = entries.size();
                    int position = 0;
                    int entryIndex = 0;
                    float cursorY = innerY;
                    while (position < total) {
                        Object entry = entries.get(position);
                        position++;
                        int nextEntry = entryIndex + 1;
                        if (entryIndex < 0) {
                            ListUtil.throwIndexOverflow();
                            throw null;
                        }
                        ListEntry listEntry = (ListEntry) entry;
                        boolean isTask = listEntry.isTask;
                        // The gap after the marker comes from the theme's list indent and is
                        // converted with the context's density, like the marker width below.
                        float gap = density.dpToPx(theme.listIndent);
                        float markerWidth;
                        // The marker area is 20 dp for task entries, 24 dp for ordered entries and
                        // 16 dp for bullets, before density conversion.
                        if (isTask) {
                            markerWidth = 20.0F;
                        } else if (ordered) {
                            markerWidth = 24.0F;
                        } else {
                            markerWidth = 16.0F;
                        }
                        float indent = density.dpToPx(markerWidth) + gap;
                        List entryChildren = listEntry.children;
                        float contentX = innerX + indent;
                        float contentWidth = clampedWidth - indent;
                        PairValue result = layoutBlocks(entryChildren, contentX, cursorY,
                                contentWidth < 0.0F ? 0.0F : contentWidth, context);
                        List laidOut = (List) result.first;
                        float bottomY = ((Number) result.second).floatValue();
                        // The gap after an entry is 4 units for a tight list and the block spacing
                        // otherwise, and no gap follows the last entry, so the list's height ends
                        // at the last entry's bottom.
                        float nextY = entryIndex != entries.size() - 1 ? (list.tight ? 4.0F : spacing) + bottomY
                                : bottomY;
                        NodeId id = listEntry.id;
                        float height = bottomY - cursorY;
                        float outerHeight = height < 0.0F ? 0.0F : height;
                        BoxRect outer = new BoxRect(innerX, cursorY, clampedWidth, outerHeight);
                        if (contentWidth < 0.0F) {
                            contentWidth = 0.0F;
                        }
                        float innerHeight = height < 0.0F ? 0.0F : height;
                        BoxRect inner = new BoxRect(contentX, cursorY, contentWidth, innerHeight);
                        // Task entries get an empty marker string, ordered entries a number from
                        // the list's start value plus the entry index followed by a dot, and other
                        // entries a bullet character.
                        String marker = listEntry.isTask ? "" : ordered ? list.start + entryIndex + "." : "\u2022";
                        boolean task = listEntry.isTask;
                        boolean checked = listEntry.checked;
                        entryItems.add(new LayoutListItemGroup(id, outer, inner, marker, task, checked, laidOut));
                        entryIndex = nextEntry;
                        cursorY = nextY;
                    }
                    NodeId id = list.id;
                    // Because cursorY ends exactly at the last entry's bottom, this difference is
                    // the stacked height of all entries and their gaps.
                    float contentHeight = cursorY - innerY;
                    float outerHeight = contentHeight < 0.0F ? 0.0F : contentHeight;
                    BoxRect outer = new BoxRect(x, y, width, top + outerHeight + bottom);
                    float innerHeight = contentHeight < 0.0F ? 0.0F : contentHeight;
                    BoxRect inner = new BoxRect(innerX, innerY, clampedWidth, innerHeight);
                    item = new ListLayout(id, outer, inner, list, entryItems);
                } else if (block instanceof TabsBlock) {
                    // Every tab is laid out at the same position below a 36-unit strip, so tabs
                    // overlap rather than stack, and the block height comes from the tallest one.
                    TabsBlock tabs = (TabsBlock) block;
                    ArrayList entries = tabs.tabs;
                    int capacity = ListUtil.collectionSizeOrDefault(entries, 10);
                    ArrayList tabItems = new ArrayList<>(capacity);
                    int total = entries.size();
                    int position = 0;
                    while (position < total) {
                        Object entry = entries.get(position);
                        position++;
                        TabEntry tab = (TabEntry) entry;
                        List tabChildren = tab.children;
                        // contentY is the same for all tabs; nothing advances between iterations.
                        float contentY = innerY + 36.0F;
                        PairValue result = layoutBlocks(tabChildren, innerX, contentY, clampedWidth, context);
                        List laidOut = (List) result.first;
                        float bottomY = ((Number) result.second).floatValue();
                        NodeId id = tab.id;
                        float height = bottomY - contentY;
                        float outerHeight = height < 0.0F ? 0.0F : height;
                        BoxRect outer = new BoxRect(innerX, contentY, clampedWidth, outerHeight);
                        float innerHeight = height < 0.0F ? 0.0F : height;
                        BoxRect inner = new BoxRect(innerX, contentY, clampedWidth, innerHeight);
                        String title = tab.title;
                        tabItems.add(new TabLayout(id, outer, inner, title, laidOut));
                    }
                    Iterator iterator = tabItems.iterator();
                    Float tallest;
                    // tallest stays null when there are no tabs, which leaves the block height at
                    // the strip alone.
                    if (!iterator.hasNext()) {
                        tallest = null;
                    } else {
                        float maxHeight = ((TabLayout) iterator.next()).bounds.height;
                        while (iterator.hasNext()) {
                            maxHeight = Math.max(maxHeight, ((TabLayout) iterator.next()).bounds.height);
                        }
                        tallest = maxHeight;
                    }
                    // Tab strip height is added on top of the tallest tab
                    float contentHeight = (tallest != null ? tallest.floatValue() : 0.0F) + 36.0F;
                    NodeId id = tabs.id;
                    BoxRect outer = new BoxRect(x, y, width, top + contentHeight + bottom);
                    BoxRect inner = new BoxRect(innerX, innerY, clampedWidth, contentHeight);
                    item = new TabsLayout(id, outer, inner, tabs, tabItems);
                } else if (block instanceof TableBlock) {
                    // The table gets equal-width columns; each row's cells are measured, the row
                    // takes the tallest cell's height, and rows are stacked with no gap.
                    TableBlock table = (TableBlock) block;
                    if (innerWidth < 0.0F) {
                        innerWidth = 0.0F;
                    }
                    List alignments = table.alignments;
                    List rows = table.rows;
                    // The column count is the widest row's cell count or the alignment count,
                    // whichever is larger, and at least 1.
                    int alignmentCount = alignments.size();
                    Iterable rowIterable = (Iterable) rows;
                    Iterator iterator = rowIterable.iterator();
                    Integer widest;
                    if (!iterator.hasNext()) {
                        widest = null;
                    } else {
                        widest = ((TableRow) iterator.next()).cells.size();
                        while (iterator.hasNext()) {
                            Integer candidate = ((TableRow) iterator.next()).cells.size();
                            // The boxed cell counts are compared through Comparable so the largest
                            // row width wins.
                            if (((Comparable) widest).compareTo((Object) candidate) < 0) {
                                widest = candidate;
                            }
                        }
                    }
                    int columnCount;
                    if (widest != null) {
                        columnCount = widest;
                    } else {
                        columnCount = 1;
                    }
                    // When rows are narrower than the alignment list, the alignment count decides
                    // the number of columns.
                    if (alignmentCount >= columnCount) {
                        columnCount = alignmentCount;
                    }
                    if (columnCount < 1) {
                        columnCount = 1;
                    }
                    float cellPadding = density.dpToPx(theme.tableCellPadding);
                    // Columns never shrink below 40 units, so a narrow table can be wider than
                    // innerWidth; for example 4 columns in 100 units become 40 each, 160 in all.
                    float columnWidth = innerWidth / columnCount;
                    if (columnWidth < 40.0F) {
                        columnWidth = 40.0F;
                    }
                    // The same width is recorded once per column for the table layout.
                    ArrayList columnWidths = new ArrayList<>(columnCount);
                    for (int column = 0; column < columnCount; column++) {
                        columnWidths.add(Float.valueOf(columnWidth));
                    }
                    int capacity = ListUtil.collectionSizeOrDefault(rowIterable, 10);
                    ArrayList rowItems = new ArrayList<>(capacity);
                    Iterator rowIterator = rowIterable.iterator();
                    float rowY = innerY;
                    while (rowIterator.hasNext()) {
                        TableRow row = (TableRow) rowIterator.next();
                        // Cells are built for every column index, so a row with fewer cells still
                        // gets a layout entry for each missing column.
                        IntSpan span = ComposeUtils.until(0, columnCount);
                        int cellCapacity = ListUtil.collectionSizeOrDefault(span, 10);
                        ArrayList cells = new ArrayList<>(cellCapacity);
                        Iterator spanIterator = span.iterator();
                        while (true) {
                            IntSpanIterator columnIterator = (IntSpanIterator) spanIterator;
                            if (!columnIterator.hasMore) {
                                break;
                            }
                            int column = columnIterator.nextInt();
                            // A missing cell is null, gets a single line height of the table
                            // style, and takes the row's id instead of its own.
                            TableCell cell = (TableCell) IterableUtil.getOrNull(column, row.cells);
                            float cellX = column * columnWidth + innerX;
                            Object align = ColumnAlign.NONE;
                            // A column without an alignment entry uses NONE. Ordinals 0 and 3 keep
                            // text alignment 5, ordinal 1 maps to 3 and ordinal 2 maps to 6; any
                            // other ordinal takes the no-match path and the whole method returns
                            // null.
                            int ordinal = ((ColumnAlign) (column >= 0 && column < alignments.size()
                                    ? alignments.get(column) : align)).ordinal();
                            int textAlign = 5;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        if (ordinal != 3) {
                                            WhenErrors.noBranchMatched();
                                            return null;
                                        }
                                    } else {
                                        textAlign = 6;
                                    }
                                } else {
                                    textAlign = 3;
                                }
                            }
                            boolean header = row.header;
                            TextStyleSpec baseStyle = theme.tableStyle;
                            // Header rows copy the table style with bold weight; both rows set the
                            // chosen text alignment.
                            TextStyleSpec style = header
                                    ? TextStyleSpec.copy(baseStyle, 0L, 0L, Weights.BOLD, null, null, 0L, null, textAlign,
                                            0L, null, null, 16744443)
                                    : TextStyleSpec.copy(baseStyle, 0L, 0L, null, null, null, 0L, null, textAlign, 0L,
                                            null, null, 16744447);
                            float textHeight;
                            if (cell != null) {
                                RichText content = cell.richText;
                                // Text is measured in the column width minus padding on both
                                // sides, but never narrower than 16 units.
                                float available = columnWidth - cellPadding * 2.0F;
                                textHeight = LayoutMeasure.measureText(context, content, style,
                                        available < 16.0F ? 16.0F : available);
                            } else {
                                textHeight = LayoutMeasure.lineHeight(context, theme.tableStyle);
                            }
                            NodeId id = cell != null ? cell.id : row.id;
                            float doublePadding = cellPadding * 2.0F;
                            // The cell's outer height is the measured text plus padding above and
                            // below.
                            BoxRect outer = new BoxRect(cellX, rowY, columnWidth, textHeight + doublePadding);
                            float contentWidth = columnWidth - doublePadding;
                            float innerCellWidth = contentWidth < 0.0F ? 0.0F : contentWidth;
                            BoxRect inner = new BoxRect(cellX + cellPadding, rowY + cellPadding, innerCellWidth,
                                    textHeight);
                            // align still holds NONE unless the column has an alignment entry, so
                            // the stored ordinal matches the one used for the text style.
                            if (column >= 0 && column < alignments.size()) {
                                align = alignments.get(column);
                            }
                            int alignment = ((ColumnAlign) align).ordinal();
                            boolean headerCell = row.header;
                            cells.add(new TableCellLayout(id, outer, inner, cell, alignment, headerCell));
                        }
                        // The row height is the tallest outer cell height, or zero when the row
                        // produced no cells.
                        Iterator cellIterator = cells.iterator();
                        Float tallest;
                        if (!cellIterator.hasNext()) {
                            tallest = null;
                        } else {
                            float maxHeight = ((TableCellLayout) cellIterator.next()).bounds.height;
                            while (cellIterator.hasNext()) {
                                maxHeight = Math.max(maxHeight, ((TableCellLayout) cellIterator.next()).bounds.height);
                            }
                            tallest = maxHeight;
                        }
                        float rowHeight;
                        if (tallest != null) {
                            rowHeight = tallest;
                        } else {
                            rowHeight = 0.0F;
                        }
                        // Stretch every cell of the row to the tallest one
                        int resizedCapacity = ListUtil.collectionSizeOrDefault(cells, 10);
                        ArrayList resized = new ArrayList<>(resizedCapacity);
                        int cellTotal = cells.size();
                        int cellPosition = 0;
                        while (cellPosition < cellTotal) {
                            Object entry = cells.get(cellPosition);
                            cellPosition++;
                            TableCellLayout cellLayout = (TableCellLayout) entry;
                            BoxRect bounds = cellLayout.bounds;
                            float cellLeft = bounds.x;
                            float cellTop = bounds.y;
                            float cellWidth = bounds.width;
                            // Only the outer rectangle takes the row height; the content rectangle
                            // keeps the measured text height and starting y, so shorter text stays
                            // at the top of a taller cell.
                            BoxRect outer = new BoxRect(cellLeft, cellTop, cellWidth, rowHeight);
                            NodeId id = cellLayout.id;
                            BoxRect contentBounds = cellLayout.contentBounds;
                            TableCell cell = cellLayout.cell;
                            int alignment = cellLayout.alignment;
                            boolean headerCell = cellLayout.header;
                            resized.add(new TableCellLayout(id, outer, contentBounds, cell, alignment, headerCell));
                        }
                        NodeId rowId = row.id;
                        // The row rectangle spans innerWidth even when the 40-unit column floor
                        // makes the cells wider.
                        BoxRect outer = new BoxRect(innerX, rowY, innerWidth, rowHeight);
                        BoxRect inner = new BoxRect(innerX, rowY, innerWidth, rowHeight);
                        boolean header = row.header;
                        TableRowLayout rowLayout = new TableRowLayout(rowId, outer, inner, header, resized);
                        // Rows are placed directly under each other with no spacing.
                        rowY += rowHeight;
                        rowItems.add(rowLayout);
                    }
                    float contentHeight = rowY - innerY;
                    if (contentHeight < 0.0F) {
                        contentHeight = 0.0F;
                    }
                    NodeId id = table.id;
                    BoxRect outer = new BoxRect(x, y, width, top + contentHeight + bottom);
                    BoxRect inner = new BoxRect(innerX, innerY, innerWidth, contentHeight);
                    item = new TableLayout(id, outer, inner, table, columnWidths, rowItems);
                } else if (block instanceof DefinitionListBlock) {
                    // Terms and definition bodies alternate in one vertical flow; each item is
                    // followed by a 4-unit gap, and that trailing gap is removed from the final
                    // height.
                    DefinitionListBlock definitions = (DefinitionListBlock) block;
                    if (innerWidth < 0.0F) {
                        innerWidth = 0.0F;
                    }
                    ArrayList entries = definitions.items;
                    int capacity = ListUtil.collectionSizeOrDefault(entries, 10);
                    ArrayList definitionItems = new ArrayList<>(capacity);
                    int total = entries.size();
                    float cursorY = innerY;
                    int position = 0;
                    while (position < total) {
                        Object entry = entries.get(position);
                        position++;
                        Object definition = entry;
                        Object laidOutItem;
                        if (definition instanceof DefinitionTerm) {
                            DefinitionTerm term = (DefinitionTerm) definition;
                            // Terms are measured in bold over the full inner width and occupy
                            // exactly their text height.
                            float termHeight = LayoutMeasure.measureText(context, term.text,
                                    TextStyleSpec.copy(theme.bodyStyle, 0L, 0L, Weights.BOLD, null, null, 0L, null, 0,
                                            0L, null, null, 16777211),
                                    innerWidth);
                            NodeId id = term.id;
                            BoxRect outer = new BoxRect(innerX, cursorY, innerWidth, termHeight);
                            BoxRect inner = new BoxRect(innerX, cursorY, innerWidth, termHeight);
                            laidOutItem = new DefinitionTermLayout(id, outer, inner, term);
                            cursorY = termHeight + 4.0F + cursorY;
                        } else {
                            // Any item that is neither a term nor a body takes the no-match path,
                            // and the whole method returns null.
                            if (!(definition instanceof DefinitionBody)) {
                                WhenErrors.noBranchMatched();
                                return null;
                            }
                            DefinitionBody body = (DefinitionBody) definition;
                            List bodyChildren = body.children;
                            // Bodies are indented 24 units and laid out recursively; their width
                            // is clamped at zero for narrow blocks.
                            float contentX = innerX + 24.0F;
                            float contentWidth = innerWidth - 24.0F;
                            PairValue result = layoutBlocks(bodyChildren, contentX, cursorY,
                                    contentWidth < 0.0F ? 0.0F : contentWidth, context);
                            List laidOut = (List) result.first;
                            float bottomY = ((Number) result.second).floatValue();
                            float height = bottomY - cursorY;
                            if (height < 0.0F) {
                                height = 0.0F;
                            }
                            NodeId id = body.id;
                            BoxRect outer = new BoxRect(innerX, cursorY, innerWidth, height);
                            if (contentWidth < 0.0F) {
                                contentWidth = 0.0F;
                            }
                            BoxRect inner = new BoxRect(contentX, cursorY, contentWidth, height);
                            DefinitionBodyLayout bodyLayout = new DefinitionBodyLayout(id, outer, inner, body, laidOut);
                            cursorY = bottomY + 4.0F;
                            laidOutItem = bodyLayout;
                        }
                        definitionItems.add(laidOutItem);
                    }
                    // Example: a 20-unit term and a 40-unit body leave cursorY at innerY + 68, so
                    // the content height is 64; an empty list gives -4, clamped to 0.
                    float contentHeight = cursorY - innerY - 4.0F;
                    if (contentHeight < 0.0F) {
                        contentHeight = 0.0F;
                    }
                    NodeId id = definitions.getId();
                    BoxRect outer = new BoxRect(x, y, width, top + contentHeight + bottom);
                    BoxRect inner = new BoxRect(innerX, innerY, innerWidth, contentHeight);
                    item = new DefinitionListLayout(id, outer, inner, definitions, definitionItems);
                } else if (block instanceof ImageBlock) {
                    // An image gets a box sized from its hints or fixed defaults, centred
                    // horizontally, with an optional one-line caption 4 units below.
                    ImageBlock image = (ImageBlock) block;
                    if (innerWidth < 0.0F) {
                        innerWidth = 0.0F;
                    }
                    // Without a height hint the image is 220 units tall; a height hint is used as
                    // given.
                    Integer heightHint = image.height;
                    float imageHeight;
                    if (heightHint != null) {
                        imageHeight = heightHint.intValue();
                    } else {
                        imageHeight = 220.0F;
                    }
                    Integer widthHint = image.width;
                    float imageWidth;
                    // A width hint is capped at the inner width.
                    if (widthHint != null) {
                        imageWidth = widthHint.intValue();
                        if (imageWidth > innerWidth) {
                            imageWidth = innerWidth;
                        }
                    } else {
                        // Without a width hint the image is 360 units wide, or the whole inner
                        // width when that is 360 or less.
                        imageWidth = 360.0F;
                        if (!(innerWidth > 360.0F)) {
                            imageWidth = innerWidth;
                        }
                    }
                    // The offset centres the image; for example an inner width of 500 and a
                    // 360-unit image give 70 on each side.
                    float offsetX = (innerWidth - imageWidth) / 2.0F;
                    if (offsetX < 0.0F) {
                        offsetX = 0.0F;
                    }
                    BoxRect imageBounds = new BoxRect(offsetX + innerX, innerY, imageWidth, imageHeight);
                    // A caption with visible text reserves one body-style line; a blank caption
                    // reserves nothing.
                    float captionHeight;
                    if (!TextUtil.isBlank(image.caption)) {
                        captionHeight = LayoutMeasure.lineHeight(context, theme.bodyStyle);
                    } else {
                        captionHeight = 0.0F;
                    }
                    BoxRect captionBounds;
                    if (captionHeight > 0.0F) {
                        captionBounds = new BoxRect(innerX, innerY + imageHeight + 4.0F, innerWidth, captionHeight);
                    } else {
                        captionBounds = null;
                    }
                    // The content height is the image height plus, when a caption exists, its line
                    // and the 4-unit gap.
                    float contentHeight = imageHeight + (captionBounds != null ? captionBounds.height + 4.0F : 0.0F);
                    NodeId id = image.id;
                    BoxRect outer = new BoxRect(x, y, width, top + contentHeight + bottom);
                    BoxRect inner = new BoxRect(innerX, innerY, innerWidth, contentHeight);
                    item = new LayoutFigureBlockModel(id, outer, inner, image, imageBounds, captionBounds);
                } else if (block instanceof TocBlock) {
                    // Table-of-contents entries are stacked, each indented by its level and
                    // separated by half the block spacing.
                    TocBlock toc = (TocBlock) block;
                    if (innerWidth < 0.0F) {
                        innerWidth = 0.0F;
                    }
                    Iterable entries = (Iterable) toc.entries;
                    int capacity = ListUtil.collectionSizeOrDefault(entries, 10);
                    ArrayList tocItems = new ArrayList<>(capacity);
                    Iterator iterator = entries.iterator();
                    float cursorY = innerY;
                    while (iterator.hasNext()) {
                        TocEntry entry = (TocEntry) iterator.next();
                        // Level 1 and anything lower get no indent; each further level adds 16
                        // units, so level 3 is indented 32.
                        int depth = entry.level - 1;
                        if (depth < 0) {
                            depth = 0;
                        }
                        float indent = depth * 16.0F;
                        float available = innerWidth - indent;
                        // Entries are measured in the width left after the indent, but never
                        // narrower than 24 units.
                        float entryHeight = LayoutMeasure.measureTocEntry(context, entry,
                                available < 24.0F ? 24.0F : available);
                        int level = entry.level;
                        String title = entry.title;
                        String anchor = entry.anchor;
                        // A null anchor becomes an empty string so the hashed key always has three
                        // colon-separated parts.
                        if (anchor == null) {
                            anchor = "";
                        }
                        // 64-bit FNV-1a offset basis
                        long hash = HashUtil.hashString(1469598103934665603L, level + ":" + title + ":" + anchor);
                        // Only the first id field carries the hash; the other two are zero, so two
                        // entries with the same level, title and anchor share an id.
                        NodeId id = new NodeId(hash, 0L, 0L);
                        BoxRect outer = new BoxRect(innerX, cursorY, innerWidth, entryHeight);
                        float entryWidth = available < 0.0F ? 0.0F : available;
                        BoxRect inner = new BoxRect(innerX + indent, cursorY, entryWidth, entryHeight);
                        TocEntryLayout entryLayout = new TocEntryLayout(id, outer, inner, entry);
                        // Each entry advances the cursor by its height plus half the block
                        // spacing; the last half-spacing is subtracted again below.
                        cursorY += spacing / 2.0F + entryHeight;
                        tocItems.add(entryLayout);
                    }
                    float contentHeight = cursorY - innerY - spacing / 2.0F;
                    if (contentHeight < 0.0F) {
                        contentHeight = 0.0F;
                    }
                    NodeId id = toc.id;
                    BoxRect outer = new BoxRect(x, y, width, top + contentHeight + bottom);
                    BoxRect inner = new BoxRect(innerX, innerY, innerWidth, contentHeight);
                    item = new TocLayout(id, outer, inner, toc, tocItems);
                } else if (block instanceof ReferenceList) {
                    // A reference list reserves a header line, then stacks one body-style line per
                    // entry with 4 units between entries.
                    ReferenceList references = (ReferenceList) block;
                    if (innerWidth < 0.0F) {
                        innerWidth = 0.0F;
                    }
                    List headingStyles = theme.headingStyles;
                    TextStyleSpec bodyStyle = theme.bodyStyle;
                    // The header height uses the fourth heading style when the theme has at least
                    // four, otherwise the body style.
                    float blockHeight = LayoutMeasure.lineHeight(context,
                            (TextStyleSpec) (3 < headingStyles.size() ? headingStyles.get(3) : bodyStyle));
                    // Entries start 8 units below the header.
                    float cursorY = innerY + blockHeight + 8.0F;
                    float lineHeight = LayoutMeasure.lineHeight(context, bodyStyle);
                    ArrayList entries = references.entries;
                    int capacity = ListUtil.collectionSizeOrDefault(entries, 10);
                    ArrayList referenceItems = new ArrayList<>(capacity);
                    int total = entries.size();
                    int position = 0;
                    while (position < total) {
                        Object entry = entries.get(position);
                        position++;
                        ReferenceEntry reference = (ReferenceEntry) entry;
                        // The id hashes label and text together, so two entries with the same
                        // label and text get the same id.
                        long hash = HashUtil.hashString(1469598103934665603L, reference.label + ":" + reference.text);
                        NodeId id = new NodeId(hash, 0L, 0L);
                        BoxRect outer = new BoxRect(innerX, cursorY, innerWidth, lineHeight);
                        BoxRect inner = new BoxRect(innerX, cursorY, innerWidth, lineHeight);
                        ReferenceEntryLayout entryLayout = new ReferenceEntryLayout(id, outer, inner, reference);
                        cursorY += lineHeight + 4.0F;
                        referenceItems.add(entryLayout);
                    }
                    // The block height is the larger of the header height and the header plus
                    // entries; example: a 24-unit header and two 20-unit lines give 24 + 8 + 24 +
                    // 24 - 4 = 76.
                    float listHeight = cursorY - innerY - 4.0F;
                    if (!(listHeight < blockHeight)) {
                        blockHeight = listHeight;
                    }
                    NodeId id = references.id;
                    BoxRect outer = new BoxRect(x, y, width, top + blockHeight + bottom);
                    BoxRect inner = new BoxRect(innerX, innerY, innerWidth, blockHeight);
                    item = new IfNode(id, outer, inner, references, referenceItems);
                } else if (block instanceof ParagraphBlock) {
                    ParagraphBlock paragraph = (ParagraphBlock) block;
                    // Paragraphs are laid out as body-style text with the heading flag off.
                    item = layoutText(paragraph.id, paragraph.richText, theme.bodyStyle, x, y, width, padding, context, false);
                } else if (block instanceof HeadingBlock) {
                    List headingStyles = theme.headingStyles;
                    HeadingBlock heading = (HeadingBlock) block;
                    int level = heading.level;
                    // The heading level picks a style by index level - 1, clamped into the style
                    // list; level 9 with six styles uses index 5, and level 0 uses index 0.
                    TextStyleSpec style = (TextStyleSpec) headingStyles
                            .get(ComposeUtils.coerceInt(level - 1, 0, ListUtil.lastIndex(headingStyles)));
                    NodeId id = heading.nodeId;
                    RichText text = heading.text;
                    String prefix = heading.prefix;
                    // A non-blank prefix is joined to the text as a separate leading span with a
                    // trailing space.
                    if (prefix != null && !TextUtil.isBlank(prefix)) {
                        // Prepend the numbering prefix as its own span
                        String label = prefix.concat(" ");
                        NodeId textId = text.id;
                        long key = textId.key;
                        long styleHash = textId.styleHash;
                        long contentHash = textId.contentHash;
                        // The prefix span's key hashes the label with the text's key, and its
                        // content and style hashes mix that key in, so different prefixes give
                        // different span ids.
                        long prefixKey = HashUtil.hashString(key, label);
                        long prefixContent = HashUtil.mix(contentHash, prefixKey);
                        long prefixStyle = HashUtil.mix(styleHash, prefixKey);
                        NodeId prefixId = new NodeId(prefixKey, prefixContent, prefixStyle);
                        long textKey = textId.key;
                        // The merged text keeps the original key but mixes the prefix hashes into
                        // its content and style hashes, so a prefixed heading differs in identity
                        // from the same heading without a prefix.
                        long mergedContent = HashUtil.mix(contentHash, prefixContent);
                        long mergedStyle = HashUtil.mix(styleHash, prefixStyle);
                        NodeId mergedId = new NodeId(textKey, mergedContent, mergedStyle);
                        // The prefix span is built with the still-empty children list.
                        ArrayList spans = IterableUtil.plus(
                                (Collection) ListUtil.listOf(new TextSpan(prefixId, label, children)),
                                (Iterable) text.spans);
                        text = new RichText(mergedId, spans);
                    }
                    // Levels 1 and 2 are laid out with the heading flag set; deeper levels are
                    // not.
                    item = layoutText(id, text, style, x, y, width, padding, context, level <= 2);
                } else {
                    // Every remaining kind is measured as a whole in the clamped width and wrapped
                    // in padding with no children.
                    item = wrapBlock(block, x, y, width, padding, LayoutMeasure.measureBlock(context, block, clampedWidth),
                            children);
                }
            }
            items.add(item);
            // The next block starts at this item's outer bottom, so each branch's outer rectangle
            // height decides how far y advances.
            y = item.bounds().y + item.bounds().height;
            // Spacing goes only between blocks; the returned bottom sits right under the last
            // item.
            if (index != blocks.size() - 1) {
                y += spacing;
            }
            index = nextIndex;
        }
        Float bottomY = y;
        return new PairValue(items, bottomY);
    }

    /**
     * Lays out children inside the padding below a header band, then wraps them via wrapBlock.
     * Example: top padding 12, header 28 and children ending 100 units below their start give an
     * outer height of 12 + 128 + bottom padding.
     */
    public static final ContainerLayout layoutContainer(MarkdownBlock block, List children, float x, float y,
            float width, BlockPadding padding, LayoutContext context, float headerHeight) {
        float left = padding.left;
        // Children start below both the top padding and the header height.
        float contentY = padding.top + y + headerHeight;
        float contentWidth = width - left - padding.right;
        PairValue result = layoutBlocks(children, x + left, contentY, contentWidth < 0.0F ? 0.0F : contentWidth, context);
        List laidOut = (List) result.first;
        // A negative children height is clamped to zero before the header height is added back.
        float height = ((Number) result.second).floatValue() - contentY;
        return wrapBlock(block, x, y, width, padding, (!(height < 0.0F) ? height : 0.0F) + headerHeight, laidOut);
    }

    /**
     * Builds annotated text from the rich text, style, theme and click callbacks, then hands it
     * with the geometry to the paragraph layout.
     */
    public static final TextLayout layoutText(NodeId id, RichText text, TextStyleSpec style, float x, float y,
            float width, BlockPadding padding, LayoutContext context, boolean heading) {
        MarkdownTheme theme = context.theme;
        LanguageRegistry registry = context.codeSettings.registry;
        Object fontLoader = context.fontLoader;
        DensityScale density = context.density;
        TextMeasureTool measurer = context.textMeasurer;
        Callback1 onLinkClick = context.onLinkClick;
        Callback1 onMentionClick = context.onMentionClick;
        // Integer.MAX_VALUE is passed as the line limit, and the heading flag is forwarded as
        // given.
        return TextLayouts.layoutParagraph(id, text, style, x, y, width, padding, theme,
                AnnotatedBuilder.build(text, theme, style, registry, onLinkClick, onMentionClick, fontLoader, density,
                        measurer, null),
                density, measurer, Integer.MAX_VALUE, heading);
    }

    /**
     * Wraps a measured content height in padding: the outer box spans the full width with top and
     * bottom padding added, and the inner box is offset by the left and top padding with its width
     * clamped at zero.
     */
    public static final ContainerLayout wrapBlock(MarkdownBlock block, float x, float y, float width,
            BlockPadding padding, float contentHeight, List children) {
        float top;
        float left;
        float contentWidth;
        return new ContainerLayout(block.getId(), new BoxRect(x, y, width, (top = padding.top) + contentHeight + padding.bottom),
                new BoxRect(x + (left = padding.left), y + top,
                        (contentWidth = width - left - padding.right) < 0.0F ? 0.0F : contentWidth, contentHeight),
                block, children);
    }

    /**
     * Sizes a fenced block from an estimate per content kind, then builds an outer box including
     * padding and an inner box capped at the available width.
     */
    public static final FenceLayout layoutFence(MarkdownBlock block, FenceContent content, float x, float y,
            float width, BlockPadding padding, LayoutContext context) {
        float left = padding.left;
        float top = padding.top;
        float right = padding.right;
        float available = width - left - right;
        if (available < 0.0F) {
            available = 0.0F;
        }
        // Code fences estimate height from the line count and width from the longest line, and may
        // be wider than the space available.
        boolean isCode = content instanceof CodeContent;
        boolean scrollable = false;
        int minLines = 1;
        float maxWidth;
        FenceSize size;
        if (isCode) {
            CodeContent code = (CodeContent) content;
            maxWidth = 0.0F;
            String source = code.code;
            // At least one line is assumed, so empty code still gets one line of height.
            int lineCount = SequenceUtil.count(TextUtil.lines(source));
            if (lineCount < 1) {
                lineCount = 1;
            }
            // The longest line length is found by iterating the lines; no lines leaves it at zero.
            LineIterator lines = new LineIterator(source);
            Integer longest;
            if (!lines.hasNext()) {
                longest = null;
            } else {
                longest = ((String) lines.next()).length();
                while (lines.hasNext()) {
                    Integer candidate = ((String) lines.next()).length();
                    if (((Comparable) longest).compareTo((Object) candidate) < 0) {
                        longest = candidate;
                    }
                }
            }
            int longestLength = longest != null ? longest.intValue() : 0;
            String caption = code.caption;
            // A caption with visible text adds a 28-unit band.
            float captionHeight = caption != null && !TextUtil.isBlank(caption) ? 28.0F : 0.0F;
            // Width is the larger of the available width and 8 units per character plus 24; the
            // fence is scrollable when this exceeds the available width. Example: 60 characters in
            // 300 units give 504, scrollable.
            float fenceWidth = Math.max(available, longestLength * 8.0F + 24.0F);
            // Height is 22 units per line plus the caption band plus 24; ten lines without a
            // caption give 244.
            size = new FenceSize(fenceWidth, lineCount * 22.0F + captionHeight + 24.0F,
                    fenceWidth > available ? true : scrollable, 4);
        } else {
            maxWidth = 0.0F;
            // Math fences estimate rows from the trimmed text length at 10 units per character
            // over the available width, using 160 as the minimum divisor.
            if (content instanceof MathContent) {
                int length = TextUtil.trim(((MathContent) content).text).toString().length();
                // Example: 50 characters in 400 units need ceil(500 / 400) = 2 rows and a height
                // of 2 * 28 + 40 = 96; in 100 units the divisor becomes 160, giving 4 rows and
                // 152.
                int rows = (int) (float) Math
                        .ceil((length < 1 ? 1 : length) * 10.0F / (!(available < 160.0F) ? available : 160.0F));
                int lineCount = rows >= 1 ? rows : minLines;
                size = new FenceSize(available, lineCount * 28.0F + 40.0F, false, 12);
            } else {
                if (!(content instanceof DiagramContent)) {
                    WhenErrors.noBranchMatched();
                    return null;
                }
                DiagramContent diagram = (DiagramContent) content;
                // Diagrams use a height cached under the diagram's key when the context already
                // holds one.
                DiagramSizeCache cache = context.diagramSizes;
                long key = diagram.key;
                Float cached = (Float) cache.sizes.get(key);
                if (cached != null) {
                    size = new FenceSize(available, cached, false, 12);
                } else {
                    int lineCount = SequenceUtil.count(TextUtil.lines(diagram.source));
                    // Estimates assume at least three source lines.
                    if (lineCount < 3) {
                        lineCount = 3;
                    }
                    // The language is lowercased with Locale.ROOT so matching does not depend on
                    // the device locale.
                    String language = diagram.language.toLowerCase(Locale.ROOT);
                    float linesHeight;
                    float baseHeight;
                    // "mermaid" costs 10 units per line plus 120, "plantuml" 9 plus 110, and any
                    // other language 8 plus 100.
                    if (language.equals("mermaid")) {
                        linesHeight = lineCount * 10.0F;
                        baseHeight = 120.0F;
                    } else if (language.equals("plantuml")) {
                        linesHeight = lineCount * 9.0F;
                        baseHeight = 110.0F;
                    } else {
                        linesHeight = lineCount * 8.0F;
                        baseHeight = 100.0F;
                    }
                    float estimated = linesHeight + baseHeight;
                    // Estimates never go below 140 units; five lines of an unnamed language give
                    // 40 + 100 = 140, two lines of "mermaid" count as three and give 150.
                    size = new FenceSize(available, estimated < 140.0F ? 140.0F : estimated, false, 12);
                }
            }
        }
        float boxX = x + left;
        float boxY = y + top;
        float boxWidth = width - left - right;
        // The box width becomes the cap for the inner rectangle; a negative box width leaves the
        // cap at zero.
        maxWidth = !(boxWidth < 0.0F) ? boxWidth : maxWidth;
        float fenceWidth;
        float fenceHeight;
        // The inner rectangle never exceeds the box width even when the fence size is wider, while
        // the full size is still passed to the layout.
        BoxRect inner = new BoxRect(boxX, boxY, (fenceWidth = size.width) > maxWidth ? maxWidth : fenceWidth,
                fenceHeight = size.height);
        return new FenceLayout(block.getId(), new BoxRect(x, y, width, top + fenceHeight + padding.bottom), inner, block,
                content, size);
    }

    /**
     * Interpolates two colours in the OKLAB space, component by component including alpha, and
     * converts the result into the stop colour's space.
     */
    public static final long lerpColor(float fraction, long start, long stop) {
        ColorModelSpace oklab = CompositionLocals.OKLAB;
        long startLab = Colors.convert(start, oklab);
        long stopLab = Colors.convert(stop, oklab);
        float startAlpha = Colors.alpha(startLab);
        float startL = Colors.red(startLab);
        float startA = Colors.green(startLab);
        float startB = Colors.blue(startLab);
        float stopAlpha = Colors.alpha(stopLab);
        float stopL = Colors.red(stopLab);
        float stopA = Colors.green(stopLab);
        float stopB = Colors.blue(stopLab);
        // fraction is clamped to [0, 1], so values outside the range return one of the end
        // colours.
        if (fraction < 0.0F) {
            fraction = 0.0F;
        }
        if (fraction > 1.0F) {
            fraction = 1.0F;
        }
        // The red, green and blue accessors read the lab components here, and the interpolated
        // components are packed in the lab space before converting back.
        return Colors.convert(packColor(Interpolation.lerp(startL, stopL, fraction), Interpolation.lerp(startA, stopA, fraction),
                Interpolation.lerp(startB, stopB, fraction), Interpolation.lerp(startAlpha, stopAlpha, fraction), oklab),
                Colors.colorSpace(stop));
    }

    /**
     * Computes relative luminance by applying the space's transfer function to each channel and
     * weighting them, with green counting most.
     */
    public static final float luminance(long color) {
        ColorSpaceRef2 space = Colors.colorSpace(color);
        // Only colours in an RGB model are accepted; other models fail with the space's model name
        // in the message.
        if (!ColorSpaceUtil.modelEquals(space.model, 12884901888L)) {
            Preconditions.fail("The specified color must be encoded in an RGB color space. The supplied color space is "
                    + ColorSpaceUtil.modelName(space.model));
        }
        TransferFn eotf = ((RgbSpace) space).transfer;
        double red = eotf.apply(Colors.red(color));
        double green = eotf.apply(Colors.green(color));
        // Example: pure white maps to 0.2126 + 0.7152 + 0.0722 = 1.0 after the transfer function;
        // the result is clamped to [0, 1].
        float luminance = (float) (eotf.apply(Colors.blue(color)) * 0.0722 + (green * 0.7152 + red * 0.2126));
        if (luminance < 0.0F) {
            luminance = 0.0F;
        }
        if (luminance > 1.0F) {
            return 1.0F;
        }
        return luminance;
    }

    /**
     * With lowerCase set, returns a new set of the values lowercased under Locale.ROOT, so
     * {"Select", "SELECT"} becomes {"select"}; otherwise returns the same set instance.
     */
    public static final Set normalizeCase(Set set, boolean lowerCase) {
        if (lowerCase) {
            Iterable iterable = (Iterable) set;
            Collection collection = new ArrayList<>(ListUtil.collectionSizeOrDefault(iterable, 10));
            for (String value : (Iterable<String>) iterable) {
                String lower = value.toLowerCase(Locale.ROOT);
                collection.add(lower);
            }
            set = IterableUtil.toSet(collection);
        }
        return set;
    }

    /**
     * Reads events after an activity or activity-alias start tag until its matching end tag.
     * Intent filters and meta-data are delegated to their parsers, which leave the cursor where
     * this loop can continue; both lists are created only when an entry appears, so null means
     * none.
     */
    public static ManifestComponent parseActivity(XmlResourceParser parser)
            throws IOException, XmlPullParserException {
        ManifestComponent info = new ManifestComponent();
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        parser.getAttributeBooleanValue(
                "http://schemas.android.com/apk/res/android", "supportsPictureInPicture", false);

        // next() is called before the name is read, so each pass looks at a new event.
        while (true) {
            int eventType = parser.next();
            String tag = parser.getName();

            if (eventType == XmlPullParser.END_TAG &&
                    (StringUtil.textEquals("activity", tag) || StringUtil.textEquals("activity-alias", tag))) {
                return info;
            }
            // parseIntentFilter consumes events up to its own end tag, so nested action or
            // category tags never reach this loop.
            if (eventType == XmlPullParser.START_TAG && StringUtil.textEquals("intent-filter", tag)) {
                if (info.first == null) {
                    info.first = new ArrayList<>();
                }
                info.first.add(parseIntentFilter(parser));
                continue;
            }
            // parseMetaData does not advance the parser; the next pass moves on from the meta-data
            // tag.
            if (eventType == XmlPullParser.START_TAG && StringUtil.textEquals("meta-data", tag)) {
                if (info.second == null) {
                    info.second = new ArrayList<>();
                }
                info.second.add(parseMetaData(parser));
            }
        }
    }

    /**
     * Walks the compiled manifest and fills an info object with the package name, permissions,
     * query packages, application data and component lists. Component tags are handed to their
     * parsers, which advance the shared cursor to their own end tag before this loop calls next()
     * again.
     */
    public static ManifestInfo parseManifest(Activity activity, int manifestResId)
            throws IOException, XmlPullParserException {
        ManifestInfo info = new ManifestInfo();
        info.packageName = "";
        info.permissions = new ArrayList<>();
        info.queries = new ArrayList<>();
        info.activities = new ArrayList<>();
        info.services = new ArrayList<>();
        info.receivers = new ArrayList<>();

        // Opens the AndroidManifest.xml entry through the activity's asset manager, with
        // manifestResId passed as the cookie argument.
        XmlResourceParser parser = activity.getAssets().openXmlResourceParser(manifestResId, "AndroidManifest.xml");
        try {
            // The current event is examined before the first next(), so the parser's initial event
            // is also checked.
            do {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    String tag = parser.getName();

                    // A manifest without a package attribute leaves the package name as an empty
                    // string rather than null.
                    if (StringUtil.textEquals("manifest", tag)) {
                        String packageName = parser.getAttributeValue(null, "package");
                        if (packageName == null) {
                            packageName = "";
                        }
                        info.packageName = packageName;
                    }
                    if (StringUtil.textEquals("uses-sdk", tag)) {
                        parser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "minSdkVersion", 0);
                    }
                    // The three permission tags are treated alike and each adds one entry.
                    if (StringUtil.textEquals("uses-permission", tag) ||
                            StringUtil.textEquals("uses-permission-sdk-23", tag) ||
                            StringUtil.textEquals("uses-permission-sdk-m", tag)) {

                        ArrayList permissions = (ArrayList) info.permissions;
                        PermissionEntry permission = new PermissionEntry();
                        permission.maxSdkVersion = Integer.MAX_VALUE;

                        permission.name = parser.getAttributeValue(
                                "http://schemas.android.com/apk/res/android", "name");
                        // A missing maxSdkVersion yields Integer.MAX_VALUE, so absence reads as no
                        // upper bound.
                        permission.maxSdkVersion = parser.getAttributeIntValue(
                                "http://schemas.android.com/apk/res/android", "maxSdkVersion", Integer.MAX_VALUE);
                        parser.getAttributeIntValue(
                                "http://schemas.android.com/apk/res/android", "usesPermissionFlags", 0);
                        permissions.add(permission);
                    }
                    // Records the package attribute found on the queries tag itself, or an empty
                    // string when absent.
                    if (StringUtil.textEquals("queries", tag)) {
                        ArrayList queries = (ArrayList) info.queries;
                        String packageName = parser.getAttributeValue(null, "package");
                        if (packageName == null) {
                            packageName = "";
                        }
                        queries.add(packageName);
                    }
                    if (StringUtil.textEquals("application", tag)) {
                        AppMetaData appMetaData = new AppMetaData();

                        parser.getAttributeValue(
                                "http://schemas.android.com/apk/res/android", "name");
                        parser.getAttributeBooleanValue(
                                "http://schemas.android.com/apk/res/android", "requestLegacyExternalStorage", false);

                        info.application = appMetaData;
                    }
                    // activity and activity-alias share one parser and both land in the activities
                    // list.
                    if (StringUtil.textEquals("activity", tag) || StringUtil.textEquals("activity-alias", tag)) {
                        ((ArrayList) info.activities).add(parseActivity(parser));
                    }
                    if (StringUtil.textEquals("service", tag)) {
                        ((ArrayList) info.services).add(parseService(parser));
                    }
                    if (StringUtil.textEquals("receiver", tag)) {
                        ((ArrayList) info.receivers).add(parseReceiver(parser));
                    }

                    // meta-data reaching this loop sits outside any component, because component
                    // parsers consume their own; it is attached only once an application tag has
                    // been seen, and dropped before that.
                    if (StringUtil.textEquals("meta-data", tag)) {
                        AppMetaData appMetaData = (AppMetaData) info.application;
                        if (appMetaData != null) {
                            if (appMetaData.metaData == null) {
                                appMetaData.metaData = new ArrayList<>();
                            }
                            ((AppMetaData) info.application).metaData.add(parseMetaData(parser));
                        }
                    }
                }
            } while (parser.next() != XmlPullParser.END_DOCUMENT);
        } catch (Throwable e) {
            // On any failure the parser is closed, a failure while closing is attached as
            // suppressed, and the original error is rethrown.
            if (parser != null) {
                try {
                    parser.close();
                } catch (Throwable e1) {
                    e.addSuppressed(e1);
                }
            }
            throw e;
        }
        // On the normal path the parser is closed once END_DOCUMENT is reached.
        parser.close();
        return info;
    }

    /**
     * Same loop as parseActivity, ending on the receiver end tag; intent filters go into first and
     * meta-data into second, each list created on first use.
     */
    public static ManifestComponent parseReceiver(XmlResourceParser parser)
            throws IOException, XmlPullParserException {
        ManifestComponent info = new ManifestComponent();
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "permission");

        while (true) {
            int eventType = parser.next();
            String tag = parser.getName();

            // Only the receiver end tag ends the loop; end tags of nested elements are passed
            // over.
            if (eventType == XmlPullParser.END_TAG && StringUtil.textEquals("receiver", tag)) {
                return info;
            }
            if (eventType == XmlPullParser.START_TAG && StringUtil.textEquals("intent-filter", tag)) {
                if (info.first == null) {
                    info.first = new ArrayList<>();
                }
                info.first.add(parseIntentFilter(parser));
                continue;
            }
            if (eventType == XmlPullParser.START_TAG && StringUtil.textEquals("meta-data", tag)) {
                if (info.second == null) {
                    info.second = new ArrayList<>();
                }
                info.second.add(parseMetaData(parser));
            }
        }
    }

    // Parses an ISO-8601 duration such as "PT1H30M" into the packed duration representation
    public static long parseIsoDuration(String text) {
        // An empty string is rejected before any character is read.
        if (text.length() != 0) {
            char first = text.charAt(0);
            int start;
            int negative;
            // A leading '+' or '-' is skipped; negative is 1 only for '-', and the whole result is
            // negated at the end.
            if (first != '+') {
                if (first != '-') {
                    start = 0;
                } else {
                    start = 1;
                }
                negative = start;
            } else {
                negative = 0;
                start = 1;
            }
            // Text consisting only of a sign has no components and is rejected.
            if (text.length() > start) {
                if (text.charAt(start) == 'P') {
                    int pos = start + 1;
                    // "P" with nothing after it is rejected.
                    if (pos != text.length()) {
                        int inTimePart = 0;
                        TimeUnitKind previousUnit = null;
                        long millis = 0L;
                        long nanos = 0L;
                        while (pos < text.length()) {
                            char current = text.charAt(pos);
                            // The first 'T' switches to the time part; a second 'T', or a 'T' at
                            // the very end, is rejected.
                            if (current == 'T') {
                                if (inTimePart == 0) {
                                    pos++;
                                    if (pos != text.length()) {
                                        inTimePart = 1;
                                        continue;
                                    }
                                }
                                Logger3.throwIllegalArgument("");
                                return 0L;
                            }
                            LongParseLimits limits = LongParseLimits.INSTANCE;
                            char signChar = text.charAt(pos);
                            int digitPos;
                            int sign;
                            // Each component may carry its own sign, applied to that component's
                            // value.
                            if (signChar != '+') {
                                if (signChar == '-') {
                                    digitPos = pos + 1;
                                    sign = -1;
                                } else {
                                    digitPos = pos;
                                    sign = 1;
                                }
                            } else {
                                digitPos = pos + 1;
                                sign = 1;
                            }
                            // Leading zeros are skipped so they never count toward the overflow
                            // limit.
                            for (; digitPos < text.length() && text.charAt(digitPos) == '0'; digitPos++) {}
                            long value = 0L;
                            while (true) {
                                overflow: {
                                    if (digitPos < text.length()) {
                                        int digit = text.charAt(digitPos);
                                        if (48 <= digit && digit < 58) {
                                            digit -= 48;
                                            long maxPrefix = limits.maxPrefix;
                                            // Digits are accumulated as value * 10 + digit (8x +
                                            // 2x via shifts) while the next step stays within the
                                            // limits object's bounds.
                                            if (value <= maxPrefix && (value != maxPrefix || digit <= limits.maxLastDigit)) {
                                                value = (value << 3) + (value << 1) + digit;
                                                digitPos++;
                                                continue;
                                            }
                                            // On overflow the remaining digits are skipped so
                                            // parsing can resume at the unit letter.
                                            for (; digitPos < text.length(); digitPos++) {
                                                char skipped = text.charAt(digitPos);
                                                if ('0' > skipped || skipped >= ':') {
                                                    break;
                                                }
                                            }
                                            // A too-large component with a following unit letter
                                            // saturates to the bound that addMillis treats as its
                                            // limit; too many digits at the end of the text are
                                            // rejected.
                                            if (digitPos != text.length()
                                                    && digitPos != pos + (current != '+' && current != '-' ? 0 : 1)) {
                                                value = 4611686018427387903L;
                                                break overflow;
                                            }
                                            Logger3.throwIllegalArgument("");
                                            return 0L;
                                        }
                                    }
                                    // A component with no digits, or digits running to the end
                                    // without a unit letter, is rejected.
                                    if (digitPos == text.length()
                                            || digitPos == pos + (current != '+' && current != '-' ? 0 : 1)) {
                                        Logger3.throwIllegalArgument("");
                                        return 0L;
                                    }
                                }
                                char unitChar = text.charAt(digitPos);
                                TimeUnitKind unit = TimeUnitKind.SECONDS;
                                // A '.' starts a fraction, held as 6 micro-digits plus 9 further
                                // digits, 15 digits in all.
                                if (unitChar == '.') {
                                    int fractionStart = digitPos + 1;
                                    // digitPos is moved to '.' + 7, so at most six digits feed the
                                    // first part.
                                    digitPos += 7;
                                    int limit = Math.min(digitPos, text.length());
                                    int fractionPos = fractionStart;
                                    int micros = 0;
                                    for (; fractionPos < limit; fractionPos++) {
                                        int digit = text.charAt(fractionPos);
                                        if (48 > digit || digit >= 58) {
                                            break;
                                        }
                                        digit -= 48;
                                        micros = digit + ((micros << 3) + (micros << 1));
                                    }
                                    // Missing digits are padded by multiplying by 10, so ".5"
                                    // becomes 500000 in the first part.
                                    int missing = 6 - (fractionPos - fractionStart);
                                    for (int k = 0; k < missing; k++) {
                                        micros = (micros << 1) + (micros << 3);
                                    }
                                    // Up to nine further digits fill the second part and are
                                    // padded the same way.
                                    int subLimit = Math.min(fractionPos + 9, text.length());
                                    digitPos = fractionPos;
                                    int subMicros = 0;
                                    for (; digitPos < subLimit; digitPos++) {
                                        int digit = text.charAt(digitPos);
                                        if (48 > digit || digit >= 58) {
                                            break;
                                        }
                                        digit -= 48;
                                        subMicros = digit + ((subMicros << 3) + (subMicros << 1));
                                    }
                                    // With both parts full width, the fraction counts units of
                                    // 1e-15 of the component's unit.
                                    int subMissing = 9 - (digitPos - fractionPos);
                                    for (int k = 0; k < subMissing; k++) {
                                        subMicros = (subMicros << 1) + (subMicros << 3);
                                    }
                                    // Digits beyond the fifteenth are skipped.
                                    for (; digitPos < text.length(); digitPos++) {
                                        char skipped = text.charAt(digitPos);
                                        if ('0' > skipped || skipped >= ':') {
                                            break;
                                        }
                                    }
                                    // A fraction needs at least one digit and must be followed
                                    // directly by 'S'; otherwise the text is rejected.
                                    if (digitPos == fractionStart || digitPos == text.length()
                                            || text.charAt(digitPos) != 'S') {
                                        Logger3.throwIllegalArgument("");
                                        return 0L;
                                    }
                                    long signValue = sign;
                                    // Scales the 1e-15 count to nanoseconds: each factor is the
                                    // unit's length in nanoseconds times 1e-15, so seconds use
                                    // 1e-6, minutes 6e-5, hours 0.0036 and days 0.0864. Example:
                                    // "PT1.5S" gives 500000 * 1e9 * 1e-6 = 500000000 nanoseconds.
                                    double fraction = micros * 1000000000L + subMicros;
                                    long rounded;
                                    double factor;
                                    switch (unit.ordinal()) {
                                        case 0:
                                            factor = 1e-15;
                                            rounded = MathUtil.roundToLong(fraction * factor);
                                            break;
                                        case 1:
                                            factor = 1e-12;
                                            rounded = MathUtil.roundToLong(fraction * factor);
                                            break;
                                        case 2:
                                            factor = 1e-09;
                                            rounded = MathUtil.roundToLong(fraction * factor);
                                            break;
                                        case 3:
                                            factor = 1e-06;
                                            rounded = MathUtil.roundToLong(fraction * factor);
                                            break;
                                        case 4:
                                            factor = 6e-05;
                                            rounded = MathUtil.roundToLong(fraction * factor);
                                            break;
                                        case 5:
                                            factor = 0.0036;
                                            rounded = MathUtil.roundToLong(fraction * factor);
                                            break;
                                        case 6:
                                            factor = 0.0864;
                                            rounded = MathUtil.roundToLong(fraction * factor);
                                            break;
                                        default:
                                            Failures.throwWithValue(unit, "Unknown unit: ");
                                            rounded = 0L;
                                            break;
                                    }
                                    // The fraction's nanoseconds carry the component's sign and
                                    // are added to the millisecond total at the end.
                                    nanos = rounded * signValue;
                                }
                                char unitSymbol = text.charAt(digitPos);
                                TimeUnitKind days = TimeUnitKind.DAYS;
                                // Letters map D to days, H to hours, M to minutes and S to
                                // seconds; any other letter throws with that letter in the
                                // message.
                                if (unitSymbol != 'D') {
                                    if (unitSymbol != 'H') {
                                        if (unitSymbol != 'M') {
                                            if (unitSymbol != 'S') {
                                                unit = null;
                                            }
                                        } else {
                                            unit = TimeUnitKind.MINUTES;
                                        }
                                    } else {
                                        unit = TimeUnitKind.HOURS;
                                    }
                                } else {
                                    unit = days;
                                }
                                if (unit == null) {
                                    String message = "Unknown duration unit short name: " + text.charAt(digitPos);
                                    throw new IllegalArgumentException(message);
                                }
                                // Each component's unit must compare strictly lower than the
                                // previous one, so "PT1M1H" and a repeated "M" are rejected.
                                if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
                                    Logger3.throwIllegalArgument("Unexpected order of duration components");
                                    return 0L;
                                }
                                // Days are allowed only before 'T', and hours, minutes and seconds
                                // only after it, so "P1M" and "PT1D" are rejected.
                                if (unit == days) {
                                    if (inTimePart != 0) {
                                        Logger3.throwIllegalArgument("");
                                        return 0L;
                                    }
                                    millis = ColorSpaceUtil.toMillis(value, unit) * sign;
                                } else {
                                    if (inTimePart == 0) {
                                        Logger3.throwIllegalArgument("");
                                        return 0L;
                                    }
                                    // Time components are summed with saturation; "PT1H30M"
                                    // accumulates 3600000 + 1800000 = 5400000 milliseconds.
                                    millis = addMillis(millis, ColorSpaceUtil.toMillis(value, unit) * sign);
                                    // This is the value addMillis returns when saturated
                                    // components of opposite sign meet, so the text is rejected.
                                    if (millis == 9223372036854759646L) {
                                        Logger3.throwIllegalArgument("");
                                        return 0L;
                                    }
                                }
                                pos = digitPos + 1;
                                previousUnit = unit;
                                break;
                            }
                        }
                        // Milliseconds and fractional nanoseconds are encoded separately via
                        // toDuration and added.
                        long duration = DurationMath.plus(toDuration(millis, TimeUnitKind.MILLISECONDS),
                                toDuration(nanos, TimeUnitKind.NANOSECONDS));
                        // A leading '-' negates the total, except for the one value DurationMath
                        // keeps unchanged on negation, which is returned as is.
                        if (negative != 0) {
                            if (duration == DurationMath.UNCHANGED_ON_NEGATE) {
                                return duration;
                            }
                            duration = DurationMath.negate(duration);
                        }
                        return duration;
                    }
                    Logger3.throwIllegalArgument("");
                    return 0L;
                }
                Logger3.throwIllegalArgument("");
                return 0L;
            }
            Logger3.throwIllegalArgument("No components");
            return 0L;
        }
        Logger3.throwIllegalArgument("The string is empty");
        return 0L;
    }

    /**
     * Collects action names into first and category names into second until the intent-filter end
     * tag; other child tags are passed over.
     */
    public static ManifestComponent parseIntentFilter(XmlResourceParser parser)
            throws IOException, XmlPullParserException {
        ManifestComponent info = new ManifestComponent(3);

        while (true) {
            int eventType = parser.next();
            String tag = parser.getName();

            if (eventType == XmlPullParser.END_TAG && StringUtil.textEquals("intent-filter", tag)) {
                return info;
            }
            // Only start tags carry the attributes read here; text and other end tags are passed
            // over.
            if (eventType != XmlPullParser.START_TAG) {
                continue;
            }
            if (StringUtil.textEquals("action", tag)) {
                String value = parser.getAttributeValue(
                        "http://schemas.android.com/apk/res/android", "name");
                info.first.add(value);
                continue;
            }
            if (StringUtil.textEquals("category", tag)) {
                String value = parser.getAttributeValue(
                        "http://schemas.android.com/apk/res/android", "name");
                info.second.add(value);
            }
        }
    }

    /**
     * Reads the name, value and resource attributes of the current meta-data tag without advancing
     * the parser, so the caller's loop continues from this tag.
     */
    public static MetaEntry parseMetaData(XmlResourceParser parser) {
        MetaEntry info = new MetaEntry(19);
        parser.getAttributeValue(
                "http://schemas.android.com/apk/res/android", "name");
        parser.getAttributeValue(
                "http://schemas.android.com/apk/res/android", "value");
        parser.getAttributeResourceValue(
                "http://schemas.android.com/apk/res/android", "resource", 0);
        return info;
    }

    /**
     * Same loop as parseReceiver, ending on the service end tag; intent filters go into first and
     * meta-data into second, each list created on first use.
     */
    public static ManifestComponent parseService(XmlResourceParser parser)
            throws IOException, XmlPullParserException {
        ManifestComponent info = new ManifestComponent();
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "permission");

        while (true) {
            int eventType = parser.next();
            String tag = parser.getName();

            if (eventType == XmlPullParser.END_TAG && StringUtil.textEquals("service", tag)) {
                return info;
            }
            if (eventType == XmlPullParser.START_TAG && StringUtil.textEquals("intent-filter", tag)) {
                if (info.first == null) {
                    info.first = new ArrayList<>();
                }
                info.first.add(parseIntentFilter(parser));
                continue;
            }
            if (eventType == XmlPullParser.START_TAG && StringUtil.textEquals("meta-data", tag)) {
                if (info.second == null) {
                    info.second = new ArrayList<>();
                }
                info.second.add(parseMetaData(parser));
            }
        }
    }

    /**
     * Exact, case-sensitive comparison: only "GET" and "HEAD" return false, so "get" or any other
     * method returns true.
     */
    public static final boolean permitsRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /**
     * Reads the stream to its end into a byte array; the stream is neither closed nor reset here.
     */
    public static final byte[] readBytes(InputStream stream) throws IOException {
        // The initial capacity is the reported available byte count, but never below 8192.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, stream.available()));
        copyTo(stream, buffer);
        byte[] bytes = buffer.toByteArray();
        return bytes;
    }

    /**
     * Builds an overscroll modifier inside a composition: a threshold of 400 dp in pixels is
     * remembered, an effect keyed by the state and threshold is remembered and launched, and an
     * element carrying both is appended to modifier. Each replace group is opened and closed in
     * the same order on every call, as the composer requires.
     */
    public static final UiModifier overscrollModifier(UiModifier modifier, OverscrollState state,
            UiComposer composer) {
        composer.startReplaceGroup(-1865284449);
        float thresholdPx = ((DensityScale) composer.consume(LocalKeys.DENSITY)).dpToPx(400.0F);
        composer.startReplaceGroup(-1633490746);
        // The threshold is rebuilt only when the pixel value changes, for example after a density
        // change; the second check compares a constant.
        boolean changed = composer.changedFloat(thresholdPx) | composer.changedFloat(15.0F);
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerEmpty.EMPTY;
        if (changed || remembered == empty) {
            remembered = new OverscrollThreshold(thresholdPx);
            composer.updateRememberedValue(remembered);
        }
        OverscrollThreshold threshold = (OverscrollThreshold) remembered;
        composer.endGroup(false);
        composer.startReplaceGroup(-1633490746);
        // The effect is rebuilt when the state or the threshold instance changes, so a new
        // threshold also gives a new effect.
        boolean effectChanged = composer.changedInstance(state) | composer.changedInstance(threshold);
        Object rememberedEffect = composer.rememberedValue();
        if (effectChanged || rememberedEffect == empty) {
            rememberedEffect = new OverscrollEffect(state, threshold, null, 12);
            composer.updateRememberedValue(rememberedEffect);
        }
        PipelineStage effect = (PipelineStage) rememberedEffect;
        composer.endGroup(false);
        Spacing.launchedEffect2(threshold, state, effect, composer);
        OverscrollTarget target = state.target;
        OverscrollElement element = new OverscrollElement();
        element.threshold = threshold;
        element.target = target;
        UiModifier result = modifier.then(element);
        composer.endGroup(false);
        return result;
    }

    /**
     * Resolves the string resource and shows it; a missing resource shows the decimal id as text
     * instead of failing.
     */
    public static void showToast(int stringResId) {
        Context application = AppUtils2.application;

        if (null != application) {
            CharSequence text;
            try {
                text = application.getResources().getText(stringResId);
            } catch (Resources.NotFoundException e) {
                text = String.valueOf(stringResId);
            }
            ToastBuilder builder = new ToastBuilder();
            builder.text = text;
            showToastConfig(builder);
            return;
        }
        Logger3.throwIllegalState("Toaster has not been initialized");
    }

    /**
     * Fills a request's missing display, interceptor and style from the static defaults, logs its
     * caller when the app is debuggable, picks a duration, then posts the show to the display's
     * handler after 100 ms. A null application is an illegal-state error, and null or empty text
     * shows nothing.
     */
    public static void showToastConfig(ToastBuilder config) {
        if (AppUtils2.application != null) {
            CharSequence message = (CharSequence) config.text;
            if (null != message && message.length() != 0) {
                // Defaults are written into config itself, so the caller's request object is
                // changed.
                if ((ToastDisplay) config.display == null) {
                    config.display = toastDisplay;
                }
                if ((Defaults2) config.interceptor == null) {
                    if (null == toastHook) {
                        toastHook = new Defaults2();
                    }
                    config.interceptor = toastHook;
                }
                if ((ToastStyle) config.style == null) {
                    config.style = toastStyle;
                }
                ((Defaults2) config.interceptor).getClass();
                CharSequence fullMessage = (CharSequence) config.text;

                if (null == debuggable) {
                    Context context = AppUtils2.application;
                    if (null == context) {
                        Logger3.throwIllegalState("Toaster has not been initialized");
                        return;
                    }
                    // Bit 2 of the application flags is ApplicationInfo.FLAG_DEBUGGABLE; the
                    // result is cached in debuggable.
                    debuggable = (context.getApplicationInfo().flags & 2) != 0;
                }
                // In debuggable apps the stack is walked to the first frame with a positive line
                // number whose class is not the interceptor type or a subclass, not this class,
                // not an interface and not abstract, and the message is logged with that frame's
                // file and line.
                if (debuggable) {
                    StackTraceElement[] elements = new Throwable().getStackTrace();
                    for (StackTraceElement element : elements) {
                        int ln = element.getLineNumber();

                        if (ln > 0) {
                            String caller = element.getClassName();
                            try {
                                Class<Defaults2> superClass = Defaults2.class;
                                Class<?> childClass = Class.forName(caller);

                                if (!superClass.isAssignableFrom(childClass)
                                        && !AppUtils2.class.equals(childClass)
                                        && !childClass.isInterface()
                                        && !Modifier.isAbstract(childClass.getModifiers())) {
                                    Log.i("Toaster", "(" + element.getFileName() + ":" +
                                            ln + ") " + fullMessage.toString());
                                    break;
                                }
                            } catch (ClassNotFoundException e) {
                                // A frame whose class cannot be loaded is printed and the walk
                                // continues with the next frame.
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // A duration of -1 means unset: text of up to 20 characters gets 0, longer text
                // gets 1.
                if (config.duration == -1) {
                    ToastDisplay display = (ToastDisplay) config.display;
                    CharSequence text = (CharSequence) config.text;
                    display.getClass();
                    config.duration = text.length() <= 20 ? 0 : 1;
                }
                final ToastDisplay toastDisplay = (ToastDisplay) config.display;
                toastDisplay.getClass();
                Runnable toastRunner = new ToastRunnable(toastDisplay, config, 0);
                // The show runs on the display's handler 100 ms later, not on the calling thread.
                ToastDisplay.HANDLER.postDelayed(toastRunner, 100L);
            }
            return;
        }
        Logger3.throwIllegalState("Toaster has not been initialized");
    }

    // Packs the clamped components into a color value; non-sRGB spaces store half floats
    public static final long clampedColor(float red, float green, float blue, float alpha, ColorSpaceRef2 space) {
        // sRGB colours pack into the top 32 bits as 8-bit ARGB; other spaces pack three 16-bit
        // half floats, a 10-bit alpha and a 6-bit space id.
        boolean srgb = space.isSrgb();
        float one = 1.0F;
        float clamped = 0.0F;
        if (srgb) {
            if (alpha < 0.0F) {
                alpha = 0.0F;
            }
            // Each channel is clamped to [0, 1] and scaled to 0..255 with rounding; alpha 0.5
            // becomes (int) (127.5 + 0.5) = 128.
            int argb = (int) ((alpha > 1.0F ? 1.0F : alpha) * 255.0F + 0.5F) << 24;
            if (red < 0.0F) {
                red = 0.0F;
            }
            int withRed = argb | (int) ((red > 1.0F ? 1.0F : red) * 255.0F + 0.5F) << 16;
            if (green < 0.0F) {
                green = 0.0F;
            }
            int withGreen = withRed | (int) ((green > 1.0F ? 1.0F : green) * 255.0F + 0.5F) << 8;
            if (!(blue < 0.0F)) {
                clamped = blue;
            }
            // Blue uses the zero-initialised clamped variable, so a negative blue stays 0 and one
            // above 1 becomes 1; the ARGB word is shifted into the upper half with the lower half
            // zero.
            long packed = (long) (withGreen | (int) ((!(clamped > 1.0F) ? clamped : one) * 255.0F + 0.5F)) << 32;
            int marker = Colors.MARKER;
            return packed;
        }
        // The upper half of the model value holds the component count, which must be 3.
        if ((int) (space.model >> 32) != 3) {
            Preconditions.fail("Color only works with ColorSpaces with 3 components");
        }
        int id = space.id;
        // An id of -1 fails because the id is packed into the low 6 bits.
        if (id == -1) {
            Preconditions.fail("Unknown color space, please use a color space in ColorSpaces");
        }
        // Red is clamped to the space's own range, not [0, 1]; with a range of -0.5..1.5, an input
        // of 2.0 becomes 1.5.
        float redMin = space.minValue(0);
        float redMax = space.maxValue(0);
        if (!(red < redMin)) {
            redMin = red;
        }
        int redBits = Float.floatToRawIntBits(!(redMin > redMax) ? redMin : redMax);
        int redSign = redBits >>> 31;
        int redExponent = redBits >>> 23 & 0xff;
        int redMantissa = redBits & 0x7fffff;
        int redOutMantissa;
        int redHalf;
        // Exponent 255 is infinity or NaN; the half exponent becomes 31, and NaN keeps mantissa
        // 512 so it stays NaN.
        if (redExponent == 255) {
            redOutMantissa = redMantissa != 0 ? 512 : 0;
            redExponent = 31;
            redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
        } else {
            // Rebiases from the float exponent bias 127 to the half bias 15, a difference of 112.
            redExponent -= 112;
            if (redExponent >= 31) {
                redOutMantissa = 0;
                redExponent = 49;
                redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
            } else if (redExponent <= 0) {
                if (redExponent >= -10) {
                    // The implicit leading 1 is restored before shifting, and bit 12 of the
                    // shifted value rounds the result up.
                    int shifted = (redMantissa | 0x800000) >> 1 - redExponent;
                    redOutMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    redExponent = 0;
                } else {
                    redOutMantissa = 0;
                    redExponent = 0;
                }
                redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
            } else {
                // Normal values keep the top 10 mantissa bits and add 1 when the first dropped bit
                // is set; 1.0f becomes 0x3C00 and 0.5f 0x3800.
                redOutMantissa = redMantissa >> 13;
                if ((redBits & 0x1000) != 0) {
                    redHalf = (redExponent << 10 | redOutMantissa) + 1 | redSign << 15;
                } else {
                    redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
                }
            }
        }
        short redHalfBits = (short) redHalf;
        // Green and then blue go through the same clamp and half conversion as red.
        float greenMin = space.minValue(1);
        float greenMax = space.maxValue(1);
        if (!(green < greenMin)) {
            greenMin = green;
        }
        int greenBits = Float.floatToRawIntBits(!(greenMin > greenMax) ? greenMin : greenMax);
        int greenSign = greenBits >>> 31;
        int greenExponent = greenBits >>> 23 & 0xff;
        int greenMantissa = greenBits & 0x7fffff;
        int greenOutMantissa;
        int greenHalf;
        if (greenExponent == 255) {
            greenOutMantissa = greenMantissa != 0 ? 512 : 0;
            greenExponent = 31;
            greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
        } else {
            greenExponent -= 112;
            if (greenExponent >= 31) {
                greenOutMantissa = 0;
                greenExponent = 49;
                greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
            } else if (greenExponent <= 0) {
                if (greenExponent >= -10) {
                    int shifted = (greenMantissa | 0x800000) >> 1 - greenExponent;
                    greenOutMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    greenExponent = 0;
                } else {
                    greenOutMantissa = 0;
                    greenExponent = 0;
                }
                greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
            } else {
                greenOutMantissa = greenMantissa >> 13;
                if ((greenBits & 0x1000) != 0) {
                    greenHalf = (greenExponent << 10 | greenOutMantissa) + 1 | greenSign << 15;
                } else {
                    greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
                }
            }
        }
        short greenHalfBits = (short) greenHalf;
        float blueMin = space.minValue(2);
        float blueMax = space.maxValue(2);
        if (!(blue < blueMin)) {
            blueMin = blue;
        }
        int blueBits = Float.floatToRawIntBits(!(blueMin > blueMax) ? blueMin : blueMax);
        int blueSign = blueBits >>> 31;
        int blueExponent = blueBits >>> 23 & 0xff;
        int blueMantissa = 0x7fffff & blueBits;
        int blueOutMantissa;
        int blueHalf;
        if (blueExponent == 255) {
            blueOutMantissa = blueMantissa != 0 ? 512 : 0;
            blueExponent = 31;
            blueHalf = blueOutMantissa | (blueSign << 15 | blueExponent << 10);
        } else {
            blueExponent -= 112;
            if (blueExponent >= 31) {
                blueOutMantissa = 0;
                blueExponent = 49;
                blueHalf = blueOutMantissa | (blueSign << 15 | blueExponent << 10);
            } else if (blueExponent <= 0) {
                if (blueExponent >= -10) {
                    int shifted = (blueMantissa | 0x800000) >> 1 - blueExponent;
                    blueOutMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    blueExponent = 0;
                } else {
                    blueOutMantissa = 0;
                    blueExponent = 0;
                }
                blueHalf = blueOutMantissa | (blueSign << 15 | blueExponent << 10);
            } else {
                blueOutMantissa = blueMantissa >> 13;
                if ((blueBits & 0x1000) != 0) {
                    blueHalf = (blueExponent << 10 | blueOutMantissa) + 1 | blueSign << 15;
                } else {
                    blueHalf = blueOutMantissa | (blueSign << 15 | blueExponent << 10);
                }
            }
        }
        short blueHalfBits = (short) blueHalf;
        // Alpha reuses clamped, which is still 0 on this path, so alpha is clamped to [0, 1].
        if (!(alpha < 0.0F)) {
            clamped = alpha;
        }
        // Layout: red in bits 48-63, green 32-47, blue 16-31, alpha scaled to 0..1023 in bits
        // 6-15, and the space id in bits 0-5.
        long packed = id & 0x3fL | ((redHalfBits & 0xffffL) << 48 | (greenHalfBits & 0xffffL) << 32
                | (0xffffL & blueHalfBits) << 16
                | ((int) ((!(clamped > 1.0F) ? clamped : one) * 1023.0F + 0.5F) & 0x3ffL) << 6);
        int marker = Colors.MARKER;
        return packed;
    }

    public static final UiModifier createPolicy(PipelineStage callback) {
        return new ComposeLambdaNode(callback);
    }

    /**
     * Places the ARGB int in the upper 32 bits with the lower half zero, the layout packColor uses
     * for sRGB; sign extension of a negative int is shifted out.
     */
    public static final long colorFromArgb(int argb) {
        int marker = Colors.MARKER;
        return (long) argb << 32;
    }

    /**
     * Builds the inline-code style: plain-token colour, 13 sp monospace with a 20 sp line height,
     * background and border colours chosen by the dark flag, 4-unit rounded corners, and fixed
     * insets.
     */
    public static InlineCodeStyle inlineCodeStyle(SyntaxTheme theme) {
        long color = SyntaxTheme.colorFor(SyntaxTokenType.PLAIN);
        long fontSize = Units.sp(13);
        long lineHeight = Units.sp(20);
        TextStyleSpec style = new TextStyleSpec(color, fontSize, null, null, FontFamilies.MONOSPACE, 0L, 0, 0,
                lineHeight, 16646108);
        boolean dark = SyntaxTheme.DARK;
        // Both colours are ARGB values in long form, converted by colorFromArgbLong.
        long background = colorFromArgbLong(dark ? 4281349693L : 4294375674L);
        long borderColor = colorFromArgbLong(dark ? 4282205261L : 4291876830L);
        Colors border = new Colors(borderColor);
        RoundedCornerShapeImpl shape = Shapes2.rounded(4.0F);
        InsetsSpec insets = new InsetsSpec(6.0F, 2.0F, 6.0F, 2.0F);
        return new InlineCodeStyle(theme, style, background, border, shape, insets);
    }

    /**
     * Shifts an ARGB value given as a long into the upper 32 bits; only its low 32 bits survive
     * the shift.
     */
    public static final long colorFromArgbLong(long argb) {
        int marker = Colors.MARKER;
        return argb << 32;
    }

    /**
     * Converts the colour to sRGB and returns the ARGB word from its upper 32 bits.
     */
    public static final int toArgb(long color) {
        float[] whitePoint = CompositionLocals.WHITE_POINT;
        return (int) (Colors.convert(color, CompositionLocals.SRGB) >>> 32);
    }

    /**
     * Alpha is forced to 0xff and each channel is masked to 8 bits, so rgb(256, 0, 0) gives red 0.
     */
    public static long rgb(int red, int green, int blue) {
        return colorFromArgb((red & 0xff) << 16 | 0xff000000 | (green & 0xff) << 8 | blue & 0xff);
    }

    /**
     * Copies the collection into an array sized from size(), coping with an iterator that yields
     * more or fewer elements than size() reported.
     */
    public static final Object[] toArray(Collection collection) {
        int size = collection.size();
        Object[] empty = AppUtils2.EMPTY_ARRAY;
        if (size == 0) {
            return empty;
        }
        Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return empty;
        }
        Object[] result = new Object[size];
        int index = 0;
        while (true) {
            int next = index + 1;
            result[index] = iterator.next();
            // When the array is full and more elements remain, it grows by about half; from 4
            // slots the new size is (4 * 3 + 1) >>> 1 = 6.
            if (next >= result.length) {
                if (!iterator.hasNext()) {
                    return result;
                }
                int newSize = next * 3 + 1 >>> 1;
                // If growth overflows, the size is capped near the int limit, and a full array at
                // that cap is an out-of-memory error.
                if (newSize <= next) {
                    newSize = 2147483645;
                    if (next >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                }
                result = Arrays.copyOf(result, newSize);
            } else if (!iterator.hasNext()) {
                return Arrays.copyOf(result, next);
            }
            index = next;
        }
    }

    /**
     * A context without a job gets a new one, so every scope built here has a job that cancelScope
     * can reach.
     */
    public static final ContextScope createScope(ScopeContext context) {
        return new ContextScope(context.get(JobKey.KEY) == null ? context.plus(new JobImpl(null)) : context);
    }

    /**
     * Copies into the given array when it is large enough, otherwise into a new array of its
     * component type; when the given array is used and has room left, the slot after the last
     * element is set to null.
     */
    public static final Object[] toArrayTyped(Collection collection, Object[] array) {
        int size = collection.size();
        int index = 0;
        if (size == 0) {
            // An empty collection nulls only the first slot of a non-empty array and returns that
            // array.
            if (array.length > 0) {
                array[0] = null;
                return array;
            }
        } else {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] result;
                // The passed array is reused only when size() fits; otherwise a same-typed array
                // of exactly size() is created by reflection.
                if (size <= array.length) {
                    result = array;
                } else {
                    Object created = Array.newInstance(array.getClass().getComponentType(), size);
                    result = (Object[]) created;
                }
                while (true) {
                    int next = index + 1;
                    result[index] = iterator.next();
                    if (next >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }
                        int newSize = next * 3 + 1 >>> 1;
                        if (newSize <= next) {
                            newSize = 2147483645;
                            if (next >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        result = Arrays.copyOf(result, newSize);
                    } else if (!iterator.hasNext()) {
                        // Nulling the slot after the last element lets a reader find where the
                        // copied elements end.
                        if (result == array) {
                            array[next] = null;
                            return array;
                        }
                        return Arrays.copyOf(result, next);
                    }
                    index = next;
                }
            }
            if (array.length > 0) {
                array[0] = null;
            }
        }
        return array;
    }

    /**
     * Composable error screen: a centred column filling its space with 16 units of padding,
     * holding a dimmed icon, a title message, an optional detail text and an optional retry
     * button.
     */
    public static final void ErrorMessage(UiModifier modifier, int messageRes, Integer detailRes, int iconRes,
            ImageState onRetry, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(267812466);
        int dirty;
        // Each parameter's change state goes into its own bit slot of dirty, 4 for changed and 2
        // for unchanged, and is only computed when the caller's flags left that slot empty.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInt(messageRes) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(detailRes) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changedInt(R.string.click_retry) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changedInt(iconRes) ? 16384 : 8192;
        }
        int flags = (0x30000 & changedFlags) == 0 ? dirty | (composer.changedInstance(onRetry) ? 131072 : 65536) : dirty;
        // Skips the body only when every one of the six parameter slots reads unchanged and bit 0
        // is clear; otherwise it emits the column.
        if (composer.shouldExecute(flags & 1, (flags & 0x12493) != 74898)) {
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            VerticalArrangement arrangement = Alignments.CENTER_VERTICAL;
            HorizontalAlignment alignment = Alignments2.CENTER_HORIZONTALLY;
            UiModifier padded = Spacing.padding(modifier.then(Paddings.FILL_MAX_SIZE), 16.0F);
            MeasurePolicy2 layoutState = LayoutStates.columnPolicy(arrangement, alignment, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocalMap();
            UiModifier materialized = Density2.materialize(composer, padded);
            NodeCreator factory = NodeFactory.CREATE;
            // A new node is created while inserting; on recomposition the existing node is reused
            // and only its values are updated.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.setNodeValue(NodeFactory.MEASURE_POLICY, composer, layoutState);
            ComposeUtils.setNodeValue(NodeFactory.LOCALS, composer, locals);
            ComposeUtils.setCompositeHash(composer, hashCode, NodeFactory.KEY_HASH);
            ComposeUtils.initNode(NodeFactory.INIT, composer);
            ComposeUtils.setNodeValue(NodeFactory.MODIFIER, composer, materialized);
            // The icon is shown 120 units wide, tinted with the palette's muted colour at 20%
            // alpha.
            Painter2 icon = Flags.painterResource(iconRes, flags >> 12 & 0xe, composer);
            Spec iconSize = new Spec(120.0F);
            CompositionKey colorsKey = ThemeLocals.COLORS;
            ColorSpaceUtil.icon(icon, null, null, iconSize,
                    Colors.copyWithAlpha(0.2F, ((ColorPalette) composer.consume(colorsKey)).muted), composer, 3080, 6);
            Spacers.spacer16(0, composer);
            String message = Strings2.stringResource(messageRes, composer);
            CompositionKey typographyKey = TypeLocals.TYPOGRAPHY;
            TextNodes.text(message, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ((TypeScale) composer.consume(typographyKey)).title, composer, 0, 0, 131070);
            // Both outcomes open and close a replace group with its own key, so the group
            // structure differs predictably between the with-detail and without-detail cases.
            if (detailRes == null) {
                composer.startReplaceGroup(465436939);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(465436940);
                int detail = detailRes.intValue();
                Spacers.spacer8(0, composer);
                String detailText = Strings2.stringResource(detail, composer);
                TextStyleSpec bodyStyle = ((TypeScale) composer.consume(typographyKey)).body;
                TextNodes.text(detailText, null, Sizes.extendedColors(composer).secondaryText, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 131066);
                composer.endGroup(false);
            }
            // The retry button appears only when onRetry is non-null and is drawn as an outlined
            // button with a thin primary-coloured border.
            if (onRetry != null) {
                composer.startReplaceGroup(465746103);
                Spacers.spacer16(0, composer);
                long primary = ((ColorPalette) composer.consume(colorsKey)).primary;
                BorderSpec border = new BorderSpec(0.5F, new BrushHolder(primary));
                ListUtil.outlinedButton(onRetry,
                        Paddings.widthIn(Spacing.paddingSymmetric(Modifiers2.EMPTY, 50.0F, 0.0F, 2), 200.0F, 0.0F, 2),
                        false, null, null, border, null,
                        ColorSpaceUtil.rememberLambda(314126837, new ScreenContent(27), composer), composer,
                        flags >> 15 & 0xe | 0x30000030, 444);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(466179514);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart scope captures all arguments, so the composer can rerun this function on its
        // own.
        ScopeUpdate scope = composer.endRestartGroup();
        if (null != scope) {
            scope.block = new ErrorMessageUpdate(modifier, messageRes, detailRes, iconRes, onRetry, changedFlags);
        }
    }

    /**
     * Encodes an int count as a packed duration; units up to seconds convert straight to
     * nanoseconds, because even the largest int number of seconds fits, and larger units go
     * through toDuration.
     */
    public static final long intToDuration(int value, TimeUnitKind unit) {
        if (unit.compareTo(TimeUnitKind.SECONDS) <= 0) {
            long converted = TimeUnit.NANOSECONDS.convert(value, unit.timeUnit);
            DurationCompanion companion = DurationMath.COMPANION;
            int marker = DurationConstants.MARKER;
            // The shift leaves the low bit 0, which marks the nanosecond form; durationOfMillis
            // sets it to 1 for the millisecond form.
            return converted << 1;
        }
        return toDuration(value, unit);
    }

    /**
     * Composable wrapper that resolves defaults, remembers a language registry built from the
     * language list, and passes everything to the shared code view.
     */
    public static final void CodeView(HighlightResult result, UiModifier modifier, MarkdownTheme theme,
            CodeViewOptions options, ScrollHolder scroll, boolean enabled, boolean lineNumbers, boolean softWrap,
            int maxLines, Callback3 onTokenClick, Callback1 onCopy, List languages, UiComposer composer,
            int changedFlags) {
        composer.startRestartGroup(312869776);
        int dirty = changedFlags | (composer.changedInstance(result) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changed(theme) ? 256 : 128) | 0x16c00
                | (composer.changedBoolean(enabled) ? 1048576 : 524288) | 0xc00000;
        CodeViewOptions resolvedOptions;
        ScrollHolder resolvedScroll;
        List resolvedLanguages;
        // The body is skipped when the masked dirty bits show nothing changed; the skip path keeps
        // the passed options, scroll and languages.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.startDefaults();
            int flags;
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                flags = dirty & ~0x70000;
                resolvedOptions = options;
                resolvedScroll = scroll;
                resolvedLanguages = languages;
            } else {
                resolvedOptions = CodeViewOptions.DEFAULT;
                resolvedScroll = ScrollStates.rememberScroll(0, 1, composer);
                flags = dirty & ~0x70000;
                resolvedLanguages = EmptyList.INSTANCE;
                maxLines = 100;
            }
            composer.endDefaults();
            // The registry is rebuilt only when the language list changes.
            boolean changed = composer.changed(resolvedLanguages);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new LanguageRegistry(resolvedLanguages);
                composer.updateRememberedValue(remembered);
            }
            LanguageRegistry registry = (LanguageRegistry) remembered;
            LanguageRegistry defaultRegistry = LanguageRegistry.DEFAULT;
            ComposeRuntime.codeView(result, modifier, theme, resolvedOptions, resolvedScroll, enabled, lineNumbers,
                    softWrap, maxLines, onTokenClick, onCopy, registry, composer, flags & 0x7ffffffe, 290230);
        } else {
            composer.skipToGroupEnd();
            resolvedOptions = options;
            resolvedScroll = scroll;
            resolvedLanguages = languages;
        }
        // The restart scope records the resolved values, so a rerun starts from what this call
        // used.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CodeViewUpdate(result, modifier, theme, resolvedOptions, resolvedScroll, enabled,
                    lineNumbers, softWrap, maxLines, onTokenClick, onCopy, resolvedLanguages, changedFlags, 2);
        }
    }

    /**
     * Encodes value in unit as a packed duration: nanoseconds when the value fits the nanosecond
     * range, otherwise milliseconds. Example: 5 seconds becomes 5000000000 nanoseconds, encoded as
     * 10000000000.
     */
    public static final long toDuration(long value, TimeUnitKind unit) {
        TimeUnit sourceUnit = unit.timeUnit;
        TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
        // maxInUnit is the nanosecond range limit expressed in the source unit, so the comparison
        // cannot overflow.
        long maxInUnit = sourceUnit.convert(4611686018426999999L, nanoseconds);
        if (-maxInUnit <= value && value <= maxInUnit) {
            long converted = nanoseconds.convert(value, sourceUnit);
            DurationCompanion companion = DurationMath.COMPANION;
            int marker = DurationConstants.MARKER;
            return converted << 1;
        }
        // Out-of-range values of milliseconds or larger convert their magnitude to milliseconds
        // and restore the sign.
        if (unit.compareTo(TimeUnitKind.MILLISECONDS) >= 0) {
            long sign = Long.signum(value);
            return durationOfMillis(ColorSpaceUtil.toMillis(
                    Math.abs(value < -9223372036854775807L ? -9223372036854775807L : value), unit) * sign);
        }
        // Out-of-range values of smaller units are converted to milliseconds and clamped to the
        // packed millisecond bounds.
        return durationOfMillis(ComposeUtils.coerceLong(TimeUnit.MILLISECONDS.convert(value, sourceUnit),
                -4611686018427387903L, 4611686018427387903L));
    }

    /**
     * Composable that highlights code in the background and shows a loading indicator until a
     * result arrives, then hands the result to the shared code view.
     */
    public static final void HighlightedCode(String code, UiModifier modifier, MarkdownTheme theme,
            CodeViewOptions options, ScrollHolder scroll, boolean enabled, boolean lineNumbers, boolean softWrap,
            int maxLines, Callback3 onTokenClick, Callback1 onCopy, List languages, UiComposer composer,
            int changedFlags) {
        composer.startRestartGroup(-128780518);
        int dirty = changedFlags | (composer.changed(code) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changed(theme) ? 256 : 128) | 0x16c00
                | (composer.changedBoolean(enabled) ? 1048576 : 524288) | 0xc00000;
        ScopeUpdate scope;
        CodeViewUpdate update;
        ScrollHolder resolvedScroll;
        List resolvedLanguages;
        CodeViewOptions resolvedOptions;
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.startDefaults();
            int flags;
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                flags = dirty & ~0x70000;
                resolvedOptions = options;
                resolvedScroll = scroll;
                resolvedLanguages = languages;
            } else {
                resolvedOptions = CodeViewOptions.DEFAULT;
                resolvedScroll = ScrollStates.rememberScroll(0, 1, composer);
                flags = dirty & ~0x70000;
                EmptyList emptyList = EmptyList.INSTANCE;
                maxLines = 100;
                resolvedLanguages = emptyList;
            }
            composer.endDefaults();
            boolean changed = composer.changed(resolvedLanguages);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (changed || remembered == empty) {
                remembered = new LanguageRegistry(resolvedLanguages);
                composer.updateRememberedValue(remembered);
            }
            LanguageRegistry registry = (LanguageRegistry) remembered;
            // The lookup wrapper is rebuilt whenever the remembered registry instance changes.
            boolean registryChanged = composer.changed(registry);
            Object rememberedLookup = composer.rememberedValue();
            if (registryChanged || rememberedLookup == empty) {
                rememberedLookup = new RegistryLookup(registry);
                composer.updateRememberedValue(rememberedLookup);
            }
            RegistryLookup lookup = (RegistryLookup) rememberedLookup;
            boolean plainOnly;
            // plainOnly is set when highlighting is enabled but the registry has no languages.
            if (enabled && lookup.registry.languages.isEmpty()) {
                plainOnly = true;
            } else {
                plainOnly = false;
            }
            int keyFlags = flags & 0xe | 0x1180;
            // The highlight options are remembered once from the first resolved options and not
            // rebuilt afterwards.
            Object rememberedOptions = composer.rememberedValue();
            if (rememberedOptions == empty) {
                rememberedOptions = new HighlightOptions(resolvedOptions.lineNumbers, resolvedOptions.wrapLines,
                        resolvedOptions.tabWidth);
                composer.updateRememberedValue(rememberedOptions);
            }
            HighlightOptions highlightOptions = (HighlightOptions) rememberedOptions;
            // A new state holding an empty result is created whenever the options or lookup
            // change, discarding any earlier result.
            boolean stateChanged = composer.changed(highlightOptions) | composer.changed(lookup);
            Object rememberedState = composer.rememberedValue();
            if (stateChanged || rememberedState == empty) {
                rememberedState = ComposeRuntime.mutableStateOf(new LoadResult(0, null, "", false));
                composer.updateRememberedValue(rememberedState);
            }
            MutableValue state = (MutableValue) rememberedState;
            // These keys restart the launched effect whenever the code, the plain flag, the
            // options or the lookup change.
            Object[] keys = {code, plainOnly, highlightOptions, lookup};
            // The code's change bits are reused: a known change counts, a known match does not,
            // and only an unknown state asks the composer again.
            boolean taskChanged = composer.changed(state)
                    | ((keyFlags & 0xe ^ 6) > 4 && composer.changed(code) || (keyFlags & 6) == 4)
                    | composer.changedBoolean(plainOnly) | composer.changedInstance(highlightOptions)
                    | composer.changedInstance(lookup);
            Object rememberedTask = composer.rememberedValue();
            boolean skipHighlight;
            MutableValue resultState;
            Object task;
            if (!taskChanged && rememberedTask != empty) {
                skipHighlight = plainOnly;
                resultState = state;
                task = rememberedTask;
            } else {
                task = new HighlightTask(code, skipHighlight = plainOnly, highlightOptions, resultState = state, lookup,
                        null);
                composer.updateRememberedValue(task);
            }
            // The task writes its result into the remembered state; reading it below makes this
            // function recompose when the result arrives.
            Spacing.launchedEffect(keys, (PipelineStage) task, composer);
            HighlightResult result = (HighlightResult) ((LoadResult) resultState.getValue()).value;
            if (result == null) {
                composer.startReplaceGroup(-1093417235);
                // With plainOnly set and no result, nothing is drawn; the replace and restart
                // groups are closed before the early return so the group structure stays balanced.
                if (skipHighlight) {
                    composer.endGroup(false);
                    scope = composer.endRestartGroup();
                    if (scope != null) {
                        update = new CodeViewUpdate(code, modifier, theme, resolvedOptions, resolvedScroll, enabled,
                                lineNumbers, softWrap, maxLines, onTokenClick, onCopy, resolvedLanguages, changedFlags, 0);
                        scope.block = update;
                        return;
                    }
                    return;
                }
                // Otherwise the loading indicator fills the space until the task delivers a
                // result.
                CodeLoading(modifier, composer, flags >> 3 & 0xe);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1093303062);
                LanguageRegistry defaultRegistry = LanguageRegistry.DEFAULT;
                // skipHighlight is passed where the wrapper passes enabled.
                ComposeRuntime.codeView(result, modifier, theme, resolvedOptions, resolvedScroll, skipHighlight,
                        lineNumbers, softWrap, maxLines, onTokenClick, onCopy, registry, composer,
                        flags & 0x7fc7fff0, 290230);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
            resolvedOptions = options;
            resolvedScroll = scroll;
            resolvedLanguages = languages;
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        update = new CodeViewUpdate(code, modifier, theme, resolvedOptions, resolvedScroll, enabled, lineNumbers,
                softWrap, maxLines, onTokenClick, onCopy, resolvedLanguages, changedFlags, 1);
        scope.block = update;
    }

    /**
     * Rounds to one decimal place by scaling, truncating and adding one when the remainder is at
     * least 0.5; 2.46 gives 24.6, then 25, then "2.5". NaN and the infinities return fixed
     * strings.
     */
    public static final String formatDecimal(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            if (value < 0.0F) {
                return "-Infinity";
            }
            return "Infinity";
        }
        int digits = Math.max(1, 0);
        float scale = (float) Math.pow(10.0, digits);
        float scaled = value * scale;
        int truncated = (int) scaled;
        float rounded = (scaled - truncated >= 0.5F ? truncated + 1 : truncated) / scale;
        if (digits > 0) {
            return String.valueOf(rounded);
        }
        return String.valueOf((int) rounded);
    }

    /**
     * Composable that fills its space with a box centring a circular progress indicator; skipped
     * when the modifier is known to be unchanged.
     */
    public static final void CodeLoading(UiModifier modifier, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(1960857183);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            UiModifier filled = modifier.then(Paddings.FILL_MAX_SIZE);
            MeasurePolicy2 policy = BoxPolicies.boxPolicy(Alignments2.CENTER, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocalMap();
            UiModifier materialized = Density2.materialize(composer, filled);
            NodeCreator factory = NodeFactory.CREATE;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.setNodeValue(NodeFactory.MEASURE_POLICY, composer, policy);
            ComposeUtils.setNodeValue(NodeFactory.LOCALS, composer, locals);
            ComposeUtils.setCompositeHash(composer, hashCode, NodeFactory.KEY_HASH);
            ComposeUtils.initNode(NodeFactory.INIT, composer);
            ComposeUtils.setNodeValue(NodeFactory.MODIFIER, composer, materialized);
            ProgressIndicator.circular(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LoadingUpdate(modifier, changedFlags, 2, (byte) 0);
        }
    }

    /**
     * Splits source into typed tokens by scanning left to right; at each position it tries fixed
     * tokens, block comments, line comments, paired strings, self-closing strings, annotations,
     * variable prefixes, then single-character classes. Each branch emits a token that starts at
     * pos, and the next scan starts where it ended, so consecutive ranges meet with no gap. An
     * empty source returns an empty list.
     */
    public static final List tokenize(String source, LanguageSpec spec) {
        Map fixedTokens = spec.fixedTokens;
        boolean ignoreCase = spec.ignoreCase;
        if (source.length() == 0) {
            return EmptyList.INSTANCE;
        }
        ArrayList tokens = new ArrayList<>();
        // Each candidate list is sorted with a LengthComparator, and the first entry that matches
        // at pos wins, so the sort order decides between overlapping candidates.
        List fixed = IterableUtil.sortedWith((Iterable) fixedTokens.keySet(), new LengthComparator(11));
        List variablePrefixes = IterableUtil.sortedWith((Iterable) spec.variablePrefixes, new LengthComparator(12));
        List lineComments = IterableUtil.sortedWith((Iterable) spec.lineCommentPrefixes, new LengthComparator(13));
        List blockComments = IterableUtil.sortedWith((Iterable) spec.blockCommentDelimiters, new LengthComparator(14));
        List stringPairs = IterableUtil.sortedWith((Iterable) spec.stringDelimiterPairs, new LengthComparator(15));
        List rawStrings = IterableUtil.sortedWith((Iterable) spec.selfClosingStringDelimiters, new LengthComparator(16));
        List operators = IterableUtil.sortedWith((Iterable) spec.operators, new LengthComparator(17));
        // With ignoreCase set, the word sets are lowercased once here and each word is lowercased
        // before lookup.
        Set keywords = normalizeCase(spec.keywords, ignoreCase);
        Set builtins = normalizeCase(spec.builtins, ignoreCase);
        Set types = normalizeCase(spec.types, ignoreCase);
        int pos = 0;
        while (pos < source.length()) {
            // Fixed tokens are tried first and take their type from the map.
            Iterator iterator = ((Iterable) fixed).iterator();
            Object operator;
            Object candidate;
            do {
                boolean hasNext = iterator.hasNext();
                operator = null;
                if (!hasNext) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!StringMatch.startsWithAt(source, pos, (String) candidate, false));
            String fixedMatch = (String) candidate;
            int end;
            if (fixedMatch == null) {
                // A block comment runs to the end of its closing delimiter, or to the end of the
                // text when unterminated.
                Iterator blockIterator = ((Iterable) blockComments).iterator();
                Object blockCandidate;
                do {
                    if (!blockIterator.hasNext()) {
                        blockCandidate = null;
                        break;
                    }
                    blockCandidate = blockIterator.next();
                } while (!StringMatch.startsWithAt(source, pos, (String) ((PairValue) blockCandidate).first, false));
                PairValue blockDelimiters = (PairValue) blockCandidate;
                SyntaxTokenType commentType = SyntaxTokenType.COMMENT;
                int tokenEnd;
                if (blockDelimiters != null) {
                    tokenEnd = findClosing(((String) blockDelimiters.first).length() + pos, source,
                            (String) blockDelimiters.second);
                    String text = source.substring(pos, tokenEnd);
                    IntRangeValue range = ComposeUtils.until(pos, tokenEnd);
                    tokens.add(new Token(commentType, text, range));
                    pos = tokenEnd;
                    continue;
                }
                // A line comment stops before the newline, which is then read as its own plain
                // token.
                Iterator lineIterator = ((Iterable) lineComments).iterator();
                Object lineCandidate;
                do {
                    if (!lineIterator.hasNext()) {
                        lineCandidate = null;
                        break;
                    }
                    lineCandidate = lineIterator.next();
                } while (!StringMatch.startsWithAt(source, pos, (String) lineCandidate, false));
                if ((String) lineCandidate != null) {
                    for (end = pos; end < source.length() && source.charAt(end) != '\n'; end++) {}
                    String text = source.substring(pos, end);
                    IntRangeValue range = ComposeUtils.until(pos, end);
                    tokens.add(new Token(commentType, text, range));
                } else {
                    // Paired string delimiters end at their closing delimiter, or at the end of
                    // the text.
                    Iterator stringIterator = ((Iterable) stringPairs).iterator();
                    Object stringCandidate;
                    do {
                        if (!stringIterator.hasNext()) {
                            stringCandidate = null;
                            break;
                        }
                        stringCandidate = stringIterator.next();
                    } while (!StringMatch.startsWithAt(source, pos, (String) ((PairValue) stringCandidate).first,
                            false));
                    PairValue stringDelimiters = (PairValue) stringCandidate;
                    SyntaxTokenType stringType = SyntaxTokenType.STRING;
                    if (stringDelimiters != null) {
                        tokenEnd = findClosing(((String) stringDelimiters.first).length() + pos, source,
                                (String) stringDelimiters.second);
                        String text = source.substring(pos, tokenEnd);
                        IntRangeValue range = ComposeUtils.until(pos, tokenEnd);
                        tokens.add(new Token(stringType, text, range));
                        pos = tokenEnd;
                        continue;
                    }
                    // Self-closing delimiters use the same string for opening and closing.
                    Iterator rawIterator = ((Iterable) rawStrings).iterator();
                    Object rawCandidate;
                    do {
                        if (!rawIterator.hasNext()) {
                            rawCandidate = null;
                            break;
                        }
                        rawCandidate = rawIterator.next();
                    } while (!StringMatch.startsWithAt(source, pos, (String) rawCandidate, false));
                    String rawDelimiter = (String) rawCandidate;
                    if (rawDelimiter != null) {
                        tokenEnd = findClosing(rawDelimiter.length() + pos, source, rawDelimiter);
                        String text = source.substring(pos, tokenEnd);
                        IntRangeValue range = ComposeUtils.until(pos, tokenEnd);
                        tokens.add(new Token(stringType, text, range));
                        pos = tokenEnd;
                        continue;
                    }
                    // An annotation is the annotation character directly followed by an
                    // identifier; the character alone falls through to the later checks.
                    Character annotationChar = spec.annotationChar;
                    if (annotationChar != null && source.charAt(pos) == annotationChar.charValue()
                            && (tokenEnd = pos + 1) < source.length()
                            && isIdentifierStart(source.charAt(tokenEnd), spec)) {
                        for (; tokenEnd < source.length() && isIdentifierPart(source.charAt(tokenEnd), spec); tokenEnd++) {}
                        String text = source.substring(pos, tokenEnd);
                        IntRangeValue range = ComposeUtils.until(pos, tokenEnd);
                        SyntaxTokenType annotationType = SyntaxTokenType.ANNOTATION;
                        tokens.add(new Token(annotationType, text, range));
                        pos = tokenEnd;
                        continue;
                    }
                    Iterator variableIterator = ((Iterable) variablePrefixes).iterator();
                    Object variableCandidate;
                    do {
                        if (!variableIterator.hasNext()) {
                            variableCandidate = null;
                            break;
                        }
                        variableCandidate = variableIterator.next();
                    } while (!StringMatch.startsWithAt(source, pos, (String) variableCandidate, false));
                    String variablePrefix = (String) variableCandidate;
                    if (variablePrefix == null) {
                        char c = source.charAt(pos);
                        int scanEnd;
                        // Quote-character strings end at the matching quote or before a newline,
                        // so an unterminated string stops at the line end.
                        if (spec.quoteChars.contains(c)) {
                            for (scanEnd = pos + 1; scanEnd < source.length() && source.charAt(scanEnd) != c
                                    && source.charAt(scanEnd) != '\n'; scanEnd++) {
                                // A backslash skips the next character, so an escaped quote does
                                // not end the string.
                                if (source.charAt(scanEnd) == '\\') {
                                    int escaped = scanEnd + 1;
                                    if (escaped < source.length()) {
                                        scanEnd = escaped;
                                    }
                                }
                            }
                            // The closing quote is included only when the string was terminated by
                            // it.
                            if (scanEnd < source.length() && source.charAt(scanEnd) == c) {
                                scanEnd++;
                            }
                            String text = source.substring(pos, scanEnd);
                            IntRangeValue range = ComposeUtils.until(pos, scanEnd);
                            tokens.add(new Token(stringType, text, range));
                        } else if (Character.isDigit(c)) {
                            int next;
                            // "0x" and "0X" start hexadecimal numbers made of hex digits and
                            // underscores.
                            if (c == '0' && (next = pos + 1) < source.length()
                                    && (source.charAt(next) == 'x' || source.charAt(next) == 'X')) {
                                for (scanEnd = pos + 2; scanEnd < source.length(); scanEnd++) {
                                    if (!Character.isDigit(source.charAt(scanEnd))) {
                                        char lower = source.charAt(scanEnd);
                                        if ('a' > lower || lower >= 'g') {
                                            char upper = source.charAt(scanEnd);
                                            if (('A' > upper || upper >= 'G') && source.charAt(scanEnd) != '_') {
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                int binaryNext;
                                // "0b" numbers take 0, 1 and underscores; "0o" numbers take octal
                                // digits and underscores.
                                if (c == '0' && (binaryNext = pos + 1) < source.length()
                                        && (source.charAt(binaryNext) == 'b' || source.charAt(binaryNext) == 'B')) {
                                    for (scanEnd = pos + 2; scanEnd < source.length()
                                            && (source.charAt(scanEnd) == '0' || source.charAt(scanEnd) == '1'
                                                    || source.charAt(scanEnd) == '_'); scanEnd++) {}
                                } else {
                                    int octalNext;
                                    if (c == '0' && (octalNext = pos + 1) < source.length()
                                            && (source.charAt(octalNext) == 'o' || source.charAt(octalNext) == 'O')) {
                                        for (scanEnd = pos + 2; scanEnd < source.length(); scanEnd++) {
                                            char octal = source.charAt(scanEnd);
                                            if (('0' > octal || octal >= '8') && source.charAt(scanEnd) != '_') {
                                                break;
                                            }
                                        }
                                    } else {
                                        // Decimal numbers take digits and underscores, an optional
                                        // '.' part and an optional exponent with sign, so
                                        // "1_000.5e-3" is one token.
                                        for (scanEnd = pos; scanEnd < source.length()
                                                && (Character.isDigit(source.charAt(scanEnd))
                                                        || source.charAt(scanEnd) == '_'); scanEnd++) {}
                                        if (scanEnd < source.length() && source.charAt(scanEnd) == '.') {
                                            do {
                                                scanEnd++;
                                            } while (scanEnd < source.length()
                                                    && (Character.isDigit(source.charAt(scanEnd))
                                                            || source.charAt(scanEnd) == '_'));
                                        }
                                        if (scanEnd < source.length()
                                                && (source.charAt(scanEnd) == 'e' || source.charAt(scanEnd) == 'E')) {
                                            int exponentPos = scanEnd + 1;
                                            if (exponentPos < source.length() && (source.charAt(exponentPos) == '+'
                                                    || source.charAt(exponentPos) == '-')) {
                                                exponentPos = scanEnd + 2;
                                            }
                                            for (; exponentPos < source.length()
                                                    && Character.isDigit(source.charAt(exponentPos)); exponentPos++) {}
                                            scanEnd = exponentPos;
                                        }
                                    }
                                }
                            }
                            String text = source.substring(pos, scanEnd);
                            IntRangeValue range = ComposeUtils.until(pos, scanEnd);
                            SyntaxTokenType numberType = SyntaxTokenType.NUMBER;
                            tokens.add(new Token(numberType, text, range));
                        } else if (!isIdentifierStart(c, spec)) {
                            // Characters that cannot start an identifier try the operators first,
                            // then the punctuation set, and otherwise become a one-character plain
                            // token.
                            for (Object operatorCandidate : operators) {
                                if (StringMatch.startsWithAt(source, pos, (String) operatorCandidate, false)) {
                                    operator = operatorCandidate;
                                    break;
                                }
                            }
                            String operatorText = (String) operator;
                            if (operatorText != null) {
                                scanEnd = operatorText.length() + pos;
                                String text = source.substring(pos, scanEnd);
                                IntRangeValue range = ComposeUtils.until(pos, scanEnd);
                                SyntaxTokenType operatorType = SyntaxTokenType.OPERATOR;
                                tokens.add(new Token(operatorType, text, range));
                            } else if (spec.punctuationChars.contains(c)) {
                                String text = String.valueOf(c);
                                scanEnd = pos + 1;
                                IntRangeValue range = ComposeUtils.until(pos, scanEnd);
                                SyntaxTokenType punctuationType = SyntaxTokenType.PUNCTUATION;
                                tokens.add(new Token(punctuationType, text, range));
                            } else {
                                String text = String.valueOf(c);
                                scanEnd = pos + 1;
                                IntRangeValue range = ComposeUtils.until(pos, scanEnd);
                                SyntaxTokenType plainType = SyntaxTokenType.PLAIN;
                                tokens.add(new Token(plainType, text, range));
                            }
                        } else {
                            // Words take identifier parts after the first character.
                            for (scanEnd = pos + 1; scanEnd < source.length()
                                    && isIdentifierPart(source.charAt(scanEnd), spec); scanEnd++) {}
                            String word = source.substring(pos, scanEnd);
                            String lookupWord;
                            if (ignoreCase) {
                                lookupWord = word.toLowerCase(Locale.ROOT);
                            } else {
                                lookupWord = word;
                            }
                            SyntaxTokenType wordType;
                            // Precedence is keyword, then builtin, then type; a word found in no
                            // set counts as a type when capitalised words are types and its first
                            // character is uppercase.
                            if (keywords.contains(lookupWord)) {
                                wordType = SyntaxTokenType.KEYWORD;
                            } else if (builtins.contains(lookupWord)) {
                                wordType = SyntaxTokenType.BUILTIN;
                            } else {
                                boolean contains = types.contains(lookupWord);
                                wordType = SyntaxTokenType.TYPE;
                                Character firstChar;
                                if (!contains && (!spec.capitalizedAreTypes || (firstChar = TextUtil.firstOrNull(word)) == null
                                        || !Character.isUpperCase(firstChar.charValue()))) {
                                    // Otherwise a word immediately followed by '(' is a function,
                                    // so "print(" gives FUNCTION and "print (" gives IDENTIFIER.
                                    wordType = scanEnd < source.length() && source.charAt(scanEnd) == '('
                                            ? SyntaxTokenType.FUNCTION : SyntaxTokenType.IDENTIFIER;
                                }
                            }
                            IntRangeValue range = ComposeUtils.until(pos, scanEnd);
                            tokens.add(new Token(wordType, word, range));
                        }
                        pos = scanEnd;
                        continue;
                    }
                    // A variable is its prefix plus a braced block, an identifier or digits; with
                    // none of these the token is the prefix alone.
                    end = variablePrefix.length() + pos;
                    // Braces are counted so nested pairs stay inside the token; an unclosed brace
                    // runs to the end of the text.
                    if (end < source.length() && source.charAt(end) == '{') {
                        end++;
                        int depth = 1;
                        for (; end < source.length() && depth > 0; end++) {
                            char c = source.charAt(end);
                            if (c != '{') {
                                if (c == '}') {
                                    depth--;
                                }
                            } else {
                                depth++;
                            }
                        }
                    } else if (end < source.length() && isIdentifierStart(source.charAt(end), spec)) {
                        for (; end < source.length() && isIdentifierPart(source.charAt(end), spec); end++) {}
                    } else if (end < source.length() && Character.isDigit(source.charAt(end))) {
                        for (; end < source.length() && Character.isDigit(source.charAt(end)); end++) {}
                    }
                    String text = source.substring(pos, end);
                    IntRangeValue range = ComposeUtils.until(pos, end);
                    SyntaxTokenType variableType = SyntaxTokenType.VARIABLE;
                    tokens.add(new Token(variableType, text, range));
                }
            } else {
                // The fixed token's type is looked up from the same map its keys came from.
                end = fixedMatch.length() + pos;
                SyntaxTokenType type = (SyntaxTokenType) HashUtil.getValue(fixedTokens, fixedMatch);
                String text = source.substring(pos, end);
                IntRangeValue range = ComposeUtils.until(pos, end);
                tokens.add(new Token(type, text, range));
            }
            pos = end;
        }
        return tokens;
    }

    /**
     * Composable card listing references: emits nothing when there are no entries, otherwise a
     * rounded, padded column with a bold "References" title and one row per entry showing "[label]
     * " then the text.
     */
    public static final void ReferencesList(ReferenceList references, UiModifier modifier, UiComposer composer,
            int changedFlags) {
        ArrayList entries = references.entries;
        composer.startRestartGroup(336825686);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changedInstance(references) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            MarkdownTheme theme = (MarkdownTheme) composer.consume(ThemeLocal.THEME);
            // An empty list ends the restart group here and returns before any node is emitted,
            // still registering the rerun block.
            if (entries.isEmpty()) {
                ScopeUpdate scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new ReferencesUpdate(references, modifier, changedFlags, 0);
                    return;
                }
                return;
            }
            // The card fills the width, is clipped to 8-unit rounded corners, filled with the
            // theme's code block background, and padded by 12.
            UiModifier padded = Spacing.padding(ModifierOps.background(
                    ModifierOps.clip(Paddings.fillMaxWidth(modifier, 1.0F), Shapes2.rounded(8.0F)), theme.codeBlockBackground,
                    ListUtil.RECTANGLE), 12.0F);
            MeasurePolicy2 layoutState = LayoutStates.columnPolicy(Alignments.TOP, Alignments2.START, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocalMap();
            UiModifier materialized = Density2.materialize(composer, padded);
            NodeCreator factory = NodeFactory.CREATE;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.setNodeValue(NodeFactory.MEASURE_POLICY, composer, layoutState);
            ComposeUtils.setNodeValue(NodeFactory.LOCALS, composer, locals);
            ComposeUtils.setCompositeHash(composer, hashCode, NodeFactory.KEY_HASH);
            ComposeUtils.initNode(NodeFactory.INIT, composer);
            ComposeUtils.setNodeValue(NodeFactory.MODIFIER, composer, materialized);
            List headingStyles = theme.headingStyles;
            // The title uses the fourth heading style in bold when the theme has at least four,
            // otherwise the body style.
            TextStyleSpec titleStyle = TextStyleSpec.copy(
                    (TextStyleSpec) (3 < headingStyles.size() ? headingStyles.get(3) : theme.bodyStyle), 0L, 0L,
                    Weights.BOLD, null, null, 0L, null, 0, 0L, null, null, 16777211);
            Modifiers2 empty = Modifiers2.EMPTY;
            TextNodes.text("References", Spacing.paddingOnly(empty, 0.0F, 0.0F, 0.0F, 8.0F, 7), 0L, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, titleStyle, composer, 54, 0, 131068);
            composer.startReplaceGroup(364966955);
            int total = entries.size();
            int position = 0;
            while (position < total) {
                Object entry = entries.get(position);
                position++;
                ReferenceEntry reference = (ReferenceEntry) entry;
                UiModifier rowModifier = Spacing.paddingSymmetric(Paddings.fillMaxWidth(empty, 1.0F), 0.0F, 2.0F, 1);
                RowPolicy rowPolicy = RowPolicies.rowPolicy(Alignments.START, Alignments2.CENTER_VERTICALLY, composer, 0);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues rowLocals = composer.currentLocalMap();
                UiModifier rowMaterialized = Density2.materialize(composer, rowModifier);
                NodeCreator rowFactory = NodeFactory.CREATE;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                ComposeUtils.setNodeValue(NodeFactory.MEASURE_POLICY, composer, rowPolicy);
                ComposeUtils.setNodeValue(NodeFactory.LOCALS, composer, rowLocals);
                ComposeUtils.setCompositeHash(composer, rowHash, NodeFactory.KEY_HASH);
                ComposeUtils.initNode(NodeFactory.INIT, composer);
                ComposeUtils.setNodeValue(NodeFactory.MODIFIER, composer, rowMaterialized);
                // The label is rendered semibold in the link colour, followed by the reference
                // text in the body style.
                String label = TextJoin.concat("[", reference.label, "] ");
                TextStyleSpec bodyStyle = theme.bodyStyle;
                Weights semibold = Weights.SEMIBOLD;
                TextNodes.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpec.copy(bodyStyle, theme.linkColor, 0L, semibold, null, null, 0L, null, 0, 0L, null,
                                null, 16777210),
                        composer, 0, 0, 131070);
                TextNodes.text(reference.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        theme.bodyStyle, composer, 0, 0, 131070);
                composer.endGroup(true);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ReferencesUpdate(references, modifier, changedFlags, 1);
        }
    }

    /**
     * Builds a drag-and-drop modifier: a layer and position node, a gesture element, plus a hover
     * indicator and a drag background while those states are active.
     */
    public static final UiModifier dragModifier(UiModifier modifier, DragDropState state, int mode,
            Callback1 onDrop, InteractionSource2 interactions) {
        ObservableValue hoverValue = state.hover;
        DropHandler handler;
        // A drop handler exists only when onDrop is given.
        if (onDrop != null) {
            handler = new DropHandler(6, state, onDrop);
        } else {
            handler = null;
        }
        // Mode bit 1 without bit 2 may not be combined with a drop handler; that combination fails
        // the check.
        if ((mode & 1) != 0 && (mode & 2) == 0 && handler != null) {
            Logger3.throwIllegalState("Check failed.");
            return null;
        }
        Modifiers2 empty = Modifiers2.EMPTY;
        UiModifier result = MathUtil.withLayoutNode(modifier.then(ModifierOps.layer(empty)), new DragPositionNode(state, 2))
                .then(new DragGestureElement(state, mode, handler, null, interactions));
        // The hover and dragging values are read once here, when the chain is built.
        if (((HoverState) hoverValue.getValue()).active) {
            result = result.then(MathUtil.hoverModifier(
                    new HoverIndicatorElement(state, (HoverState) hoverValue.getValue()), false, 3));
        }
        if ((Boolean) state.dragging.getValue()) {
            DragDrawCallback draw = new DragDrawCallback(state, 7);
            result = result.then(Spacing.drawBehind(empty, new DrawBehindElement(7, draw)));
        }
        return result;
    }

    /**
     * Composable that renders a reference node's list, delegating to ReferencesList.
     */
    public static final void ReferencesSection(IfNode node, UiModifier modifier, UiComposer composer,
            int changedFlags) {
        composer.startRestartGroup(785842217);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changedInstance(node) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Only the modifier's change bits are passed on, so ReferencesList works out the
            // list's own change state itself.
            ReferencesList(node.references, modifier, composer, dirty & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionUpdate(node, modifier, changedFlags, 1);
        }
    }

    // Packs the components without clamping; non-sRGB spaces store half floats
    public static final long packColor(float red, float green, float blue, float alpha, ColorSpaceRef2 space) {
        // sRGB uses the same 8-bit ARGB layout as clampedColor but without clamping, so callers
        // must pass channels already in [0, 1].
        if (space.isSrgb()) {
            int marker = Colors.MARKER;
            return (long) ((int) (alpha * 255.0F + 0.5F) << 24 | (int) (red * 255.0F + 0.5F) << 16
                    | (int) (green * 255.0F + 0.5F) << 8 | (int) (255.0F * blue + 0.5F)) << 32;
        }
        // The half-float conversion here matches clampedColor's, applied to the raw channel
        // values; only alpha is clamped, in the final packing.
        int redBits = Float.floatToRawIntBits(red);
        int redSign = redBits >>> 31;
        int redExponent = redBits >>> 23 & 0xff;
        int redMantissa = redBits & 0x7fffff;
        int redOutMantissa;
        int redHalf;
        if (redExponent == 255) {
            redOutMantissa = redMantissa != 0 ? 512 : 0;
            redExponent = 31;
            redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
        } else {
            redExponent -= 112;
            if (redExponent >= 31) {
                redExponent = 49;
                redOutMantissa = 0;
                redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
            } else if (redExponent <= 0) {
                if (redExponent >= -10) {
                    int shifted = (redMantissa | 0x800000) >> 1 - redExponent;
                    redOutMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    redExponent = 0;
                } else {
                    redOutMantissa = 0;
                    redExponent = 0;
                }
                redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
            } else {
                redOutMantissa = redMantissa >> 13;
                if ((redBits & 0x1000) != 0) {
                    redHalf = (redExponent << 10 | redOutMantissa) + 1 | redSign << 15;
                } else {
                    redHalf = redOutMantissa | (redSign << 15 | redExponent << 10);
                }
            }
        }
        short redHalfBits = (short) redHalf;
        int greenBits = Float.floatToRawIntBits(green);
        int greenSign = greenBits >>> 31;
        int greenExponent = greenBits >>> 23 & 0xff;
        int greenMantissa = greenBits & 0x7fffff;
        int greenOutMantissa;
        int greenHalf;
        if (greenExponent == 255) {
            greenOutMantissa = greenMantissa != 0 ? 512 : 0;
            greenExponent = 31;
            greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
        } else {
            greenExponent -= 112;
            if (greenExponent >= 31) {
                greenExponent = 49;
                greenOutMantissa = 0;
                greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
            } else if (greenExponent <= 0) {
                if (greenExponent >= -10) {
                    int shifted = (greenMantissa | 0x800000) >> 1 - greenExponent;
                    greenOutMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    greenExponent = 0;
                } else {
                    greenOutMantissa = 0;
                    greenExponent = 0;
                }
                greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
            } else {
                greenOutMantissa = greenMantissa >> 13;
                if ((greenBits & 0x1000) != 0) {
                    greenHalf = (greenExponent << 10 | greenOutMantissa) + 1 | greenSign << 15;
                } else {
                    greenHalf = greenOutMantissa | (greenSign << 15 | greenExponent << 10);
                }
            }
        }
        short greenHalfBits = (short) greenHalf;
        int blueBits = Float.floatToRawIntBits(blue);
        int blueSign = blueBits >>> 31;
        int blueExponent = blueBits >>> 23 & 0xff;
        int blueMantissa = 0x7fffff & blueBits;
        int blueOutMantissa;
        int blueHalf;
        if (blueExponent == 255) {
            blueOutMantissa = blueMantissa == 0 ? 0 : 512;
            blueExponent = 31;
            blueHalf = blueSign << 15 | blueExponent << 10 | blueOutMantissa;
        } else {
            blueExponent -= 112;
            if (blueExponent < 31) {
                if (blueExponent <= 0) {
                    if (blueExponent >= -10) {
                        int shifted = (blueMantissa | 0x800000) >> 1 - blueExponent;
                        blueOutMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    } else {
                        blueOutMantissa = 0;
                    }
                    blueExponent = 0;
                    blueHalf = blueSign << 15 | blueExponent << 10 | blueOutMantissa;
                } else {
                    blueOutMantissa = blueMantissa >> 13;
                    if ((blueBits & 0x1000) != 0) {
                        blueHalf = (blueExponent << 10 | blueOutMantissa) + 1 | blueSign << 15;
                    } else {
                        blueHalf = blueSign << 15 | blueExponent << 10 | blueOutMantissa;
                    }
                }
            } else {
                blueExponent = 49;
                blueOutMantissa = 0;
                blueHalf = blueSign << 15 | blueExponent << 10 | blueOutMantissa;
            }
        }
        // Same bit layout as clampedColor: three halves, a 10-bit alpha and the 6-bit space id.
        long packed = ((short) blueHalf & 0xffffL) << 16 | ((redHalfBits & 0xffffL) << 48 | (greenHalfBits & 0xffffL) << 32)
                | ((int) (Math.max(0.0F, Math.min(alpha, 1.0F)) * 1023.0F + 0.5F) & 0x3ffL) << 6 | space.id & 0x3fL;
        int marker = Colors.MARKER;
        return packed;
    }

    /**
     * Returns the platform View held by the node's interop holder; a node without a holder or view
     * is an illegal-state error.
     */
    public static final View interopViewOf(InteropNode node) {
        InteropHolder holder = LayoutNodes.requireLayoutNode(node.node).interopHolder;
        View interopView;
        if (holder != null) {
            interopView = holder.getInteropView();
        } else {
            interopView = null;
        }
        if (interopView != null) {
            return interopView;
        }
        Logger3.throwIllegalState("Could not fetch interop view");
        return null;
    }

    // Saturating addition of millisecond components; infinities of opposite sign yield the error marker
    public static final long addMillis(long left, long right) {
        // Two finite values are added and clamped to the saturated bounds.
        if (left != 4611686018427387903L && left != -4611686018427387903L) {
            if (right != 4611686018427387903L && right != -4611686018427387903L) {
                return ComposeUtils.coerceLong(left + right, -4611686018427387903L, 4611686018427387903L);
            }
            // A saturated right value wins over a finite left.
            return right;
        }
        // A saturated left value wins over a finite right.
        if (-4611686018427387903L < right && right < 4611686018427387903L) {
            return left;
        }
        // Two saturated values of the same sign return that value; opposite signs return the error
        // marker that parseIsoDuration rejects.
        if ((right ^ left) >= 0L) {
            return left;
        }
        return 9223372036854759646L;
    }

    /**
     * Appends a layer and a placement animation driven by a spring spec to the modifier.
     */
    public static UiModifier animatePlacement(UiModifier modifier) {
        MotionToken token = MotionDefaults.TOKEN;
        SpringSpec2 spec = AnimationSpecs.spring(0.0F, 400.0F, new PackedIntOffset(4294967297L), 1);
        return ModifierOps.layer(modifier).then(new PlacementAnimation(spec));
    }

    /**
     * Cancels the job found in the scope's context with the given cause; a scope without a job
     * fails with the scope in the message.
     */
    public static final void cancelScope(CoroutineHandle scope, CancellationException cause) {
        JobHandle job = (JobHandle) scope.getScopeContext().get(JobKey.KEY);
        if (job != null) {
            job.cancel(cause);
            return;
        }
        Failures.throwWithValue(scope, "Scope cannot be cancelled because it does not have a job: ");
    }

    /**
     * Blends foreground over background with source-over compositing, after converting foreground
     * into the background's colour space.
     */
    public static final long compositeOver(long foreground, long background) {
        long converted = Colors.convert(foreground, Colors.colorSpace(background));
        float backgroundAlpha = Colors.alpha(background);
        float foregroundAlpha = Colors.alpha(converted);
        // The result alpha is a_f + a_b * (1 - a_f); each channel is the alpha-weighted blend
        // divided by that alpha, and a zero alpha gives zero channels.
        float remaining = 1.0F - foregroundAlpha;
        float alpha = backgroundAlpha * remaining + foregroundAlpha;
        float foregroundRed = Colors.red(converted);
        float backgroundRed = Colors.red(background);
        float red = alpha == 0.0F ? 0.0F
                : (backgroundRed * backgroundAlpha * remaining + foregroundRed * foregroundAlpha) / alpha;
        float foregroundGreen = Colors.green(converted);
        float backgroundGreen = Colors.green(background);
        float green = alpha == 0.0F ? 0.0F
                : (backgroundGreen * backgroundAlpha * remaining + foregroundGreen * foregroundAlpha) / alpha;
        float foregroundBlue = Colors.blue(converted);
        float backgroundBlue = Colors.blue(background);
        // Example: 50% red over opaque white gives alpha 1, red 1, green 0.5 and blue 0.5, packed
        // in the background's space.
        return packColor(red, green,
                alpha != 0.0F ? (backgroundBlue * backgroundAlpha * remaining + foregroundBlue * foregroundAlpha) / alpha
                        : 0.0F,
                alpha, Colors.colorSpace(background));
    }

    /**
     * Tests whether a pointer position lies in the rectangle; left and top are inclusive, right
     * and bottom exclusive, and a null position returns false.
     */
    public static final boolean containsOffset(IntRectState receiver, PointerPosition offset) {
        if (offset != null) {
            long packed = offset.packed;
            // Both packed float coordinates are truncated toward zero to ints, so x = 9.9 counts
            // as 9 and lies inside [0, 10).
            long rounded = (long) (int) Float.intBitsToFloat((int) (packed >> 32)) << 32
                    | (int) Float.intBitsToFloat((int) (packed & 0xffffffffL)) & 0xffffffffL;
            int x = (int) (rounded >> 32);
            if (x >= receiver.left && x < receiver.right) {
                int y = (int) (rounded & 0xffffffffL);
                if (y >= receiver.top && y < receiver.bottom) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies the input to the output in 8 KB chunks until read returns -1 and returns the byte
     * count; neither stream is closed or flushed.
     */
    public static final long copyTo(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        int read = input.read(buffer);
        long copied = 0L;
        for (; read >= 0; read = input.read(buffer)) {
            output.write(buffer, 0, read);
            copied += (long) read;
        }
        return copied;
    }

    /**
     * Runs the block in a scoped coroutine started undispatched on the caller's continuation
     * context.
     */
    public static final Object coroutineScope(PipelineStage block, Continuation2 continuation) {
        ScopedCoroutine coroutine = new ScopedCoroutine(continuation, continuation.getContext());
        return ComposeRuntime.startUndispatched(coroutine, true, coroutine, block);
    }

    /**
     * The low bit 1 marks the millisecond form; 1500 ms encode as 3001.
     */
    public static final long durationOfMillis(long millis) {
        DurationMath.COMPANION.getClass();
        int marker = DurationConstants.MARKER;
        return (millis << 1) + 1L;
    }

    public static final EnumEntryList enumEntries(Enum[] entries) {
        return new EnumEntryList(entries);
    }

    public static final int findClosing(int start, String text, String delimiter) {
        int index = TextUtil.indexOf(text, delimiter, start, false, 4);
        if (index >= 0) {
            return delimiter.length() + index;
        }
        return text.length();
    }

    /**
     * Subclasses supply these operations on waiter nodes and future state; the three boolean ones
     * take an expected value and a replacement.
     */
    public abstract void putNext(FutureWaiter waiter, FutureWaiter next);

    public abstract void putThread(FutureWaiter waiter, Thread thread);

    public abstract boolean replaceListeners(FutureState future, FutureListener listener);

    public abstract boolean casValue(FutureState future, Object expect, Object update);

    public abstract boolean casWaiters(FutureState future, FutureWaiter expect, FutureWaiter update);

    /** The colour (packed as in ColorOps) of an ARGB int (Compose's Color(Int)). */
    public static long intToColor(int argb) {
        return ColorOps.fromArgb(argb);
    }

    /** A float with one decimal (Compose's toStringAsFixed(1)), e.g. 2.0 -> "2.0", 1.25 -> "1.3". */
    public static String formatFloat(float value) {
        // NaN and the infinities are returned by String.valueOf unchanged.
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        // Math.round rounds half up, so 1.25 becomes 12.5, then 13, then 1.3.
        return String.valueOf(Math.round(value * 10f) / 10f);
    }

    /** The colour (packed) of an ARGB value given as a long, e.g. 0xFF112233L (Compose's Color(Long)). */
    public static long shiftColorLong(long argb) {
        return colorFromArgbLong(argb);
    }

    /** Shows a toast request (the toast library's Toaster.show); see showToastConfig. */
    public static void show(ToastConfig config) {
        // A plain config is copied into a builder first, so showToastConfig's default filling
        // never touches the caller's object.
        showToastConfig((ToastBuilder) (config instanceof ToastBuilder ? config : copyToBuilder(config)));
    }

    /**
     * Copies each request field into a fresh builder.
     */
    private static ToastBuilder copyToBuilder(ToastConfig config) {
        ToastBuilder builder = new ToastBuilder();
        builder.message = config.message;
        builder.text = config.text;
        builder.c = config.c;
        builder.style = config.style;
        builder.layout = config.layout;
        builder.types = config.types;
        builder.d = config.d;
        builder.duration = config.duration;
        builder.display = config.display;
        builder.interceptor = config.interceptor;
        return builder;
    }

    /** {@code text} from {@code index + offset} to the end (Kotlin's substring(index + offset)). */
    public static String substringFrom(int index, int offset, String text) {
        // Example: index 3 and offset 1 on "abcdef" give "ef"; a start past the end throws an
        // index error.
        return text.substring(index + offset);
    }

    /** Adds {@code part} trimmed to {@code parts}. */
    public static void addPart(String part, java.util.List parts) {
        // The part is trimmed of leading and trailing whitespace before being added.
        parts.add(part.trim());
    }

    /** {@code text} without {@code prefix} when it starts with it (Kotlin's removePrefix). */
    public static String stripPrefix(String text, String prefix) {
        // The prefix is removed once; text that does not start with it is returned unchanged.
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    /** A duration of {@code value} units, packed as Kotlin's Duration (see toDuration). */
    public static long durationOfInt(int value, TimeUnitKind unit) {
        // Delegates to intToDuration, so seconds and smaller use the nanosecond form.
        return intToDuration(value, unit);
    }

    /** A 0xAARRGGBB colour as a packed toolkit colour (Compose's Color(int)). */
    public static long toColor(int argb) {
        // Same conversion as intToColor.
        return ColorOps.fromArgb(argb);
    }
}
