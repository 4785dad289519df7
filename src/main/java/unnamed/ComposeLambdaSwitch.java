/*
 * Implements a three-argument callback whose meaning is fixed by kind. Kinds 0 and 1 are measure
 * blocks returning a measure result, and kind 2 returns a modifier built around a remembered
 * ColorCallback. Every other kind is a composable body that takes a scope, a composer and changed
 * flags and returns unit. Those bodies pass the low flag bit and a flag test to composer.T, and
 * call composer.W instead of emitting when T returns false. Remembered values depend on composer.O
 * and m0 reading slots in the same order on every composition.
 */
package unnamed;

import com.gz91.ai.R;

// Layout and composable lambdas, picked by kind.
public final class ComposeLambdaSwitch implements qm1 {
    public final int kind;

    public ComposeLambdaSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object c(Object arg1, Object arg2, Object arg3) {
        int kind = this.kind;
        w71 noAlignmentLines = w71.a;
        v51 emptySlot = jh0.a;
        int unchangedFlag = 2;
        g53 modifier = g53.a;
        boolean trueValue = true;
        boolean falseValue = false;
        ul5 unit = ul5.a;
        // Any kind outside 0 to 28 falls through to the default branch.
        switch (kind) {
            case 0:
                {
                    ew2 scope = (ew2) arg1;
                    vv2 measurable = (vv2) arg2;
                    pj0 constraints = (pj0) arg3;
                    // Kind 0 sets padding to scope.z0(10) and measures the child with twice the
                    // padding as the first qj0.i argument. The reported width is the child width
                    // minus that total, so for padding 27 and a child 300 wide the result is 246
                    // wide, with the child's own height.
                    int padding = scope.z0(10.0F);
                    long packedConstraints = constraints.a;
                    int totalPadding = padding * 2;
                    mq3 placeable = measurable.r(qj0.i(totalPadding, 0, packedConstraints));
                    int height = placeable.b;
                    return scope.H0(placeable.a - totalPadding, height, noAlignmentLines,
                            new PlacementBlock(padding, 0, placeable));
                }
            case 1:
                {
                    ew2 scope = (ew2) arg1;
                    vv2 measurable = (vv2) arg2;
                    pj0 constraints = (pj0) arg3;
                    int padding = scope.z0(10.0F);
                    long packedConstraints = constraints.a;
                    int totalPadding = padding * 2;
                    // Kind 1 mirrors kind 0 on the other axis: the total padding is the second
                    // qj0.i argument and is subtracted from the child's height, so a 200-high
                    // child with padding 27 reports 146.
                    mq3 placeable = measurable.r(qj0.i(0, totalPadding, packedConstraints));
                    int height = placeable.b - totalPadding;
                    return scope.H0(placeable.a, height, noAlignmentLines, new PlacementBlock(padding, 1, placeable));
                }
            case 2:
                {
                    j53 receiver = (j53) arg1;
                    nn1 composer = (nn1) arg2;
                    ((Integer) arg3).getClass();
                    // Kind 2 opens with c0 and must reach q(false) before returning. The
                    // ColorCallback is rebuilt only when composer.e reports the colour changed or
                    // the slot is still empty; otherwise the remembered instance is reused.
                    composer.c0(-2126899193);
                    long color = ((gc5) composer.j(hc5.a)).a;
                    boolean changed = composer.e(color);
                    Object remembered = composer.O();
                    if (changed || remembered == emptySlot) {
                        remembered = new ColorCallback(color, 0);
                        composer.m0(remembered);
                    }
                    // The remembered callback is wrapped by iv2.d0 on the plain g53.a modifier and
                    // then appended to the receiver through C.
                    j53 result = receiver.C(iv2.d0(modifier, (lm1) remembered));
                    composer.q(false);
                    return result;
                }
            case 3:
                {
                    // Kinds 3, 4 and 5 only cast and unbox their arguments, so a non-Float or null
                    // argument throws and a null scope throws from getClass. Nothing is drawn.
                    k31 scope = (k31) arg1;
                    ((Float) arg2).floatValue();
                    ((Float) arg3).floatValue();
                    scope.getClass();
                    return unit;
                }
            case 4:
                {
                    k31 scope = (k31) arg1;
                    ((Float) arg2).floatValue();
                    ((Float) arg3).floatValue();
                    scope.getClass();
                    return unit;
                }
            case 5:
                {
                    k31 scope = (k31) arg1;
                    ((Float) arg2).floatValue();
                    ((Float) arg3).floatValue();
                    scope.getClass();
                    return unit;
                }
            case 6:
                {
                    cy scope = (cy) arg1;
                    nn1 composer = (nn1) arg2;
                    int changedFlags = (Integer) arg3;
                    scope.getClass();
                    // The second argument is false only when bit 4 is set and bit 0 is clear:
                    // flags 16 give 16 & 0x11 = 16, so false, while flags 17 give true. When T
                    // returns false, the body is skipped through W.
                    if (composer.T(changedFlags & 1, (changedFlags & 0x11) != 16 ? true : falseValue)) {
                        // Shows the logout text in the error colour role with alignment t65(3).
                        String text = q32.C(R.string.about_logout, composer);
                        t65 align = new t65(3);
                        i42.b(text, null, TextColorRole.ERROR, null, 0L, null, 0L, align, 0L, 0, false, 0, 0, null,
                                null, composer, 384, 0, 1047546);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 7:
                {
                    md0 scope = (md0) arg1;
                    nn1 composer = (nn1) arg2;
                    int changedFlags = (Integer) arg3;
                    scope.getClass();
                    // Kind 7 calls q42.b with 16 and jx5.b when not skipped.
                    if (composer.T(changedFlags & 1, (changedFlags & 0x11) != 16 ? true : falseValue)) {
                        q42.b(null, false, 16.0F, jx5.b, composer, 3120);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 8:
                {
                    we4 scope = (we4) arg1;
                    nn1 composer = (nn1) arg2;
                    int changedFlags = (Integer) arg3;
                    scope.getClass();
                    if (composer.T(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                        String listText = q32.C(R.string.about_privacy_list, composer);
                        j53 listPadding = mn3.d0(modifier, 4.0F, 0.0F, 2);
                        // The click lambda is created only while the slot is empty and is never
                        // keyed, so ClickLambda(22) survives recompositions. This read must stay
                        // before the sdk one, since remembered slots are matched by position.
                        Object listClick = composer.O();
                        if (listClick == emptySlot) {
                            listClick = new ClickLambda(22);
                            composer.m0(listClick);
                        }
                        j53 listModifier = jc0.v(listPadding, false, null, (am1) listClick, 15);
                        t65 align = new t65(3);
                        TextColorRole color = TextColorRole.SECONDARY;
                        TextStyleRole style = TextStyleRole.BODY_MEDIUM;
                        i42.b(listText, listModifier, color, style, 0L, null, 0L, align, 0L, 0, false, 0, 0, null,
                                null, composer, 3456, 0, 1047536);
                        // The second item shares the colour, style and padding call, but it has
                        // its own remembered ClickLambda(23).
                        String sdkText = q32.C(R.string.about_privacy_sdk, composer);
                        j53 sdkPadding = mn3.d0(modifier, 4.0F, 0.0F, 2);
                        Object sdkClick = composer.O();
                        if (sdkClick == emptySlot) {
                            sdkClick = new ClickLambda(23);
                            composer.m0(sdkClick);
                        }
                        i42.b(sdkText, jc0.v(sdkPadding, false, null, (am1) sdkClick, 15), color, style, 0L, null,
                                0L, new t65(3), 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 1047536);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 9:
                {
                    we4 scope = (we4) arg1;
                    nn1 composer = (nn1) arg2;
                    int changedFlags = (Integer) arg3;
                    scope.getClass();
                    if (composer.T(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                        // Kind 9 shows the record text without a click handler, then the license
                        // text with a remembered ClickLambda(24).
                        String recordText = q32.C(R.string.about_privacy_record, composer);
                        j53 recordPadding = mn3.d0(modifier, 4.0F, 0.0F, 2);
                        t65 align = new t65(3);
                        TextColorRole color = TextColorRole.SECONDARY;
                        TextStyleRole style = TextStyleRole.BODY_MEDIUM;
                        i42.b(recordText, recordPadding, color, style, 0L, null, 0L, align, 0L, 0, false, 0, 0, null,
                                null, composer, 3456, 0, 1047536);
                        String licenseText = q32.C(R.string.about_privacy_business_license, composer);
                        j53 licensePadding = mn3.d0(modifier, 4.0F, 0.0F, 2);
                        Object licenseClick = composer.O();
                        if (licenseClick == emptySlot) {
                            licenseClick = new ClickLambda(24);
                            composer.m0(licenseClick);
                        }
                        i42.b(licenseText, jc0.v(licensePadding, false, null, (am1) licenseClick, 15), color, style,
                                0L, null, 0L, new t65(3), 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 1047536);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 10:
                {
                    we4 scope = (we4) arg1;
                    nn1 composer = (nn1) arg2;
                    int changedFlags = (Integer) arg3;
                    // Kinds 10 to 13 and kind 17 emit nothing and only honour the skip test,
                    // calling W when T returns false.
                    if (!composer.T(changedFlags & 1, (changedFlags & 0x11) != 16 ? true : falseValue)) {
                        composer.W();
                    }
                    return unit;
                }
            case 11:
                {
                    we4 scope = (we4) arg1;
                    nn1 composer = (nn1) arg2;
                    int changedFlags = (Integer) arg3;
                    if (!composer.T(changedFlags & 1, (changedFlags & 0x11) != 16 ? true : falseValue)) {
                        composer.W();
                    }
                    return unit;
                }
            case 12:
                {
                    we4 scope = (we4) arg1;
                    nn1 composer = (nn1) arg2;
                    int changedFlags = (Integer) arg3;
                    if (!composer.T(changedFlags & 1, (changedFlags & 0x11) != 16 ? true : falseValue)) {
                        composer.W();
                    }
                    return unit;
                }
            case 13:
                {
                    we4 scope = (we4) arg1;
                    nn1 composer = (nn1) arg2;
                    int changedFlags = (Integer) arg3;
                    scope.getClass();
                    if (!composer.T(changedFlags & 1, (changedFlags & 0x11) != 16 ? true : falseValue)) {
                        composer.W();
                    }
                    return unit;
                }
            case 14:
                {
                    tq scope = (tq) arg1;
                    nn1 composer = (nn1) arg2;
                    ((Integer) arg3).getClass();
                    scope.getClass();
                    // Kinds 14, 15, 22, 24, 25, 27 and 28 ignore the incoming flags and call one
                    // composable with a null modifier and flags 0.
                    fb.h(null, composer, 0);
                    return unit;
                }
            case 15:
                {
                    sq scope = (sq) arg1;
                    nn1 composer = (nn1) arg2;
                    ((Integer) arg3).getClass();
                    scope.getClass();
                    o52.b(null, composer, 0);
                    return unit;
                }
            case 16:
                {
                    pm1 content = (pm1) arg1;
                    nn1 composer = (nn1) arg2;
                    int changedFlags = (Integer) arg3;
                    // Kind 16 fills the two low change bits only when the caller left them unset:
                    // composer.h(content) adds 4 when it reports a change, and 2 otherwise. With
                    // incoming flags 16 and no change, flags become 18, and 18 & 0x13 = 18, so the
                    // test is false and W skips the content.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= composer.h(content) ? 4 : unchangedFlag;
                    }
                    if (composer.T(changedFlags & 1, (changedFlags & 0x13) == 18 ? false : trueValue)) {
                        // Only bits 1 to 3 (mask 0xe) are forwarded to the content lambda.
                        content.m(composer, changedFlags & 0xe);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 17:
                {
                    we4 scope = (we4) arg1;
                    nn1 composer = (nn1) arg2;
                    int changedFlags = (Integer) arg3;
                    scope.getClass();
                    if (!composer.T(changedFlags & 1, (changedFlags & 0x11) != 16 ? true : falseValue)) {
                        composer.W();
                    }
                    return unit;
                }
            case 18:
                {
                    cy scope = (cy) arg1;
                    nn1 composer = (nn1) arg2;
                    int changedFlags = (Integer) arg3;
                    scope.getClass();
                    // Kind 18 calls s52.b with 0 when not skipped.
                    if (composer.T(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                        s52.b(0L, composer, 0);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 19:
                {
                    md0 scope = (md0) arg1;
                    nn1 composer = (nn1) arg2;
                    int changedFlags = (Integer) arg3;
                    scope.getClass();
                    if (composer.T(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                        // Kind 19 emits the copy icon, described by the close string and sized
                        // through dt4.j with 60, then s52.i, then the copy label.
                        nr0.n(r02.J(R.drawable.ic_share_type_copy, 0, composer), q32.C(R.string.normal_close, composer),
                                dt4.j(modifier, 60.0F), null, null, 0.0F, composer, 392, 120);
                        s52.i(0, composer);
                        i42.b(q32.C(R.string.share_type_copy, composer), null, null, null, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, null, composer, 0, 0, 1048574);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 20:
                {
                    we4 scope = (we4) arg1;
                    nn1 composer = (nn1) arg2;
                    int changedFlags = (Integer) arg3;
                    scope.getClass();
                    if (composer.T(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                        xu verticalAlignment = zr0.m;
                        // Kind 20 emits a row node inline. te4.a builds the policy from o01.b and
                        // zr0.m, and g0 starts the node, which is created through fh0.b only while
                        // composer.S is set and is reused with p0 otherwise.
                        ve4 rowPolicy = te4.a(o01.b, verticalAlignment, composer, 48);
                        // The composite key hash is composer.T folded from long to int by
                        // Long.hashCode.
                        int compositeKeyHash = Long.hashCode(composer.T);
                        ao3 localMap = composer.l();
                        j53 materialized = v33.q0(composer, modifier);
                        gh0.c0.getClass();
                        zh0 nodeFactory = fh0.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        // The policy, local map, key hash, fh0.g step and materialized modifier
                        // are applied to the node before its icon, s52.e call and text are
                        // emitted.
                        i42.C(fh0.e, composer, rowPolicy);
                        i42.C(fh0.d, composer, localMap);
                        i42.w(composer, compositeKeyHash, fh0.f);
                        i42.z(fh0.g, composer);
                        i42.C(fh0.c, composer, materialized);
                        nr0.n(r02.J(R.drawable.ic_edit_quick_word, 0, composer), q32.C(R.string.edit, composer), null,
                                null, null, 0.0F, composer, 8, 124);
                        s52.e(0, composer);
                        i42.b(q32.C(R.string.edit, composer), null, null, null, uj5.b(composer).a, null, 0L, null, 0L,
                                0, false, 0, 0, null, null, composer, 0, 0, 1048558);
                        // Closes the node opened by g0. Any path that calls g0 must reach q(true).
                        composer.q(true);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 21:
                {
                    we4 scope = (we4) arg1;
                    nn1 composer = (nn1) arg2;
                    int changedFlags = (Integer) arg3;
                    scope.getClass();
                    // Kind 21 builds the same row as kind 20, with the add icon and label in place
                    // of edit.
                    if (composer.T(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                        xu verticalAlignment = zr0.m;
                        ve4 rowPolicy = te4.a(o01.b, verticalAlignment, composer, 48);
                        int compositeKeyHash = Long.hashCode(composer.T);
                        ao3 localMap = composer.l();
                        j53 materialized = v33.q0(composer, modifier);
                        gh0.c0.getClass();
                        zh0 nodeFactory = fh0.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        i42.C(fh0.e, composer, rowPolicy);
                        i42.C(fh0.d, composer, localMap);
                        i42.w(composer, compositeKeyHash, fh0.f);
                        i42.z(fh0.g, composer);
                        i42.C(fh0.c, composer, materialized);
                        nr0.n(r02.J(R.drawable.ic_add_quick_word, 0, composer), q32.C(R.string.add, composer), null,
                                null, null, 0.0F, composer, 8, 124);
                        s52.e(0, composer);
                        i42.b(q32.C(R.string.add, composer), null, null, null, uj5.b(composer).a, null, 0L, null, 0L,
                                0, false, 0, 0, null, null, composer, 0, 0, 1048558);
                        composer.q(true);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 22:
                {
                    se0 scope = (se0) arg1;
                    nn1 composer = (nn1) arg2;
                    ((Integer) arg3).getClass();
                    scope.getClass();
                    nr0.d(null, composer, 0);
                    return unit;
                }
            case 23:
                {
                    xe0 scope = (xe0) arg1;
                    nn1 composer = (nn1) arg2;
                    int changedFlags = (Integer) arg3;
                    scope.getClass();
                    // Kind 23 and the default branch pass their scope and the flag bits under 0xe
                    // on to another composable instead of dropping the flags.
                    u02.u(scope, null, composer, changedFlags & 0xe);
                    return unit;
                }
            case 24:
                {
                    ue0 scope = (ue0) arg1;
                    nn1 composer = (nn1) arg2;
                    ((Integer) arg3).getClass();
                    scope.getClass();
                    o12.f(null, composer, 0);
                    return unit;
                }
            case 25:
                {
                    te0 scope = (te0) arg1;
                    nn1 composer = (nn1) arg2;
                    ((Integer) arg3).getClass();
                    scope.getClass();
                    jx.o(null, composer, 0);
                    return unit;
                }
            case 26:
                {
                    yk0 holder = (yk0) arg1;
                    nn1 composer = (nn1) arg2;
                    int changedFlags = (Integer) arg3;
                    // Kind 26 computes its change bits as kind 16 does, but through
                    // composer.f(holder).
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= composer.f(holder) ? 4 : unchangedFlag;
                    }
                    if (composer.T(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                        // The modifier chain is built inside out, so mn3.d0 is applied first and
                        // p42.t, which carries holder.c, last.
                        xx.a(p42.t(dt4.d(dt4.c(mn3.d0(modifier, 0.0F, bl0.g, 1), 1.0F), bl0.f), holder.c, jc0.i),
                                composer, 0);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 27:
                {
                    io0 scope = (io0) arg1;
                    nn1 composer = (nn1) arg2;
                    ((Integer) arg3).getClass();
                    scope.getClass();
                    y70.f(null, composer, 0);
                    return unit;
                }
            case 28:
                {
                    jo0 scope = (jo0) arg1;
                    nn1 composer = (nn1) arg2;
                    ((Integer) arg3).getClass();
                    scope.getClass();
                    jx.g(null, composer, 0);
                    return unit;
                }
            default:
                {
                    po0 scope = (po0) arg1;
                    nn1 composer = (nn1) arg2;
                    int changedFlags = (Integer) arg3;
                    scope.getClass();
                    jx5.e(scope, null, composer, changedFlags & 0xe);
                    return unit;
                }
        }
    }
}
