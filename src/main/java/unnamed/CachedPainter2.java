/*
 * Draws a cached entry built from origin for the current draw size, layout direction and density.
 * Each draw fills a reusable lookup key and finds or creates a p41 entry in the shared y12 cache
 * under the cache's lock. The entry is then drawn shifted by the offset packed in geometry.c.
 * Alpha and colour filter set through a and c are stored in fields and read on the next draw.
 */
package unnamed;

public final class CachedPainter2 extends pj3 {
    public final gp4 origin;
    public final bp4 geometry;
    public final y12 cache;
    public float alpha;
    public rv colorFilter;

    public CachedPainter2(gp4 origin, bp4 geometry, y12 cache) {
        this.origin = origin;
        this.geometry = geometry;
        this.cache = cache;
        this.alpha = 1.0f;
    }

    @Override
    public final boolean a(float alpha) {
        this.alpha = alpha;
        return true;
    }

    @Override
    public final boolean c(rv colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    // Unspecified intrinsic size (NaN, NaN)
    @Override
    public final long h() {
        return 9205357640488583168L;
    }

    @Override
    public final void i(k31 draw) {
        y12 cache = this.cache;
        gp4 origin = this.origin;
        long size = draw.f();
        uf2 lDir = draw.getLayoutDirection();
        bp4 geometry = this.geometry;
        p41 entry;

        // The scratch key in cache.c and the map in cache.b belong to the shared cache object, so
        // filling the key, looking it up and inserting happen under one lock. Without it, another
        // draw could overwrite the key mid-lookup.
        synchronized (cache) {
            nf key = (nf) cache.c;
            if (key == null) {
                key = new nf(jc0.i, 0L, uf2.Ltr, 1.0f, null);
                cache.c = key;
            }
            key.a = origin;
            key.b = size;
            key.c = lDir;
            key.d = draw.a();
            key.e = new bp4(geometry.a, geometry.b, 0L, geometry.e, geometry.f, geometry.d);

            a83 cacheMap = (a83) cache.b;
            if (cacheMap == null) {
                cacheMap = new a83();
                cache.b = cacheMap;
            }

            entry = (p41) cacheMap.g(key);
            if (entry == null) {
                b52 outline = origin.a(size, lDir, draw);
                entry = new p41(geometry, outline);

                a83 cacheMap2 = (a83) cache.b;
                if (cacheMap2 == null) {
                    cacheMap2 = new a83();
                    cache.b = cacheMap2;
                }

                gp4 origin2 = key.a;
                long size2 = key.b;
                uf2 layoutDir2 = key.c;
                float density2 = key.d;
                bp4 geometry2 = key.e;

                // The entry is stored under a fresh nf copied from the scratch key, because the
                // scratch key is refilled on every draw and would otherwise change a stored key.
                cacheMap2.m(new nf(origin2, size2, layoutDir2, density2, geometry2), entry);
            }
        }

        // geometry.c packs x in its high 32 bits and y in its low 32 bits. The translation is
        // undone in finally even if drawing throws.
        float x = draw.k0(Float.intBitsToFloat((int) (this.geometry.c >> 32)));
        float y = draw.k0(Float.intBitsToFloat((int) (this.geometry.c & 0xffffffffL)));
        ((DrawTransform) draw.o0().b).K(x, y);
        try {
            rv colorFilter = this.colorFilter;
            long drawSize = draw.f();
            bp4 geom = entry.i;
            entry.a(draw, colorFilter, drawSize, geom.e, i42.o(this.alpha * geom.f, 0.0f, 1.0f), entry.i.d);
        } finally {
            ((DrawTransform) draw.o0().b).K(-x, -y);
        }
    }
}
