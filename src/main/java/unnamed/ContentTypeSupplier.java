/*
 * Lazily derives one of two header values from a cached response, chosen by the kind fixed at
 * construction: kind 0 gives the parsed cache-control headers, any other kind the parsed
 * Content-Type.
 */
package unnamed;

public final class ContentTypeSupplier implements ImageStore {
    public final int kind;
    public final CacheResponse response;

    public ContentTypeSupplier(CacheResponse cacheResponse, int i) {
        this.kind = i;
        this.response = cacheResponse;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        CacheResponse cacheResponse = this.response;
        switch (i) {
            case 0: {
                DefaultCacheControl defaultCacheControl = DefaultCacheControl.NONE;
                return AppUtils.parseCacheControl(cacheResponse.headers);
            }
            // Any kind other than 0 lands here; a missing Content-Type header, or one the parser
            // rejects with IllegalArgumentException, yields null instead of throwing.
            default: {
                String str = cacheResponse.headers.get("Content-Type");
                if (str != null) {
                    MediaTypeFactory factory = MediaType.FACTORY;
                    try {
                        return CopyMap.parse(str);
                    } catch (IllegalArgumentException e) {
                        return null;
                    }
                }
                return null;
            }
        }
    }
}
