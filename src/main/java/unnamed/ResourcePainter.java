/*
 * Describes a drawable resource as a painter that carries only the resource's id, entry name and
 * packed intrinsic size, without bitmaps. load reads these once from the Context. onDraw writes a
 * "drawable/<name>" record, plus any colour filter, onto the draw context's canvas, stretched over
 * the scope's size.
 */
package unnamed;

/**
 * A painter of a drawable resource (Compose's painterResource): its intrinsic size is the
 * drawable's bounds; drawing records the resource by name over the area (no pixels).
 */
public final class ResourcePainter extends PainterCore implements xp, Painter2 {
    /**
     * The identity of the painter: equals and hashCode use only this value, so two painters with
     * the same id are equal even if their names differ.
     */
    public final int resId;
    public final String name;
    /**
     * A packed width-and-height value from SizeValues.pack, or SizeValues.Unspecified when load
     * could not measure the drawable.
     */
    public final long size;

    public ResourcePainter(int resId, String name, long size) {
        this.resId = resId;
        this.name = name;
        this.size = size;
    }

    /** Reads the drawable's intrinsic size from the resources. */
    public static ResourcePainter load(android.content.Context context, int resId) {
        // The defaults cover a null context and failed lookups. Resource 2131230720 with no
        // readable entry keeps the name "2131230720" and an unspecified size.
        String name = String.valueOf(resId);
        long size = SizeValues.Unspecified;
        if (context != null) {
            android.content.res.Resources res = context.getResources();
            try {
                name = res.getResourceEntryName(resId);
            } catch (android.content.res.Resources.NotFoundException e) {
                // keep the number
            }
            try {
                android.graphics.drawable.Drawable d = context.getDrawable(resId);
                // Both sides must be positive, because a drawable without an intrinsic size
                // reports -1. Such a drawable, like a failed inflate, keeps the size unspecified,
                // so intrinsicSize never returns a half-known size.
                if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
                    size = SizeValues.pack(d.getIntrinsicWidth(), d.getIntrinsicHeight());
                }
            } catch (RuntimeException e) {
                // A drawable the platform cannot inflate here keeps an unspecified size.
            }
        }
        return new ResourcePainter(resId, name, size);
    }

    @Override
    public long intrinsicSize() {
        return size;
    }

    @Override
    protected void onDraw(DrawScope scope) {
        long s = scope.getSize();
        // currentColorFilter() is called twice and its string form becomes part of the record.
        // With name "ic_send" and no filter the record is "drawable/ic_send". With a filter it is
        // that text, a space, then the filter.
        String filter = currentColorFilter() != null ? " " + currentColorFilter() : "";
        // The record always starts at the origin and takes the full current scope size, not the
        // intrinsic size.
        scope.getDrawContext().getCanvas().drawPainter("drawable/" + name + filter, 0f, 0f, SizeValues.width(s), SizeValues.height(s));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourcePainter && ((ResourcePainter) o).resId == resId;
    }

    @Override
    public int hashCode() {
        return resId;
    }

    @Override
    public String toString() {
        return "ResourcePainter(" + name + ")";
    }
}
