/*
 * Serves two roles, chosen by constructor. As a collector it appends plain, styled and placeholder
 * text to an annotated string builder. Each placeholder gets an id from the running size of the
 * placeholder list and is stored both in the id map and in the ordered list. As a registry helper
 * it finds or creates the recreation-steps provider under a fixed key and adds the re-attach step.
 * In each role the other role's fields stay null or unset.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Collects an inline paragraph's pieces while UtilityHelpers.appendAnnotatedNodes builds its
 * annotated text ({@code new p61(7, inlineContent, placeholders)}): text is appended to the builder
 * as is ({@link #T}) or styled ({@link #S}); an element shown by composable content gets a
 * placeholder ({@link #R}): its alternate text is appended under an inline-content annotation whose
 * value is the placeholder id, the id maps to the {@link Placeholder} in {@code inlineContent}, and
 * the placeholder is added to {@code placeholders}.
 */
public class p61 {
    /** The annotation tag marking inline content (Compose's appendInlineContent tag). */
    public static final String INLINE_CONTENT_TAG = "androidx.compose.foundation.text.inlineContent";

    public final int kind;
    public final Map<Object, Object> inlineContent;
    public final List<Object> placeholders;

    @SuppressWarnings("unchecked")
    public p61(int kind, Map<?, ?> inlineContent, List<?> placeholders) {
        this.kind = kind;
        // The casts are unchecked, and the caller's map and list are kept rather than copied, so
        // every placeholder added here also appears in the caller's collections.
        this.inlineContent = (Map<Object, Object>) inlineContent;
        this.placeholders = (List<Object>) placeholders;
    }

    /** Appends {@code annotated} (plain or annotated text) to {@code builder}. */
    public void T(AnnotatedStringBuilder builder, CharSequence annotated) {
        builder.append(annotated);
    }

    /** Appends {@code text} to {@code builder} in {@code style}. */
    public void S(AnnotatedStringBuilder builder, String text, TextSpanStyle style) {
        // pushStyle returns the style's index. Popping it in finally closes the style even when
        // append throws, so text appended later never ends up inside it.
        int index = builder.pushStyle(style);
        try {
            builder.append(text);
        } finally {
            builder.pop(index);
        }
    }

    /**
     * Appends a placeholder of {@code width} x {@code height} px for {@code element}, shown by
     * {@code content}; {@code alternateText} stands for it in the text. Returns the placeholder.
     */
    public Placeholder R(AnnotatedStringBuilder builder, Object element, String alternateText, float width, float height,
            Object content) {
        // Ids follow the list size before the add, so the first placeholder is inline:0 and the
        // next inline:1. The ids stay unique only while one list is shared by all placeholders of
        // a paragraph.
        String id = "inline:" + placeholders.size();
        // Taken before the annotation is pushed, so the range starts at the alternate text.
        int start = builder.getLength();
        int index = builder.pushStringAnnotation(INLINE_CONTENT_TAG, id);
        try {
            // Null or empty alternate text is replaced by U+FFFD so the annotation spans one
            // character; the placeholder still records the original null or empty value.
            builder.append(alternateText == null || alternateText.isEmpty() ? "\uFFFD" : alternateText);
        } finally {
            builder.pop(index);
        }
        // With 10 characters already in the builder and alternate text icon, start is 10 and end
        // is 14; with no alternate text, end is 11.
        Placeholder placeholder = new Placeholder(id, element, alternateText, width, height, content, start,
                builder.getLength());
        // The map key equals the annotation's value, so an id read from the text finds this
        // placeholder.
        inlineContent.put(id, placeholder);
        placeholders.add(placeholder);
        return placeholder;
    }

    /** One inline placeholder: its id, element, alternate text, size in px, content and text range. */
    public static final class Placeholder {
        public final String id;
        public final Object element;
        public final String alternateText;
        public final float width;
        public final float height;
        public final Object content;
        public final int start;
        public final int end;

        public Placeholder(String id, Object element, String alternateText, float width, float height, Object content,
                int start, int end) {
            this.id = id;
            this.element = element;
            this.alternateText = alternateText;
            this.width = width;
            this.height = height;
            this.content = content;
            this.start = start;
            this.end = end;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Placeholder)) {
                return false;
            }
            Placeholder p = (Placeholder) other;
            return id.equals(p.id) && Objects.equals(element, p.element) && Objects.equals(alternateText, p.alternateText)
                    && width == p.width && height == p.height && Objects.equals(content, p.content) && start == p.start
                    && end == p.end;
        }

        @Override
        public int hashCode() {
            // content is left out of the hash, so placeholders that differ only in content share a
            // hash but are not equal.
            return Objects.hash(id, element, alternateText, width, height, start, end);
        }

        @Override
        public String toString() {
            return "Placeholder(id=" + id + ", text=" + alternateText + ", width=" + width + ", height=" + height + ", range="
                    + start + ".." + end + ")";
        }
    }

    // Saved-state registry role (UtilityHelpers.attachSavedStateHandle): registry is the registry
    // this stands for; f0() asks it to re-attach saved-state handles on the next recreation. (uh3)

    /** The registry of the registry role (null in the collector role). */
    public SavedStateRegistry registry;

    public p61(SavedStateRegistry registry) {
        // Kind -1 and null collections mark the registry role; R would need the collections, so
        // only f0 serves an instance built here.
        this(-1, null, null);
        this.registry = registry;
    }

    /**
     * Records in the registry's saved state that the view models' saved-state handles must be
     * re-attached when the owner is recreated (savedstate's runOnNextRecreation): the step's class
     * name goes into the list saved under the restarter key.
     */
    public void f0() {
        // An existing RecreationSteps under the key is reused, so repeated calls add to one
        // provider instead of creating another.
        og4 existing = registry.getSavedStateProvider(RecreationSteps.KEY);
        RecreationSteps steps;
        if (existing instanceof RecreationSteps) {
            steps = (RecreationSteps) existing;
        } else {
            steps = new RecreationSteps();
            registry.e0(RecreationSteps.KEY, steps);
        }
        // The set drops a repeated name, so calling f0 twice saves the class once.
        steps.add(RecreationSteps.REATTACH_HANDLES);
    }

    /** The recreation steps saved under the restarter key (savedstate's Recreator.SavedStateProvider). */
    public static final class RecreationSteps implements og4 {
        public static final String KEY = "androidx.savedstate.Restarter";
        public static final String CLASSES_KEY = "classes_to_restore";
        /** The step that re-attaches view models' saved-state handles. */
        public static final String REATTACH_HANDLES = "androidx.lifecycle.LegacySavedStateHandleController$OnRecreation";

        /**
         * Keeps names unique and in the order they were added, which is the order saveState writes
         * them.
         */
        private final java.util.LinkedHashSet<String> classes = new java.util.LinkedHashSet<>();

        public void add(String className) {
            classes.add(className);
        }

        @Override
        public android.os.Bundle saveState() {
            android.os.Bundle bundle = new android.os.Bundle();
            // A new list is written on every save, so names added afterwards leave an already
            // saved bundle unchanged.
            bundle.putStringArrayList(CLASSES_KEY, new java.util.ArrayList<>(classes));
            return bundle;
        }
    }
}
