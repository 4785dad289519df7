/*
 * Computes a fixed, single-pass layout for a journey diagram: an optional title, then stages
 * placed left to right, each holding its steps side by side and shifted vertically by score.
 * buildLayout first measures every stage label, step label, score caption and actor list through
 * the injected text measurer. From those sizes it derives the shared stage header height, the
 * tallest step and the row slot height. A second walk over the stages then assigns bounds keyed
 * "journey:title", "journey:stage:<i>" and "journey:step:<i>:<j>". createLayout is the
 * LayoutAlgorithm entry point and only forwards to buildLayout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Deterministic layout algorithm for journey diagrams. One pass; no iteration needed.
 *
 * Geometry: - Diagram padding: 20px. - Stage width: max(220, stage_label_width, in_stage_step_width) where in_stage_step_width = sum(step_widths) + 24 * (step_count - 1). - Step width: max(110, max(label_width, score_caption_width, actors_width) + 32). - Step height: max(72, label_height + score_caption_height + actors_height + 24 + 12). - Column slot height = max(72, max_step_height + 24). - Step center y = top + max_stage_label_height + 20 + max_step_height / 2 + (5 - score) * column_slot_height. - Step x = stage_inner_left + (stage_width - in_stage_step_width) / 2 + cumulative offsets. - Stage header y = top. - Stage label x = stage_inner_left.
 */
public final class JourneyLayoutFactory implements LayoutAlgorithm {

    /**
     * Each style is handed to the measurer together with a maximum width: the title is measured
     * against 900, stage labels against 220, and step label, score and actor texts against 78.
     */
    public final FontSpec titleStyle = new FontSpec("sans-serif", 14.0F, 8);

    public final FontSpec stageStyle = new FontSpec("sans-serif", 12.0F, 8);

    public final FontSpec stepStyle = new FontSpec("sans-serif", 11.0F, 8);

    public final FontSpec scoreStyle = new FontSpec("sans-serif", 10.0F, 12);

    /**
     * Every width and height in the layout comes from this measurer's TextSize results, so a
     * different measurer shifts all geometry.
     */
    public final ComponentFactory textMeasurer;

    /**
     * The incoming result argument is not used; data must be a JourneyIr, or the cast throws
     * ClassCastException.
     */
    @Override
    public final LayoutResult createLayout(LayoutResult result, DiagramData2 data, LayoutOptions options) {
        return this.buildLayout((JourneyIr) data, options);
    }

