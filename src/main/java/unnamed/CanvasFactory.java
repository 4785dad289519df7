/*
 * Combines an encoder with unrelated static helpers. As an encoder, an implementer writes
 * primitives, null and enums. Beginning a structure returns this encoder by default, and ending
 * one does nothing. Every element write first asks encodeElement, so overriding that one method
 * can skip elements. Nullable values get encodeNull or a not-null mark before the serializer runs.
 * The short v33 names each forward to one long-form method. The static helpers cover modifier
 * materializing, new drawing builders, coroutine context arithmetic, filtering semantics nodes and
 * creating channels.
 */
package unnamed;

/**
 * The project's encoder (kotlinx.serialization Encoder and CompositeEncoder in one, like
 * AbstractEncoder). An implementer supplies the primitive writes; element writes default to
 * encodeElement followed by the value write, as in AbstractEncoder. EncoderAdapter runs it on an
 * encoder of the served kotlinx Json.
 * Other areas keep unrelated static helpers here as well.
 */
public interface CanvasFactory extends v33 {
    /** Compose's materializeModifier (composed modifiers expanded at this composer). (app) */
    static Modifier materialize(Object composer, UiModifier modifier) {
        // materialized and materializeModifier below reach the same kind of call through other
        // names.
        return UiNodes.materialize(composer, modifier);
    }


    /**
     * Starts one drawing of diagram laid out as layout, for the front end named by language
     * ("mermaid", "plantuml"): an empty DrawingBuilder the renderer adds its commands to (the
     * callers add the background themselves). (diag5)
     */
    static DrawingBuilder create(String language, Object diagram, LaidOutDiagram layout) {
        // Each call returns a fresh builder, so two drawings never share commands.
        return new DrawingBuilder();
    }

    /** {@link #create} under the name the ER and state drawers call it by. (erd) */
    static DrawingBuilder createCanvas(String language, Object diagram, LaidOutDiagram layout) {
        return create(language, diagram, layout);
    }

    /** A preset (empty) stack trace for exceptions that do not capture one. */
    StackTraceElement[] STACK_TRACE = new StackTraceElement[0];

    // ---- Encoder ----

    default void encodeNotNullMark() {
    }

    /**
     * encodeNullableSerializableValue calls this for a null value instead of calling the
     * serializer.
     */
    void encodeNull();

    void encodeBoolean(boolean value);

    void encodeByte(byte value);

    void encodeShort(short value);

    void encodeChar(char value);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeFloat(float value);

    void encodeDouble(double value);

    void encodeString(String value);

    /**
     * index is the position of the constant among enumDescriptor's elements.
     */
    void encodeEnum(TreeNode2 enumDescriptor, int index);

    default CanvasFactory encodeInline(TreeNode2 descriptor) {
        // By default an inline value is written with this same encoder, so the wrapper adds
        // nothing to the output.
        return this;
    }

    default CanvasFactory beginStructure(TreeNode2 descriptor) {
        // A format that nests its output returns a different encoder here, and endStructure must
        // then be called on that returned encoder.
        return this;
    }

    default CanvasFactory beginCollection(TreeNode2 descriptor, int collectionSize) {
        // collectionSize is dropped by default, so a format that needs a length prefix has to
        // override this.
        return beginStructure(descriptor);
    }

    /** The same as beginStructure. */
    default CanvasFactory beginEncoding(TreeNode2 descriptor) {
        return beginStructure(descriptor);
    }

    default void encodeSerializableValue(Serializer serializer, Object value) {
        // The serializer drives the writes, calling back into this encoder for each part.
        serializer.serialize(this, value);
    }

    default void encodeNullableSerializableValue(Serializer serializer, Object value) {
        // For null only encodeNull is written; for non-null the mark comes first (a no-op by
        // default), then the serializer.
        if (value == null) {
            encodeNull();
        } else {
            encodeNotNullMark();
            encodeSerializableValue(serializer, value);
        }
    }

    // ---- CompositeEncoder ----

    default void endStructure(TreeNode2 descriptor) {
    }

    /** The same as endStructure. */
    default void encodeValue(TreeNode2 descriptor) {
        endStructure(descriptor);
    }

    default boolean shouldEncodeElementDefault(TreeNode2 descriptor, int index) {
        // By default every element is written, even one that equals its default.
        return true;
    }

    /** Whether values equal to their defaults are written at all (the format's encodeDefaults). */
    default boolean shouldEncodeElementDefault(TreeNode2 descriptor) {
        // Answers for the whole descriptor by asking about element 0, so an override of the
        // two-argument form decides this case too.
        return shouldEncodeElementDefault(descriptor, 0);
    }

    /**
     * Announces element index of descriptor; the next value write is that element. Returns false
     * when the element is to be skipped.
     */
    default boolean encodeElement(TreeNode2 descriptor, int index) {
        // Every element method below calls this first and writes nothing when it returns false;
        // the default never skips.
        return true;
    }

    default void encodeBooleanElement(TreeNode2 descriptor, int index, boolean value) {
        // All typed element writes follow this shape: encodeIntElement(d, 2, 5) calls
        // encodeElement(d, 2), then encodeInt(5).
        if (encodeElement(descriptor, index)) {
            encodeBoolean(value);
        }
    }

    default void encodeByteElement(TreeNode2 descriptor, int index, byte value) {
        if (encodeElement(descriptor, index)) {
            encodeByte(value);
        }
    }

    default void encodeShortElement(TreeNode2 descriptor, int index, short value) {
        if (encodeElement(descriptor, index)) {
            encodeShort(value);
        }
    }

