/*
 * Gathers static helpers that wrap Compose modifiers and composition-local reads, build event
 * channels, test permissions, close resources and render diagrams. The diagram path runs through
 * renderDiagram, which remembers the engine's output for its inputs, into drawDiagram, which lays
 * out a column with a sized box and optional diagnostic text. That box's draw-behind block calls
 * the DrawScope overload, which paints each command shifted and scaled. Several methods repeat
 * others under different names and simply delegate.
 */
package unnamed;

/**
 * Static helpers of many areas. Members are added by whoever needs one.
 */
public final class CharUtils {

    private CharUtils() {
    }

    /** The graphics-layer scope shared by layer blocks run at draw time; reset before each use (s4a). */
    public static DrawParams cachedParams;

    /** Asks for the node to be drawn again (invalidateDraw) (s4a). */
    public static void requestRedraw(InputNodeBase node) {
        node.invalidateDraw();
    }

    /** A channel with a buffer of capacity elements; overflow says what a full buffer does. */
    public static EventChannel create(int capacity, OverflowPolicy overflow) {
        // The OverflowPolicy is converted to kotlinx's BufferOverflow before the channel is built.
        return new EventChannel(capacity, overflow.toBufferOverflow());
    }

    /** The display metrics of a context's resources. */
    public static android.util.DisplayMetrics metrics(android.content.Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** flow run on dispatcher (kotlinx flowOn). */
    public static kotlinx.coroutines.flow.Flow flowOn(kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.CoroutineContext dispatcher) {
        return RequestFlows.flowOn(flow, dispatcher);
    }

    public static boolean isWhitespace(char c) {
        // Delegates to DgText, not to CharSupport.isWhitespace.
        return DgText.isWhitespace(c);
    }

    public static char toUpperCase(char c) {
        // Maps a single char, so a letter whose uppercase needs two chars, such as 'ß', comes back
        // unchanged.
        return Character.toUpperCase(c);
    }

    public static int checkRadix(int radix) {
        // The same check as CharHelpers.checkRadix: 16 is returned, 1 or 37 throw.
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }

    /** padding(horizontal, vertical) with Compose's default mask (bit 1: horizontal 0, bit 2: vertical 0) (grab). */
    public static Modifier padding(UiModifier m, float horizontal, float vertical, int mask) {
        // Each mask bit zeroes its side instead of using the argument: padding(m, 8, 4, 2) gives 8
        // dp horizontal and 0 dp vertical.
        return UiModifiers.padding(m, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    /** Compose's padding(start, top, end, bottom) with defaults (bits 0-3 unset them) (screens). */
    public static Modifier withPadding(UiModifier m, float start, float top, float end, float bottom, int mask) {
        // Mask values 1, 2, 4 and 8 zero start, top, end and bottom, so mask 5 keeps only top and
        // bottom.
        return UiModifiers.padding(m, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end,
                (mask & 8) != 0 ? 0f : bottom);
    }

    /**
     * A composition local's value as a modifier node sees it (Compose's currentValueOf): the value
     * where the node's layout node was composed, else where its tree's owner was, else the default.
     */
    public static Object currentValueOf(InputNodeBase node, CompositionLocal local) {
        LayoutTreeNode layoutNode = node.layoutNode;
        Object map = layoutNode != null ? layoutNode.compositionLocalMap : null;
        // A map that is not a CompositionLocalMap is treated like a missing one and falls through
        // to the owner lookup.
        if (map instanceof CompositionLocalMap) {
            return ((CompositionLocalMap) map).get(local);
        }
        if (layoutNode != null && layoutNode.owner != null) {
            return ModifierLocals.read(layoutNode.owner, local);
        }
        // With no layout node, or no owner, the local's default is returned.
        return local.defaultValue();
    }

    /** Same as {@link #currentValueOf}. */
    public static Object readLocal(InputNodeBase node, CompositionLocal local) {
        return currentValueOf(node, local);
    }

    /** Modifier.padding(all). (app) */
    public static Modifier paddingAll(UiModifier modifier, float all) {
        return UiModifiers.padding(modifier, all);
    }

    /** Modifier.padding(start, top, end, bottom) with Kotlin's default mask (bit k: side k absent = 0 dp). (app) */
    public static Modifier paddingEdges(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        // The same masking as withPadding, under a separate entry point.
        return UiModifiers.padding(modifier, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top,
                (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
    }

    /** Modifier.padding(start, top, end, bottom) with Kotlin's default mask (bit k: side k absent = 0 dp). (scr) */
    public static Modifier padding(UiModifier m, float start, float top, float end, float bottom, int mask) {
        return withPadding(m, start, top, end, bottom, mask);
    }

    /** Modifier.padding(horizontal, vertical). (scr) */
    public static Modifier paddingXY(UiModifier m, float horizontal, float vertical) {
        return UiModifiers.padding(m, horizontal, vertical);
    }
    /** Modifier.graphicsLayer(block): block sets the layer's properties on a GraphicsLayerScope ({@link xc4}) (crit). */
    public static Modifier remember(UiModifier modifier, Object block) {
        // Delegates to UiModifiers.graphicsLayer with block passed unchanged.
        return UiModifiers.graphicsLayer(modifier, block);
    }

    /**
     * Shows the diagram of source (BodyLambda id 1): the diagram engine ({@link DiagramEngine}) lays
     * it out and draws it in theme (remembered until source, theme, type or key change), and a box
     * of modifier sized to the drawing (settings.scale dp per diagram unit) paints its draw
     * commands; with settings.showDiagnostics the engine's diagnostics follow as text lines. type
     * is the source language (PLANTUML and its kinds Timing/Wbs, DOT; MERMAID, a Mermaid kind or
     * null: Mermaid); key tells two blocks with the same source apart. (body)
     */
    public static void renderDiagram(String source, DiagramTheme theme, UiModifier modifier, Settings settings, DiagramType type,
            Object key, Object composer, int changed) {
        Composer c = UiNodes.composer(composer);
        // Every path runs on to endReplaceGroup, which must pair with this start.
        c.startReplaceGroup(-1817470121);
        // Settings are not a remember key, so a new scale or showDiagnostics takes effect without
        // running the engine again.
        Settings s = settings != null ? settings : Settings.DEFAULT;
        // The non-short-circuit | runs all four changed calls on every composition, so the
        // composer sees the same call sequence each time.
        boolean inputsChanged = c.changed(source) | c.changed(theme) | c.changed(type) | c.changed(key);
        Object remembered = c.rememberedValue();
        // ComposerEmpty marks a slot that has never been filled, so the first composition always
        // renders.
        if (inputsChanged || remembered == ComposerEmpty.INSTANCE) {
            // Timing and Wbs count as PlantUML, DOT maps to dot, and every other type, null
            // included, maps to mermaid.
            String language = type == DiagramType.PLANTUML || type == DiagramType.Timing || type == DiagramType.Wbs ? "plantuml"
                    : type == DiagramType.DOT ? "dot" : "mermaid";
            // A null source is rendered as the empty string.
            remembered = DiagramEngine.render(language, source != null ? source : "", null, theme);
            c.updateRememberedValue(remembered);
        }
        drawDiagram((DiagramOutput) remembered, modifier, s, c);
        c.endReplaceGroup();
    }

    /**
     * A drawn diagram (what renderDiagram shows for its source): a box of modifier sized to the
     * drawing (settings.scale dp per diagram unit) painting output's draw commands, with
     * settings.showDiagnostics the diagnostics below as text lines.
     */
    public static void drawDiagram(DiagramOutput output, UiModifier modifier, Settings settings, Object composer) {
        Composer c = UiNodes.composer(composer);
        Settings s = settings != null ? settings : Settings.DEFAULT;
        // A scale of 0 or below falls back to 1 dp per diagram unit.
        float scale = s.scale > 0f ? s.scale : 1f;
        UiModifier base = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        // The size modifier starts from the bare companion, so base styles the column while the
        // drawing box is exactly output size times scale: 200 by 100 units at scale 1.5 give a 300
        // by 150 dp box.
        UiModifier drawing = UiModifiers.drawBehind(UiModifiers.size(ModifierCompanion.INSTANCE, output.width() * scale,
                output.height() * scale), new kotlin.jvm.functions.Function1<Object, Object>() {
            @Override
            public Object invoke(Object scope) {
                drawDiagram((DrawScope) scope, output, scale);
                return kotlin.Unit.INSTANCE;
            }
        });
        UiLayouts.column(base, ArrangementSpec.Top, AlignmentValues.Start, new kotlin.jvm.functions.Function3<Object, Object, Object, Object>() {
            @Override
            public Object invoke(Object columnScope, Object inner, Object innerChanged) {
                UiLayouts.box(drawing, inner);
                if (s.showDiagnostics) {
                    for (Object d : output.diagnostics) {
                        Diagnostic diagnostic = (Diagnostic) d;
                        // Errors show in red, every other severity in gray.
                        long color = diagnostic.severity == Severity.ERROR ? ColorOps.Red : ColorOps.Gray;
                        UiText.materialText(diagnostic.code + ": " + diagnostic.message, ModifierCompanion.INSTANCE, color, 0L, null,
                                null, 0L, null, 0L, 1, true, Integer.MAX_VALUE, 1, null, null, inner, 0);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }, c);
    }

    /** Paints output's draw commands (already in z order) on scope, diagram units times scale dp, the drawing's origin at 0,0. */
    static void drawDiagram(DrawScope scope, DiagramOutput output, float scale) {
        // k turns diagram units into pixels: scale 1 at density 2 gives 2 px per unit.
        float k = scope.dpToPx(scale);
        Point2 origin = output.origin();
        // Subtracting the origin moves it to 0,0: with origin (-10, 5), a rect at left -10, top 5
        // starts at pixel 0,0.
        float dx = origin != null ? -origin.x : 0f;
        float dy = origin != null ? -origin.y : 0f;
        // Commands of any other type are skipped.
        for (Object item : output.commands) {
            if (item instanceof FillRectCommand) {
                FillRectCommand cmd = (FillRectCommand) item;
                long topLeft = OffsetValues.pack((cmd.rect.left() + dx) * k, (cmd.rect.top() + dy) * k);
                long size = SizeValues.pack(cmd.rect.width() * k, cmd.rect.height() * k);
                // Fill and stroke rects both use drawRoundRect with the same radius on both axes,
                // so a radius of 0 gives square corners.
                scope.drawRoundRect(new ColorValue(cmd.color).toComposeColor(), topLeft, size,
                        OffsetValues.pack(cmd.cornerRadius * k, cmd.cornerRadius * k), Fill.INSTANCE);
            } else if (item instanceof StrokeRectCommand) {
                StrokeRectCommand cmd = (StrokeRectCommand) item;
                long topLeft = OffsetValues.pack((cmd.rect.left() + dx) * k, (cmd.rect.top() + dy) * k);
                long size = SizeValues.pack(cmd.rect.width() * k, cmd.rect.height() * k);
                // Stroke width is scaled by k, like the geometry.
                scope.drawRoundRect(new ColorValue(cmd.color).toComposeColor(), topLeft, size,
                        OffsetValues.pack(cmd.cornerRadius * k, cmd.cornerRadius * k), new StrokeDrawStyle(cmd.stroke.width * k));
            } else if (item instanceof FillPathCommand) {
                FillPathCommand cmd = (FillPathCommand) item;
                scope.drawPath(diagramPath(cmd.path, dx, dy, k), new ColorValue(cmd.color).toComposeColor(), Fill.INSTANCE);
            } else if (item instanceof StrokePathCommand) {
                StrokePathCommand cmd = (StrokePathCommand) item;
                scope.drawPath(diagramPath(cmd.path, dx, dy, k), new ColorValue(cmd.color).toComposeColor(),
                        new StrokeDrawStyle(cmd.stroke.width * k));
            } else if (item instanceof TextShape) {
                TextShape cmd = (TextShape) item;
                AndroidPaint paint = PaintFactory.create();
                paint.setColor(new ColorValue(cmd.color).toComposeColor());
                // Text size and alignment are set on the platform Paint inside the wrapper,
                // because text is drawn through the canvas rather than through the DrawScope.
                android.graphics.Paint platform = (android.graphics.Paint) paint.androidPaint;
                float textSize = cmd.font.size * k;
                platform.setTextSize(textSize);
                paint.setBoldText(cmd.font.isBold());
                platform.setTextAlign(cmd.anchorX == HAlign.Center ? android.graphics.Paint.Align.CENTER
                        : cmd.anchorX == HAlign.End ? android.graphics.Paint.Align.RIGHT : android.graphics.Paint.Align.LEFT);
                float x = (cmd.origin.x + dx) * k;
                float y = (cmd.origin.y + dy) * k;
                // The -1 limit keeps trailing empty lines, so "a\n" counts as two lines.
                String[] lines = cmd.text.split("\n", -1);
                float lineHeight = textSize * 1.25f;
                // Middle centres the text block on y, Bottom ends it at y, and anything else
                // starts it at y: two lines of size 10 centred on y = 100 start at 87.5.
                float top = cmd.anchorY == VerticalAlignment.Middle ? y - lineHeight * lines.length / 2f
                        : cmd.anchorY == VerticalAlignment.Bottom ? y - lineHeight * lines.length : y;
                for (int i = 0; i < lines.length; i++) {
                    // Baseline anchors put the first baseline at y; otherwise each baseline is the
                    // line's top plus the text size, giving 97.5 and 110 in the example above.
                    float baseline = cmd.anchorY == VerticalAlignment.Baseline ? y + lineHeight * i : top + lineHeight * i + textSize;
                    scope.getDrawContext().getCanvas().drawText(lines[i], x, baseline, paint);
                }
            }
        }
    }

    /** The path of a diagram PathShape (MoveTo, LineTo, CurveTo, ClosePath steps) moved by dx, dy and scaled by k. */
    private static PathWrapper diagramPath(PathShape shape, float dx, float dy, float k) {
        PathWrapper path = new PathWrapper(new android.graphics.Path());
        // Each point is shifted by dx, dy and then scaled by k, matching the rect and text
        // commands; unknown steps are skipped.
        for (Object step : shape.commands) {
            if (step instanceof MoveTo) {
                Point2 p = ((MoveTo) step).point;
                path.moveTo((p.x + dx) * k, (p.y + dy) * k);
            } else if (step instanceof LineTo) {
                Point2 p = ((LineTo) step).point;
                path.lineTo((p.x + dx) * k, (p.y + dy) * k);
            } else if (step instanceof CurveTo) {
                CurveTo curve = (CurveTo) step;
                path.cubicTo((curve.c1.x + dx) * k, (curve.c1.y + dy) * k, (curve.c2.x + dx) * k, (curve.c2.y + dy) * k,
                        (curve.point.x + dx) * k, (curve.point.y + dy) * k);
            } else if (step instanceof ClosePath) {
                path.close();
            }
        }
        return path;
    }

    /** Whether every permission of list (Permission objects) is granted in context. (s4g) */
    public static boolean isValid(android.content.Context context, java.util.List list) {
        // An empty list returns true, and the loop stops at the first permission that is not
        // granted.
        for (Object permission : list) {
            if (!((Permission) permission).isGranted(context)) {
                return false;
            }
        }
        return true;
    }

    /** Closes resource, ignoring an IOException from the close (Okio's closeQuietly). (s4g) */
    public static void ensureClosed(java.io.Closeable resource) {
        try {
            // Only IOException is swallowed: a RuntimeException from close still propagates, and a
            // null resource throws NullPointerException.
            resource.close();
        } catch (java.io.IOException ignored) {
        }
    }
}
