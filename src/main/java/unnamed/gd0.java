/*
 * A wj0 node carrying a label string, which stays empty when the no-argument constructor is used.
 */
package unnamed;

/**
 * One labelled group of an nd0 block: i its label; e() its child blocks.
 */
public class gd0 extends wj0 {
    public String i = "";

    public gd0(String label) {
        this.i = label;
    }

    public gd0() {
    }
}
