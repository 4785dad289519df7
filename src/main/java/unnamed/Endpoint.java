/*
 * Holds the three strings exactly as given; the constructor neither checks nor changes them.
 */
package unnamed;

/**
 * One end of a use case relation or a note target as written: the element id, the kind the
 * syntax or an earlier declaration gives it ("actor", "usecase", ... or null) and its label.
 */
public final class Endpoint {
    public final String id;
    public final String kind;
    public final String label;

    public Endpoint(String id, String kind, String label) {
        this.id = id;
        this.kind = kind;
        this.label = label;
    }
}
