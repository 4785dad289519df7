/*
 * Adds a title to wj0; without a constructor argument the title stays an empty string.
 */
package unnamed;

/**
 * One tab of a tab set: i its title; e() its child blocks.
 */
public class q45 extends wj0 {
    public String i = "";

    public q45(String title) {
        this.i = title;
    }

    public q45() {
    }
}
