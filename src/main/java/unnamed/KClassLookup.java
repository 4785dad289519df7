package unnamed;

/** The name by which block parsers identify a parser class: its simple name. */
public final class KClassLookup {
    public final Class type;

    private KClassLookup(Class type) {
        this.type = type;
    }

    public static KClassLookup of(Class type) {
        return new KClassLookup(type);
    }

    public String getName() {
        return type.getSimpleName();
    }

    public String name() {
        return getName();
    }
}
