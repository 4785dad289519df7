/*
 * Two-argument function object, shared through the singleton CREATE_SEGMENT, that builds a new
 * ChannelSegment from a numeric id and the previous segment.
 */
package unnamed;

import java.util.Objects;

public final class CreateSegmentFunction extends AbstractDrawer implements ComposableFunction {
    public static final CreateSegmentFunction CREATE_SEGMENT;

    static {
        CREATE_SEGMENT = new CreateSegmentFunction(2, ChannelSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 may be any Number and is narrowed to a long id.
        long id = ((Number)p1).longValue();
        ChannelSegment previous = (ChannelSegment)p2;
        // reading it makes sure ChannelSegments is initialized
        ChannelSegment defaultSegment = ChannelSegments.DEFAULT_SEGMENT;
        // The new segment shares the previous segment's pointers; a null previous or a null
        // previous.pointers throws NullPointerException.
        return new ChannelSegment(id, previous, Objects.requireNonNull(previous.pointers), 0);
    }

    public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
