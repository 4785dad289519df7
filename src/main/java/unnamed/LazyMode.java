/*
 * Thread-safety modes for a lazy value; order and names matter to MapUtil.lazy.
 */
package unnamed;

/**
 * How a lazy value guards its initializer; the names are those of kotlin.LazyThreadSafetyMode,
 * which MapUtil.lazy hands them on to.
 */
public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
