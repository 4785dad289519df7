/*
 * Immutable options record with two roles: layout settings for a diagram, and a patch describing
 * one streaming step through the six-argument constructor. The ten-argument constructor is the
 * checked one, and the mask constructor fills defaults and delegates to it. equals, hashCode and
 * toString cover only the layout fields.
 */
package unnamed;

import java.util.Map;

public final class LayoutOptions {
    public final long seed;
    public final Direction direction;
    public final Padding padding;
    public final float nodeSpacing;
    public final float rankSpacing;
    public final Size maxCanvas;
    public final boolean incremental;
    public final boolean allowGlobalReflow;
    /**
     * Must be positive; only the ten-argument constructor checks it.
     */
    public final int drawCommandBudget;
    /**
     * Never null: the ten-argument constructor rejects null and the patch constructor uses an
     * empty map.
     */
    public final Map extras;
    // Patch role: what one streaming step changed (see the six-value constructor).
    public final java.util.List inserted;
    public final java.util.List changed;
    public final java.util.List entries;
    public final java.util.List notes;
    public final boolean isFinal;

    /** Bits in {@code mask} mark the arguments that take their defaults instead. */
    public LayoutOptions(Direction direction, float nodeSpacing, float rankSpacing, boolean incremental,
            boolean allowGlobalReflow, Map extras, int mask) {
        // Seed, padding of 16 on every side, a null canvas limit and a budget of 50000 are fixed
        // here. Bits 2, 8, 0x10, 0x40, 0x80 and 0x200 select, in order, a null direction, 24, 48,
        // true, false and an empty map instead of the argument; other bits are ignored. Example:
        // mask 0x18 with spacings 10 and 20 gives 24 and 48.
        this(12648430L, (mask & 2) != 0 ? null : direction, new Padding(16.0F, 16.0F, 16.0F, 16.0F),
                (mask & 8) != 0 ? 24.0F : nodeSpacing, (mask & 0x10) != 0 ? 48.0F : rankSpacing, null,
                (mask & 0x40) != 0 ? true : incremental, (mask & 0x80) != 0 ? false : allowGlobalReflow, 50000,
                (mask & 0x200) != 0 ? EmptyMap.INSTANCE : extras);
    }

    @Override
    public final boolean equals(Object o) {
        // The patch fields inserted, changed, entries, notes and isFinal are not compared, so two
        // patch-role objects with equal seeds compare equal. Float.compare treats NaN as equal to
        // NaN but 0.0 and -0.0 as unequal.
        if (this == o) {
            return true;
        }
        if (!(o instanceof LayoutOptions)) {
            return false;
        }
        LayoutOptions other = (LayoutOptions) o;
        if (seed != other.seed) {
            return false;
        }
        if (direction != other.direction) {
            return false;
        }
        if (!CoroutineUtils.areEqual(padding, other.padding)) {
            return false;
        }
        if (Float.compare(nodeSpacing, other.nodeSpacing) != 0) {
            return false;
        }
        if (Float.compare(rankSpacing, other.rankSpacing) != 0) {
            return false;
        }
        if (!CoroutineUtils.areEqual(maxCanvas, other.maxCanvas)) {
            return false;
        }
        if (incremental != other.incremental) {
            return false;
        }
        if (allowGlobalReflow != other.allowGlobalReflow) {
            return false;
        }
        if (drawCommandBudget != other.drawCommandBudget) {
            return false;
        }
        if (!CoroutineUtils.areEqual(extras, other.extras)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 chain over the same fields as equals, so equal objects hash equally. A
        // null direction or canvas adds 0, and extras is added last without a further multiply.
        int result = Long.hashCode(this.seed) * 31;
        Direction direction = this.direction;
        int withDirection = (result + (direction == null ? 0 : direction.hashCode())) * 31;
        int withPadding = (this.padding.hashCode() + withDirection) * 31;
        int withNodeSpacing = FloatHashing.add(this.nodeSpacing, withPadding, 31);
        int withRankSpacing = FloatHashing.add(rankSpacing, withNodeSpacing, 31);
        Size maxCanvas = this.maxCanvas;
        int withFlags = HashHelpers.hashBoolean(HashHelpers.hashBoolean(
                (withRankSpacing + (maxCanvas != null ? maxCanvas.hashCode() : 0)) * 31, 31, incremental), 31,
                allowGlobalReflow);
        int withBudget = IntHashing.add(this.drawCommandBudget, withFlags, 31);
        return extras.hashCode() + withBudget;
    }

    @Override
    public final String toString() {
        return "LayoutOptions(seed=" + seed + ", direction=" + direction + ", padding=" + padding + ", nodeSpacing="
                + nodeSpacing + ", rankSpacing=" + rankSpacing + ", maxCanvas=" + maxCanvas + ", incremental="
                + incremental + ", allowGlobalReflow=" + allowGlobalReflow + ", drawCommandBudget="
                + drawCommandBudget + ", extras=" + extras + ")";
    }

    public LayoutOptions(long seed, Direction direction, Padding padding, float nodeSpacing, float rankSpacing,
            Size maxCanvas, boolean incremental, boolean allowGlobalReflow, int drawCommandBudget, Map extras) {
        // Null padding or extras throws before any field is set; the patch lists start empty and
        // isFinal starts false.
        padding.getClass();
        extras.getClass();
        this.seed = seed;
        this.direction = direction;
        this.padding = padding;
        this.nodeSpacing = nodeSpacing;
        this.rankSpacing = rankSpacing;
        this.maxCanvas = maxCanvas;
        this.incremental = incremental;
        this.allowGlobalReflow = allowGlobalReflow;
        this.drawCommandBudget = drawCommandBudget;
        this.extras = extras;
        this.inserted = java.util.Collections.emptyList();
        this.changed = java.util.Collections.emptyList();
        this.entries = java.util.Collections.emptyList();
        this.notes = java.util.Collections.emptyList();
        this.isFinal = false;
        // The budget is checked only after the fields are assigned, so any value of 0 or below
        // fails construction with that value in the message.
        if (drawCommandBudget <= 0) {
            Errors.illegalArgument(HashHelpers.prefixedInt(drawCommandBudget, "drawCommandBudget must be positive, got "));
            throw null;
        }
    }

    /**
     * The patch role: what one streaming step of a diagram session changed. seed is the step's
     * sequence number; inserted and changed list the ids (NodeId) of nodes added and changed,
     * entries the new warnings, notes the step's config diagnostics, isFinal whether the text is
     * complete. The layout values take their defaults.
     */
    public LayoutOptions(long seed, java.util.List inserted, java.util.List changed, java.util.List entries, java.util.List notes,
            boolean isFinal) {
        // None of the ten-argument constructor's checks run here, and the four lists are stored as
        // passed, without copying or null checks.
        this.seed = seed;
        this.direction = null;
        this.padding = new Padding(16.0F, 16.0F, 16.0F, 16.0F);
        this.nodeSpacing = 24.0F;
        this.rankSpacing = 48.0F;
        this.maxCanvas = null;
        this.incremental = true;
        this.allowGlobalReflow = false;
        this.drawCommandBudget = 50000;
        this.extras = java.util.Collections.emptyMap();
        this.inserted = inserted;
        this.changed = changed;
        this.entries = entries;
        this.notes = notes;
        this.isFinal = isFinal;
    }
}
