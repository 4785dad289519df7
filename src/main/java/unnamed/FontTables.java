/*
 * Pairs a number with an ordered map. parse fills it from an sfnt table directory, keeping the
 * tags in file order and taking unitsPerEm from the head table.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * A keyed table with one scalar. Two uses: the font's table directory (scalar = unitsPerEm from
 * 'head', entries tag -> {@link TableRecord}; see {@link #parse}) and the MATH variants table
 * (scalar = minConnectorOverlap, entries glyph id -> {@link GlyphVariantRecord}).
 */
public class FontTables {
    public final int scalar;
    public final LinkedHashMap entries;

    public FontTables(int scalar, LinkedHashMap entries) {
        this.scalar = scalar;
        this.entries = entries;
    }

    /**
     * Reads the table directory of an sfnt font (TrueType, OpenType/CFF; the first font of a
     * collection). unitsPerEm is 1000 when there is no 'head' table.
     */
    public static FontTables parse(SfntBuffer buffer) {
        int base = 0;
        // A collection starts with the tag "ttcf" and has the offset of its first font at byte 12;
        // a plain font keeps base 0.
        if (buffer.length() >= 12 && "ttcf".equals(buffer.readTag(0))) {
            base = buffer.readInt(12);
        }
        // numTables sits 4 bytes into the directory.
        int numTables = buffer.readUShort(base + 4);
        LinkedHashMap entries = new LinkedHashMap();
        for (int i = 0; i < numTables; i++) {
            // Records follow the 12-byte header at 16 bytes each. For base 0, record 2 begins at
            // 44, with its offset at 52 and its length at 56.
            int record = base + 12 + i * 16;
            String tag = buffer.readTag(record);
            int offset = buffer.readInt(record + 8);
            int length = buffer.readInt(record + 12);
            // A repeated tag overwrites the earlier record but keeps that tag's first position in
            // the map.
            entries.put(tag, new TableRecord(tag, offset, length));
        }
        int unitsPerEm = 1000;
        TableRecord head = (TableRecord) entries.get("head");
        // unitsPerEm is at byte 18 of head. Requiring 20 bytes covers the two-byte read; otherwise
        // the value stays 1000.
        if (head != null && head.offset + 20 <= buffer.length()) {
            unitsPerEm = buffer.readUShort(head.offset + 18);
        }
        return new FontTables(unitsPerEm, entries);
    }

    @Override
    public String toString() {
        return "FontTables(scalar=" + scalar + ", entries=" + entries + ")";
    }
}
