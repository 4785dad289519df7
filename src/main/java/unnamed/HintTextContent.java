/*
 * Decorates a text field by composing a box that holds an optional hint line followed by the inner
 * field content. kind picks one of six hint string resources, and any other value uses a seventh.
 * textFieldState is read during composition, and the hint is emitted only while its text is empty.
 * Every branch follows the same order: open a restart group, create or reuse a box node and set it
 * up, emit the hint or an empty replace group, emit innerField, then close the group and attach a
 * scope update built from the same arguments.
 */
package unnamed;

import com.gz91.ai.R;

public final class HintTextContent implements FieldDecorator {
    /**
     * Chooses the switch branch in compose: 0 through 5 each map to their own hint resource, and
     * anything else, including negatives, runs the default branch.
     */
    public final int kind;
    /**
     * Its current value is read on every compose call, so the hint appears or disappears as the
     * text becomes empty or non-empty.
     */
    public final FieldState textFieldState;

    public HintTextContent(FieldState textFieldState, int kind) {
        this.kind = kind;
        this.textFieldState = textFieldState;
    }

    /**
     * The branches differ only in their restart and replace group keys, hint resource and
     * scope-update object, so a layout change has to be made in all seven to keep the kinds
     * consistent. changed carries the caller's change bits, which are merged with this instance's
     * own bit before deciding whether the body runs.
     */
    @Override
    public void compose(ContentSlot innerField, GroupComposer composer, int changed) {
        int kind = this.kind;
        BaseModifier empty = BaseModifier.INSTANCE;
        FieldState state = this.textFieldState;
        // Bit reported for an unchanged instance; a changed instance reports 32 instead, and
        // either is ORed into changed to form dirty.
        int sameBit = 16;
        switch (kind) {
            case 0:
                {
                    // The key is unique to this branch. The group opened here is closed by
                    // endRestartGroup on both the run path and the skip path, and that pairing
                    // must be kept so every start has its end.
                    composer.startRestartGroup(404872866);
                    // Example: an unchanged instance with changed = 2 gives 16 | 2 = 18, while a
                    // changed instance gives 32 | 2 = 34.
                    int dirty = (composer.changedInstance(this) ? 32 : sameBit) | changed;
                    // The second argument masks bits 1, 2 and 16 (0x13 = 19). For dirty = 18 it
                    // computes 18 & 19 = 18, which makes it false; for 34 it computes 34 & 19 = 2,
                    // which makes it true. The low bit of dirty is passed separately as the first
                    // argument.
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
                        // The box aligns its children to the start, and every branch builds the
                        // same policy.
                        LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.start, false);
                        // Long.hashCode folds the 64-bit key to an int by XORing its halves; for
                        // example, 0x100000002 gives 1 ^ 2 = 3.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        // Locals are captured from the composer before the node is started and are
                        // set on it afterwards.
                        LocalValues locals = composer.currentLocals();
                        // The empty base modifier is materialized through the composer before the
                        // node starts, so the result can be set on the node below.
                        UiModifier modifier = ModifierFactory.materialize(composer, empty);
                        UiNode.companion.getClass();
                        NodeFactory factory = UiNodeProps.factory;
                        // A node is created from the factory only while the composer is inserting;
                        // otherwise the existing node at this position is used, which keeps node
                        // identity across compose calls.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // The five setters run after the node is created or reused so that they
                        // target it, applying the policy, locals, key hash, init hook and modifier
                        // in that order.
                        ComposeOps.set(UiNodeProps.setMeasurePolicy, composer, policy);
                        ComposeOps.set(UiNodeProps.setLocals, composer, locals);
                        ComposeOps.setKeyHash(composer, keyHash, UiNodeProps.setCompositeKeyHash);
                        ComposeOps.init(UiNodeProps.onInit, composer);
                        ComposeOps.set(UiNodeProps.setModifier, composer, modifier);
                        // The hint is only shown while the field is empty
                        if (state.getValue().text.length() == 0) {
                            // The empty and non-empty cases open replace groups with different
                            // keys, so the composer tracks them as distinct groups even though the
                            // non-empty one emits nothing.
                            composer.startReplaceGroup(-773513636);
                            String hint = StringResources.get(R.string.verification_code_hint, composer);
                            // The hint takes the theme palette's onSurface color at 0.6 alpha,
                            // that is, 60 percent opacity.
                            long color = Colors.withAlpha(0.6F, ((Palette) composer.consume(ThemeLocals.palette)).onSurface);
                            // Only the hint text, the BODY_LARGE style and the color vary here;
                            // every other argument, including the trailing integers, is identical
                            // across all branches.
                            ComposeOps.text(hint, null, null, TextStyleToken.BODY_LARGE, color, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                                    3072, 0, 1048550);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-773116774);
                            composer.end(false);
                        }
                        // innerField is emitted after the hint inside the same box, in both the
                        // empty and non-empty cases, so the field itself is composed whenever the
                        // body runs.
                        MathUtils.emitContent(6, innerField, composer, true);
                    } else {
                        // When shouldExecute declines, the whole body, including the hint check
                        // and innerField, is skipped for this pass.
                        composer.skipToGroupEnd();
                    }
                    RecomposeHandle handle = composer.endRestartGroup();
                    // endRestartGroup may return null. Only a non-null handle gets an updateScope,
                    // built from this, innerField, changed and the tag 0 used by this branch.
                    if (handle != null) {
                        handle.updateScope = new HintScopeUpdate(this, innerField, changed, 0);
                    }
                    // Each case returns explicitly; without the return, control would fall through
                    // into the next case and emit a second box with another hint.
                    return;
                }
            // kind 1 uses the same template with restart key -447099591, a hint from
            // input_message_hint and scope tag 8.
            case 1:
                {
                    composer.startRestartGroup(-447099591);
                    // Example: with changed = 0 and an unchanged instance, dirty is 16; 16 & 19 =
                    // 16, which is not 18, so the second argument is true.
                    int dirty = (composer.changedInstance(this) ? 32 : sameBit) | changed;
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
                        LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.start, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentLocals();
                        UiModifier modifier = ModifierFactory.materialize(composer, empty);
                        UiNode.companion.getClass();
                        NodeFactory factory = UiNodeProps.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeOps.set(UiNodeProps.setMeasurePolicy, composer, policy);
                        ComposeOps.set(UiNodeProps.setLocals, composer, locals);
                        ComposeOps.setKeyHash(composer, keyHash, UiNodeProps.setCompositeKeyHash);
                        ComposeOps.init(UiNodeProps.onInit, composer);
                        ComposeOps.set(UiNodeProps.setModifier, composer, modifier);
                        // The text is read again on each call, so a state whose text goes from
                        // "ab" to "" switches this box to the hint group on a later compose call.
                        if (state.getValue().text.length() == 0) {
                            composer.startReplaceGroup(509262985);
                            String hint = StringResources.get(R.string.input_message_hint, composer);
                            long color = Colors.withAlpha(0.6F, ((Palette) composer.consume(ThemeLocals.palette)).onSurface);
                            ComposeOps.text(hint, null, null, TextStyleToken.BODY_LARGE, color, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                                    3072, 0, 1048550);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(509764131);
                            composer.end(false);
                        }
                        MathUtils.emitContent(6, innerField, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    RecomposeHandle handle = composer.endRestartGroup();
                    if (handle != null) {
                        handle.updateScope = new HintScopeUpdate(this, innerField, changed, 8);
                    }
                    return;
                }
            // kind 2 uses a hint from create_name_hint, restart key -1702747508 and scope tag 15.
            case 2:
                {
                    composer.startRestartGroup(-1702747508);
                    // Example: changed = 3 with an unchanged instance gives 16 | 3 = 19; 19 & 19 =
                    // 19, which is not 18, so the second argument is true and the low bit passed
                    // first is 1.
                    int dirty = (composer.changedInstance(this) ? 32 : sameBit) | changed;
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
                        LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.start, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentLocals();
                        UiModifier modifier = ModifierFactory.materialize(composer, empty);
                        UiNode.companion.getClass();
                        NodeFactory factory = UiNodeProps.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeOps.set(UiNodeProps.setMeasurePolicy, composer, policy);
                        ComposeOps.set(UiNodeProps.setLocals, composer, locals);
                        ComposeOps.setKeyHash(composer, keyHash, UiNodeProps.setCompositeKeyHash);
                        ComposeOps.init(UiNodeProps.onInit, composer);
                        ComposeOps.set(UiNodeProps.setModifier, composer, modifier);
                        // As in the other branches, only an empty string triggers the hint; any
                        // non-empty text, even a single space, suppresses it.
                        if (state.getValue().text.length() == 0) {
                            composer.startReplaceGroup(-1958346224);
                            String hint = StringResources.get(R.string.create_name_hint, composer);
                            long color = Colors.withAlpha(0.6F, ((Palette) composer.consume(ThemeLocals.palette)).onSurface);
                            ComposeOps.text(hint, null, null, TextStyleToken.BODY_LARGE, color, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                                    3072, 0, 1048550);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1957982160);
                            composer.end(false);
                        }
                        MathUtils.emitContent(6, innerField, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    RecomposeHandle handle = composer.endRestartGroup();
                    if (handle != null) {
                        handle.updateScope = new HintScopeUpdate(this, innerField, changed, 15);
                    }
                    return;
                }
            // kind 3 uses a hint from quick_word_input_hint, restart key -1788367244 and scope tag
            // 24.
            case 3:
                {
                    composer.startRestartGroup(-1788367244);
                    int dirty = (composer.changedInstance(this) ? 32 : sameBit) | changed;
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
                        LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.start, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentLocals();
                        UiModifier modifier = ModifierFactory.materialize(composer, empty);
                        UiNode.companion.getClass();
                        NodeFactory factory = UiNodeProps.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeOps.set(UiNodeProps.setMeasurePolicy, composer, policy);
                        ComposeOps.set(UiNodeProps.setLocals, composer, locals);
                        ComposeOps.setKeyHash(composer, keyHash, UiNodeProps.setCompositeKeyHash);
                        ComposeOps.init(UiNodeProps.onInit, composer);
                        ComposeOps.set(UiNodeProps.setModifier, composer, modifier);
                        if (state.getValue().text.length() == 0) {
                            composer.startReplaceGroup(1300264587);
                            String hint = StringResources.get(R.string.quick_word_input_hint, composer);
                            long color = Colors.withAlpha(0.6F, ((Palette) composer.consume(ThemeLocals.palette)).onSurface);
                            ComposeOps.text(hint, null, null, TextStyleToken.BODY_LARGE, color, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                                    3072, 0, 1048550);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1300660488);
                            composer.end(false);
                        }
                        MathUtils.emitContent(6, innerField, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    RecomposeHandle handle = composer.endRestartGroup();
                    if (handle != null) {
                        handle.updateScope = new HintScopeUpdate(this, innerField, changed, 24);
                    }
                    return;
                }
            // kind 4 uses a hint from feedback_phone_hint, restart key 1157341832 and scope tag
            // 27.
            case 4:
                {
                    composer.startRestartGroup(1157341832);
                    int dirty = (composer.changedInstance(this) ? 32 : sameBit) | changed;
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
                        LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.start, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentLocals();
                        UiModifier modifier = ModifierFactory.materialize(composer, empty);
                        UiNode.companion.getClass();
                        NodeFactory factory = UiNodeProps.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeOps.set(UiNodeProps.setMeasurePolicy, composer, policy);
                        ComposeOps.set(UiNodeProps.setLocals, composer, locals);
                        ComposeOps.setKeyHash(composer, keyHash, UiNodeProps.setCompositeKeyHash);
                        ComposeOps.init(UiNodeProps.onInit, composer);
                        ComposeOps.set(UiNodeProps.setModifier, composer, modifier);
                        if (state.getValue().text.length() == 0) {
                            composer.startReplaceGroup(-1237991011);
                            String hint = StringResources.get(R.string.feedback_phone_hint, composer);
                            long color = Colors.withAlpha(0.6F, ((Palette) composer.consume(ThemeLocals.palette)).onSurface);
                            ComposeOps.text(hint, null, null, TextStyleToken.BODY_LARGE, color, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                                    3072, 0, 1048550);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1237624064);
                            composer.end(false);
                        }
                        MathUtils.emitContent(6, innerField, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    RecomposeHandle handle = composer.endRestartGroup();
                    if (handle != null) {
                        handle.updateScope = new HintScopeUpdate(this, innerField, changed, 27);
                    }
                    return;
                }
            // kind 5 uses a hint from feedback_content_hint, restart key -1549784781 and scope tag
            // 28.
            case 5:
                {
                    composer.startRestartGroup(-1549784781);
                    int dirty = (composer.changedInstance(this) ? 32 : sameBit) | changed;
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
                        LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.start, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentLocals();
                        UiModifier modifier = ModifierFactory.materialize(composer, empty);
                        UiNode.companion.getClass();
                        NodeFactory factory = UiNodeProps.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeOps.set(UiNodeProps.setMeasurePolicy, composer, policy);
                        ComposeOps.set(UiNodeProps.setLocals, composer, locals);
                        ComposeOps.setKeyHash(composer, keyHash, UiNodeProps.setCompositeKeyHash);
                        ComposeOps.init(UiNodeProps.onInit, composer);
                        ComposeOps.set(UiNodeProps.setModifier, composer, modifier);
                        if (state.getValue().text.length() == 0) {
                            composer.startReplaceGroup(1275983248);
                            String hint = StringResources.get(R.string.feedback_content_hint, composer);
                            long color = Colors.withAlpha(0.6F, ((Palette) composer.consume(ThemeLocals.palette)).onSurface);
                            ComposeOps.text(hint, null, null, TextStyleToken.BODY_LARGE, color, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                                    3072, 0, 1048550);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1276352117);
                            composer.end(false);
                        }
                        MathUtils.emitContent(6, innerField, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    RecomposeHandle handle = composer.endRestartGroup();
                    if (handle != null) {
                        handle.updateScope = new HintScopeUpdate(this, innerField, changed, 28);
                    }
                    return;
                }
            // Any kind outside 0 to 5 lands here, with a hint from task_new_msg_hint and restart
            // key -1355735539.
            default:
                {
                    composer.startRestartGroup(-1355735539);
                    // The operands of the OR are swapped compared with the other branches; OR is
                    // commutative, so dirty gets the same value.
                    int dirty = changed | (composer.changedInstance(this) ? 32 : sameBit);
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
                        LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.start, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentLocals();
                        UiModifier modifier = ModifierFactory.materialize(composer, empty);
                        UiNode.companion.getClass();
                        NodeFactory factory = UiNodeProps.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeOps.set(UiNodeProps.setMeasurePolicy, composer, policy);
                        ComposeOps.set(UiNodeProps.setLocals, composer, locals);
                        ComposeOps.setKeyHash(composer, keyHash, UiNodeProps.setCompositeKeyHash);
                        ComposeOps.init(UiNodeProps.onInit, composer);
                        ComposeOps.set(UiNodeProps.setModifier, composer, modifier);
                        if (state.getValue().text.length() == 0) {
                            composer.startReplaceGroup(-708651782);
                            String hint = StringResources.get(R.string.task_new_msg_hint, composer);
                            long color = Colors.withAlpha(0.6F, ((Palette) composer.consume(ThemeLocals.palette)).onSurface);
                            ComposeOps.text(hint, null, null, TextStyleToken.BODY_LARGE, color, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                                    3072, 0, 1048550);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-708286757);
                            composer.end(false);
                        }
                        MathUtils.emitContent(6, innerField, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    RecomposeHandle handle = composer.endRestartGroup();
                    if (handle != null) {
                        // Unlike the numbered kinds, this branch registers an InputScopeUpdate
                        // with tag 13 rather than a HintScopeUpdate.
                        handle.updateScope = new InputScopeUpdate(this, innerField, changed, 13);
                    }
                    return;
                }
        }
    }
}
