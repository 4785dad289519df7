/*
 * Runs a Type 2 charstring as a stack machine. run walks the bytes, pushes numbers onto coords and
 * applies each operator to them, and path operators turn relative offsets into absolute points
 * through moveTo, lineTo and curveTo, which also grow the bounds. Subroutine calls recurse into
 * run with the same stack and pen position, so a subroutine's output continues the caller's
 * outline. decode resets only the per-charstring counters; commands, the pen position, the bounds,
 * closed, segmentCount and advanceWidth carry over from the previous glyph.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Interprets CFF Type 2 charstrings into {@link PathCommand}s (font units, y up). One decoder is
 * shared by all glyphs of a font; MathFontMetrics resets its state before each {@link #decode}.
 * After decoding: commands holds the outline (a CloseCommand between contours; {@code closed} is
 * true when the last contour is still open), advanceWidth the glyph's width (NaN when the
 * charstring gives none: use fallbackAdvance = defaultWidthX), min/max the bounds of every point.
 * Hints are skipped; seac accents and the arithmetic operators are not supported (ignored).
 */
public final class GlyphDecoder {
    public final GlyphData data;
    public final ArrayList commands = new ArrayList();
    /**
     * Position of the number or operator being read within the charstring or subroutine currently
     * running. It is restored after a subroutine call returns.
     */
    public int offset;
    public float currentX;
    public float currentY;
    public float advanceWidth = Float.NaN;
    /**
     * Counts the line and curve segments drawn.
     */
    public int segmentCount;
    public boolean closed;
    /** The argument stack. */
    public final float[] coords = new float[48];
    /**
     * The bounds start inverted so the first point sets all four. If nothing is drawn, they keep
     * these extremes.
     */
    public float minX = Float.MAX_VALUE;
    public float minY = Float.MAX_VALUE;
    public float maxX = -Float.MAX_VALUE;
    public float maxY = -Float.MAX_VALUE;
    /**
     * The advance for glyphs whose charstring gives no width; it is 0 when there is no font data.
     */
    public final float fallbackAdvance;

    /**
     * Number of live entries in coords.
     */
    private int stackSize;
    /**
     * Stems declared so far, needed to size hintmask bytes.
     */
    private int stemCount;
    /**
     * Set by the first stack-clearing operator, so only that operator may carry a width.
     */
    private boolean widthParsed;
    /**
     * Current subroutine nesting depth, capped by run.
     */
    private int depth;
    /**
     * Set by endchar. It stops every enclosing run loop, subroutines included.
     */
    private boolean ended;

    public GlyphDecoder(GlyphData data) {
        this.data = data;
        this.fallbackAdvance = data == null ? 0f : data.defaultWidthX;
    }

    /** Decodes one charstring (the state must have been reset). */
    public void decode(byte[] charString) {
        stackSize = 0;
        stemCount = 0;
        widthParsed = false;
        depth = 0;
        ended = false;
        run(charString);
    }

    /**
     * Subroutine numbers are biased by the list size: fewer than 1240 subroutines add 107, fewer
     * than 33900 add 1131, otherwise 32768. For example, operand -107 with 100 local subroutines
     * calls index 0.
     */
    private static int bias(List subrs) {
        int n = subrs == null ? 0 : subrs.size();
        return n < 1240 ? 107 : n < 33900 ? 1131 : 32768;
    }

    /**
     * Values are silently dropped once the stack is full.
     */
    private void push(float v) {
        if (stackSize < coords.length) {
            coords[stackSize++] = v;
        }
    }

    /** Takes the width from the first stack-clearing operator when it has one argument too many. */
    private void takeWidth(boolean hasExtra) {
        // Only the first qualifying operator decides, so later operators never read an extra
        // argument as a width.
        if (!widthParsed) {
            widthParsed = true;
            if (hasExtra && data != null) {
                // Width is nominalWidthX plus the first operand, e.g. nominal 500 and operand -20
                // give 480. The operand is then shifted off so the remaining arguments start at
                // index 0. Without data, advanceWidth stays NaN.
                advanceWidth = data.nominalWidthX + coords[0];
                System.arraycopy(coords, 1, coords, 0, stackSize - 1);
                stackSize--;
            }
        }
    }

