/*
 * Walks a JSON element tree for a deserializer by keeping a stack of tags. Element-level calls
 * push the tag of the element about to be read. Value-level calls pop that tag and read the
 * primitive found under it. The subclass decides how tags are named, how the tree and a child are
 * fetched, and which element comes next. beginStructure hands nested arrays and objects to fresh
 * scopes, each with its own empty stack, and every error quotes the current object so the message
 * shows where decoding failed.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Decodes a value from a JSON element tree (kotlinx json AbstractJsonTreeDecoder): a tagged
 * decoder whose tags are element names (or list indexes). A subclass names each element's tag
 * (formatIndex), gives the whole value (getNodeList), the element under a tag (getChild), and the
 * next element index to read (nextIndex). Structures inside it get their own NodeScope by kind:
 * lists NodeCursor, objects and maps ObjectScope.
 */
public abstract class NodeScope implements TreeSource {
    public final ParseContext2 json;
    public final String polymorphicDiscriminator;
    /**
     * Stack of pending element tags. The top tag names the element the next value read applies to,
     * and an empty stack means the whole value.
     */
    private final ArrayList<String> tags = new ArrayList<>();

    protected NodeScope(ParseContext2 json, String polymorphicDiscriminator) {
        this.json = json;
        this.polymorphicDiscriminator = polymorphicDiscriminator;
    }

    public abstract String formatIndex(TreeNode2 descriptor, int index);

    public abstract SerializableHolder getNodeList();

    public abstract SerializableHolder getChild(String key);

    public abstract int nextIndex(TreeNode2 descriptor);

    // ---- tags ----

    protected final void pushTag(String tag) {
        tags.add(tag);
    }

    protected final String popTag() {
        // Reached when a value-level decode call comes without an element tag before it, e.g.
        // decodeInt called directly on a fresh scope.
        if (tags.isEmpty()) {
            throw new SerializationError("No tag in stack for requested element");
        }
        return tags.remove(tags.size() - 1);
    }

    protected final String currentTagOrNull() {
        return tags.isEmpty() ? null : tags.get(tags.size() - 1);
    }

    /** The element being decoded: the one under the current tag, or the whole value. */
    protected final SerializableHolder currentObject() {
        String tag = currentTagOrNull();
        // With a tag pushed, this returns the child rather than the parent, so decodeNotNullMark
        // and beginStructure see the element being read.
        return tag == null ? getNodeList() : getChild(tag);
    }

    private PrimitiveNode primitive(String tag) {
        SerializableHolder element = getChild(tag);
        // An array or object where a scalar is expected fails here, naming the tag and what was
        // found.
        if (!(element instanceof PrimitiveNode)) {
            throw u02.e(-1, String.valueOf(currentObject()), "Expected JsonPrimitive at " + tag + ", found " + element);
        }
        return (PrimitiveNode) element;
    }

    private String content(String tag) {
        PrimitiveNode value = primitive(tag);
        // A JSON null is rejected for every non-nullable scalar; nullable values are screened
        // earlier through decodeNotNullMark.
        if (value instanceof NullLiteral) {
            throw u02.e(-1, String.valueOf(currentObject()), "Unexpected 'null' literal when non-nullable value was expected at " + tag);
        }
        return value.asString();
    }

    private RuntimeException unparsed(String type, String tag) {
        return u02.e(-1, String.valueOf(currentObject()), "Failed to parse literal '" + getChild(tag) + "' as " + type + " value at " + tag);
    }

    // ---- TreeSource / JsonDecoder ----

    @Override
    public SerializableHolder getRootNode() {
        return currentObject();
    }

    public SerializableHolder decodeJsonElement() {
        return currentObject();
    }

    // ---- Decoder: the value under the current tag ----

    @Override
    public boolean decodeNotNullMark() {
        // Looks at the element under the current tag without popping it, so the decode call that
        // follows still finds the tag.
        return !(currentObject() instanceof NullLiteral);
    }

