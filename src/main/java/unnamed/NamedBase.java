/*
 * Base for single-text inline nodes. A subclass that overrides getLabel, for example, makes
 * getText return that label and name return it through getText.
 */
package unnamed;

/**
 * An inline node that shows one piece of text (inline code, a glossary term link, ...). Its text
 * answers to three names; each default calls the next, so a subclass overrides exactly one of
 * getText, getLabel and name.
 */
public abstract class NamedBase extends gl2 {
    public String getText() {
        return getLabel();
    }

    public String getLabel() {
        return name();
    }

    public String name() {
        return getText();
    }
}
