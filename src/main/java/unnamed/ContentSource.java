/*
 * Contract for a value and a length read through pf2, plus a status.
 */
package unnamed;

public interface ContentSource {
    r74 getValue(pf2 waveFactory);

    long getLength(pf2 waveFactory);

    j75 getStatus();
}
