/*
 * Plain mutable holder: the constructor sets nothing, so number stays 0 until assigned.
 */
package unnamed;

/** A numbered block (figures); label names its counter, number is set by the numbering pass. */
public class LabeledBlock extends wj0 {
    public String label;
    public int number;

    public LabeledBlock() {
    }
}
