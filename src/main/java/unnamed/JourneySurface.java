/*
 * Handles one Mermaid user-journey diagram from statements to draw commands. The constructor wires
 * a Pipeline with callbacks that feed statements to the store, take its snapshot and diagnostics,
 * lay the snapshot out and draw it with render(JourneyIr, LayoutResult); render(ScopeInput, ...)
 * and release only pass on to that pipeline. Drawing finds each element's box by the node ids the
 * layout assigns and skips any element without one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The Mermaid user journey surface: statements go to a {@link JourneyStore}, the journey is laid
 * out by {@link JourneyLayoutFactory} (node ids journey:title, journey:stage:I, journey:step:I:J)
 * and drawn here: title, section labels over a tinted band, a dashed base line, and each
 * task as a rounded card coloured by its score (5 success ... 1 error) with its text, "score N"
 * and its actors.
 */
public final class JourneySurface implements DiagramSurface {
    public final JourneyStore store = new JourneyStore();
    public final JourneyLayoutFactory layout;
    public final ColorScheme colors;
    public final FontSpec titleFont = new FontSpec("sans-serif", 14.0f, 8);
    public final FontSpec stageFont = new FontSpec("sans-serif", 12.0f, 8);
    public final FontSpec stepFont = new FontSpec("sans-serif", 11.0f, 8);
    public final FontSpec captionFont = new FontSpec("sans-serif", 10.0f, 12);
    public final Pipeline pipeline;

    public JourneySurface(ComponentFactory host, DiagramTheme theme) {
        this.layout = new JourneyLayoutFactory(PlantUmlPipelines.measurer(host));
        // A null theme falls back to DiagramTheme.LIGHT; only its colour scheme is kept.
        this.colors = (theme != null ? theme : DiagramTheme.LIGHT).colors;
        JourneySurface self = this;
        this.pipeline = new Pipeline(
                new Function1() {
                    @Override
                    public Object invoke(Object statement) {
                        self.store.accept((List) statement);
                        return kotlin.Unit.INSTANCE;
                    }
                },
                new Function0() {
                    @Override
                    public Object invoke() {
                        return self.store.snapshot();
                    }
                },
                new Function0() {
                    @Override
                    public Object invoke() {
                        return self.store.diagnosticsSnapshot();
                    }
                },
                null, null,
                new Function3() {
                    @Override
                    public Object invoke(Object previous, Object ir, Object options) {
                        // The previous layout, the snapshot IR and the options are cast and handed
                        // to the JourneyLayoutFactory unchanged.
                        return self.layout.layout((LayoutResult) previous, (DiagramData2) ir, (LayoutOptions) options);
                    }
                },
                new Function2() {
                    @Override
                    public Object invoke(Object ir, Object laid) {
                        return self.render((JourneyIr) ir, (LayoutResult) laid);
                    }
                },
                null, null, null, 920);
    }

    @Override
    public ScopeLayout render(ScopeInput previous, List blocks, long seq, boolean isFinal) {
        return this.pipeline.run(previous, blocks, seq, isFinal);
    }

    @Override
    public void release() {
        // Only the pipeline is reset; the store keeps the statements it has already read.
        this.pipeline.reset();
    }

    /** A task card's fill for its score (5 best). */
    public int scoreColor(int score) {
        // Scores 5 and 4 give success, 3 warning, and every other score, 1 and 2 included, gives
        // error.
        switch (score) {
            case 5:
            case 4:
                return this.colors.success;
            case 3:
                return this.colors.warning;
            default:
                return this.colors.error;
        }
    }

    /** The draw commands of a laid-out journey. */
    public List render(JourneyIr ir, LayoutResult laid) {
        List out = new ArrayList();
        Map boxes = laid.nodeBounds;
        Bounds titleBox = (Bounds) boxes.get(new NodeId("journey:title"));
        // No title is drawn when the layout gave no title box.
        if (titleBox != null) {
            out.add(PlantUmlPipelines.text(ir.title, titleBox.origin, this.titleFont, this.colors.text, 6));
        }
        Bounds all = laid.bounds;
        for (int i = 0; i < ir.stages.size(); i++) {
            JourneyStage stage = (JourneyStage) ir.stages.get(i);
            Bounds label = (Bounds) boxes.get(new NodeId("journey:stage:" + i));
            // A stage without a label box is skipped together with all its steps, even ones that
            // have boxes.
            if (label == null) {
                continue;
            }
            float right = label.right();
            // right ends as the rightmost edge among the label and its steps, so the band spans
            // the whole row.
            for (int j = 0; j < stage.steps.size(); j++) {
                Bounds step = (Bounds) boxes.get(new NodeId("journey:step:" + i + ":" + j));
                if (step != null) {
                    right = Math.max(right, step.right());
                }
            }
            // Example: a label with left 20, top 40, bottom 56 and a step ending at 300 give a
            // band from x 14 to 306 and y 36 to 60; only the label's height is padded.
            Bounds band = Bounds.fromLTRB(label.left() - 6f, label.top() - 4f, right + 6f, label.bottom() + 4f);
            out.add(new FillRectCommand(band, MathUtils.blend(0.15f, this.colors.primary), 4f, 1));
            out.add(PlantUmlPipelines.text(stage.label.text, label.origin, this.stageFont, this.colors.text, 5));
            for (int j = 0; j < stage.steps.size(); j++) {
                JourneyStep step = (JourneyStep) stage.steps.get(j);
                Bounds box = (Bounds) boxes.get(new NodeId("journey:step:" + i + ":" + j));
                if (box == null) {
                    continue;
                }
                // Each card gets a score fill, a border stroke, then centred text: the task 16
                // below the top, "score N" 4 below the centre, and the actors 12 above the bottom.
                out.add(new FillRectCommand(box, scoreColor(step.score), 8f, 2));
                out.add(new StrokeRectCommand(box, new StrokeStyle(1f, null, 14), this.colors.border, 8f, 3));
                float x = box.centerX();
                out.add(PlantUmlPipelines.centeredText(step.label.text, new Point2(x, box.top() + 16f), this.stepFont, this.colors.text, 4));
                out.add(PlantUmlPipelines.centeredText("score " + step.score, new Point2(x, box.centerY() + 4f), this.captionFont,
                        this.colors.text, 4));
                StringBuilder actors = new StringBuilder();
                // Only NamedActor entries are listed, joined by ", "; a step with none gets no
                // actor line.
                for (Object a : step.actors) {
                    if (a instanceof NamedActor) {
                        if (actors.length() > 0) {
                            actors.append(", ");
                        }
                        actors.append(((NamedActor) a).name);
                    }
                }
                if (actors.length() > 0) {
                    out.add(PlantUmlPipelines.centeredText(actors.toString(), new Point2(x, box.bottom() - 12f), this.captionFont,
                            this.colors.textMuted, 4));
                }
            }
        }
        // The dashed base line sits 10 above the bounds' bottom and runs from x 10 to 10 short of
        // the right edge; missing or zero-width bounds skip it.
        if (all != null && all.width() > 0) {
            List axis = new ArrayList();
            axis.add(new Point2(10f, all.bottom() - 10f));
            axis.add(new Point2(all.right() - 10f, all.bottom() - 10f));
            out.add(new StrokePathCommand(PlantUmlPipelines.polyline(axis), new StrokeStyle(1f, java.util.Arrays.asList(4f, 4f), 12),
                    this.colors.border, 0));
        }
        return out;
    }
}
