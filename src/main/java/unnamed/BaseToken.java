/*
 * Empty abstract base that token types extend; it only implements SuspendFunction2.
 */
package unnamed;

public abstract class BaseToken implements SuspendFunction2 {}
