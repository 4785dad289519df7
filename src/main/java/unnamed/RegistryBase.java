package unnamed;

/** Base contract of callback registries (CallbackRegistry declares their members). */
public interface RegistryBase {
}
