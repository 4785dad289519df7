/*
 * Bundles many unrelated three-argument callbacks behind one SuspendFunction2: the fixed kind
 * picks a branch of invoke, and state holds the object that branch reads or writes. The branches
 * fall into four groups. Some emit UI through a Composer and skip when the change flags allow it.
 * Some move a text field's selection. Some measure diagram labels into size maps owned by the
 * layout object, or build a fixed quadrant-chart layout. Others wire navigation entries to
 * lifecycle, saved-state and store owners. Some branches build new instances of this class, so one
 * callback can hand work to another; for example rememberTextLayout creates a kind-24 instance
 * that later runs measureWithMinSize.
 */
package unnamed;

import kotlin.Unit;
import com.gz91.ai.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

/**
 * Each instance pairs a branch selector with one captured object; state must have the type its
 * branch casts to, or invoke throws ClassCastException.
 */
public final class DiagramRenderer3 implements SuspendFunction2 {
    /**
     * Values 0 to 24 select an explicit case in invoke; any other value reaches the default
     * branch, which builds a per-entry scoped store.
     */
    public final int kind;
    /**
     * Captured object for the chosen branch: a loader, a form, a renderer with size caches, a text
     * field, a cache and so on, depending on kind.
     */
    public final Object state;

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // The meaning of arg1 to arg3 depends on the branch: composable branches take the Composer
        // in arg2 and integer change flags in arg3, while layout branches take a model in arg1.
        switch (this.kind) {
            case 0: {
                // Kind 0 shows the text of a loader result; exactly three loader subtypes carry
                // text, and each is read from its own field.
                ContentLoader2 loader = (ContentLoader2) this.state;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                // The composer runs the body only when the flags do not mark this call as
                // skippable; otherwise skipToGroupEnd keeps the output emitted last time.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String text;
                    if (loader instanceof ContentLoaderText) {
                        text = ((ContentLoaderText) loader).text;
                    } else if (loader instanceof ContentLoaderNotice) {
                        text = ((ContentLoaderNotice) loader).text;
                    } else {
                        if (!(loader instanceof ContentLoaderFailure)) {
                            // Any other loader subtype lands here; if unreachable returns
                            // normally, the branch returns null instead of Unit.
                            Assertions.unreachable();
                            return null;
                        }
                        text = ((ContentLoaderFailure) loader).text;
                    }
                    // The text is drawn in the current theme's accent color; every other argument
                    // is passed in its default form.
                    TextUtil.text(text, null, ThemeColors.current(composer).accent, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 shows the localized agreement message at 15 sp in the prompt's text
                // color, carried by a TextStyleSpec rather than the color argument.
                AgreementPrompt prompt = (AgreementPrompt) this.state;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String message = StringResources.get(R.string.login_need_agree_no, composer);
                    long fontSize = TextUnits.sp(15);
                    long color = prompt.textColor;
                    TextUtil.text(message, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            new TextStyleSpec(color, fontSize, null, null, null, 0L, 0, 0, 0L, 16777212), composer, 0, 0,
                            131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 wraps a navigation entry so that its content sees a lifecycle that
                // depends on whether the entry appears in the shared entries list.
                ValueHolder entriesState = (MutableValue) this.state;
                NavEntryItem entry = (NavEntryItem) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                // When bits 1 and 2 of the flags are still clear, the composer compares the entry
                // with its last value and records the result: 4 for changed, 2 for unchanged.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(entry) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    List entries = (List) entriesState.getValue();
                    // The matching predicate is rebuilt only when the entry changed or nothing has
                    // been remembered yet, so the same entry keeps the same predicate across
                    // recompositions.
                    boolean entryChanged = (changed & 0xe) == 4;
                    Object remembered = composer.rememberedValue();
                    if (entryChanged || remembered == ComposerEmpty.EMPTY) {
                        remembered = new EntryPredicate(5, entry);
                        composer.updateRememberedValue(remembered);
                    }
                    Mapper matches = (Mapper) remembered;
                    // the entry is resumed while any entry in the list matches it
                    boolean anyMatch = false;
                    // RandomAccess lists are scanned by index; other iterables use an iterator. An
                    // empty collection is skipped outright and leaves anyMatch false.
                    if (entries instanceof RandomAccess) {
                        int size = ((Collection) entries).size();
                        for (int index = 0; index < size; index++) {
                            if ((Boolean) matches.apply(entries.get(index))) {
                                anyMatch = true;
                                break;
                            }
                        }
                    } else {
                        Iterable iterable = (Iterable) entries;
                        if (!(iterable instanceof Collection && ((Collection) iterable).isEmpty())) {
                            Iterator iterator = iterable.iterator();
                            while (iterator.hasNext()) {
                                if ((Boolean) matches.apply(iterator.next())) {
                                    anyMatch = true;
                                    break;
                                }
                            }
                        }
                    }
                    // One matching element is enough for RESUMED; an empty list or a list with no
                    // match leaves the entry at CREATED.
                    LifecycleLevel lifecycleState = anyMatch ? LifecycleLevel.RESUMED : LifecycleLevel.CREATED;
                    LifecycleHolder lifecycle = LifecycleOwners.remember(lifecycleState, composer);
                    // The remembered lifecycle is published through LifecycleOwnerLocal, so the
                    // entry's content reads it instead of the surrounding owner.
                    LocalsProvider.provide(LifecycleOwnerLocal.INSTANCE.provides(lifecycle),
                            ComposableLambdas.remember(-1713684244, new EntryContent(entry, 0, (byte) 0), composer),
                            composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Kind 3 forwards the throwable in arg1 to the sink and ignores the other two
                // arguments.
                FailureSink sink = (FailureSink) this.state;
                Throwable error = (Throwable) arg1;
                sink.fail(error);
                return Unit.INSTANCE;
            }
            case 4: {
                // Kind 4 asks to move a legacy text field's selection to start..end. Unless raw is
                // set, the offsets are first mapped from visual to underlying text positions.
                LegacyTextFieldState field = (LegacyTextFieldState) this.state;
                int start = (Integer) arg1;
                int end = (Integer) arg2;
                boolean raw = (Boolean) arg3;
                if (!raw) {
                    start = field.offsetMapping.mapOffset(start);
                }
                if (!raw) {
                    end = field.offsetMapping.mapOffset(end);
                }
                // The result is true only when the field is editable, the range differs from the
                // current selection and lies within the text; every other case yields false.
                boolean accepted = true;
                if (field.editable) {
                    long selection = field.value.selection;
                    int unset = TextRangeDefaults.unset;
                    // The selection is packed with start in the high 32 bits and end in the low 32
                    // bits. For example, a current selection of 3..7 and a request for 3..7 match,
                    // so nothing changes and false is returned.
                    if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                        int min = Math.min(start, end);
                        HandleState none = HandleState.None;
                        // For a text of length 10, both 0..10 and 10..4 pass this check, while
                        // 2..11 fails and only hides the toolbar and handles.
                        if (min >= 0 && Math.max(start, end) <= field.value.annotatedText.text.length()) {
                            // A mapped, non-collapsed range switches the controller into selection
                            // mode; a raw or collapsed range hides the toolbar and clears the
                            // handle state instead.
                            if (!raw && start != end) {
                                field.selectionController.enterSelection(true);
                            } else {
                                SelectionController controller = field.selectionController;
                                controller.setToolbarVisible(false);
                                controller.setHandleState(none);
                            }
                            ValueCallback onValueChange = field.session.onValueChange;
                            StyledText text = field.value.annotatedText;
                            long range = TextRangeUtil.pack(start, end);
                            // The field never changes its own value here: it reports the same text
                            // with the new packed range through onValueChange, with null as the
                            // third EditValue argument.
                            onValueChange.accept(new EditValue(text, range, null));
                        } else {
                            SelectionController controller = field.selectionController;
                            controller.setToolbarVisible(false);
                            controller.setHandleState(none);
                            accepted = false;
                        }
                    } else {
                        accepted = false;
                    }
                } else {
                    accepted = false;
                }
                return accepted;
            }
            case 5: {
                // Kind 5 resolves the font for a DOT edge from attribute keys under a prefix. The
                // bare prefix "edge" is rewritten to "dot.edge", so it reads keys such as
                // "dot.edge.html.fontname".
                DotDiagramRenderer renderer = (DotDiagramRenderer) this.state;
                DeploymentRelation edge = (DeploymentRelation) arg1;
                String prefix = (String) arg2;
                if (Common.equal(prefix, "edge")) {
                    prefix = "dot.edge";
                }
                FontSpec defaultFont = renderer.defaultFont;
                Map attributes = edge.attributes;
                String family = (String) attributes.get(prefix.concat(".html.fontname"));
                // The family lookup order is the html key, then the plain key, then the renderer's
                // default family; a blank value at either key counts as missing.
                if (family != null && StringUtils.isBlank(family)) {
                    family = null;
                }
                if (family == null) {
                    family = (String) attributes.get(prefix.concat(".fontname"));
                    if (family == null || StringUtils.isBlank(family)) {
                        family = null;
                    }
                    if (family == null) {
                        family = defaultFont.family;
                    }
                }
                String htmlSize = (String) attributes.get(prefix.concat(".html.fontsize"));
                Float parsed;
                float size;
                // A size that parses is clamped to 6..96, so "120" gives 96 and "4" gives 6. The
                // plain key is consulted only when the html key is absent or does not parse, and
                // the default size is used when neither parses.
                if (htmlSize != null && (parsed = NumberParsing.parseFloatOrNull(htmlSize)) != null) {
                    size = UiSupport.coerceIn(parsed, 6.0F, 96.0F);
                } else {
                    String plainSize = (String) attributes.get(prefix.concat(".fontsize"));
                    if (plainSize != null) {
                        Float parsedPlain = NumberParsing.parseFloatOrNull(plainSize);
                        if (parsedPlain != null) {
                            size = UiSupport.coerceIn(parsedPlain, 6.0F, 96.0F);
                        } else {
                            size = defaultFont.size;
                        }
                    } else {
                        size = defaultFont.size;
                    }
                }
                // Boolean.parseBoolean accepts only "true" in any letter case. Either bold key set
                // that way gives weight 700; otherwise the default weight stays.
                int weight = !Boolean.parseBoolean((String) attributes.get(prefix.concat(".html.bold")))
                        && !Boolean.parseBoolean((String) attributes.get(prefix.concat(".bold"))) ? defaultFont.weight : 700;
                // Italic follows the same rule: either key set to "true" makes the font italic,
                // and the default font's italic setting is not consulted.
                boolean italic = Boolean.parseBoolean((String) attributes.get(prefix.concat(".html.italic")))
                        || Boolean.parseBoolean((String) attributes.get(prefix.concat(".italic")));
                return new FontSpec(family, size, weight, italic);
            }
            case 6: {
                // Kind 6 renders one feedback item: the title, an optional reply line, the
                // formatted time and a divider, in that order.
                FeedbackItem item = (FeedbackItem) this.state;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String title = item.title;
                    String reply = item.reply;
                    FontWeightSpec weight = FontWeightSpec.NORMAL;
                    UiSupport.text(title, null, null, TypeScale.TITLE_LARGE, 0L, weight, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer, 199680, 0, 1048534);
                    Spacers.small(0, composer);
                    // Both branches open a replace group with its own key, so the composer can
                    // tell the reply and no-reply layouts apart when a reply appears or
                    // disappears.
                    if (!StringUtils.isBlank(reply)) {
                        composer.startReplaceGroup(-530030494);
                        // The reply is shown after a fixed prefix, in a fixed ARGB color and the
                        // large body style.
                        String replyText = "\u56de\u590d\uff1a".concat(reply);
                        long replyColor = Colors.fromArgb(4294328412L);
                        UiSupport.text(replyText, null, null, TypeScale.BODY_LARGE, replyColor, null, 0L, null, 0L, 0,
                                false, 0, 0, null, null, composer, 27648, 0, 1048550);
                        Spacers.small(0, composer);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-529833489);
                        composer.end(false);
                    }
                    SimpleDateFormat format = DateFormats.DEFAULT;
                    // The item timestamp is multiplied by 1000 before formatting, so it is treated
                    // as seconds; for example, 1700 becomes 1 700 000 ms.
                    long millis = item.timestamp * 1000L;
                    DateFormat dateFormat = DateFormats.DEFAULT;
                    String time;
                    try {
                        time = dateFormat.format(new Date(millis));
                    } catch (Exception e) {
                        time = "";
                    }
                    UiSupport.text(time, null, ContentColorRole.SECONDARY, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer, 384, 0, 1048570);
                    Spacers.medium(0, composer);
                    Dividers.horizontal(null, 0L, composer, 0, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Kind 7 lays out a quadrant chart on a fixed 560 by 560 canvas. It places labels
                // only, with no edges and no routes, keyed by NodeId in insertion order.
                QuadrantChartRenderer renderer = (QuadrantChartRenderer) this.state;
                QuadrantModel chart = (QuadrantModel) arg2;
                // the renderer's theme must be present
                renderer.theme.getClass();
                Map placements = new LinkedHashMap<>();
                Point2 plotOrigin = new Point2(70.0F, 68.0F);
                Size3 plotSize = new Size3(450.0F, 436.0F);
                // The plot starts at (70, 68) and is 450 by 436. If right and bottom are origin
                // plus size, they are 520 and 504, the values used in the examples below.
                Bounds plot = new Bounds(plotOrigin, plotSize);
                NodeId.validate("quadrant:plot");
                placements.put(new NodeId("quadrant:plot"), plot);
                String title = chart.title;
                // A title label is placed only for a non-null, non-blank title; otherwise the map
                // has no title key.
                if (title != null && (!StringUtils.isBlank(title) ? title : null) != null) {
                    NodeId titleId = NodeIdFactory.of("quadrant:title", "quadrant:title");
                    Point2 titleOrigin = new Point2(18.0F, 18.0F);
                    Size3 titleSize = new Size3(260.0F, 20.0F);
                    placements.put(titleId, new Bounds(titleOrigin, titleSize));
                }
                NodeId xMinId = NodeIdFactory.of("quadrant:xMin", "quadrant:xMin");
                // Both x-axis labels sit 10 below the plot; with bottom 504 they start at y 514.
                // xMin is left-aligned at 78, and xMax ends flush with the plot's right edge at
                // 430.
                float axisLabelY = plot.bottom() + 10.0F;
                Point2 xMinOrigin = new Point2(78.0F, axisLabelY);
                Size3 xMinSize = new Size3(90.0F, 16.0F);
                placements.put(xMinId, new Bounds(xMinOrigin, xMinSize));
                NodeId.validate("quadrant:xMax");
                NodeId xMaxId = new NodeId("quadrant:xMax");
                float xMaxX = plot.right() - 90.0F;
                float xMaxY = plot.bottom() + 10.0F;
                Point2 xMaxOrigin = new Point2(xMaxX, xMaxY);
                Size3 xMaxSize = new Size3(90.0F, 16.0F);
                placements.put(xMaxId, new Bounds(xMaxOrigin, xMaxSize));
                NodeId.validate("quadrant:yMin");
                NodeId yMinId = new NodeId("quadrant:yMin");
                // yMin sits 18 above the plot bottom (486) and yMax at a fixed y of 70; both go in
                // the left margin at x 14.
                float yMinY = plot.bottom() - 18.0F;
                Point2 yMinOrigin = new Point2(14.0F, yMinY);
                Size3 yMinSize = new Size3(50.0F, 16.0F);
                placements.put(yMinId, new Bounds(yMinOrigin, yMinSize));
                NodeId.validate("quadrant:yMax");
                NodeId yMaxId = new NodeId("quadrant:yMax");
                Point2 yMaxOrigin = new Point2(14.0F, 70.0F);
                Size3 yMaxSize = new Size3(50.0F, 16.0F);
                placements.put(yMaxId, new Bounds(yMaxOrigin, yMaxSize));
                // The center comes from the right and bottom edges and the fixed origin. With 520
                // and 504 it is (295, 286), so the right-hand quadrant labels start at x 307 and
                // the lower ones at y 296.
                float centerX = (plot.right() + 70.0F) / 2.0F;
                float centerY = (plot.bottom() + 68.0F) / 2.0F;
                NodeId.validate("quadrant:q1");
                NodeId q1Id = new NodeId("quadrant:q1");
                float rightColumnX = centerX + 12.0F;
                Point2 q1Origin = new Point2(rightColumnX, 78.0F);
                Size3 q1Size = new Size3(120.0F, 18.0F);
                placements.put(q1Id, new Bounds(q1Origin, q1Size));
                NodeId.validate("quadrant:q2");
                NodeId q2Id = new NodeId("quadrant:q2");
                // q2 and q3 share the left column at x 82, q1 and q4 share the right column, q1
                // and q2 share the top row at y 78, and q3 and q4 share the lower row.
                Point2 q2Origin = new Point2(82.0F, 78.0F);
                Size3 q2Size = new Size3(120.0F, 18.0F);
                placements.put(q2Id, new Bounds(q2Origin, q2Size));
                NodeId.validate("quadrant:q3");
                NodeId q3Id = new NodeId("quadrant:q3");
                float lowerRowY = centerY + 10.0F;
                Point2 q3Origin = new Point2(82.0F, lowerRowY);
                Size3 q3Size = new Size3(120.0F, 18.0F);
                placements.put(q3Id, new Bounds(q3Origin, q3Size));
                NodeId.validate("quadrant:q4");
                NodeId q4Id = new NodeId("quadrant:q4");
                Point2 q4Origin = new Point2(rightColumnX, lowerRowY);
                Size3 q4Size = new Size3(120.0F, 18.0F);
                placements.put(q4Id, new Bounds(q4Origin, q4Size));
                for (QuadrantPoint point : (List<QuadrantPoint>) chart.points) {
                    double originX = plotOrigin.x;
                    Size3 size = plot.size;
                    // Point values scale across the plot: x grows rightward from the origin and y
                    // grows upward from the bottom. For example, xValue 0.5 and yValue 0.25 give
                    // (295, 395), and the label starts at (303, 389).
                    float pointX = (float) (size.width * point.xValue + originX);
                    float pointY = (float) (plot.bottom() - size.height * point.yValue);
                    // Label keys come from the point name, so two points with the same name
                    // produce the same key string.
                    String key = "quadrant:pointLabel:".concat(point.name);
                    NodeId labelId = NodeIdFactory.of(key, key);
                    Point2 labelOrigin = new Point2(pointX + 8.0F, pointY - 6.0F);
                    Size3 labelSize = new Size3(120.0F, 28.0F);
                    placements.put(labelId, new Bounds(labelOrigin, labelSize));
                }
                Point2 canvasOrigin = new Point2(0.0F, 0.0F);
                Size3 canvasSize = new Size3(560.0F, 560.0F);
                Bounds canvas = new Bounds(canvasOrigin, canvasSize);
                EmptyItems noEdges = EmptyItems.INSTANCE;
                EmptyEntries noRoutes = EmptyEntries.INSTANCE;
                return new LayoutResult(chart, placements, noEdges, noRoutes, canvas, 0L, null, 96);
            }
            case 8: {
                // Kind 8 forwards the scope to the wrapped block, passing only the scope's change
                // bits (mask 0xe) from the incoming flags.
                ComposableBlock block = (ComposableBlock) this.state;
                ColumnContentScope scope = (ColumnContentScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    block.invoke(scope, composer, changed & 0xe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // Kind 9 inserts the captured movable content with the current composition locals,
                // passing arg1 as its parameter.
                MovableContent content = (MovableContent) this.state;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                if ((changed & 6) == 0) {
                    // Bit 8 of the flags selects the comparison: clear compares arg1 with changed,
                    // set compares it with changedInstance.
                    changed |= ((changed & 8) == 0 ? composer.changed(arg1) : composer.changedInstance(arg1)) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    composer.insertMovableContent(content, composer.currentCompositionLocals(), arg1, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // Kind 10 clears the loader's OWNER slot before releasing it with null, so the
                // slot is already empty when release runs; all three arguments are ignored.
                ContentLoader loader = (ContentLoader) this.state;
                ContentLoader.OWNER.set(loader, null);
                loader.release(null);
                return Unit.INSTANCE;
            }
            case 11: {
                // Kind 11 measures every activity node in the model and stores its box size by id
                // in the renderer's label cache, overwriting earlier entries.
                ActivityDiagramBuilder renderer = (ActivityDiagramBuilder) this.state;
                DiagramSource2 host = (DiagramSource2) arg1;
                LayoutInput model = (LayoutInput) arg2;
                ActivityStyle styles = renderer.resolveStyles(host);
                FontSpec defaultFont = renderer.titleFont;
                LabelMeasurer measurer = renderer.measurer;
                for (ActivityNode node : (List<ActivityNode>) model.nodes) {
                    String label = ActivityDiagramBuilder.nodeText(node);
                    TextStyle style = ActivityDiagramBuilder.textStyleFor(node, styles);
                    HashMap nodeSizes = renderer.labelCache;
                    String id = node.id;
                    NodeId key = new NodeId(id);
                    NodeShape nodeKind = node.kind;
                    Size3 size;
                    // Start and stop nodes get a fixed 28 by 28 box without measuring text; every
                    // other kind wraps its label at a width that depends on the kind.
                    if (!Common.equal(nodeKind, StartNodeKind.INSTANCE) && !Common.equal(nodeKind, StopNodeKind.INSTANCE)) {
                        if (Common.equal(nodeKind, NoteNodeKind.INSTANCE)) {
                            // A note with a blank label gets a fixed 80 by 12 box. Otherwise the
                            // label is measured with the note font, wrapped at 180, padded by 44
                            // by 18 and kept at least 100 by 28.
                            if (StringUtils.isBlank(label)) {
                                size = new Size3(80.0F, 12.0F);
                            } else {
                                TextMetrics metrics = measurer.measure(label,
                                        ActivityDiagramBuilder.applyFont(style, renderer.noteFont), 180.0F);
                                float width = metrics.width + 44.0F;
                                float height = metrics.height + 18.0F;
                                size = new Size3(width < 100.0F ? 100.0F : width, height < 28.0F ? 28.0F : height);
                            }
                        } else if (Common.equal(nodeKind, ObjectNodeKind.INSTANCE)) {
                            // Object nodes wrap at 160, are padded by 22 by 18 and kept at least
                            // 96 by 56.
                            TextMetrics metrics = measurer.measure(label,
                                    ActivityDiagramBuilder.applyFont(style, defaultFont), 160.0F);
                            float width = metrics.width + 22.0F;
                            float height = metrics.height + 18.0F;
                            size = new Size3(width < 96.0F ? 96.0F : width, height < 56.0F ? 56.0F : height);
                        } else if (Common.equal(nodeKind, DecisionNodeKind.INSTANCE)) {
                            // Decision nodes wrap at 120, get larger vertical padding (44 by 36)
                            // and are kept at least 92 by 72.
                            TextMetrics metrics = measurer.measure(label,
                                    ActivityDiagramBuilder.applyFont(style, defaultFont), 120.0F);
                            float width = metrics.width + 44.0F;
                            float height = metrics.height + 36.0F;
                            size = new Size3(width < 92.0F ? 92.0F : width, height < 72.0F ? 72.0F : height);
                        } else {
                            // All other kinds wrap at 200, are padded by 28 by 20 and kept at
                            // least 132 by 56. For example, a label measuring 150 by 20 becomes
                            // 178 by 40 and is raised to 178 by 56.
                            TextMetrics metrics = measurer.measure(label,
                                    ActivityDiagramBuilder.applyFont(style, defaultFont), 200.0F);
                            float width = metrics.width + 28.0F;
                            float height = metrics.height + 20.0F;
                            size = new Size3(width < 132.0F ? 132.0F : width, height < 56.0F ? 56.0F : height);
                        }
                    } else {
                        size = new Size3(28.0F, 28.0F);
                    }
                    nodeSizes.put(key, size);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // Kind 12 sets the renderer's active flag only when the setting is exactly the
                // string "true"; any other value, or no value, clears it.
                PlantUmlDiagramRenderer renderer = (PlantUmlDiagramRenderer) this.state;
                LayoutInput model = (LayoutInput) arg1;
                renderer.active = Common.equal(model.options.settings.get("plantuml.ditaa.handwritten"), "true");
                return Unit.INSTANCE;
            }
            case 13:
                return this.layoutErdEntities(arg1, arg2, arg3);
            case 14: {
                // Kind 14 sizes C4 nodes: labels wrap at 180 and are padded by 32 by 24, with a
                // floor of 118 by 52. For example, a label measuring 60 by 16 becomes 92 by 40 and
                // is raised to 118 by 52.
                GroupLayout layout = (GroupLayout) this.state;
                LayoutInput model = (LayoutInput) arg1;
                for (C4Node node : (List<C4Node>) model.nodes) {
                    String label = GroupLayout.labelOf(node);
                    TextMetrics metrics = layout.measurer.measure(label, layout.font, 180.0F);
                    HashMap nodeSizes = layout.nodeSizes;
                    String id = node.id;
                    float width = metrics.width + 32.0F;
                    float height = metrics.height + 24.0F;
                    nodeSizes.put(new NodeId(id),
                            new Size3(width < 118.0F ? 118.0F : width, height < 52.0F ? 52.0F : height));
                }
                return Unit.INSTANCE;
            }
            case 15: {
                // Kind 15 renders the phone and account setting rows; each row's trailing content
                // is a remembered LoginTabContent over the same form, in variant 1 and variant 2.
                LoginFormState form = (LoginFormState) this.state;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    UiSupport.settingRow(StringResources.get(R.string.phone, composer), 0L, null, 0L, null, null,
                            ComposableLambdas.remember(-828353071, new LoginTabContent(form, 1), composer), false, false,
                            16.0F, 16.0F, null, composer, 905969664, 0, 9470);
                    UiSupport.settingRow(StringResources.get(R.string.account, composer), 0L, null, 0L, null, null,
                            ComposableLambdas.remember(-198398712, new LoginTabContent(form, 2), composer), false, false,
                            16.0F, 16.0F, null, composer, 905969664, 6, 8446);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                // Kind 16 wraps an entry's content in the saveable-state provider under entry.key,
                // so the state saved for that key is restored to the same entry.
                SaveableStates states = (SaveableStates) this.state;
                NavEntryItem entry = (NavEntryItem) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(entry) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    states.provide(entry.key,
                            ComposableLambdas.remember(121262920, new EntryContent(entry, 2, (byte) 0), composer),
                            composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                // Kind 17 shows an entry's content only when its key is missing from the
                // active-keys set; the shared cache keeps one movable-content block per key across
                // recompositions.
                ContentCache cache = (ContentCache) this.state;
                NavEntryItem entry = (NavEntryItem) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(entry) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    Object key = entry.key;
                    if (!((Set) composer.consume(ActiveKeys.LOCAL)).contains(key)) {
                        composer.startReplaceGroup(1574916499);
                        // The movable group keyed by the entry key lets the composer keep this
                        // content's state together with the entry when its position changes.
                        composer.startMovableGroup(1159182959, key);
                        Object remembered = composer.rememberedValue();
                        if (remembered == ComposerEmpty.EMPTY) {
                            // The cache is consulted only when this group has nothing remembered
                            // yet; a key seen before reuses the cached block, so its content keeps
                            // its state.
                            Object content = cache.get(key);
                            if (content == null) {
                                MovableContent movable = new MovableContent();
                                // A new block wraps a kind-9 instance over fresh movable content,
                                // and invoking the block inserts that content.
                                DiagramRenderer3 body = new DiagramRenderer3(9, movable);
                                content = new ComposableBlock(1032736913, true, body);
                                cache.put(key, content);
                            }
                            remembered = (SuspendFunction2) content;
                            composer.updateRememberedValue(remembered);
                        }
                        ((SuspendFunction2) remembered).invoke(
                                ComposableLambdas.remember(-804085656, new EntryContent(entry, 3, (byte) 0), composer),
                                composer, 54);
                        composer.end(false);
                    } else {
                        // For an active key, an empty replace group with a different key stands
                        // in, so the end call below closes a group on both paths.
                        composer.startReplaceGroup(1572214353);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                // Kind 18 renders a scheduled task's name and its next run time behind a fixed
                // prefix. nextRunAt is used directly as milliseconds, unlike the seconds
                // conversion in kind 6.
                ScheduledTask task = (ScheduledTask) this.state;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    UiSupport.text(task.name, null, null, TypeScale.TITLE_LARGE, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3072, 0, 1048566);
                    Spacers.small(0, composer);
                    SimpleDateFormat format = DateFormats.DEFAULT;
                    long nextRun = task.nextRunAt;
                    DateFormat dateFormat = DateFormats.DEFAULT;
                    String nextRunText = "";
                    try {
                        nextRunText = dateFormat.format(new Date(nextRun));
                    } catch (Exception e) {
                        // an unformattable time is shown as empty text
                    }
                    UiSupport.text("\u4e0b\u6b21\u6267\u884c\uff1a".concat(nextRunText), null, ContentColorRole.SECONDARY,
                            null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 1048570);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                // Kind 19 attaches a selection magnifier to the modifier for a position tracker.
                // Slots are remembered in a fixed order: the size state, then the center provider,
                // then the size mapper.
                PositionTracker tracker = (PositionTracker) this.state;
                Modifier modifier = (Modifier) arg1;
                Composer composer = (Composer) arg2;
                composer.startReplaceGroup(-1914520728);
                ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.density);
                Object remembered = composer.rememberedValue();
                if (remembered == ComposerEmpty.EMPTY) {
                    remembered = StateFactory.mutableStateOf(new IntSize(0L));
                    composer.updateRememberedValue(remembered);
                }
                MutableValue position = (MutableValue) remembered;
                // The center provider is rebuilt whenever a different tracker instance arrives;
                // the size state in the first slot is created once and shared by both lambdas.
                boolean trackerChanged = composer.changedInstance(tracker);
                Object callback = composer.rememberedValue();
                if (trackerChanged || callback == ComposerEmpty.EMPTY) {
                    callback = new MagnifierCenter(9, tracker, position);
                    composer.updateRememberedValue(callback);
                }
                Provider provider = (Provider) callback;
                // The size mapper is rebuilt when the density changes, so magnifier sizes follow
                // the current density.
                boolean densityChanged = composer.changed(density);
                Object mapper = composer.rememberedValue();
                if (densityChanged || mapper == ComposerEmpty.EMPTY) {
                    mapper = new MagnifierSizeUpdate(density, position, 1);
                    composer.updateRememberedValue(mapper);
                }
                Mapper onPositioned = (Mapper) mapper;
                AnimSpec spec = AnimationSpecs.DEFAULT;
                Modifier result = ComponentFactory2.attach(modifier, new SelectionMagnifier(provider, onPositioned));
                composer.end(false);
                return result;
            }
            case 20: {
                // Kind 20 finishes the captured session and ignores its arguments.
                RequestSession session = (RequestSession) this.state;
                session.finish();
                return Unit.INSTANCE;
            }
            case 21:
                return this.updateSelection(arg1, arg2, arg3);
            case 22:
                return this.rememberTextStyle(arg1, arg2, arg3);
            case 23:
                return this.rememberTextLayout(arg1, arg2, arg3);
            case 24:
                return this.measureWithMinSize(arg1, arg2, arg3);
            default: {
                // The default branch gives each navigation entry its own ScopedStore, created on
                // first use and kept in the parent's registry under entry.key, so the same key
                // always gets the same store.
                ScopedStore parentStore = (ScopedStore) this.state;
                NavEntryItem entry = (NavEntryItem) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(entry) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    StoreRegistry registry = StateFactory.registryOf(parentStore);
                    Object key = entry.key;
                    LinkedHashMap stores = registry.stores;
                    Object store = stores.get(key);
                    if (store == null) {
                        store = new ScopedStore();
                        stores.put(key, store);
                    }
                    ScopedStore entryStore = (ScopedStore) store;
                    // The saved-state local and the entry's store are paired once, on first
                    // composition of this group, and the pair is published to the content through
                    // StoreOwnerLocal.
                    rg4 savedState = (rg4) composer.consume(SavedStateLocal.LOCAL);
                    Object remembered = composer.rememberedValue();
                    if (remembered == ComposerEmpty.EMPTY) {
                        remembered = new ScopedStoreOwner(savedState, entryStore);
                        composer.updateRememberedValue(remembered);
                    }
                    ScopedStoreOwner owner = (ScopedStoreOwner) remembered;
                    LocalsProvider.provide(StoreOwnerLocal.INSTANCE.provides(owner),
                            ComposableLambdas.remember(1108866301, new EntryContent(entry, 4, (byte) 0), composer),
                            composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Measures ERD nodes and edges into the parser's caches; arg1 is the layout model and arg3
     * says whether this is a full layout. A full layout clears the label caches and recomputes
     * every node size; otherwise only missing entries are filled.
     */
    private final Object layoutErdEntities(Object arg1, Object arg2, Object arg3) {
        ErdParser renderer = (ErdParser) this.state;
        FontSpec stereotypeFont = renderer.attributeFont;
        LabelMeasurer measurer = renderer.measurer;
        LayoutInput model = (LayoutInput) arg1;
        boolean fullLayout = (Boolean) arg3;
        HashMap nodeSizes = renderer.nodeSizes;
        HashMap entityLayouts = renderer.entityLayouts;
        HashMap edgeLabels = renderer.edgeLabels;
        HashMap stereotypeLabels = renderer.stereotypeLabels;
        List nodes = model.nodes;
        List edges = model.edges;
        // Nodes that pass the parser's filter are indexed by id; edge endpoints are resolved
        // against this index below.
        LazySequence nodeSequence = CollectionUtils.asSequence((Iterable) nodes);
        NodeFilter nodeFilter = new NodeFilter(renderer);
        FilteredSequence filteredNodes = new FilteredSequence(nodeSequence, true, nodeFilter);
        LinkedHashMap nodesById = new LinkedHashMap<>();
        FilteredIterator nodeIterator = new FilteredIterator(filteredNodes);
        while (nodeIterator.hasNext()) {
            Object node = nodeIterator.next();
            String id = ((DeploymentNode) node).id;
            nodesById.put(new NodeId(id), node);
        }
        Iterable edgeIterable = (Iterable) edges;
        LazySequence edgeSequence = CollectionUtils.asSequence(edgeIterable);
        NodeFilter edgeFilter = new NodeFilter(14);
        // Edges that pass the second filter become (parent id, child node) pairs through the
        // lookup; mapNotNull drops edges whose pair comes back null.
        FilteredSequence endpoints = Sequences.mapNotNull(new FilteredSequence(edgeSequence, true, edgeFilter),
                new EdgeEndpointLookup(nodesById, 1));
        // Children are grouped under each parent id in the order their edges appear, which later
        // sets the order of the entity's attribute rows.
        LinkedHashMap childrenById = new LinkedHashMap<>();
        FilteredIterator endpointIterator = new FilteredIterator(endpoints);
        while (endpointIterator.hasNext()) {
            KeyValue pair = (KeyValue) endpointIterator.next();
            String parentId = ((NodeId) pair.first).value;
            NodeId key = new NodeId(parentId);
            Object children = childrenById.get(key);
            if (children == null) {
                children = new ArrayList<>();
                childrenById.put(key, children);
            }
            ((List) children).add((DeploymentNode) pair.second);
        }
        // Only the three label caches are cleared here; nodeSizes is not cleared, but every node's
        // size is rewritten in the loop below when fullLayout is set.
        if (fullLayout) {
            stereotypeLabels.clear();
            edgeLabels.clear();
            entityLayouts.clear();
        }
        Iterator iterator = nodes.iterator();
        while (iterator.hasNext()) {
            DeploymentNode node = (DeploymentNode) iterator.next();
            boolean styled = ErdParser.isStyled(node);
            String id = node.id;
            // Stereotype labels are computed for styled nodes only, and in incremental mode only
            // for ids not yet present. Empty flags store null, so the key still marks the node as
            // done.
            if (styled && (fullLayout || !stereotypeLabels.containsKey(new NodeId(id)))) {
                List stereotypes = ErdParser.parseAttributeFlags(node);
                NodeId key = new NodeId(id);
                MeasuredLabel label = null;
                if (!stereotypes.isEmpty()) {
                    Iterable parts = (Iterable) stereotypes;
                    // The flags are joined with " / ", so flags "PK" and "FK" give the label "PK /
                    // FK".
                    label = new MeasuredLabel(CollectionUtils.joinToString(parts, " / ", null, null, null, 62),
                            measurer.measure(CollectionUtils.joinToString(parts, " / ", null, null, null, 62),
                                    stereotypeFont, null));
                }
                stereotypeLabels.put(key, label);
            }
        }
        Iterator edgeIterator = edgeIterable.iterator();
        int index = 0;
        while (edgeIterator.hasNext()) {
            int nextIndex = index + 1;
            DeploymentRelation edge = (DeploymentRelation) edgeIterator.next();
            // Edge labels are keyed by the edge's position in model.edges. The index advances for
            // every edge, including unlabeled ones, so keys stay aligned with positions.
            if (edge.label != null && (fullLayout || !edgeLabels.containsKey(index))) {
                Integer key = index;
                DiagramLabel label = edge.label;
                TextLabel textLabel;
                if (label instanceof TextLabel) {
                    textLabel = (TextLabel) label;
                } else {
                    textLabel = null;
                }
                String text;
                MeasuredEdgeLabel measured;
                // Only a TextLabel with non-blank text is measured; any other label stores null
                // under its index.
                if (textLabel != null && (text = textLabel.text) != null && !StringUtils.isBlank(text)) {
                    measured = new MeasuredEdgeLabel(text, measurer.measure(text, renderer.labelFont, null));
                } else {
                    measured = null;
                }
                edgeLabels.put(key, measured);
            }
            index = nextIndex;
        }
        for (DeploymentNode node : (List<DeploymentNode>) nodes) {
            // In incremental mode a node that already has a size is left as it is.
            if (!fullLayout) {
                String id = node.id;
                if (nodeSizes.containsKey(new NodeId(id))) {
                    continue;
                }
            }
            String id = node.id;
            List children = (List) MiscUtils.getByKey(childrenById, id);
            if (children == null) {
                children = EmptyItems.INSTANCE;
            }
            FontSpec styledFont = renderer.titleFont;
            String text = ErdParser.displayName(node);
            // Titles wrap at 260, and attribute rows below reuse the same limit.
            Float maxWidth = 260.0F;
            TextMetrics metrics = measurer.measure(text,
                    ErdParser.isStyled(node) ? styledFont : renderer.titleFont, maxWidth);
            float textHeight = metrics.height;
            float textWidth = metrics.width;
            boolean compact = ErdParser.isCompact(node);
            float minHeight = 48.0F;
            float minWidth = 120.0F;
            float attributeWidth = 24.0F;
            Size3 size;
            String nodeId;
            // Compact nodes are padded by 24 by 20 with a floor of 120 by 48 and store no entity
            // layout.
            if (compact) {
                float width = textWidth + 24.0F;
                float height = textHeight + 20.0F;
                size = new Size3(width < 120.0F ? 120.0F : width, height < 48.0F ? 48.0F : height);
                nodeId = id;
            } else if (fullLayout
                    && (Common.equal(node.properties.get("plantuml.erd.kind"), "entity")
                            && !((Collection) children).isEmpty())) {
                // The entity layout applies only in a full layout, to nodes whose kind property is
                // "entity" and that have at least one child attribute.
                Iterable childIterable = (Iterable) children;
                ArrayList rows = new ArrayList<>(Iterables.sizeOrDefault(childIterable, 10));
                for (DeploymentNode child : (Iterable<DeploymentNode>) childIterable) {
                    String type = (String) child.properties.get("plantuml.erd.attribute.type");
                    String name = (String) child.properties.get("plantuml.erd.attribute.name");
                    // A missing name counts as empty. An empty name falls back to the child's
                    // display name, passed through substringAfter with ':' and trimmed.
                    if (name == null) {
                        name = "";
                    }
                    if (name.length() == 0) {
                        String childText = ErdParser.displayName(child);
                        name = StringUtils.trim(StringUtils.substringAfter(childText, ':', childText)).toString();
                    }
                    List childStereotypes = ErdParser.parseAttributeFlags(child);
                    MeasuredLabel annotation;
                    if (childStereotypes.isEmpty()) {
                        annotation = null;
                    } else {
                        Iterable parts = (Iterable) childStereotypes;
                        annotation = new MeasuredLabel(CollectionUtils.joinToString(parts, " / ", null, null, null, 62),
                                measurer.measure(CollectionUtils.joinToString(parts, " / ", null, null, null, 62),
                                        stereotypeFont, null));
                    }
                    // A non-blank type is appended after ": ", so name "id" with type "int"
                    // becomes "id: int" before the row is measured.
                    if (type != null && !StringUtils.isBlank(type)) {
                        name = MiscUtils.concat(name, ": ", type);
                    }
                    rows.add(new AttributeRow(name, measurer.measure(name, styledFont, maxWidth), annotation));
                }
                float titleWidth = textWidth + 36.0F;
                Iterator rowIterator = rows.iterator();
                float rowsHeight = 0.0F;
                Float widestRow;
                if (!rowIterator.hasNext()) {
                    widestRow = null;
                } else {
                    AttributeRow first = (AttributeRow) rowIterator.next();
                    MeasuredLabel firstAnnotation = first.annotation;
                    float firstAnnotationWidth;
                    if (firstAnnotation != null) {
                        // A row's width is its annotation width plus 12 when it has an annotation,
                        // then a gap of 8, then the text width plus 24. For example, annotation 30
                        // and text 80 give 42 + 8 + 80 + 24 = 154.
                        firstAnnotationWidth = firstAnnotation.metrics.width + 12.0F;
                    } else {
                        firstAnnotationWidth = 0.0F;
                    }
                    float firstTextWidth = first.metrics.width;
                    Float firstGap = firstAnnotationWidth;
                    if (!(firstAnnotationWidth > 0.0F)) {
                        firstGap = null;
                    }
                    float widest = (firstGap != null ? firstGap.floatValue() + 8.0F : 0.0F) + firstTextWidth + 24.0F;
                    while (rowIterator.hasNext()) {
                        AttributeRow row = (AttributeRow) rowIterator.next();
                        MeasuredLabel rowAnnotation = row.annotation;
                        float annotationWidth;
                        if (rowAnnotation != null) {
                            annotationWidth = rowAnnotation.metrics.width + 12.0F;
                        } else {
                            annotationWidth = 0.0F;
                        }
                        float rowTextWidth = row.metrics.width;
                        Float gap = annotationWidth;
                        if (!(annotationWidth > 0.0F)) {
                            gap = null;
                        }
                        widest = Math.max(widest, (gap != null ? gap.floatValue() + 8.0F : 0.0F) + rowTextWidth + 24.0F);
                    }
                    widestRow = widest;
                }
                if (widestRow != null) {
                    attributeWidth = widestRow;
                }
                // The entity is as wide as the widest of the title plus 36, the widest row and
                // 140. The default attribute width of 24 applies only when there are no rows.
                float width = Math.max(titleWidth, Math.max(attributeWidth, 140.0F));
                if (!rows.isEmpty()) {
                    int count = rows.size();
                    double totalHeight = 0.0;
                    int rowIndex = 0;
                    while (rowIndex < count) {
                        Object row = rows.get(rowIndex);
                        rowIndex++;
                        totalHeight += (double) ((AttributeRow) row).metrics.height;
                    }
                    // The rows' total height is the sum of the row heights plus 6 between rows
                    // plus 16 of padding. For example, three rows of 16 give 48 + 12 + 16 = 76.
                    rowsHeight = (rows.size() - 1) * 6.0F + (float) totalHeight + 6.0F + 10.0F;
                }
                // The title height is padded by 22 before the rows are added, with a floor of 56.
                // A title 20 high over those rows gives 118.
                float height = Math.max(textHeight + 12.0F + 10.0F + rowsHeight, 56.0F);
                Size3 entitySize;
                EntityLayout layout = new EntityLayout(entitySize = new Size3(width, height), text, metrics, rows);
                entityLayouts.put(new NodeId(nodeId = id), layout);
                size = entitySize;
            } else {
                nodeId = id;
                // Plain nodes are padded on both sides: styled nodes get 22 each side and a
                // minimum height of 44, others get 18 each side and a minimum width of 104. For
                // example, unstyled text 50 by 16 gives 86 by 44, raised to 104 by 48.
                float padding = ErdParser.isStyled(node) ? 22.0F : 18.0F;
                ErdParser.isStyled(node);
                if (!ErdParser.isStyled(node)) {
                    minWidth = 104.0F;
                }
                if (ErdParser.isStyled(node)) {
                    minHeight = 44.0F;
                }
                float width = 2.0F * padding + textWidth;
                float height = textHeight + 28.0F;
                size = new Size3(width < minWidth ? minWidth : width, height < minHeight ? minHeight : height);
            }
            nodeSizes.put(new NodeId(nodeId), size);
        }
        return Unit.INSTANCE;
    }

    private final Object updateSelection(Object arg1, Object arg2, Object arg3) {
        // Moves the selection of the newer text field state. raw picks the core's raw snapshot and
        // range setter, otherwise the visual snapshot and setter are used.
        TextFieldSelectionState field = (TextFieldSelectionState) this.state;
        int start = (Integer) arg1;
        int end = (Integer) arg2;
        boolean raw = (Boolean) arg3;
        TextEditor editor = field.editor;
        TextSnapshot snapshot;
        if (raw) {
            snapshot = editor.core.rawValue();
        } else {
            snapshot = editor.visualValue();
        }
        long selection = snapshot.selection;
        boolean accepted;
        // Acceptance depends only on the field being enabled and the range lying within the
        // snapshot text; an unchanged range still returns true but leaves the editor untouched.
        if (field.enabled && Math.min(start, end) >= 0 && Math.max(start, end) <= snapshot.text.length()) {
            int unset = TextRangeDefaults.unset;
            accepted = true;
            if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                long range = TextRangeUtil.pack(start, end);
                // A visual, non-collapsed range enters Selection mode; raw or collapsed ranges
                // reset the mode to None before the range is applied.
                if (!raw && start != end) {
                    field.selectionState.setMode(SelectionMode.Selection);
                } else {
                    field.selectionState.setMode(SelectionMode.None);
                }
                TextEditor target = field.editor;
                if (raw) {
                    target.selectRawRange(range);
                } else {
                    target.selectVisualRange(range);
                }
            }
        } else {
            accepted = false;
        }
        return accepted;
    }

    private final Object rememberTextStyle(Object arg1, Object arg2, Object arg3) {
        // Same magnifier wiring as kind 19, but keyed on the selection controller and built with
        // lambda variants 13 and 3. The three remembered slots must stay in this order.
        SelectionController controller = (SelectionController) this.state;
        Modifier modifier = (Modifier) arg1;
        Composer composer = (Composer) arg2;
        composer.startReplaceGroup(1980580247);
        ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.density);
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerEmpty.EMPTY;
        if (remembered == empty) {
            remembered = StateFactory.mutableStateOf(new IntSize(0L));
            composer.updateRememberedValue(remembered);
        }
        MutableValue position = (MutableValue) remembered;
        boolean controllerChanged = composer.changedInstance(controller);
        Object callback = composer.rememberedValue();
        if (controllerChanged || callback == empty) {
            callback = new MagnifierCenter(13, controller, position);
            composer.updateRememberedValue(callback);
        }
        Provider provider = (Provider) callback;
        boolean densityChanged = composer.changed(density);
        Object mapper = composer.rememberedValue();
        if (densityChanged || mapper == empty) {
            mapper = new MagnifierSizeUpdate(density, position, 3);
            composer.updateRememberedValue(mapper);
        }
        Mapper onPositioned = (Mapper) mapper;
        AnimSpec spec = AnimationSpecs.DEFAULT;
        Modifier result = ComponentFactory2.attach(modifier, new SelectionMagnifier(provider, onPositioned));
        composer.end(false);
        return result;
    }

    private final Object rememberTextLayout(Object arg1, Object arg2, Object arg3) {
        // Builds a layout modifier that enforces a minimum text size for the captured style. The
        // resolved style, the typeface state, the cache and the measure policy are remembered in
        // that order.
        TextStyleSpec style = (TextStyleSpec) this.state;
        Composer composer = (Composer) arg2;
        composer.startReplaceGroup(1582736677);
        ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.density);
        FontResolver fontResolver = (FontResolver) composer.consume(CompositionLocals.fontResolver);
        LayoutDirectionKind direction = (LayoutDirectionKind) composer.consume(CompositionLocals.layoutDirection);
        // The non-short-circuit | evaluates both comparisons on every pass, so the layout
        // direction is checked even when the style already changed.
        boolean styleChanged = composer.changed(style) | composer.changedInt(direction.ordinal());
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerEmpty.EMPTY;
        if (styleChanged || remembered == empty) {
            remembered = TextStyles.resolveDefaults(style, direction);
            composer.updateRememberedValue(remembered);
        }
        TextStyleSpec resolvedStyle = (TextStyleSpec) remembered;
        boolean fontChanged = composer.changed(fontResolver) | composer.changed(resolvedStyle);
        Object typefaceState = composer.rememberedValue();
        if (fontChanged || typefaceState == empty) {
            TextSpanStyle spanStyle = resolvedStyle.spanStyle;
            FontFamilySpec family = (FontFamilySpec) spanStyle.fontFamily;
            FontWeightSpec weight = (FontWeightSpec) spanStyle.fontWeight;
            // A missing weight falls back to NORMAL, and a missing style or synthesis falls back
            // to the fixed values passed here before the resolver is called.
            FontWeightSpec resolvedWeight = weight == null ? FontWeightSpec.NORMAL : weight;
            FontStyleSpec fontStyle = (FontStyleSpec) spanStyle.fontStyle;
            int styleValue = fontStyle != null ? fontStyle.value : 0;
            FontSynthesisSpec synthesis = (FontSynthesisSpec) spanStyle.fontSynthesis;
            int synthesisValue = synthesis != null ? synthesis.value : 65535;
            typefaceState = ((FontResolverImpl) fontResolver).resolve(family, resolvedWeight, styleValue, synthesisValue);
            composer.updateRememberedValue(typefaceState);
        }
        ValueHolder typeface = (ValueHolder) typefaceState;
        Object cacheObject = composer.rememberedValue();
        // The cache object is created only once. Afterwards it is updated in place, so its
        // identity stays stable across recompositions.
        if (cacheObject == empty) {
            Object value = typeface.getValue();
            TextMinSizeCache cache = new TextMinSizeCache();
            cacheObject = cache;
            cache.layoutDirection = direction;
            cache.density = density;
            cache.fontResolver = fontResolver;
            cache.style = style;
            cache.typeface = value;
            cache.minSize = TextSizing.computeMinSize(style, density, fontResolver);
            composer.updateRememberedValue(cacheObject);
        }
        TextMinSizeCache cache = (TextMinSizeCache) cacheObject;
        Object typefaceValue = typeface.getValue();
        // The minimum size is recomputed only when the direction, density, resolver, resolved
        // style or current typeface value differs from what the cache recorded.
        if (direction != cache.layoutDirection || !Common.equal(density, cache.density)
                || !Common.equal(fontResolver, cache.fontResolver) || !Common.equal(resolvedStyle, cache.style)
                || !Common.equal(typefaceValue, cache.typeface)) {
            cache.layoutDirection = direction;
            cache.density = density;
            cache.fontResolver = fontResolver;
            cache.style = resolvedStyle;
            cache.typeface = typefaceValue;
            cache.minSize = TextSizing.computeMinSize(resolvedStyle, density, fontResolver);
        }
        boolean cacheChanged = composer.changedInstance(cache);
        Object measure = composer.rememberedValue();
        // Because the cache is mutated rather than replaced, the kind-24 policy is normally built
        // once and reads the latest minSize each time it measures.
        if (cacheChanged || measure == empty) {
            measure = new DiagramRenderer3(24, cache);
            composer.updateRememberedValue(measure);
        }
        SuspendFunction2 measurePolicy = (SuspendFunction2) measure;
        Modifier result = Common.layout(EmptyModifier.INSTANCE, measurePolicy);
        composer.end(false);
        return result;
    }

    private final Object measureWithMinSize(Object arg1, Object arg2, Object arg3) {
        // Measures the child with its minimum width and height raised to the cached minimum size,
        // packed as width in the high 32 bits and height in the low 32 bits.
        TextMinSizeCache cache = (TextMinSizeCache) this.state;
        MeasureScope scope = (MeasureScope) arg1;
        Measurable measurable = (Measurable) arg2;
        Constraints constraints = (Constraints) arg3;
        long minSize = cache.minSize;
        long value = constraints.value;
        int minWidth = Constraints.minWidth(value);
        long current = constraints.value;
        // Each minimum is clamped into the incoming min..max range. For example, a cached width of
        // 40 with constraints 0..100 gives a minimum of 40, and with a maximum of 30 it gives 30.
        LayoutPlaceable measured = measurable.measure(Constraints.copy(value,
                UiSupport.coerceIn((int) (minSize >> 32), minWidth, Constraints.maxWidth(current)), 0,
                UiSupport.coerceIn((int) (minSize & 0xffffffffL), Constraints.minHeight(current),
                        Constraints.maxHeight(current)),
                0, 10));
        int width = measured.width;
        int height = measured.height;
        // The layout takes the child's measured size, with no alignment lines, and the placement
        // action places the measured child.
        PlacementAction place = new PlacementAction(measured, 9);
        return scope.layout(width, height, EmptyEntries.INSTANCE, place);
    }

    /**
     * General constructor: the caller must pair each kind with a state of the type that branch
     * casts to.
     */
    public DiagramRenderer3(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Builds the kind-10 callback that clears the loader's owner slot and releases it.
     */
    public DiagramRenderer3(ContentLoader loader, LockWaiter waiter) {
        this.kind = 10;
        this.state = loader;
    }
}
