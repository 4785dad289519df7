/*
 * A supplier whose a() returns getCurrentContext(), so code calling the short-named interface
 * reaches the implementer's context.
 */
package unnamed;

/**
 * A Kotlin function object without arguments whose method is named getCurrentContext here; also an
 * {@link am1} (the chat screen builds PushStartupTask under its short name b70), whose a is it.
 */
public interface ContextSupplier extends am1 {
    Object getCurrentContext();

    @Override
    default Object a() {
        return getCurrentContext();
    }
}
