/*
 * Drawing attributes of one diagram node: its text, position, width, scale, opacity, rotation and
 * item list. Each instance also gets its own empty ArrayList buffer. The constructor applies a
 * bitmask convention, where set bits in defaultsMask overwrite the matching arguments before any
 * field is assigned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DiagramNodeStyle {

    public final String text;

    public final float x;

    public final float y;

    public final float width;

    public final float scaleX;

    public final float scaleY;

    public final float opacity;

    public final float rotation;

    public final List items;

    public final ArrayList buffer;

    /** Bits of {@code defaultsMask} select which arguments are replaced by their defaults. */
    public DiagramNodeStyle(String text, float x, float y, float width, float scaleX, float scaleY, float opacity, float rotation, List items, int defaultsMask) {
        // Bit order follows parameter order: 1 text, 2 x, 4 y, 8 width, 0x10 scaleX, 0x20 scaleY,
        // 0x40 opacity, 0x80 rotation, 0x100 items. For example, mask 0x30 resets both scales to 1
        // and keeps every other argument as passed.
        if ((defaultsMask & 1) != 0) {
            text = "";
        }
        if ((defaultsMask & 2) != 0) {
            x = 0.0f;
        }
        if ((defaultsMask & 4) != 0) {
            y = 0.0f;
        }
        if ((defaultsMask & 8) != 0) {
            width = 0.0f;
        }
        if ((defaultsMask & 0x10) != 0) {
            scaleX = 1.0f;
        }
        if ((defaultsMask & 0x20) != 0) {
            scaleY = 1.0f;
        }
        if ((defaultsMask & 0x40) != 0) {
            opacity = 1.0f;
        }
        if ((defaultsMask & 0x80) != 0) {
            rotation = 0.0f;
        }
        if ((defaultsMask & 0x100) != 0) {
            int initFlag = StyleDefaults.initFlag;
            items = ConstantLists.empty;
        }
        // The buffer never comes from an argument: every instance allocates a fresh empty list, so
        // no two styles share one.
        ArrayList list = new ArrayList<>();
        this.text = text;
        this.x = x;
        this.y = y;
        this.width = width;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.opacity = opacity;
        this.rotation = rotation;
        this.items = items;
        this.buffer = list;
    }
}
