/*
 * Plain mutable slot: no range check is made here, so any Integer, or null, can be stored.
 */
package unnamed;

/**
 * The time fields a date-time format fills while parsing (kotlinx-datetime's incomplete local
 * time): hourOfAmPm is the 1..12 hour, null while unset. HourOfAmPmProperty reads and writes it.
 */
public class HourHolder {
    public Integer hourOfAmPm;
}
