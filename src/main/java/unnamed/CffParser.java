/*
 * Parses a CFF table from a font buffer into a GlyphData holding the glyph programs, the
 * subroutine lists and the two width values. read walks the header and the four INDEXes that
 * follow it in order, then uses Top DICT operators to find CharStrings and the Private DICT.
 * readIndex reports where each INDEX ends through a one-element array, so the next read starts
 * there. Any failure, from an unhandled version to a RuntimeException while reading, yields null
 * rather than partial data.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the parts of a CFF (version 1) table that glyph outlines need: the CharStrings INDEX, the
 * Global Subrs INDEX and, from the Private DICT, Subrs, defaultWidthX and nominalWidthX. CID-keyed
 * fonts use the Private DICT of their first Font DICT for every glyph.
 */
public final class CffParser {
    /**
     * base is the CFF table's start; every offset taken from the Top DICT and Font DICTs is added
     * to it.
     */
    private final SfntBuffer buffer;
    private final int base;

    private CffParser(SfntBuffer buffer, int base) {
        this.buffer = buffer;
        this.base = base;
    }

    /** The outline data of the CFF table at offset, or null when it cannot be read. */
    public static GlyphData parse(SfntBuffer buffer, int offset) {
        try {
            // The catch turns any RuntimeException from reading, including indexing an operator
            // that had no operands, into null.
            return new CffParser(buffer, offset).read();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private GlyphData read() {
        int major = buffer.readUByte(base);
        if (major != 1) {
            return null;
        }
        // The header size byte, not a fixed length, locates the Name INDEX.
        int hdrSize = buffer.readUByte(base + 2);
        int[] end = new int[1];
        readIndex(base + hdrSize, end);                       // Name INDEX
        List<byte[]> topDicts = readIndex(end[0], end);       // Top DICT INDEX
        readIndex(end[0], end);                               // String INDEX
        List<byte[]> globalSubrs = readIndex(end[0], end);    // Global Subr INDEX
        if (topDicts.isEmpty()) {
            return null;
        }
        Map<Integer, double[]> top = readDict(topDicts.get(0));
        // Operator 17 carries the CharStrings offset; if it had no operands, reading element 0
        // throws and parse returns null.
        double[] charStringsOp = top.get(17);
        if (charStringsOp == null) {
            return null;
        }
        List<byte[]> charStrings = readIndex(base + (int) charStringsOp[0], end);
        // Operator 18 carries the Private DICT's size and then its offset, which is why its length
        // is checked below.
        double[] privateOp = top.get(18);
        if (privateOp == null && top.containsKey(1236)) {
            // CID-keyed: the first Font DICT's Private DICT.
            List<byte[]> fdArray = readIndex(base + (int) top.get(1236)[0], end);
            if (!fdArray.isEmpty()) {
                privateOp = readDict(fdArray.get(0)).get(18);
            }
        }
        List<byte[]> localSubrs = new ArrayList<>();
        float defaultWidth = 0f;
        float nominalWidth = 0f;
        if (privateOp != null && privateOp.length >= 2) {
            int size = (int) privateOp[0];
            int privOffset = base + (int) privateOp[1];
            Map<Integer, double[]> priv = readDict(buffer.slice(privOffset, size));
            if (priv.containsKey(20)) {
                defaultWidth = (float) priv.get(20)[0];
            }
            if (priv.containsKey(21)) {
                nominalWidth = (float) priv.get(21)[0];
            }
            if (priv.containsKey(19)) {
                // The Subrs offset is relative to the Private DICT's own start, not to base.
                localSubrs = readIndex(privOffset + (int) priv.get(19)[0], end);
            }
        }
        return new GlyphData(charStrings, globalSubrs, localSubrs, defaultWidth, nominalWidth);
    }

    /** The entries of the INDEX at offset; end[0] gets the offset just past it. */
    private List<byte[]> readIndex(int offset, int[] end) {
        int count = buffer.readUShort(offset);
        List<byte[]> items = new ArrayList<>(count);
        if (count == 0) {
            end[0] = offset + 2;
            return items;
        }
        int offSize = buffer.readUByte(offset + 2);
        int offsets = offset + 3;
        // CFF offsets count from 1, so data sits one byte before the first entry: with count 2 and
        // offSize 1 at offset 100, the offsets fill 103 to 105, data is 105, and an offset of 1
        // means byte 106.
        int data = offsets + (count + 1) * offSize - 1;
        int previous = buffer.readOffset(offsets, offSize);
        for (int i = 1; i <= count; i++) {
            int next = buffer.readOffset(offsets + i * offSize, offSize);
            items.add(buffer.slice(data + previous, next - previous));
            previous = next;
        }
        // The last offset marks the end of the final entry, so data + previous is where the next
        // structure begins.
        end[0] = data + previous;
        return items;
    }

    /** A DICT's operators (two-byte ones as 1200 + second byte) with their operands. */
    static Map<Integer, double[]> readDict(byte[] dict) {
        Map<Integer, double[]> out = new HashMap<>();
        List<Double> operands = new ArrayList<>();
        int i = 0;
        while (i < dict.length) {
            int b0 = dict[i] & 0xff;
            // Bytes 0 to 21 are operators; the operands collected so far belong to this one, and a
            // repeated operator replaces its earlier entry.
            if (b0 <= 21) {
                int op = b0;
                i++;
                // Byte 12 escapes to a second byte, so 12 followed by 36 is stored as key 1236.
                if (b0 == 12) {
                    op = 1200 + (dict[i] & 0xff);
                    i++;
                }
                double[] values = new double[operands.size()];
                for (int k = 0; k < values.length; k++) {
                    values[k] = operands.get(k);
                }
                out.put(op, values);
                operands.clear();
            } else if (b0 == 28) {
                // Two-byte signed integer; the short cast supplies the sign, so bytes FF FF read
                // as -1.
                operands.add((double) (short) (((dict[i + 1] & 0xff) << 8) | (dict[i + 2] & 0xff)));
                i += 3;
            } else if (b0 == 29) {
                // Four-byte signed integer built in an int, so its top bit gives the sign.
                operands.add((double) (((dict[i + 1] & 0xff) << 24) | ((dict[i + 2] & 0xff) << 16) | ((dict[i + 3] & 0xff) << 8)
                        | (dict[i + 4] & 0xff)));
                i += 5;
            } else if (b0 == 30) {
                StringBuilder real = new StringBuilder();
                i++;
                boolean done = false;
                while (!done && i < dict.length) {
                    int b = dict[i++] & 0xff;
                    // Each byte holds two nibbles, high first: bytes 2A 5F read as 2, point, 5,
                    // end, giving 2.5; nibble 0xd adds nothing.
                    for (int nibble : new int[]{b >> 4, b & 0xf}) {
                        if (nibble <= 9) {
                            real.append((char) ('0' + nibble));
                        } else if (nibble == 0xa) {
                            real.append('.');
                        } else if (nibble == 0xb) {
                            real.append('E');
                        } else if (nibble == 0xc) {
                            real.append("E-");
                        } else if (nibble == 0xe) {
                            real.append('-');
                        } else if (nibble == 0xf) {
                            done = true;
                            break;
                        }
                    }
                }
                double value;
                try {
                    // An empty or malformed real becomes 0 instead of failing the whole DICT.
                    value = real.length() == 0 ? 0 : Double.parseDouble(real.toString());
                } catch (NumberFormatException e) {
                    value = 0;
                }
                operands.add(value);
            } else if (b0 >= 32 && b0 <= 246) {
                // One-byte integer: byte 139 is 0, 32 is -107 and 246 is 107.
                operands.add((double) (b0 - 139));
                i++;
            } else if (b0 >= 247 && b0 <= 250) {
                // Two-byte positive integer from 108 to 1131: bytes 247, 0 give 108.
                operands.add((double) ((b0 - 247) * 256 + (dict[i + 1] & 0xff) + 108));
                i += 2;
            } else if (b0 >= 251 && b0 <= 254) {
                // Two-byte negative integer from -108 to -1131: bytes 251, 0 give -108.
                operands.add((double) (-(b0 - 251) * 256 - (dict[i + 1] & 0xff) - 108));
                i += 2;
            } else {
                // Any other byte is skipped one at a time without adding an operand.
                i++;
            }
        }
        return out;
    }
}
