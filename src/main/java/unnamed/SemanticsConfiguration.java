/*
 * A string-keyed property map, shared with the lm4 superclass's a field, that modifier nodes fill
 * and readers query. Single values and lists coexist under the same key. add and getList treat a
 * single value as a one-element list. The typed setters store texts and descriptions as
 * one-element lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The semantics properties of a layout node (Compose's SemanticsConfiguration): what it says
 * (texts, content descriptions, role, state) and what can be done with it (click, set text ...).
 * Modifier nodes fill it in; {@link LayoutTreeNode#shownTexts} and {@link LayoutTreeNode#shownClick}
 * read it. Keys are {@link SemanticsKeys}.
 */
public class SemanticsConfiguration extends lm4 implements an4 {
    /** The properties; the same map as lm4's {@code a}. */
    public final Map<String, Object> props = a;
    /**
     * Plain flags; nothing in this class reads them.
     */
    public boolean isMergingSemanticsOfDescendants;
    public boolean isClearingSemantics;

    public void set(String key, Object value) {
        props.put(key, value);
    }

    public Object get(String key) {
        return props.get(key);
    }

    public boolean contains(String key) {
        return props.containsKey(key);
    }

    /** Adds a value to a list property (texts, content descriptions). */
    public void add(String key, Object value) {
        Object current = props.get(key);
        List<Object> list;
        // Copying first means a list set through setText or setContentDescription, which are
        // immutable singleton lists, can still be extended. A non-list value is dropped, not kept.
        if (current instanceof List) {
            list = new ArrayList<>((List<?>) current);
        } else {
            list = new ArrayList<>();
        }
        list.add(value);
        props.put(key, list);
    }

    /** A list property, empty when absent; a single value counts as a one-element list. */
    public List<?> getList(String key) {
        Object v = props.get(key);
        if (v == null) {
            return Collections.emptyList();
        }
        // A list is returned as stored, not copied.
        if (v instanceof List) {
            return (List<?>) v;
        }
        return Collections.singletonList(v);
    }

    public void setContentDescription(String description) {
        props.put(SemanticsKeys.CONTENT_DESCRIPTION, Collections.singletonList(description));
    }

    public void setText(Object text) {
        // Replaces every earlier text; use add to append.
        props.put(SemanticsKeys.TEXT, Collections.singletonList(text));
    }

    public void setRole(int role) {
        // The int is boxed on the way into the map.
        props.put(SemanticsKeys.ROLE, role);
    }

    public void disabled() {
        props.put(SemanticsKeys.DISABLED, Boolean.TRUE);
    }

    public void onClick(String label, Object action) {
        // Replaces any earlier click action; only one is kept.
        props.put(SemanticsKeys.ON_CLICK, new SemanticsAction(label, action));
    }

    public void onLongClick(String label, Object action) {
        props.put(SemanticsKeys.ON_LONG_CLICK, new SemanticsAction(label, action));
    }

    @Override
    public String toString() {
        return "SemanticsConfiguration" + props;
    }

    /** set under the receiver's short name (an4). */
    @Override
    public void a(Object key, Object value) {
        set((String) key, value);
    }
}
