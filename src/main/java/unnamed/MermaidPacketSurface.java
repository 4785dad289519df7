/*
 * Collects packet statements into a PacketModel and lays out its snapshot itself, acting as the
 * LayoutAlgorithm of its own drawer. layout turns each field's bit range into one box per 32-bit
 * row it touches, keyed by field index and part number. render walks the same keys, stopping at
 * the first missing part, and recovers each part's bit span from its box width. The two methods
 * must therefore agree on key names and on BIT_WIDTH.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;

/**
 * The Mermaid packet diagram surface: statements into a {@link PacketModel}
 * ({@link MermaidPacketReader}), snapshots by the first-commit DiagramModelFactory kinds 25/26
 * (a StructIR whose root {@link StructDef} holds the {@link PacketSegment}s), laid out as rows of
 * 32 bits ({@link #layout}: a field wider than what is left of its row continues on the next
 * rows; boxes "packet:title", "packet:field:I:PART") and drawn as boxes with the field name and
 * the first and last bit numbers above them ({@link #render}).
 */
public final class MermaidPacketSurface extends MermaidPipelineSurface implements LayoutAlgorithm {
    /**
     * Rows hold 32 bits of 16 px each, so the content area is 512 px wide and each row step is
     * ROW_HEIGHT + ROW_GAP = 48 px.
     */
    public static final int BITS_PER_ROW = 32;
    public static final float BIT_WIDTH = 16f;
    public static final float ROW_HEIGHT = 32f;
    public static final float ROW_GAP = 16f;
    public static final float PADDING = 16f;
    public static final FontSpec TITLE_FONT = new FontSpec("sans-serif", 14f, 8);
    public static final FontSpec NAME_FONT = new FontSpec("sans-serif", 12f, 12);
    public static final FontSpec BIT_FONT = new FontSpec("sans-serif", 9f, 12);

    public final PacketModel model = new PacketModel();
    public final ComponentFactory host;
    public final DiagramTheme theme;

