package unnamed;

import kotlin.jvm.functions.Function3;

/** A Row's content (Compose's {@code @Composable RowScope.() -> Unit}): invoke(rowScope, composer, changed). */
public interface RowContent extends Function3<Object, Object, Object, Object> {
}
