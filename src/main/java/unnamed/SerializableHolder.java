/*
 * Abstract JsonElement base annotated bo4(with = f72.class), with a shared b72 companion instance.
 */
package unnamed;

@bo4(with = f72.class)
public abstract class SerializableHolder implements JsonElement {
    public static final b72 Companion = new b72();
}