    default void encodeCharElement(TreeNode2 descriptor, int index, char value) {
        if (encodeElement(descriptor, index)) {
            encodeChar(value);
        }
    }

    default void encodeIntElement(TreeNode2 descriptor, int index, int value) {
        if (encodeElement(descriptor, index)) {
            encodeInt(value);
        }
    }

    default void encodeLongElement(TreeNode2 descriptor, int index, long value) {
        if (encodeElement(descriptor, index)) {
            encodeLong(value);
        }
    }

    default void encodeFloatElement(TreeNode2 descriptor, int index, float value) {
        if (encodeElement(descriptor, index)) {
            encodeFloat(value);
        }
    }

    default void encodeDoubleElement(TreeNode2 descriptor, int index, double value) {
        if (encodeElement(descriptor, index)) {
            encodeDouble(value);
        }
    }

    default void encodeStringElement(TreeNode2 descriptor, int index, String value) {
        if (encodeElement(descriptor, index)) {
            encodeString(value);
        }
    }

    default CanvasFactory encodeInlineElement(TreeNode2 descriptor, int index) {
        // A skipped element still gets an encoder back, the shared NO_OP_ENCODER, rather than
        // null; otherwise encodeInline gets the descriptor of child index.
        return encodeElement(descriptor, index) ? encodeInline(descriptor.getChild(index)) : SerialBridge.NO_OP_ENCODER;
    }

    default void encodeSerializableElement(TreeNode2 descriptor, int index, Serializer serializer, Object value) {
        if (encodeElement(descriptor, index)) {
            encodeSerializableValue(serializer, value);
        }
    }

    default void encodeNullableSerializableElement(TreeNode2 descriptor, int index, Serializer serializer, Object value) {
        if (encodeElement(descriptor, index)) {
            // A skipped element writes neither the null nor the not-null mark.
            encodeNullableSerializableValue(serializer, value);
        }
    }

    // ---- short names (v33) ----

    @Override
    default void W(String value) {
        // Each single-letter method of v33 forwards to exactly one long-form method, so overriding
        // the long form changes both names.
        encodeString(value);
    }

    @Override
    default void P(long value) {
        encodeLong(value);
    }

    @Override
    default void H(double value) {
        encodeDouble(value);
    }

    @Override
    default void D(boolean value) {
        encodeBoolean(value);
    }

    @Override
    default void N(int value) {
        encodeInt(value);
    }

    @Override
    default v33 L(vn4 descriptor) {
        // L, u and M return whatever encodeInline, beginStructure and encodeInlineElement return.
        return encodeInline(descriptor);
    }

    @Override
    default v33 u(vn4 descriptor) {
        return beginStructure(descriptor);
    }

    @Override
    default boolean w0(vn4 descriptor) {
        // w0 goes through the one-argument check, so it ends up asking about element 0.
        return shouldEncodeElementDefault(descriptor);
    }

    @Override
    default void X(vn4 descriptor, int index, String value) {
        encodeStringElement(descriptor, index, value);
    }

    @Override
    default v33 M(vn4 descriptor, int index) {
        return encodeInlineElement(descriptor, index);
    }

    @Override
    default void Y(vn4 descriptor) {
        // Y ends a structure exactly as endStructure does.
        endStructure(descriptor);
    }

    // ---- coroutine context elements (kotlin CoroutineContext.Element defaults; compose) ----

    /** element + context (kotlin CoroutineContext.plus), under the files' context name. */
    static Repository plus(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext context) {
        // Uses kotlin's default plus, in which entries of context replace element when their keys
        // match, and wraps the result as a Repository.
        return Repository.of(kotlin.coroutines.CoroutineContext.DefaultImpls.plus(element, context));
    }

    /** element when its key is key, else null (kotlin CoroutineContext.Element.get). */
    static kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Element element,
            kotlin.coroutines.CoroutineContext.Key key) {
        // Keys are compared by identity, since kotlin context keys are singleton objects.
        return element.getKey() == key ? element : null;
    }

    /** The empty context when element's key is key, else element (kotlin Element.minusKey). */
    static Repository minusKey(kotlin.coroutines.CoroutineContext.Element element,
            kotlin.coroutines.CoroutineContext.Key key) {
        // Removing the element's own key leaves the empty context; any other key leaves element
        // untouched.
        return Repository.of(element.getKey() == key ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : element);
    }

    /** materializeModifier(composer, modifier) (ComposeComposables.materializeModifier). (grab2) */
    static Modifier materializeModifier(Object composer, UiModifier modifier) {
        return ComposeComposables.materializeModifier(composer, modifier);
    }

    /** A semantics node the scroll-capture search leaves out with its subtree: one not placed or not attached. (grab2) */
    static boolean isSkippedNode(SemanticsNodeRef node) {
        // Either condition alone is enough to skip the node: detached, or attached but not placed.
        return !node.layoutNode.isAttached() || !node.layoutNode.placed;
    }

    /** materializeModifier under the name ClawScreenLambda uses. (claw) */
    static Modifier materialized(Object composer, UiModifier modifier) {
        return materialize(composer, modifier);
    }

    /**
     * kotlinx's Channel(capacity, onBufferOverflow, onUndeliveredElement) as its $default call:
     * defaultMask bit 2 = overflow absent (SUSPEND); capacity as kotlinx reads it. (s4e)
     */
    static EventChannel create(int capacity, int defaultMask, kotlin.jvm.functions.Function1 onUndeliveredElement) {
        // capacity and onUndeliveredElement are passed through as given, and the overflow policy
        // is SUSPEND on every call.
        return new EventChannel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, onUndeliveredElement);
    }
}
