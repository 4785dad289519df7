/*
 * Its one constant, Default, is DispatcherKind.Default itself, typed as that enum.
 */
package unnamed;

/**
 * A mutation priority under its short name (Compose's MutatePriority); the values are
 * {@link DispatcherKind}'s, which implements this.
 */
public interface o83 {
    DispatcherKind Default = DispatcherKind.Default;
}
