/*
 * Decodes an OpenType MATH table from a font buffer into objects. readConstants wraps the
 * constants block, readGlyphInfo fills a MathGlyphInfo, and readVariants builds the variant and
 * assembly records for each glyph. Offsets stored inside each sub-table are relative to that
 * sub-table's start, so every method adds them to the absolute offset it was given. Coverage
 * tables supply the glyph order that the parallel arrays in the other sub-tables follow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Reads the sub-tables of an OpenType MATH table (offsets passed are absolute in the file). */
public final class MathTableReader {
    public final SfntBuffer buffer;
    public final int tableOffset;

    public MathTableReader(SfntBuffer buffer, int tableOffset) {
        this.buffer = buffer;
        this.tableOffset = tableOffset;
    }

    public MathConstants readConstants(int offset) {
        return new MathConstants(buffer, offset);
    }

    /** The glyph ids a Coverage table lists, in coverage-index order. */
    public List<Integer> readCoverage(int offset) {
        // Format 1 is a plain glyph array. Format 2 lists ranges of consecutive glyphs, each with
        // the coverage index of its first glyph. Any other format yields an empty list.
        List<Integer> glyphs = new ArrayList<>();
        int format = buffer.readUShort(offset);
        if (format == 1) {
            int count = buffer.readUShort(offset + 2);
            for (int i = 0; i < count; i++) {
                glyphs.add(buffer.readUShort(offset + 4 + i * 2));
            }
        } else if (format == 2) {
            int ranges = buffer.readUShort(offset + 2);
            for (int r = 0; r < ranges; r++) {
                int rec = offset + 4 + r * 6;
                int start = buffer.readUShort(rec);
                int end = buffer.readUShort(rec + 2);
                int startIndex = buffer.readUShort(rec + 4);
                // Each range fills its indices directly. For example, a range with start 10, end
                // 12 and startIndex 4 puts glyphs 10, 11 and 12 at indices 4, 5 and 6. Any index
                // that no range covers holds 0.
                for (int g = start; g <= end; g++) {
                    int index = startIndex + (g - start);
                    while (glyphs.size() <= index) {
                        glyphs.add(0);
                    }
                    glyphs.set(index, g);
                }
            }
        }
        return glyphs;
    }

    public MathGlyphInfo readGlyphInfo(int offset) {
        MathGlyphInfo info = new MathGlyphInfo();
        // These are three offsets relative to the glyph-info start; zero means that sub-table is
        // absent.
        int italics = buffer.readUShort(offset);
        int accents = buffer.readUShort(offset + 2);
        int extended = buffer.readUShort(offset + 4);
        if (italics != 0) {
            readValueTable(offset + italics, info.italicsCorrections);
        }
        if (accents != 0) {
            readValueTable(offset + accents, info.topAccentAttachments);
        }
        if (extended != 0) {
            info.extendedShapes.addAll(readCoverage(offset + extended));
        }
        return info;
    }

    /** A coverage offset, a count, then MathValueRecords (value, device offset) in coverage order. */
    private void readValueTable(int offset, java.util.Map<Integer, Integer> into) {
        List<Integer> coverage = readCoverage(offset + buffer.readUShort(offset));
        int count = buffer.readUShort(offset + 2);
        // Each record is 4 bytes: a signed value, then a device offset that is skipped. Pairing
        // stops at whichever of count and coverage length is smaller.
        for (int i = 0; i < count && i < coverage.size(); i++) {
            into.put(coverage.get(i), buffer.readShort(offset + 4 + i * 4));
        }
    }

    /** MathVariants: glyph id -> {@link GlyphVariantRecord} (vertical constructions win), scalar = minConnectorOverlap. */
    public FontTables readVariants(int offset) {
        // The header holds the overlap, two coverage offsets and two counts, followed by the
        // vertical construction offsets and then the horizontal ones. That is why horizontal
        // offsets start after vertCount entries.
        int overlap = buffer.readUShort(offset);
        int vertCoverage = buffer.readUShort(offset + 2);
        int horizCoverage = buffer.readUShort(offset + 4);
        int vertCount = buffer.readUShort(offset + 6);
        int horizCount = buffer.readUShort(offset + 8);
        LinkedHashMap entries = new LinkedHashMap();
        List<Integer> vert = vertCoverage != 0 ? readCoverage(offset + vertCoverage) : new ArrayList<>();
        for (int i = 0; i < vertCount && i < vert.size(); i++) {
            int construction = buffer.readUShort(offset + 10 + i * 2);
            // A zero construction offset means the glyph has no record.
            if (construction != 0) {
                entries.put(vert.get(i), readConstruction(offset + construction, false));
            }
        }
        List<Integer> horiz = horizCoverage != 0 ? readCoverage(offset + horizCoverage) : new ArrayList<>();
        for (int i = 0; i < horizCount && i < horiz.size(); i++) {
            int construction = buffer.readUShort(offset + 10 + vertCount * 2 + i * 2);
            // A glyph with both constructions keeps only the vertical one, since entries is keyed
            // by glyph id.
            if (construction != 0 && !entries.containsKey(horiz.get(i))) {
                entries.put(horiz.get(i), readConstruction(offset + construction, true));
            }
        }
        return new FontTables(overlap, entries);
    }

    private GlyphVariantRecord readConstruction(int offset, boolean horizontal) {
        // A construction holds an assembly offset and a variant count, followed by 4-byte records
        // of variant glyph id and advance.
        int assemblyOffset = buffer.readUShort(offset);
        int count = buffer.readUShort(offset + 2);
        ArrayList variants = new ArrayList();
        for (int i = 0; i < count; i++) {
            int rec = offset + 4 + i * 4;
            variants.add(new VariantEntry(buffer.readUShort(rec), buffer.readUShort(rec + 2)));
        }
        GlyphAssemblyData assembly = null;
        if (assemblyOffset != 0) {
            int a = offset + assemblyOffset;
            // The assembly's italics correction is a 4-byte value record and only its value is
            // kept, so the part count sits at +4. Each part is 10 bytes: glyph, start and end
            // connector lengths, full advance and flags, where bit 0 marks an extender.
            int italics = buffer.readShort(a);
            int parts = buffer.readUShort(a + 4);
            ArrayList list = new ArrayList();
            for (int i = 0; i < parts; i++) {
                int rec = a + 6 + i * 10;
                list.add(new AssemblyPartData(buffer.readUShort(rec), buffer.readUShort(rec + 2), buffer.readUShort(rec + 4),
                        buffer.readUShort(rec + 6), (buffer.readUShort(rec + 8) & 1) != 0));
            }
            assembly = new GlyphAssemblyData(italics, list);
        }
        return new GlyphVariantRecord(variants, assembly, horizontal);
    }
}
