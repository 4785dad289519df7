/*
 * Front matter whose format string is set at construction.
 */
package unnamed;

/** Front matter created for a format ("yaml" or "toml"). */
public class wl1 extends FrontMatter {


    public wl1(String format) {
        this.format = format;
    }
}