    public MermaidPacketSurface(ComponentFactory host, DiagramTheme theme) {
        // A null host falls back to DiagramTextMeasurer.INSTANCE and a null theme to
        // DiagramTheme.LIGHT, so layout and render never see null.
        this.host = host != null ? host : DiagramTextMeasurer.INSTANCE;
        this.theme = theme != null ? theme : DiagramTheme.LIGHT;
        // No sizing is passed. This surface itself is the layout, and render is the drawing
        // function.
        DiagramDrawer drawer = new DiagramDrawer(this.host, DiagramType.MERMAID, null, this, new Function2() {
            @Override
            public Object invoke(Object ir, Object laid) {
                return render((StructIR) ir, (LayoutResult) laid);
            }
        }, null, null, null, null);
        this.pipeline = new DiagramPipeline(this,
                new DiagramModelFactory(0, this.model, PacketModel.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/StructIR;", 0, 0, 25),
                new DiagramModelFactory(0, this.model, PacketModel.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 26),
                drawer, null);
    }

    /** The boxes: the title, then each field's part on each row it covers. */
    @Override
    public LayoutResult layout(LayoutResult previous, DiagramData2 ir, LayoutOptions options) {
        StructIR packet = (StructIR) ir;
        Map boxes = new LinkedHashMap();
        float top = PADDING;
        // A title, when present, sits at the top padding and pushes every row down by its measured
        // height plus 8 px.
        if (packet.title != null) {
            TextSize t = this.host.create(packet.title, TITLE_FONT, null);
            boxes.put(new NodeId("packet:title"), new Bounds(new Point2(PADDING, top), new Size3(t.width, t.height)));
            top += t.height + 8f;
        }
        int lastRow = 0;
        List segments = ((StructDef) packet.root).segments;
        for (int i = 0; i < segments.size(); i++) {
            int[] bits = MermaidPacketReader.range(((PacketSegment) segments.get(i)).bits);
            int part = 0;
            // Each pass emits one part, clipped to the end of the current row, then continues at
            // the next bit.
            for (int bit = bits[0]; bit <= bits[1]; part++) {
                int row = bit / BITS_PER_ROW;
                // Example: bits 30-35 give part 0 on row 0 covering bits 30-31 (left 16+30·16 =
                // 496, width 32). Part 1 is on row 1 covering bits 32-35 (left 16, width 64).
                int last = Math.min(bits[1], row * BITS_PER_ROW + BITS_PER_ROW - 1);
                float left = PADDING + (bit - row * BITS_PER_ROW) * BIT_WIDTH;
                // ROW_GAP is added above every row, leaving the space where render draws the bit
                // numbers over each box.
                float y = top + row * (ROW_HEIGHT + ROW_GAP) + ROW_GAP;
                boxes.put(new NodeId("packet:field:" + i + ":" + part), Bounds.fromLTRB(left, y, left + (last - bit + 1) * BIT_WIDTH, y + ROW_HEIGHT));
                lastRow = Math.max(lastRow, row);
                bit = last + 1;
            }
        }
        // The width is fixed at 544 px whatever the fields: two paddings plus 32 bits.
        float width = PADDING * 2 + BITS_PER_ROW * BIT_WIDTH;
        // Rows are counted up to the deepest one used; with no fields only the title and the
        // bottom padding remain.
        float height = segments.isEmpty() ? top + PADDING : top + (lastRow + 1) * (ROW_HEIGHT + ROW_GAP) + PADDING;
        return new LayoutResult(packet, boxes, java.util.Collections.emptyList(), java.util.Collections.emptyMap(),
                new Bounds(new Point2(0f, 0f), new Size3(width, height)), 0L, null);
    }

    /** Background, title, and each field part: a box, its name (on every part) and its first / last bit above its ends. */
    public List render(StructIR packet, LayoutResult laid) {
        DrawingBuilder out = new DrawingBuilder();
        ColorScheme c = this.theme.colors;
        out.add(new FillRectCommand(laid.bounds, this.theme.background, 0f, 0));
        // The title box exists only when the packet has a title; otherwise nothing is drawn for
        // it.
        Bounds title = laid.nodeBox("packet:title");
        if (title != null) {
            out.add(new TextShape(packet.title, title.origin, TITLE_FONT, c.text, null, HAlign.Start, VerticalAlignment.Top, 3, 0f));
        }
        List segments = ((StructDef) packet.root).segments;
        for (int i = 0; i < segments.size(); i++) {
            PacketSegment segment = (PacketSegment) segments.get(i);
            int[] bits = MermaidPacketReader.range(segment.bits);
            int bit = bits[0];
            // Parts are read until the first missing key, which relies on layout numbering them
            // from 0 without gaps.
            for (int part = 0; ; part++) {
                Bounds box = laid.nodeBox("packet:field:" + i + ":" + part);
                if (box == null) {
                    break;
                }
                // The bit span is recovered from the width: a 64 px box starting at bit 32 gives
                // last = 32 + 4 - 1 = 35.
                int last = bit + Math.round(box.width() / BIT_WIDTH) - 1;
                out.add(new FillRectCommand(box, c.surface, 0f, 1));
                out.add(new StrokeRectCommand(box, new StrokeStyle(1f, null, 14), c.border, 0f, 2));
                // The name is repeated on every part and wraps within the box width minus 4 px,
                // never below 8 px.
                out.add(new TextShape(segment.name, box.center(), NAME_FONT, c.text, Float.valueOf(Math.max(8f, box.width() - 4f)), HAlign.Center,
                        VerticalAlignment.Middle, 3, 0f));
                out.add(new TextShape(String.valueOf(bit), new Point2(box.left() + 2f, box.top() - 2f), BIT_FONT, c.textMuted, null, HAlign.Start,
                        VerticalAlignment.Bottom, 3, 0f));
                // A one-bit part shows only its starting number.
                if (last != bit) {
                    out.add(new TextShape(String.valueOf(last), new Point2(box.right() - 2f, box.top() - 2f), BIT_FONT, c.textMuted, null,
                            HAlign.End, VerticalAlignment.Bottom, 3, 0f));
                }
                bit = last + 1;
            }
        }
        return out.build();
    }

    /** One statement (its tokens). */
    @Override
    public void accept(List tokens) {
        MermaidPacketReader.accept(this.model, tokens);
    }
}
