/*
 * Describes a class-kind serial structure with a fixed element count whose elements are filled in
 * order by addElement. Names start as "[UNINITIALIZED]" placeholders, and the name-to-index map
 * stays empty until the last element is added. Element serializers, child descriptors and the hash
 * code are computed lazily by DescriptorLazyInit selectors 0, 1 and 2. Equality compares serial
 * name, child descriptor arrays, element count and each child's name and type.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.Lazy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecordSerialDescriptor implements TreeNode2, SerialDescriptorHolder {
    public final String[] elementNames;
    public Map indexByName;
    public final List[] elementAnnotations;
    public final Lazy childDescriptors;
    public final String serialName;
    public final boolean[] elementOptional;
    public final Lazy hashCodeValue;
    public final SerializerWithDefaults origin;
    public int cursor;
    public final Lazy elementDescriptors;
    public final int elementCount;

    public RecordSerialDescriptor(String serialName, SerializerWithDefaults serializer, int elementsCount) {
        this.serialName = serialName;
        this.origin = serializer;
        this.elementCount = elementsCount;
        // Starting at -1 makes the first addElement write index 0.
        this.cursor = -1;
        String[] strArr = new String[elementsCount];
        for (int i2 = 0; i2 < elementsCount; i2++) {
            strArr[i2] = "[UNINITIALIZED]";
        }
        this.elementNames = strArr;
        int i3 = this.elementCount;
        this.elementAnnotations = new List[i3];
        this.elementOptional = new boolean[i3];
        this.indexByName = ConstantLists.EMPTY;
        LazyMode lazyMode = LazyMode.PUBLICATION;
        this.elementDescriptors = MapUtil.lazy(lazyMode, new DescriptorLazyInit(this, 0));
        this.childDescriptors = MapUtil.lazy(lazyMode, new DescriptorLazyInit(this, 1));
        this.hashCodeValue = MapUtil.lazy(lazyMode, new DescriptorLazyInit(this, 2));
    }

    /**
     * Calls beyond elementCount overflow the arrays and throw ArrayIndexOutOfBoundsException;
     * until the last call, indexOfName returns -3 for every name and elementIndexNames is empty.
     */
    public final void addElement(String name, boolean isTransient) {
        int i2 = this.cursor + 1;
        this.cursor = i2;
        String[] strArr = this.elementNames;
        strArr[i2] = name;
        // The isTransient flag is stored here and read back by hasChildAt.
        this.elementOptional[i2] = isTransient;
        // A null entry is read back as an empty list by getChildren.
        this.elementAnnotations[i2] = null;
        // Build the name lookup once the last element has been added.
        if (i2 == this.elementCount - 1) {
            HashMap map = new HashMap();
            int length = strArr.length;
            for (int i3 = 0; i3 < length; i3++) {
                // With duplicate names the later index overwrites the earlier one.
                map.put(strArr[i3], Integer.valueOf(i3));
            }
            this.indexByName = map;
        }
    }

    @Override // unnamed.TreeNode2
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override // unnamed.TreeNode2
    public TreeNode2 getChild(int index) {
        // Indexes the lazily built serializer array and returns that serializer's descriptor.
        return ((Serializer[]) this.elementDescriptors.getValue())[index].descriptor();
    }

    @Override // unnamed.TreeNode2
    public final List getChildren(int index) {
        List list = this.elementAnnotations[index];
        return list == null ? EmptyList.INSTANCE : list;
    }

    @Override // unnamed.TreeNode2
    public FlagUtils getType() {
        return SerialKinds.CLASS;
    }

    @Override // unnamed.TreeNode2
    public final String getName() {
        return this.serialName;
    }

    @Override // unnamed.SerialDescriptorHolder
    public final Set elementIndexNames() {
        return this.indexByName.keySet();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RecordSerialDescriptor) {
                TreeNode2 treeNode2 = (TreeNode2) other;
                String otherName = treeNode2.getName();
                if (this.serialName.equals(otherName)) {
                    RecordSerialDescriptor recordSerialDescriptor = (RecordSerialDescriptor) other;
                    if (Arrays.equals((TreeNode2[]) this.childDescriptors.getValue(), (TreeNode2[]) recordSerialDescriptor.childDescriptors.getValue())) {
                        int otherSize = treeNode2.size();
                        int count = this.elementCount;
                        if (count == otherSize) {
                            for (int i = 0; i < count; i++) {
                                // getChild forces the lazy element descriptors on both sides.
                                if (!Equality.areEqual(getChild(i).getName(), treeNode2.getChild(i).getName()) || !Equality.areEqual(getChild(i).getType(), treeNode2.getChild(i).getType())) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computed once by the lazy value with selector 2.
        return ((Number) this.hashCodeValue.getValue()).intValue();
    }

    @Override
    public String toString() {
        return DescriptorFormat.describe(this);
    }

    @Override // unnamed.TreeNode2
    public final int size() {
        return this.elementCount;
    }

    @Override // unnamed.TreeNode2
    public final boolean hasChildAt(int index) {
        return this.elementOptional[index];
    }

    @Override // unnamed.TreeNode2
    public final String getString(int index) {
        return this.elementNames[index];
    }

    @Override // unnamed.TreeNode2
    public final int indexOfName(String name) {
        Integer num = (Integer) this.indexByName.get(name);
        if (num != null) {
            return num;
        }
        // -3 marks an unknown name, as well as any lookup made before the map is built.
        return -3;
    }
}
