package unnamed;

/**
 * One item of an inline flow (InlineFlowInput.segments): a {@link TextRun}, a {@link LineBreak}
 * or an {@link InlinePlaceholderItem}. The files name this sealed type InlineItem, FlowSegment and
 * TextPart; every item implements the last, so it is all three.
 */
public interface InlineItem {
}
