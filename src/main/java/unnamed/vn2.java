/*
 * Holds list options with defaults of unordered, numbering from 1, '-' bullets, '.' after numbers
 * and tight spacing; mirror code overwrites them.
 */
package unnamed;

/**
 * A list of the markdown tree as the render-model builder names it (md's BaseOptions and
 * ParserOptions extend it): i ordered, j the start number, k the bullet character, l the delimiter
 * after an ordered number, m tight; e() its items (ao2).
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class vn2 extends wj0 {
    public boolean i;
    public int j = 1;
    public char k = '-';
    public char l = '.';
    public boolean m = true;

    public vn2() {
    }
}
