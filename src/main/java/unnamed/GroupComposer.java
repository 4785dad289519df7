package unnamed;

/**
 * One of the composer's names; every member it is used with is declared by UiComposer. The
 * composer object is {@link Composer}.
 */
public abstract class GroupComposer extends UiComposer {
}