    @Override
    public Object decodeNull() {
        // Consumes no tag. When a nullable element turns out to be null,
        // decodeNullableSerializableElement pops the tag itself.
        return null;
    }

    @Override
    public boolean decodeBoolean() {
        return taggedBoolean(popTag());
    }

    @Override
    public byte decodeByte() {
        // The text is parsed as a long and range-checked before the cast, so "300" fails as a byte
        // while "-128" passes and nothing is silently truncated.
        return (byte) taggedLong(popTag(), "byte", Byte.MIN_VALUE, Byte.MAX_VALUE);
    }

    @Override
    public short decodeShort() {
        return (short) taggedLong(popTag(), "short", Short.MIN_VALUE, Short.MAX_VALUE);
    }

    @Override
    public char decodeChar() {
        return taggedChar(popTag());
    }

    @Override
    public int decodeInt() {
        return (int) taggedLong(popTag(), "int", Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public long decodeLong() {
        return taggedLong(popTag(), "long", Long.MIN_VALUE, Long.MAX_VALUE);
    }

    @Override
    public float decodeFloat() {
        return (float) taggedDouble(popTag(), "float");
    }

    @Override
    public double decodeDouble() {
        return taggedDouble(popTag(), "double");
    }

    @Override
    public String decodeString() {
        return taggedString(popTag());
    }

    @Override
    public int decodeEnum(TreeNode2 enumDescriptor) {
        String tag = popTag();
        String name = content(tag);
        // A name the descriptor does not know gives a negative index and fails below with the
        // enum's name and the tag.
        int index = enumDescriptor.indexOfName(name);
        if (index < 0) {
            throw new SerializationError(enumDescriptor.getName() + " does not contain element with name '" + name + "' at " + tag);
        }
        return index;
    }

    @Override
    public DecoderInput decodeInline(TreeNode2 descriptor) {
        // No tag is pushed or popped, so the inline value is read under the tag already on the
        // stack.
        return this;
    }

    @Override
    public Describable beginStructure(TreeNode2 descriptor) {
        // Uses the current element without popping its tag; decodeSerializableElement removes the
        // tag afterwards through its depth check.
        SerializableHolder element = currentObject();
        FlagUtils kind = descriptor.getType();
        // Only a LIST kind needs an array. Every other kind must be an object, and maps are
        // flagged as such for ObjectScope.
        if (kind == SerialKinds.LIST) {
            if (!(element instanceof NodeList)) {
                throw u02.e(-1, String.valueOf(element), "Expected JsonArray as the serialized body of " + descriptor.getName() + ", but had " + element);
            }
            return new NodeCursor(json, (NodeList) element);
        }
        if (!(element instanceof ObjectNode)) {
            throw u02.e(-1, String.valueOf(element), "Expected JsonObject as the serialized body of " + descriptor.getName() + ", but had " + element);
        }
        return new ObjectScope(json, (ObjectNode) element, kind == SerialKinds.MAP);
    }

    // ---- Describable: elements by tag ----

    @Override
    public int decodeElementIndex(TreeNode2 descriptor) {
        return nextIndex(descriptor);
    }

    @Override
    public boolean decodeBooleanElement(TreeNode2 descriptor, int index) {
        return taggedBoolean(formatIndex(descriptor, index));
    }

    @Override
    public byte decodeByteElement(TreeNode2 descriptor, int index) {
        return (byte) taggedLong(formatIndex(descriptor, index), "byte", Byte.MIN_VALUE, Byte.MAX_VALUE);
    }

    @Override
    public short decodeShortElement(TreeNode2 descriptor, int index) {
        return (short) taggedLong(formatIndex(descriptor, index), "short", Short.MIN_VALUE, Short.MAX_VALUE);
    }

    @Override
    public char decodeCharElement(TreeNode2 descriptor, int index) {
        return taggedChar(formatIndex(descriptor, index));
    }

    @Override
    public int decodeIntElement(TreeNode2 descriptor, int index) {
        return (int) taggedLong(formatIndex(descriptor, index), "int", Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public long decodeLongElement(TreeNode2 descriptor, int index) {
        return taggedLong(formatIndex(descriptor, index), "long", Long.MIN_VALUE, Long.MAX_VALUE);
    }

    @Override
    public float decodeFloatElement(TreeNode2 descriptor, int index) {
        return (float) taggedDouble(formatIndex(descriptor, index), "float");
    }

    @Override
    public double decodeDoubleElement(TreeNode2 descriptor, int index) {
        return taggedDouble(formatIndex(descriptor, index), "double");
    }

    @Override
    public String decodeStringElement(TreeNode2 descriptor, int index) {
        return taggedString(formatIndex(descriptor, index));
    }

    @Override
    public DecoderInput decodeInlineElement(TreeNode2 descriptor, int index) {
        // Pushes without popping; the next value-level call on the returned decoder pops the tag.
        pushTag(formatIndex(descriptor, index));
        return this;
    }

    @Override
    public Object decodeSerializableElement(TreeNode2 descriptor, int index, Serializer deserializer, Object previousValue) {
        // Records the stack height so the tag is popped only when the deserializer left it in
        // place. Example: at depth 0 the push makes 1. A decodeString inside pops back to 0 and
        // nothing more happens here, while a structure read leaves the height at 1, and the tag is
        // popped here.
        int depth = tags.size();
        pushTag(formatIndex(descriptor, index));
        Object result = decodeSerializableValue(deserializer);
        if (tags.size() > depth) {
            popTag();
        }
        return result;
    }

    @Override
    public Object decodeNullableSerializableElement(TreeNode2 descriptor, int index, Serializer deserializer, Object previousValue) {
        int depth = tags.size();
        pushTag(formatIndex(descriptor, index));
        // The tag is pushed before the null check, so decodeNotNullMark inspects this element and
        // not its parent.
        Object result = decodeNotNullMark() ? decodeSerializableValue(deserializer) : null;
        if (tags.size() > depth) {
            popTag();
        }
        return result;
    }

    // ---- values under a tag ----

    private boolean taggedBoolean(String tag) {
        // Only exact lowercase text decodes: "true" and "false" work, while "True" or "1" fail.
        String text = content(tag);
        if (text.equals("true")) {
            return true;
        }
        if (text.equals("false")) {
            return false;
        }
        throw unparsed("boolean", tag);
    }

    private long taggedLong(String tag, String type, long min, long max) {
        try {
            // Long.parseLong rejects decimals and exponents, so "1.0" or "1e3" fail for every
            // integer type.
            long value = Long.parseLong(content(tag));
            // The bounds come from the caller, e.g. Integer.MIN_VALUE to Integer.MAX_VALUE for
            // decodeInt. With Long's full range, this check never trips.
            if (value < min || value > max) {
                throw unparsed(type, tag);
            }
            return value;
        } catch (NumberFormatException e) {
            throw unparsed(type, tag);
        }
    }

    private double taggedDouble(String tag, String type) {
        try {
            // Float results are narrowed from this double by a cast, so a value beyond float range
            // becomes infinity rather than an error.
            return Double.parseDouble(content(tag));
        } catch (NumberFormatException e) {
            throw unparsed(type, tag);
        }
    }

    private char taggedChar(String tag) {
        String text = content(tag);
        // An empty string or one of two or more chars fails, e.g. "ab".
        if (text.length() != 1) {
            throw unparsed("char", tag);
        }
        return text.charAt(0);
    }

    private String taggedString(String tag) {
        PrimitiveNode value = primitive(tag);
        if (value instanceof NullLiteral) {
            throw u02.e(-1, String.valueOf(currentObject()), "Unexpected 'null' literal when non-nullable string was expected at " + tag);
        }
        // Unquoted literals such as 42 or true are accepted as strings only in lenient mode.
        if (!value.isString() && !json.isLenient()) {
            throw u02.e(-1, String.valueOf(currentObject()), "String literal for key '" + tag + "' should be quoted");
        }
        return value.asString();
    }
}