    public final LayoutResult buildLayout(JourneyIr input, LayoutOptions opts) {
        List stages = input.stages;
        Map map = new LinkedHashMap<>();
        String title = input.title;
        ComponentFactory measurer = this.textMeasurer;
        float top;
        // A null or blank title takes no space and no node, so top stays at the 20px padding.
        if (title != null) {
            if (StringExtensions.isBlank(title)) {
                title = null;
            }
            if (title != null) {
                Float titleMaxWidth = 900.0F;
                TextSize titleSize = measurer.create(title, this.titleStyle, titleMaxWidth);
                NodeId.validate("journey:title");
                NodeId titleId = new NodeId("journey:title");
                Point2 titlePosition = new Point2(20.0F, 20.0F);
                float titleHeight;
                Size3 titleBox = new Size3(titleSize.width, titleHeight = titleSize.height);
                map.put(titleId, new Bounds(titlePosition, titleBox));
                // Stages start 18px below the title plus padding; a 16px-tall title gives top = 16
                // + 18 + 20 = 54.
                top = titleHeight + 18.0F + 20.0F;
            } else {
                top = 20.0F;
            }
        } else {
            top = 20.0F;
        }

        // Measure every stage label and its steps.
        Iterable stageItems = (Iterable) stages;
        // Used only as the initial ArrayList capacity.
        int stageCapacity = CollectionUtils.collectionSizeOrDefault(stageItems, 10);
        ArrayList stageLayouts = new ArrayList<>(stageCapacity);
        for (JourneyStage stage : (Iterable<JourneyStage>) stageItems) {
            String stageLabel = stage.label.text;
            // A null label is measured as an empty string, so every stage still gets a size entry.
            if (stageLabel == null) {
                stageLabel = "";
            }
            TextSize labelSize = measurer.create(stageLabel, this.stageStyle, 220.0F);
            Iterable steps = (Iterable) stage.steps;
            int stepCapacity = CollectionUtils.collectionSizeOrDefault(steps, 10);
            ArrayList stepLayouts = new ArrayList<>(stepCapacity);
            for (JourneyStep step : (Iterable<JourneyStep>) steps) {
                String stepLabel = step.label.text;
                if (stepLabel == null) {
                    stepLabel = "";
                }
                Iterable actors = (Iterable) step.actors;
                ArrayList actorNames = new ArrayList<>();
                // Only NamedActor entries with a non-null name contribute, so a step with no named
                // actors measures an empty actors caption.
                for (ActorEntry actor : (Iterable<ActorEntry>) actors) {
                    NamedActor namedActor;
                    if (actor instanceof NamedActor) {
                        namedActor = (NamedActor) actor;
                    } else {
                        namedActor = null;
                    }
                    String actorName;
                    if (namedActor != null) {
                        actorName = namedActor.name;
                    } else {
                        actorName = null;
                    }
                    if (actorName != null) {
                        actorNames.add(actorName);
                    }
                }
                // Actor names are joined with ", " into one caption measured like the score
                // caption.
                String actorsText = ListUtils.joinToString(actorNames, ", ", null, null, null, 62);
                Float labelMaxWidth = 78.0F;
                TextSize labelBox = measurer.create(stepLabel, this.stepStyle, labelMaxWidth);
                String scoreText = TextConcat.withPrefix(step.score, "score ");
                Float scoreMaxWidth = 78.0F;
                FontSpec captionStyle = this.scoreStyle;
                TextSize scoreBox = measurer.create(scoreText, captionStyle, scoreMaxWidth);
                TextSize actorsBox = measurer.create(actorsText, captionStyle, 78.0F);
                // Example: label 60 wide, score caption 40, actors 70 gives max 70 + 32 = 102,
                // raised to the 110 minimum; heights 14 + 12 + 12 + 36 = 74 exceed 72, so 74 is
                // kept.
                float stepWidth = Math.max(110.0F, Math.max(labelBox.width, Math.max(scoreBox.width, actorsBox.width)) + 32.0F);
                float stepHeight = Math.max(72.0F, labelBox.height + scoreBox.height + actorsBox.height + 24.0F + 12.0F);
                stepLayouts.add(new StepLayout(step, stepWidth, stepHeight));
            }
            int stepCount = stepLayouts.size();
            int index = 0;
            double sumWidth = 0.0;
            while (index < stepCount) {
                Object item = stepLayouts.get(index);
                index++;
                sumWidth += (double) ((StepLayout) item).width;
            }
            // The gap count is clamped so a stage without steps gets an in-stage width of 0 rather
            // than -24; two steps of 110 and 130 give 240 + 24 = 264.
            int gapCount = stepLayouts.size() - 1;
            float inStageStepWidth = 24.0F * (gapCount < 0 ? 0 : gapCount) + (float) sumWidth;
            Float stageWidth = Math.max(220.0F, Math.max(labelSize.width, inStageStepWidth));
            // The triple holds label size, step layouts and stage width; the placement pass reads
            // it back by index, in the same order as stages.
            stageLayouts.add(new ValueTriple(labelSize, stepLayouts, stageWidth));
        }

        // Tallest stage label.
        Iterator labelIterator = stageLayouts.iterator();
        Float maxLabelHeightOrNull;
        // With no stages there are no labels, and the header height falls back to 0.
        if (!labelIterator.hasNext()) {
            maxLabelHeightOrNull = null;
        } else {
            float maxLabelHeight = ((TextSize) ((ValueTriple) labelIterator.next()).first).height;
            while (labelIterator.hasNext()) {
                maxLabelHeight = Math.max(maxLabelHeight, ((TextSize) ((ValueTriple) labelIterator.next()).first).height);
            }
            maxLabelHeightOrNull = maxLabelHeight;
        }
        float stageHeaderHeight = maxLabelHeightOrNull != null ? maxLabelHeightOrNull.floatValue() : 0.0F;

        // Tallest step over all stages.
        ArrayList allSteps = new ArrayList<>();
        int stageLayoutCount = stageLayouts.size();
        int stageLayoutIndex = 0;
        while (stageLayoutIndex < stageLayoutCount) {
            Object item = stageLayouts.get(stageLayoutIndex);
            stageLayoutIndex++;
            ListUtils.addAll(allSteps, (Iterable) ((ValueTriple) item).second);
        }
        Iterator stepIterator = allSteps.iterator();
        Float maxStepHeightOrNull;
        if (!stepIterator.hasNext()) {
            maxStepHeightOrNull = null;
        } else {
            float maxStepHeight = ((StepLayout) stepIterator.next()).height;
            while (stepIterator.hasNext()) {
                maxStepHeight = Math.max(maxStepHeight, ((StepLayout) stepIterator.next()).height);
            }
            maxStepHeightOrNull = maxStepHeight;
        }
        float maxHeight;
        if (maxStepHeightOrNull != null) {
            maxHeight = maxStepHeightOrNull;
        } else {
            // With no steps anywhere, the 72px minimum step height is used.
            maxHeight = 72.0F;
        }
        // Score 5 sits on the first row; each lower score is one slot further down. Example: top
        // 20, header 15, tallest step 80 gives first center 15 + 20 + 20 + 40 = 95, slot max(72,
        // 104) = 104, and a score-3 center at 95 + 2 * 104 = 303.
        float halfStep = maxHeight / 2.0F;
        float firstRowCenter = stageHeaderHeight + top + 20.0F + halfStep;
        float slotHeight = Math.max(72.0F, maxHeight + 24.0F);

        // The loop runs over the stages count but indexes stageLayouts, which has exactly one
        // entry per stage in the same order.
        int stageCount = ((Collection) stages).size();
        float stageX = 20.0F;
        for (int stageIndex = 0; stageIndex < stageCount; stageIndex++) {
            ValueTriple stageLayout = (ValueTriple) stageLayouts.get(stageIndex);
            TextSize labelSize = (TextSize) stageLayout.first;
            List stageSteps = (List) stageLayout.second;
            float stageWidth = ((Number) stageLayout.third).floatValue();
            String stageKey = KeyConcat.withPrefix(stageIndex, "journey:stage:");
            NodeId stageId = new NodeId(stageKey);
            Point2 stagePosition = new Point2(stageX, top);
            Size3 stageLabelBox = new Size3(labelSize.width, labelSize.height);
            // A stage node's bounds cover only its label box at (stageX, top), not the column of
            // steps below it.
            map.put(stageId, new Bounds(stagePosition, stageLabelBox));
            double sumWidth = 0.0;
            for (StepLayout step : (List<StepLayout>) stageSteps) {
                sumWidth += (double) step.width;
            }
            float stepsWidth = (float) sumWidth;
            int gapCount = stageSteps.size() - 1;
            if (gapCount < 0) {
                gapCount = 0;
            }
            // Stage width is at least the steps' total, so leftover space is split evenly on both
            // sides; the clamp keeps steps from starting left of the stage.
            float freeWidth = stageWidth - (gapCount * 24.0F + stepsWidth);
            if (freeWidth < 0.0F) {
                freeWidth = 0.0F;
            }
            // Steps are centred horizontally inside the stage.
            float stepX = freeWidth / 2.0F + stageX;
            int stepIndex = 0;
            for (StepLayout step : (List<StepLayout>) stageSteps) {
                float stepWidth = step.width;
                float stepHeight = step.height;
                // The y value is the step's center; scores are not range-checked here, so a score
                // above 5 lands above the first row.
                float stepY = (5 - step.step.score) * slotHeight + firstRowCenter;
                String stepKey = "journey:step:" + stageIndex + ":" + stepIndex;
                NodeId.validate(stepKey);
                NodeId stepId = new NodeId(stepKey);
                // The half-width terms cancel, so x equals stepX; y converts the center to the top
                // edge.
                Point2 stepPosition = new Point2(stepWidth / 2.0F + stepX - stepWidth / 2.0F, stepY - stepHeight / 2.0F);
                Size3 stepBox = new Size3(stepWidth, stepHeight);
                map.put(stepId, new Bounds(stepPosition, stepBox));
                // Each step advances the cursor by its own width plus the 24px gap.
                stepX = stepWidth + 24.0F + stepX;
                stepIndex++;
            }
            // Stages are 32px apart; after the loop stageX sits one gap past the last stage.
            stageX += stageWidth + 32.0F;
        }
        // The trailing gap is removed and right padding added: stages 264 and 220 wide give stageX
        // 20 + 296 + 252 = 568 and width 568 - 32 + 20 = 556; no stages gives 480.
        float totalWidth = stages.isEmpty() ? 480.0F : stageX - 32.0F + 20.0F;
        // First center plus four slots is the score-1 center, then half a step and 20px padding;
        // with the numbers above 95 + 416 + 40 + 20 = 571, which is above the 500 minimum.
        float totalHeight = Math.max(500.0F, slotHeight * 4.0F + firstRowCenter + halfStep + 20.0F);
        Point2 origin = new Point2(0.0F, 0.0F);
        Size3 size = new Size3(totalWidth - 0.0F, totalHeight - 0.0F);
        Bounds bounds = new Bounds(origin, size);
        EmptyItems emptyItems = EmptyItems.INSTANCE;
        EmptyEntries emptyEntries = EmptyEntries.INSTANCE;
        // Only node bounds are produced; the other collections are the shared empty instances.
        return new LayoutResult(input, map, emptyItems, emptyEntries, bounds, 0L, null, 96);
    }

    public JourneyLayoutFactory(ComponentFactory textMeasurer) {
        super();
        this.textMeasurer = textMeasurer;
    }
}
