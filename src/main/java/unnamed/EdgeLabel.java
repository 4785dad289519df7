/*
 * A Badge subclass that only changes toString, showing the label text and measured size under this
 * class's name.
 */
package unnamed;

/**
 * A measured label: its text and its measured size ({@link Badge}'s fields). The ER drawing
 * (ErdRenderer) reads an edge's label box from {@code size}; {@link MeasuredLabel} is the class the
 * layout builds.
 */
public class EdgeLabel extends Badge {
    public EdgeLabel(String text, TextExtent size) {
        super(text, size);
    }

    @Override
    public String toString() {
        return "EdgeLabel(text=" + this.text + ", size=" + this.size + ")";
    }
}
