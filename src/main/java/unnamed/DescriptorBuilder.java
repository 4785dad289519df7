/*
 * Collects the elements of a descriptor in the order they are added, keeping four parallel lists:
 * names, descriptors, annotation lists and optional flags. DescriptorImpl later copies these lists
 * into arrays.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Collects the elements of a descriptor being built (kotlinx.serialization
 * ClassSerialDescriptorBuilder): names, descriptors, annotations and optionality, in order.
 */
public final class DescriptorBuilder {
    public final String serialName;
    public boolean isNullable;
    public List annotations = new ArrayList();
    public final List<String> elementNames = new ArrayList<>();
    /**
     * Used only to detect repeated names; order lives in elementNames.
     */
    private final Set<String> uniqueNames = new HashSet<>();
    public final List<TreeNode2> elementDescriptors = new ArrayList<>();
    public final List<List> elementAnnotations = new ArrayList<>();
    public final List<Boolean> elementOptionality = new ArrayList<>();

    public DescriptorBuilder(String serialName) {
        this.serialName = serialName;
    }

    public void element(String elementName, TreeNode2 descriptor, List annotations, boolean isOptional) {
        // A repeated name throws before any list is touched, so the four lists always stay the
        // same length with one entry per element.
        if (!uniqueNames.add(elementName)) {
            throw new IllegalArgumentException("Element with name '" + elementName + "' is already registered in " + serialName);
        }
        elementNames.add(elementName);
        elementDescriptors.add(descriptor);
        elementAnnotations.add(annotations);
        elementOptionality.add(isOptional);
    }

    public void element(String elementName, TreeNode2 descriptor) {
        // Gives a fresh empty annotation list, so no two elements share one, and marks the element
        // as required.
        element(elementName, descriptor, new ArrayList(), false);
    }
}
