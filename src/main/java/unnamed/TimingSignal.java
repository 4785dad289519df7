/*
 * The id, label and kind are fixed. period, dutyPercent and offset stay null unless a clock
 * declaration fills them in.
 */
package unnamed;

/** A PlantUML timing participant (s7): id, label, kind (robust, concise, binary, clock, analog), clock period, duty percent and offset. */
public class TimingSignal {
    public final String id;
    public final String label;
    public final String kind;
    public Long period;
    public Double dutyPercent;
    public Long offset;

    public TimingSignal(String id, String label, String kind) {
        this.id = id;
        this.label = label;
        this.kind = kind;
    }
}
