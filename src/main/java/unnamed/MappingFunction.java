/*
 * Many unrelated single-argument conversions share one function class, and variant selects which
 * one f applies. Several cases compute edit ranges around the cursor from an n95 selection. Others
 * rebuild values from saved lists, convert between float wrapper types, format a type projection,
 * or pack two floats into a long and unpack them. Cases that only act on their argument return the
 * unit value ul5.a.
 */
package unnamed;

import java.util.List;

public final class MappingFunction implements lm1 {
    public final int variant;

    /**
     * Ignores the reference and always selects variant 21, the projection formatter.
     */
    public MappingFunction(vj5 reference) {
        this.variant = 21;
    }

    @Override
    public final Object f(Object obj) {
        ul5 unit = ul5.a;
        switch (this.variant) {
            case 0:
                ((Float) obj).floatValue();
                return unit;
            // Returns field a of a zd2, field b of a vd2, and an empty string for any other
            // annotation type.
            case 1: {
                ee2 annotation = (ee2) obj;
                annotation.getClass();
                if (annotation instanceof zd2) {
                    return ((zd2) annotation).a;
                }
                if (annotation instanceof vd2) {
                    return ((vd2) annotation).b;
                }
                return "";
            }
            case 2: {
                n95 selection = (n95) obj;
                String text = selection.g.b;
                long range = selection.f;
                int rangeConstant = ec5.c;
                // The low 32 bits of selection.f serve as the cursor offset.
                int end = (int) (range & 4294967295L);
                int i;
                if (end > 0) {
                    // If l32.C yields an iterator, its b(text, end - 1) result is used when it is
                    // non-negative. Otherwise the position one code point before end is used. With
                    // text "ab" and end 2 that position is 1, giving iv0(1, 0); a surrogate pair
                    // at the end steps back two units, giving iv0(2, 0).
                    l61 iterator = l32.C();
                    if (iterator == null) {
                        if (end > 0) {
                            i = Character.offsetByCodePoints(text, end, -1);
                        } else {
                            i = -1;
                        }
                    } else {
                        int previous = iterator.b(text, end - 1);
                        if (previous >= 0) {
                            i = previous;
                        } else if (end > 0) {
                            i = Character.offsetByCodePoints(text, end, -1);
                        } else {
                            i = -1;
                        }
                    }
                } else {
                    // A cursor at zero or below has nothing before it, so the case returns null.
                    i = -1;
                }
                if (i == -1) {
                    return null;
                }
                return new iv0(((int) (selection.f & 4294967295L)) - i, 0);
            }
            case 3: {
                n95 selection = (n95) obj;
                String text = selection.g.b;
                long range = selection.f;
                int rangeConstant = ec5.c;
                int end = (int) (4294967295L & range);
                // A result of -1 from l32.u gives null. Otherwise the second component is the
                // distance forward from the cursor, so cursor 4 and result 9 give iv0(0, 5).
                int nextPreviousWordStart = l32.u(end, text);
                if (nextPreviousWordStart == -1) {
                    return null;
                }
                return new iv0(0, nextPreviousWordStart - end);
            }
            case 4: {
                n95 selection = (n95) obj;
                // Cases 4 to 7 share one shape. A backward index from e or c becomes iv0(cursor -
                // index, 0), and a forward index from d or b becomes iv0(0, index - cursor). For
                // example, cursor 10 and backward index 7 give iv0(3, 0); a null index returns
                // null.
                Number backwardIndex = selection.e();
                if (backwardIndex == null) {
                    return null;
                }
                int intValue = backwardIndex.intValue();
                long range = selection.f;
                int rangeConstant = ec5.c;
                return new iv0(((int) (4294967295L & range)) - intValue, 0);
            }
            case 5: {
                n95 selection = (n95) obj;
                Number forwardIndex = selection.d();
                if (forwardIndex == null) {
                    return null;
                }
                int intValue = forwardIndex.intValue();
                long range = selection.f;
                int rangeConstant = ec5.c;
                return new iv0(0, intValue - ((int) (range & 4294967295L)));
            }
            case 6: {
                n95 selection = (n95) obj;
                Number backwardIndex = selection.c();
                if (backwardIndex == null) {
                    return null;
                }
                int intValue = backwardIndex.intValue();
                long range = selection.f;
                int rangeConstant = ec5.c;
                return new iv0(((int) (range & 4294967295L)) - intValue, 0);
            }
            case 7: {
                n95 selection = (n95) obj;
                Number forwardIndex = selection.b();
                if (forwardIndex == null) {
                    return null;
                }
                int intValue = forwardIndex.intValue();
                long range = selection.f;
                int rangeConstant = ec5.c;
                return new iv0(0, intValue - ((int) (range & 4294967295L)));
            }
            case 8: {
                List valuesList = (List) obj;
                Object unusedState = t95.g;
                ji3 orientation;
                // Expects [Float, Boolean]: index 1 true means Vertical and false means
                // Horizontal, and index 0 supplies the float.
                if (((Boolean) valuesList.get(1)).booleanValue()) {
                    orientation = ji3.Vertical;
                } else {
                    orientation = ji3.Horizontal;
                }
                return new t95(orientation, ((Float) valuesList.get(0)).floatValue());
            }
            case 9:
                // Returns true only when the argument is null.
                if (((r74) obj) != null) {
                    return false;
                }
                return true;
            case 10:
                ((rb5) obj).getClass();
                return unit;
            case 11: {
                ei0 unusedValue = ob5.a;
                return unit;
            }
            case 12: {
                fj range = (fj) obj;
                Object item = range.a;
                // A range whose item is an mn2 with any of the four xb5 style fields set is
                // returned with a second fj over the same b and c bounds. That fj carries
                // styles.a, or a default ww4 when a is null. Anything else comes back as a
                // one-element list.
                if (item instanceof mn2) {
                    xb5 styles = ((mn2) item).b();
                    if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                        xb5 currentStyles = ((mn2) range.a).b();
                        ww4 style;
                        if (currentStyles == null || (style = currentStyles.a) == null) {
                            style = new ww4(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                        }
                        return jc0.o(new fj[]{range, new fj(range.b, range.c, style)});
                    }
                }
                return jc0.o(new fj[]{range});
            }
            case 13:
                ((an4) obj).a(wm4.A, unit);
                return unit;
            case 14:
                // Cases 14 and 15 match: the int's decimal text is passed to l05.y0 with 2.
                return l05.y0(2, String.valueOf(((Integer) obj).intValue()));
            case 15:
                return l05.y0(2, String.valueOf(((Integer) obj).intValue()));
            case 16: {
                List values = (List) obj;
                Object unusedVector = yg5.d;
                // Reads entries 0, 1 and 2 in order; a list shorter than three throws.
                float floatValue = ((Number) values.get(0)).floatValue();
                float floatValue2 = ((Number) values.get(1)).floatValue();
                float floatValue3 = ((Number) values.get(2)).floatValue();
                return new yg5(floatValue, floatValue2, floatValue3);
            }
            case 17:
                return ((ef4) obj).S();
            case 18: {
                ik4 lazyStaggeredGridMeasureResult = (ik4) obj;
                // Snapshots field f, runs d on the shared bw4, and reacts only if f changed during
                // that call.
                long prefetchInterval = lazyStaggeredGridMeasureResult.f;
                ((bw4)fi5.b.getValue()).d(lazyStaggeredGridMeasureResult, fi5.a, lazyStaggeredGridMeasureResult.g);
                long currentTime = lazyStaggeredGridMeasureResult.f;
                if (prefetchInterval != currentTime) {
                    bk4 tracker = lazyStaggeredGridMeasureResult.n;
                    if (tracker != null) {
                        // With a tracker, a value in tracker.a above the new f calls t. Otherwise
                        // g takes the new f, and when b is null, h becomes iv2.v0((1 - e.a(0)) *
                        // f), so 0.25 and 100 give iv2.v0(75.0). Without a tracker, w is called
                        // unless f is 0.
                        if (tracker.a > currentTime) {
                            lazyStaggeredGridMeasureResult.t();
                        } else {
                            tracker.g = currentTime;
                            if (tracker.b == null) {
                                tracker.h = iv2.v0((1.0 - tracker.e.a(0)) * lazyStaggeredGridMeasureResult.f);
                            }
                        }
                    } else if (currentTime != 0) {
                        lazyStaggeredGridMeasureResult.w();
                    }
                }
                return unit;
            }
            case 19:
                ((am1) obj).a();
                return unit;
            case 20: {
                ef4 statement = (ef4) obj;
                statement.getClass();
                no4 ids = new no4();
                while (statement.S()) {
                    // Each row's first column is read as a long and narrowed to int, so 4294967297
                    // becomes 1.
                    ids.add((int) statement.getLong(0));
                }
                return m12.m(ids);
            }
            case 21: {
                p82 projection = (p82) obj;
                projection.getClass();
                r82 variance = projection.a;
                // A null variance prints as * with no type text.
                if (variance == null) {
                    return "*";
                }
                n82 type = projection.b;
                vj5 typeReference = type instanceof vj5 ? (vj5) type : null;
                String typeText;
                if (typeReference != null) {
                    // A vj5 type is rendered with c(true); any other type, null included, goes
                    // through String.valueOf.
                    typeText = typeReference.c(true);
                } else {
                    typeText = String.valueOf(type);
                }
                // Ordinal 0 prints the bare type text, 1 adds the prefix "in ", and 2 adds "out ",
                // for example "out String". Any other ordinal calls o91.a and returns null.
                int ordinal = variance.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            o91.a();
                            return null;
                        }
                        return "out ".concat(typeText);
                    }
                    return "in ".concat(typeText);
                }
                return typeText;
            }
            case 22: {
                v62 target = (v62) obj;
                target.getClass();
                target.b = true;
                return unit;
            }
            case 23: {
                float floatValue4 = ((Float) obj).floatValue();
                return new xi(floatValue4);
            }
            case 24: {
                // The int is widened to float, so values above 2^24 may round: 16777217 becomes
                // 16777216.0.
                float intValue5 = ((Integer) obj).intValue();
                return new xi(intValue5);
            }
            case 25:
                // The float is truncated toward zero: 2.9 gives 2 and -2.9 gives -2.
                return Integer.valueOf((int) ((xi) obj).a);
            case 26: {
                float f = ((u01) obj).a;
                return new xi(f);
            }
            case 27: {
                float f2 = ((xi) obj).a;
                return new u01(f2);
            }
            case 28: {
                long packed = ((w01) obj).a;
                // Inverse of the default case: the high 32 bits hold the first float's raw bits
                // and the low 32 bits hold the second's.
                float intBitsToFloat = Float.intBitsToFloat((int) (packed >> 32));
                float intBitsToFloat2 = Float.intBitsToFloat((int) (packed & 4294967295L));
                return new yi(intBitsToFloat, intBitsToFloat2);
            }
            default: {
                yi vector = (yi) obj;
                float first = vector.a;
                float second = vector.b;
                // The low word is masked because a negative int widens with its sign. For second =
                // -1.0f (bits 0xBF800000), the unmasked value would set every high bit and erase
                // first.
                long high = Float.floatToRawIntBits(first);
                // first value in the upper 32 bits, second in the lower 32 bits
                long packed = Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
                return new w01(packed);
            }
        }
    }

    public MappingFunction(int i) {
        // The caller's variant picks the case in f, and any value outside 0 to 28 reaches the
        // packing branch.
        this.variant = i;
    }
}
