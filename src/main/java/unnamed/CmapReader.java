/*
 * Builds a map from code point to glyph id. build scores each encoding record and keeps the best
 * subtable, then passes it to readFormat4 or readFormat12, which fill one shared map. Any
 * RuntimeException keeps whatever was read so far.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads a font's 'cmap' table into a {@link GlyphMapper}. Subtables used, best first: Unicode
 * full repertoire (3,10 or 0,4/0,6: format 12), Unicode BMP (3,1 or 0,x: format 4). Anything
 * unreadable gives an empty mapper.
 */
public final class CmapReader {
    public final SfntBuffer buffer;
    public final int offset;

    public CmapReader(SfntBuffer buffer, int offset) {
        this.buffer = buffer;
        this.offset = offset;
    }

    public GlyphMapper build() {
        Map<Integer, Integer> map = new HashMap<>();
        try {
            // Records are 8 bytes each, starting at offset+4: platform, encoding, then a 32-bit
            // subtable offset counted from the table start.
            int count = buffer.readUShort(offset + 2);
            int best = -1;
            int bestScore = -1;
            for (int i = 0; i < count; i++) {
                int rec = offset + 4 + i * 8;
                int platform = buffer.readUShort(rec);
                int encoding = buffer.readUShort(rec + 2);
                int sub = offset + buffer.readInt(rec + 4);
                int format = buffer.readUShort(sub);
                int score;
                if (format == 12 && (platform == 0 || (platform == 3 && encoding == 10))) {
                    score = 3;
                } else if (format == 4 && (platform == 0 || (platform == 3 && encoding == 1))) {
                    score = 2;
                } else if (format == 4 || format == 12) {
                    score = 1;
                } else {
                    score = -1;
                }
                // The comparison is strict, so among equal scores the first record wins. A score
                // of -1 never beats the starting -1, so other formats are never picked.
                if (score > bestScore) {
                    bestScore = score;
                    best = sub;
                }
            }
            if (best >= 0) {
                if (buffer.readUShort(best) == 12) {
                    readFormat12(best, map);
                } else {
                    readFormat4(best, map);
                }
            }
        } catch (RuntimeException e) {
            // A broken cmap leaves what was read so far.
        }
        return new GlyphMapper(map);
    }

    private void readFormat4(int sub, Map<Integer, Integer> map) {
        // segCountX2 is at sub+6 and end codes start at sub+14. After a 2-byte pad come start
        // codes, deltas and range offsets, each segCount entries of 2 bytes.
        int segCount = buffer.readUShort(sub + 6) / 2;
        int endCodes = sub + 14;
        int startCodes = endCodes + segCount * 2 + 2;
        int deltas = startCodes + segCount * 2;
        int rangeOffsets = deltas + segCount * 2;
        for (int s = 0; s < segCount; s++) {
            int end = buffer.readUShort(endCodes + s * 2);
            int start = buffer.readUShort(startCodes + s * 2);
            int delta = buffer.readShort(deltas + s * 2);
            int rangeOffsetPos = rangeOffsets + s * 2;
            int rangeOffset = buffer.readUShort(rangeOffsetPos);
            // A segment starting at 0xFFFF is the terminator and maps nothing.
            if (start == 0xffff) {
                continue;
            }
            for (int c = start; c <= end; c++) {
                int glyph;
                if (rangeOffset == 0) {
                    // The sum is taken mod 65536: c = 65 with delta -29 gives glyph 36.
                    glyph = (c + delta) & 0xffff;
                } else {
                    // The range offset counts from its own position, so the glyph array entry is
                    // found relative to rangeOffsetPos.
                    int pos = rangeOffsetPos + rangeOffset + (c - start) * 2;
                    glyph = buffer.readUShort(pos);
                    if (glyph != 0) {
                        glyph = (glyph + delta) & 0xffff;
                    }
                }
                if (glyph != 0) {
                    map.put(c, glyph);
                }
            }
        }
    }

    private void readFormat12(int sub, Map<Integer, Integer> map) {
        // The group count is at sub+12, and 12-byte groups of start, end and first glyph begin at
        // sub+16. Codes in a group map to consecutive glyphs.
        long groups = buffer.readUInt(sub + 12);
        for (int g = 0; g < groups; g++) {
            int rec = sub + 16 + g * 12;
            long start = buffer.readUInt(rec);
            long end = buffer.readUInt(rec + 4);
            long glyph = buffer.readUInt(rec + 8);
            // Codes stop at 0x10FFFF, the last Unicode code point.
            for (long c = start; c <= end && c <= 0x10FFFF; c++) {
                map.put((int) c, (int) (glyph + (c - start)));
            }
        }
    }
}
