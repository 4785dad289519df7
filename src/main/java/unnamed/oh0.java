/*
 * Declares the element-reading calls of a structure decoder; each takes the structure's
 * descriptor, and the element reads also take a position.
 */
package unnamed;

/**
 * The project's structure decoder under its short names (Describable is the full interface and
 * supplies them): g decodeElementIndex, l decodeStringElement, a decodeInlineElement,
 * p endStructure.
 */
public interface oh0 {

    int g(vn4 descriptor);

    String l(vn4 descriptor, int index);

    tr0 a(vn4 descriptor, int index);

    void p(vn4 descriptor);
}
