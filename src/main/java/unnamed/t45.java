/*
 * Table node that adds to wj0 a mutable list i for column alignments; it starts empty, and whoever
 * builds the table fills it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of the markdown tree as the render-model builder names it (md's TableBlock extends it):
 * i the column alignments (ColumnAlign each); e() its sections (y45 head, v45 body).
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class t45 extends wj0 {
    public List i = new ArrayList();

    public t45() {
    }
}