    private void point(float x, float y) {
        minX = Math.min(minX, x);
        minY = Math.min(minY, y);
        maxX = Math.max(maxX, x);
        maxY = Math.max(maxY, y);
    }

    private void moveTo(float dx, float dy) {
        // A new contour after drawn segments first emits a CloseCommand; the last contour gets
        // none here.
        if (closed) {
            commands.add(CloseCommand.INSTANCE);
            closed = false;
        }
        currentX += dx;
        currentY += dy;
        commands.add(new MoveCommand(currentX, currentY));
        point(currentX, currentY);
    }

    private void lineTo(float dx, float dy) {
        currentX += dx;
        currentY += dy;
        commands.add(new LineCommand(currentX, currentY));
        point(currentX, currentY);
        segmentCount++;
        // Marks the contour as having segments, so the next moveTo closes it.
        closed = true;
    }

    /**
     * Each point is relative to the one before it. From (0,0), offsets (10,0), (5,5) and (0,10)
     * give points (10,0), (15,5) and (15,15).
     */
    private void curveTo(float dxa, float dya, float dxb, float dyb, float dxc, float dyc) {
        float x1 = currentX + dxa;
        float y1 = currentY + dya;
        float x2 = x1 + dxb;
        float y2 = y1 + dyb;
        currentX = x2 + dxc;
        currentY = y2 + dyc;
        commands.add(new CubicCommand(x1, y1, x2, y2, currentX, currentY));
        // All three points grow the bounds, so control points off the curve widen them too.
        point(x1, y1);
        point(x2, y2);
        point(currentX, currentY);
        segmentCount++;
        closed = true;
    }

