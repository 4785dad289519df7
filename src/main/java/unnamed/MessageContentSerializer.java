/*
 * Reads and writes a Message as three string elements, type, data and extra, at indexes 0, 1 and 2
 * of the descriptor built in the static block. c takes the elements in whatever order the decoder
 * gives them and passes a bitmask of those seen to the Message constructor. d writes them in index
 * order.
 */
package unnamed;

public final class MessageContentSerializer implements yn1 {

    public static final MessageContentSerializer INSTANCE = new MessageContentSerializer();
    private static final vn4 descriptor;

    @Override
    public final m82[] b() {
        j05 serializer = j05.a;
        // There is one j05.a for each of the three elements, in index order.
        return new m82[]{serializer, serializer, serializer};
    }

    @Override
    public final Object c(tr0 decoder) {
        vn4 descriptor = e();
        oh0 decodeCompositeIndex = decoder.x(descriptor);
        int reading = 1;
        String extra = null;
        String data = null;
        String type = null;
        int seenMask = 0;
        while (reading != 0) {
            // Index -1 ends the loop. Indexes 0, 1 and 2 set bits 1, 2 and 4, so reading only type
            // and extra gives 5; any other index throws wl5.
            int index = decodeCompositeIndex.g(descriptor);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                type = decodeCompositeIndex.l(descriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                data = decodeCompositeIndex.l(descriptor, 1);
                seenMask |= 2;
            } else {
                if (index != 2) {
                    throw new wl5(index);
                }
                extra = decodeCompositeIndex.l(descriptor, 2);
                seenMask |= 4;
            }
        }
        decodeCompositeIndex.p(descriptor);
        return new Message(seenMask, type, data, extra);
    }

    @Override
    public final void d(v33 encoder, Object obj) {
        Message self = (Message) obj;
        self.getClass();
        vn4 descriptor = e();
        v33 encodeCompositeIndex = encoder.u(descriptor);
        // A field equal to "" is skipped unless w0 returns true.
        if (encodeCompositeIndex.w0(descriptor) || !q42.o(self.type, "")) {
            encodeCompositeIndex.X(descriptor, 0, self.type);
        }
        if (encodeCompositeIndex.w0(descriptor) || !q42.o(self.data, "")) {
            encodeCompositeIndex.X(descriptor, 1, self.data);
        }
        if (encodeCompositeIndex.w0(descriptor) || !q42.o(self.extra, "")) {
            encodeCompositeIndex.X(descriptor, 2, self.extra);
        }
        encodeCompositeIndex.Y(descriptor);
    }

    @Override
    public final vn4 e() {
        return descriptor;
    }

    static {
        // INSTANCE is initialised earlier in textual order, so the descriptor gets a non-null
        // serializer.
        MessageContentSerializer messageContentSerializer = INSTANCE;
        pz3 serialDescriptor = new pz3("com.gz91.ai.core.model.entity.CsMsg.MessageContent", messageContentSerializer, 3);
        serialDescriptor.l("type", true);
        serialDescriptor.l("data", true);
        serialDescriptor.l("extra", true);
        descriptor = serialDescriptor;
    }
}
