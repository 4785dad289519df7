/*
 * Builds a serial descriptor on RecordSerialDescriptor. It wraps the generated serializer in a
 * GeneratedSerializerView when one is given, and passes null otherwise.
 */
package unnamed;

/**
 * A plugin-generated class descriptor (kotlinx PluginGeneratedSerialDescriptor) under its short
 * names: a is the serial name, l adds an element, e is the kind, j an element's descriptor.
 * RecordSerialDescriptor does the work; element descriptors come from the generated serializer.
 */
public class pz3 extends RecordSerialDescriptor implements vn4 {
    public final String a;

    public pz3(String serialName, yn1 generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer != null ? new GeneratedSerializerView(generatedSerializer) : null, elementsCount);
        this.a = serialName;
    }

    public final void l(String name, boolean isOptional) {
        addElement(name, isOptional);
    }

    @Override
    public r02 e() {
        return super.getType();
    }

    @Override
    public FlagUtils getType() {
        // getType goes through e, and e calls super.getType, the parent's method rather than this
        // override, so the pair does not recurse; the cast needs the parent's kind to be a
        // FlagUtils.
        return (FlagUtils) e();
    }

    @Override
    public vn4 j(int index) {
        return SerialBridge.shortView(super.getChild(index));
    }

    @Override
    public TreeNode2 getChild(int index) {
        // getChild routes through j, so both names return the same SerialBridge.shortView of the
        // parent's child at that index.
        return j(index);
    }
}
