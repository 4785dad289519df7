/*
 * Stores one link reference definition; label and destination start empty, and title stays null
 * when none was given.
 */
package unnamed;

/** A link reference definition [label]: destination "title". */
public class LinkDefinition extends on2 {
    public String label = "";
    public String destination = "";
    public String title;

    public LinkDefinition() {
    }
}
