/*
 * Immutable description of one media item: source path, image flag, name, size, MIME type, inline
 * base64 data, remote url, backup path and an upload-finished flag. Two fields are derived: hasUrl
 * comes from url, and json is a pretty-printed MediaPayload for non-images. The nine-argument
 * constructor always derives both. The mask constructor takes decoder output and derives them only
 * when they are absent. copy rebuilds through the nine-argument constructor, so both are
 * recomputed. equals, hashCode and toString cover the nine stored fields and ignore hasUrl and
 * json.
 */
package unnamed;

@bo4
public final class CsMediaInfo {
    public static final ElementSerializerAccess Companion = new ElementSerializerAccess();
    public final String backupPath;
    public final String base64;
    public final String fileName;
    public final long fileSize;
    public final boolean hasUrl;
    public final boolean isImage;
    public final String json;
    public final String mimeType;
    public final String original;
    public final String url;
    public final boolean uploadFinish;

    public CsMediaInfo(String original, boolean isImage, String fileName, long fileSize, String mimeType, String base64, String url, String backupPath, boolean uploadFinish) {
        this.original = original;
        this.isImage = isImage;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.mimeType = mimeType;
        this.base64 = base64;
        this.url = url;
        this.backupPath = backupPath;
        this.uploadFinish = uploadFinish;
        // url must be non-null here because length() is called on it; an empty url gives hasUrl
        // false.
        this.hasUrl = this.url.length() > 0;
        // Images get an empty json. Otherwise the payload path is backupPath unless it is blank,
        // in which case original is used; isBlank(...) ^ true is just the negation. For example,
        // backupPath "" and original "/a.pdf" encode "/a.pdf" together with url, fileSize and
        // mimeType.
        this.json = this.isImage ? "" : UtilityHelpers.createPrettyPrinter(new MemberFormatter(22)).encode((EncodeStrategy) MediaPayload.Companion.serializer(), new MediaPayload(StringUtils.isBlank(this.backupPath) ^ true ? this.backupPath : this.original, this.url, this.fileSize, this.mimeType));
    }

    /**
     * Each bit of seen marks a field that was present, in constructor-parameter order from 1
     * (original) to 1024 (json). Absent fields take defaults: isImage true, strings empty, size 0
     * and uploadFinish false, with hasUrl and json derived as in the other constructor. For seen =
     * 65 (original and url) the result is an image with empty json and hasUrl taken from url.
     */
    public CsMediaInfo(int seen, String original, boolean isImage, String fileName, long fileSize, String mimeType, String base64, String url, String backupPath, boolean uploadFinish, boolean hasUrl, String json) {
        // original is the only required field. Without bit 1, the missing-field report is raised
        // with this class's descriptor, and throw null ends the path should that call return.
        if (1 != (seen & 1)) {
            EditorRegistry.throwMissingFields(seen, 1, CsMediaInfoSerializer.INSTANCE.descriptor());
            throw null;
        }
        this.original = original;
        this.isImage = (seen & 2) == 0 ? true : isImage;
        if ((seen & 4) == 0) {
            this.fileName = "";
        } else {
            this.fileName = fileName;
        }
        if ((seen & 8) == 0) {
            this.fileSize = 0L;
        } else {
            this.fileSize = fileSize;
        }
        if ((seen & 16) == 0) {
            this.mimeType = "";
        } else {
            this.mimeType = mimeType;
        }
        if ((seen & 32) == 0) {
            this.base64 = "";
        } else {
            this.base64 = base64;
        }
        if ((seen & 64) == 0) {
            this.url = "";
        } else {
            this.url = url;
        }
        if ((seen & 128) == 0) {
            this.backupPath = "";
        } else {
            this.backupPath = backupPath;
        }
        if ((seen & 256) == 0) {
            this.uploadFinish = false;
        } else {
            this.uploadFinish = uploadFinish;
        }
        if ((seen & 512) == 0) {
            this.hasUrl = this.url.length() > 0;
        } else {
            this.hasUrl = hasUrl;
        }
        if ((seen & 1024) == 0) {
            this.json = this.isImage ? "" : UtilityHelpers.createPrettyPrinter(new MemberFormatter(21)).encode((EncodeStrategy) MediaPayload.Companion.serializer(), new MediaPayload(StringUtils.isBlank(this.backupPath) ^ true ? this.backupPath : this.original, this.url, this.fileSize, this.mimeType));
        } else {
            this.json = json;
        }
    }

