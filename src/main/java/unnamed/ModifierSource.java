package unnamed;

/** A no-argument callback under this name (the bind dialog's handlers in BlockInvoker); it is an am1. */
public interface ModifierSource extends am1 {
}
