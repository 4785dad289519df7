/*
 * Two priority constants; their declaration order fixes ordinal 0 for Default and 1 for UserInput.
 */
package unnamed;

/**
 * Priorities of a mutation of a state (Compose's MutatePriority): a mutation interrupts a running
 * one of the same or a lower priority. Default is for programmatic changes, UserInput for changes
 * the user makes (drags, flings). o83 is its short name.
 */
public enum DispatcherKind implements o83 {
    Default,
    UserInput
}
