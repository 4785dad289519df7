package unnamed;

/** An inline flow item under the name DiagramMeasurePolicy uses; see {@link InlineItem}. */
public interface FlowSegment extends InlineItem {
}
