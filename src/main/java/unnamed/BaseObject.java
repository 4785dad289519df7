package unnamed;

/** Plain base for stateless singletons (SingletonHolder). */
public abstract class BaseObject {
}
