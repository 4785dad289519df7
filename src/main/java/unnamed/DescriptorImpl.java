/*
 * Freezes a DescriptorBuilder into a descriptor. The constructor copies the builder's lists into
 * arrays and builds a name-to-index map, and the getters index those arrays by element position.
 * Equality and the lazily cached hash both depend on the serial name, the type parameters, and
 * each element descriptor's serial name and kind. Annotations, optional flags and nullability are
 * not compared.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A descriptor made by a builder (kotlinx.serialization SerialDescriptorImpl): its elements are
 * fixed at construction; equality is by serial name, type parameters and the elements' names and
 * kinds.
 */
public final class DescriptorImpl implements vn4, Serializer2, SerialDescriptorHolder, TypeDescriptor {
    public final String serialName;
    public final FlagUtils kind;
    public final int elementsCount;
    public final List annotations;
    public final boolean nullable;
    /**
     * Holds the element names in index order and is handed out by elementIndexNames.
     */
    private final Set<String> serialNames;
    private final String[] elementNames;
    private final TreeNode2[] elementDescriptors;
    private final List[] elementAnnotations;
    private final boolean[] elementOptionality;
    /**
     * Lets indexOfName answer in constant time instead of scanning elementNames.
     */
    private final Map<String, Integer> name2Index;
    private final TreeNode2[] typeParametersDescriptors;
    /**
     * 0 means not yet computed; hashCode fills it on first use.
     */
    private int hash;

    /**
     * size() returns elementsCount, while the per-element getters index arrays sized by the
     * builder. The two are expected to agree: an index past the arrays throws
     * ArrayIndexOutOfBoundsException.
     */
    public DescriptorImpl(String serialName, FlagUtils kind, int elementsCount, List<TreeNode2> typeParameters, DescriptorBuilder builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        // The builder's annotation list is kept by reference, not copied.
        this.annotations = builder.annotations;
        this.nullable = builder.isNullable;
        this.serialNames = new LinkedHashSet<>(builder.elementNames);
        this.elementNames = builder.elementNames.toArray(new String[0]);
        this.elementDescriptors = builder.elementDescriptors.toArray(new TreeNode2[0]);
        this.elementAnnotations = builder.elementAnnotations.toArray(new List[0]);
        // Unboxes the builder's Boolean list into a primitive array, one flag per element.
        this.elementOptionality = new boolean[builder.elementOptionality.size()];
        for (int i = 0; i < elementOptionality.length; i++) {
            elementOptionality[i] = builder.elementOptionality.get(i);
        }
        this.name2Index = new HashMap<>();
        for (int i = 0; i < elementNames.length; i++) {
            // The builder rejects repeated names, so each name maps to exactly one index.
            name2Index.put(elementNames[i], i);
        }
        this.typeParametersDescriptors = typeParameters.toArray(new TreeNode2[0]);
    }

    @Override
    public List getAnnotations() {
        return annotations;
    }

    @Override
    public TreeNode2 getChild(int index) {
        return elementDescriptors[index];
    }

    @Override
    public List getChildren(int index) {
        return elementAnnotations[index];
    }

    @Override
    public String getName() {
        return serialName;
    }

    @Override
    public String getString(int index) {
        return elementNames[index];
    }

    @Override
    public FlagUtils getType() {
        return kind;
    }

    @Override
    public int indexOfName(String name) {
        Integer index = name2Index.get(name);
        // A name the descriptor lacks gives Describable.UNKNOWN_NAME, -3, the same code a decoder
        // reports for unknown input names.
        return index != null ? index : Describable.UNKNOWN_NAME;
    }

    @Override
    public boolean isDynamic() {
        // Reports the builder's isNullable flag.
        return nullable;
    }

    @Override
    public boolean hasChildAt(int index) {
        return elementOptionality[index];
    }

    @Override
    public int size() {
        return elementsCount;
    }

    @Override
    public Set elementIndexNames() {
        return serialNames;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DescriptorImpl)) {
            return false;
        }
        DescriptorImpl that = (DescriptorImpl) other;
        // Type parameters are compared element by element with Arrays.equals; a different element
        // count ends the comparison early.
        if (!serialName.equals(that.serialName) || !Arrays.equals(typeParametersDescriptors, that.typeParametersDescriptors)
                || elementsCount != that.elementsCount) {
            return false;
        }
        for (int i = 0; i < elementsCount; i++) {
            // Compares each element descriptor's serial name and kind, not the element names
            // themselves.
            if (!getChild(i).getName().equals(that.getChild(i).getName()) || !getChild(i).getType().equals(that.getChild(i).getType())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = hash;
        // Computes the hash on first use with Flows.combine and stores it. If the result is 0, it
        // is recomputed on every call, which gives the same value.
        if (h == 0) {
            h = Flows.combine(this, typeParametersDescriptors);
            hash = h;
        }
        return h;
    }

    @Override
    public String toString() {
        // Prints as serial name followed by element: descriptor-name pairs, as
        // DescriptorFormat.describe builds.
        return DescriptorFormat.describe(this);
    }
}
