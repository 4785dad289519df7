/*
 * Models a hard line break whose text form is a single line feed.
 */
package unnamed;

/**
 * A hard line break as the render-model builder names it (md's HardBreak extends it).
 */
public class rq1 extends gl2 {
    public rq1() {
    }

    @Override
    public String c() {
        return "\n";
    }
}
