/*
 * BaseObject subclass with no state of its own, shared through INSTANCE.
 */
package unnamed;

public final class SingletonHolder extends BaseObject
{
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