    private void run(byte[] code) {
        // Counts nesting across subroutine calls. More than 10 levels throws, which also stops
        // subroutines that call themselves.
        if (++depth > 10) {
            throw new IllegalStateException("subroutine nesting too deep");
        }
        int i = 0;
        // The loop ends at the end of the bytes, on return, or once endchar has set ended anywhere
        // in the call chain.
        while (i < code.length && !ended) {
            offset = i;
            int b0 = code[i] & 0xff;
            // Bytes 32-255 and 28 start numbers; every other byte is an operator.
            if (b0 >= 32 || b0 == 28) {
                if (b0 == 28) {
                    // 28 reads a signed 16-bit integer from the next two bytes, e.g. 0xFF 0x38
                    // gives -200.
                    push((short) (((code[i + 1] & 0xff) << 8) | (code[i + 2] & 0xff)));
                    i += 3;
                } else if (b0 <= 246) {
                    // Bytes 32-246 encode -107..107 in one byte, e.g. 139 is 0.
                    push(b0 - 139);
                    i++;
                } else if (b0 <= 250) {
                    // Bytes 247-250 plus the next byte give 108..1131, e.g. 247, 0 gives 108.
                    push((b0 - 247) * 256 + (code[i + 1] & 0xff) + 108);
                    i += 2;
                } else if (b0 <= 254) {
                    // Bytes 251-254 plus the next byte give -108..-1131 the same way.
                    push(-(b0 - 251) * 256 - (code[i + 1] & 0xff) - 108);
                    i += 2;
                } else {
                    // 255 reads a 16.16 fixed-point number from four bytes, e.g. 0x00010000 is
                    // 1.0.
                    int fixed = ((code[i + 1] & 0xff) << 24) | ((code[i + 2] & 0xff) << 16) | ((code[i + 3] & 0xff) << 8) | (code[i + 4] & 0xff);
                    push(fixed / 65536f);
                    i += 5;
                }
                continue;
            }
            i++;
            switch (b0) {
                case 1: // hstem
                case 3: // vstem
                case 18: // hstemhm
                case 23: // vstemhm
                    // An odd operand count means the first operand is the width. Each remaining
                    // pair declares one stem.
                    takeWidth(stackSize % 2 == 1);
                    stemCount += stackSize / 2;
                    stackSize = 0;
                    break;
                case 19: // hintmask
                case 20: // cntrmask
                    takeWidth(stackSize % 2 == 1);
                    stemCount += stackSize / 2;
                    stackSize = 0;
                    // The mask follows the operator as one bit per stem, rounded up to whole
                    // bytes, e.g. 9 stems skip 2 bytes. The stems counted include any pairs given
                    // just before the mask.
                    i += (stemCount + 7) / 8;
                    break;
                case 21: // rmoveto
                    // A move with more operands than it uses carries the width first.
                    takeWidth(stackSize > 2);
                    moveTo(arg(0), arg(1));
                    stackSize = 0;
                    break;
                case 22: // hmoveto
                    takeWidth(stackSize > 1);
                    moveTo(arg(0), 0);
                    stackSize = 0;
                    break;
                case 4: // vmoveto
                    takeWidth(stackSize > 1);
                    moveTo(0, arg(0));
                    stackSize = 0;
                    break;
                case 5: // rlineto
                    // Each dx, dy pair draws one line; an odd last value is dropped.
                    for (int k = 0; k + 1 < stackSize; k += 2) {
                        lineTo(coords[k], coords[k + 1]);
                    }
                    stackSize = 0;
                    break;
                case 6: // hlineto
                case 7: { // vlineto
                    // The direction alternates per operand, starting horizontal for hlineto and
                    // vertical for vlineto.
                    boolean horizontal = b0 == 6;
                    for (int k = 0; k < stackSize; k++) {
                        if (horizontal) {
                            lineTo(coords[k], 0);
                        } else {
                            lineTo(0, coords[k]);
                        }
                        horizontal = !horizontal;
                    }
                    stackSize = 0;
                    break;
                }
                case 8: // rrcurveto
                    for (int k = 0; k + 5 < stackSize; k += 6) {
                        curveTo(coords[k], coords[k + 1], coords[k + 2], coords[k + 3], coords[k + 4], coords[k + 5]);
                    }
                    stackSize = 0;
                    break;
                case 24: { // rcurveline
                    int k = 0;
                    // All but the last two operands form curves of six values each, and the final
                    // pair draws a line.
                    for (; k + 5 < stackSize - 2; k += 6) {
                        curveTo(coords[k], coords[k + 1], coords[k + 2], coords[k + 3], coords[k + 4], coords[k + 5]);
                    }
                    if (k + 1 < stackSize) {
                        lineTo(coords[k], coords[k + 1]);
                    }
                    stackSize = 0;
                    break;
                }
                case 25: { // rlinecurve
                    int k = 0;
                    // All but the last six operands form line pairs, and the final six draw one
                    // curve.
                    for (; k + 1 < stackSize - 6; k += 2) {
                        lineTo(coords[k], coords[k + 1]);
                    }
                    if (k + 5 < stackSize) {
                        curveTo(coords[k], coords[k + 1], coords[k + 2], coords[k + 3], coords[k + 4], coords[k + 5]);
                    }
                    stackSize = 0;
                    break;
                }
                case 26: { // vvcurveto
                    int k = 0;
                    float dx1 = 0;
                    // An odd count starts with a dx that applies to the first curve only. Every
                    // curve otherwise starts and ends vertically.
                    if (stackSize % 2 == 1) {
                        dx1 = coords[0];
                        k = 1;
                    }
                    for (; k + 3 < stackSize; k += 4) {
                        curveTo(dx1, coords[k], coords[k + 1], coords[k + 2], 0, coords[k + 3]);
                        dx1 = 0;
                    }
                    stackSize = 0;
                    break;
                }
                case 27: { // hhcurveto
                    int k = 0;
                    float dy1 = 0;
                    // An odd count starts with a dy that applies to the first curve only. Every
                    // curve otherwise starts and ends horizontally.
                    if (stackSize % 2 == 1) {
                        dy1 = coords[0];
                        k = 1;
                    }
                    for (; k + 3 < stackSize; k += 4) {
                        curveTo(coords[k], dy1, coords[k + 1], coords[k + 2], coords[k + 3], 0);
                        dy1 = 0;
                    }
                    stackSize = 0;
                    break;
                }
                case 30: // vhcurveto
                case 31: { // hvcurveto
                    boolean horizontal = b0 == 31;
                    int k = 0;
                    while (k + 3 < stackSize) {
                        // Exactly five operands left means this is the last curve, and its fifth
                        // value bends the end off the axis. Curves alternate between starting
                        // horizontal and starting vertical.
                        boolean last = stackSize - k == 5;
                        float extra = last ? coords[k + 4] : 0;
                        if (horizontal) {
                            curveTo(coords[k], 0, coords[k + 1], coords[k + 2], extra, coords[k + 3]);
                        } else {
                            curveTo(0, coords[k], coords[k + 1], coords[k + 2], coords[k + 3], extra);
                        }
                        k += last ? 5 : 4;
                        horizontal = !horizontal;
                    }
                    stackSize = 0;
                    break;
                }
                case 10: // callsubr
                case 29: { // callgsubr
                    List subrs = data == null ? null : (b0 == 10 ? data.localSubrs : data.globalSubrs);
                    // Without subroutine data or an index operand, the call is dropped along with
                    // the stack.
                    if (subrs == null || stackSize == 0) {
                        stackSize = 0;
                        break;
                    }
                    // The index is popped. The rest of the stack is shared with the subroutine,
                    // which may consume it.
                    int index = (int) coords[--stackSize] + bias(subrs);
                    // An index out of range is skipped quietly.
                    if (index >= 0 && index < subrs.size()) {
                        // offset is saved because the subroutine overwrites it, and it is restored
                        // to point back at the caller's operator.
                        int saved = offset;
                        run((byte[]) subrs.get(index));
                        offset = saved;
                    }
                    break;
                }
                case 11: // return
                    // Unwinds one level and resumes the caller after its call.
                    depth--;
                    return;
                case 14: // endchar
                    // One or five operands mean a width comes before the other arguments.
                    takeWidth(stackSize == 1 || stackSize == 5);
                    stackSize = 0;
                    ended = true;
                    break;
                case 12: {
                    // The next byte selects a two-byte operator, and all of these are routed to
                    // flexOp.
                    int b1 = code[i] & 0xff;
                    i++;
                    flexOp(b1);
                    break;
                }
                default:
                    // Any other operator just clears the stack.
                    stackSize = 0;
                    break;
            }
        }
        depth--;
    }

