/*
 * A NamedBase whose name is the mutable text field, null until assigned.
 */
package unnamed;

public final class TitledItem extends NamedBase {

    public String text;

    @Override
    public final String name() {
        return this.text;
    }
}