    /**
     * A set mask bit keeps the old value and a clear bit takes the argument, using the same bit
     * positions as the decoder mask; original, isImage, fileName and backupPath always come from
     * csMediaInfo. Example: mask 120 (8|16|32|64) keeps size, MIME type, base64 and url and
     * replaces only uploadFinish.
     */
    public static CsMediaInfo copy(CsMediaInfo csMediaInfo, long fileSize, String mimeType, String base64, String url, boolean uploadFinish, int mask) {
        return new CsMediaInfo(csMediaInfo.original, csMediaInfo.isImage, csMediaInfo.fileName, (mask & 8) != 0 ? csMediaInfo.fileSize : fileSize, (mask & 16) != 0 ? csMediaInfo.mimeType : mimeType, (mask & 32) != 0 ? csMediaInfo.base64 : base64, (mask & 64) != 0 ? csMediaInfo.url : url, csMediaInfo.backupPath, (mask & 256) != 0 ? csMediaInfo.uploadFinish : uploadFinish);
    }

    /**
     * Compares field by field in declaration order and stops at the first difference; string
     * fields go through CoroutineUtils.coerceInFloat.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CsMediaInfo)) {
            return false;
        }
        CsMediaInfo csMediaInfo = (CsMediaInfo) other;
        if (!CoroutineUtils.coerceInFloat(this.original, csMediaInfo.original)) {
            return false;
        }
        if (this.isImage != csMediaInfo.isImage) {
            return false;
        }
        if (!CoroutineUtils.coerceInFloat(this.fileName, csMediaInfo.fileName)) {
            return false;
        }
        if (this.fileSize != csMediaInfo.fileSize) {
            return false;
        }
        if (!CoroutineUtils.coerceInFloat(this.mimeType, csMediaInfo.mimeType)) {
            return false;
        }
        if (!CoroutineUtils.coerceInFloat(this.base64, csMediaInfo.base64)) {
            return false;
        }
        if (!CoroutineUtils.coerceInFloat(this.url, csMediaInfo.url)) {
            return false;
        }
        if (!CoroutineUtils.coerceInFloat(this.backupPath, csMediaInfo.backupPath)) {
            return false;
        }
        return this.uploadFinish == csMediaInfo.uploadFinish;
    }

    /**
     * Folds the same nine fields that equals compares with multiplier 31, adding uploadFinish
     * last.
     */
    @Override
    public final int hashCode() {
        int hash = MapUtils.combineHash(MapUtils.combineHash(MapUtils.combineLong(MapUtils.combineHash(MapUtils.combineBoolean(this.original.hashCode() * 31, 31, this.isImage), 31, this.fileName), 31, this.fileSize), 31, this.mimeType), 31, this.base64);
        return Boolean.hashCode(this.uploadFinish) + MapUtils.combineHash(MapUtils.combineHash(hash, 31, this.url), 31, this.backupPath);
    }

    /**
     * Copies fields to locals, then emits CsMediaInfo(name=value, ...) with base64 printed in
     * full; hasUrl and json are not printed.
     */
    @Override
    public final String toString() {
        String originalValue = this.original;
        boolean image = this.isImage;
        String name = this.fileName;
        long size = this.fileSize;
        String mime = this.mimeType;
        String encoded = this.base64;
        String link = this.url;
        String backup = this.backupPath;
        boolean finished = this.uploadFinish;
        StringBuilder sb = new StringBuilder("CsMediaInfo(original=");
        sb.append(originalValue);
        sb.append(", isImage=");
        sb.append(image);
        sb.append(", fileName=");
        sb.append(name);
        sb.append(", fileSize=");
        sb.append(size);
        MapUtils.appendPairs(sb, ", mimeType=", mime, ", base64=", encoded);
        MapUtils.appendPairs(sb, ", url=", link, ", backupPath=", backup);
        sb.append(", uploadFinish=");
        sb.append(finished);
        sb.append(")");
        return sb.toString();
    }
}