    private float arg(int index) {
        return index < stackSize ? coords[index] : 0f;
    }

    private void flexOp(int op) {
        // Each flex is drawn as its two curves. The flex depth operand is not read, so a flex is
        // always drawn as curves.
        float[] a = coords;
        switch (op) {
            case 35: // flex
                curveTo(a[0], a[1], a[2], a[3], a[4], a[5]);
                curveTo(a[6], a[7], a[8], a[9], a[10], a[11]);
                break;
            case 34: { // hflex
                // hflex ends on the starting y: the second control point's y offset is startY -
                // currentY, so the curve's end lies at startY.
                float startY = currentY;
                curveTo(a[0], 0, a[1], a[2], a[3], 0);
                curveTo(a[4], 0, a[5], startY - currentY, a[6], 0);
                break;
            }
            case 36: { // hflex1
                float startY = currentY;
                curveTo(a[0], a[1], a[2], a[3], a[4], 0);
                // hflex1 ends on the starting y: dy is whatever remains after the second control
                // point's offset a[7].
                float dy = startY - (currentY + a[7]);
                curveTo(a[5], 0, a[6], a[7], a[8], dy);
                break;
            }
            case 37: { // flex1
                float sx = currentX;
                float sy = currentY;
                float dx = a[0] + a[2] + a[4] + a[6] + a[8];
                float dy = a[1] + a[3] + a[5] + a[7] + a[9];
                curveTo(a[0], a[1], a[2], a[3], a[4], a[5]);
                float x = currentX + a[6] + a[8];
                float y = currentY + a[7] + a[9];
                // flex1 ends on the start's x or y, whichever axis moved less overall, and the
                // last operand sets the other coordinate. For example, dx 40 and dy 10 put the end
                // at the start's y.
                if (Math.abs(dx) > Math.abs(dy)) {
                    curveTo(a[6], a[7], a[8], a[9], a[10], sy - (currentY + a[7] + a[9]));
                } else {
                    curveTo(a[6], a[7], a[8], a[9], sx - (currentX + a[6] + a[8]), a[10]);
                }
                break;
            }
            default:
                break;
        }
        // Every escape operator clears the stack, unrecognised ones included.
        stackSize = 0;
    }
}
