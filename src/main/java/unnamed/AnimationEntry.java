/*
 * An immutable record of one pointer's data in an input event; positions, scroll delta and
 * original position are kept as packed long values, not objects.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One pointer of an input event (Compose's PointerInputEventData): id, time, position in the root
 * and on the screen (packed Offsets), pressed, pressure, type, historical points, scroll delta and
 * original position.
 */
public final class AnimationEntry {
    public final long id;
    public final long uptime;
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int type;
    public final ArrayList historical;
    public final long scrollDelta;
    public final long originalPosition;

    public AnimationEntry(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type,
            ArrayList historical, long scrollDelta, long originalPosition) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        // A null history becomes a new empty list, so readers can iterate historical without a
        // null check; a list passed in is stored as given, not copied.
        this.historical = historical != null ? historical : new ArrayList();
        this.scrollDelta = scrollDelta;
        this.originalPosition = originalPosition;
    }
}
