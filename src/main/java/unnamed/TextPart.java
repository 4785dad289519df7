package unnamed;

/** An inline flow item under the name TextRun uses; every item implements it. See {@link InlineItem}. */
public interface TextPart extends FlowSegment {
}
