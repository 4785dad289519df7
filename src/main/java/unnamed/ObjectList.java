package unnamed;

/** androidx.collection's ObjectList under this name: ValueList (the list itself) implements it. */
public interface ObjectList {
}
