/*
 * One class serves several composable call sites and picks its body by $id. Ids 0, 1 and 2 cast
 * the six captured slots and forward them with the composer to a screen, diagram or item-layout
 * function. Any other id builds two nested layout nodes and places caller content in the inner
 * one. The six untyped slots mean different things per id, so each constructor must fill them in
 * the order invoke later casts them. wheelPicker is a separate static composable; its tap handlers
 * write back into the picker state and scroll state.
 */
package unnamed;

import kotlin.Unit;
import java.util.List;

public final class BodyLambda implements ComposableFunction {
   /**
    * Chooses the branch in invoke: 0, 1 and 2 each have their own case, and every other value,
    * including the 3 set by the first constructor, takes the default branch.
    */
   public final int $id;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;

   /**
    * Always sets $id 3, so instances built here run the nested-node branch in invoke.
    */
   public BodyLambda(MutableValue state, ValueSlot style, ValueSlot width, StateSource showInfoPanel, ContentBuilder value, ContentSlot isKbdNavActive) {
      this.$id = 3;
      this.first = state;
      this.second = style;
      this.third = width;
      this.fourth = showInfoPanel;
      this.fifth = value;
      this.sixth = isKbdNavActive;
   }

   /**
    * The id picks the branch; changed is accepted but never stored.
    */
   public BodyLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int changed, int id) {
      this.$id = id;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
   }

   /**
    * Slot order differs from the parameter order: nodeSpacing goes to fifth, rowSpacing to sixth
    * and the two click providers to third and fourth, which is where case 2 reads them back.
    * changed is not stored.
    */
   public BodyLambda(List items, Sizer itemContent, Sizer nodeSpacing, Spacing rowSpacing, Provider onItemClick, Provider onItemLongClick, int changed) {
      this.$id = 2;
      this.first = items;
      this.second = itemContent;
      this.fifth = nodeSpacing;
      this.sixth = rowSpacing;
      this.third = onItemClick;
      this.fourth = onItemLongClick;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Every branch returns this same Unit, so callers can treat invoke as a void call.
      Unit unit = Unit.INSTANCE;
      switch (this.$id) {
         case 0: {
            ScreenConfig config = (ScreenConfig) this.first;
            ScreenData data = (ScreenData) this.second;
            Provider onItemLongPress = (Provider) this.third;
            Provider onRefresh = (Provider) this.fourth;
            Provider onSyntheticGuides = (Provider) this.fifth;
            Provider windowInsets = (Provider) this.sixth;
            Composer composer = (Composer) p1;
            // The flags come from mixBits applied to a constant, not from p2, so any changed bits
            // the caller passes are dropped in this branch.
            ScreenContent.render(config, data, onItemLongPress, onRefresh, onSyntheticGuides, windowInsets, composer, DiagramStyles.mixBits(1));
            return unit;
         }
         case 1: {
            String source = (String) this.first;
            DiagramTheme designSystem = (DiagramTheme) this.second;
            Content onSelectionChanged = (Content) this.third;
            Settings settings = (Settings) this.fourth;
            DiagramType diagramType = (DiagramType) this.fifth;
            Composer composer = (Composer) p1;
            int flags = DiagramStyles.mixBits(27649);
            // sixth is passed on uncast as a plain Object.
            CharUtils.renderDiagram(source, designSystem, onSelectionChanged, settings, diagramType, this.sixth, composer, flags);
            return unit;
         }
         case 2: {
            List items = (List) this.first;
            Sizer itemContent = (Sizer) this.second;
            Sizer nodeSpacing = (Sizer) this.fifth;
            Spacing rowSpacing = (Spacing) this.sixth;
            Provider onItemClick = (Provider) this.third;
            Provider onItemLongClick = (Provider) this.fourth;
            Composer composer = (Composer) p1;
            RankUtil.layoutItems(items, itemContent, nodeSpacing, rowSpacing, onItemClick, onItemLongClick, composer, DiagramStyles.mixBits(1));
            return unit;
         }
         default: {
            MutableValue state = (MutableValue) this.first;
            StateSource style = (StateSource) this.second;
            StateSource width = (StateSource) this.third;
            StateSource showInfoPanel = (StateSource) this.fourth;
            ContentBuilder value = (ContentBuilder) this.fifth;
            ContentSlot isKbdNavActive = (ContentSlot) this.sixth;
            Composer composer = (Composer) p1;
            // p2 is read only in this branch; the numbered cases ignore it.
            int changed = (Integer) p2;
            // Passes bit 0 of changed and whether its low two bits differ from 2; for example
            // changed 2 gives (0, false) and changed 3 gives (1, true). When this returns false
            // the whole group is skipped.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               Object remembered = composer.rememberedValue();
               StringFormat empty = ComposerEmpty.INSTANCE;
               // On first composition the slot holds the ComposerEmpty sentinel, so a StateSetter
               // over state is created and stored once; later passes reuse the stored object.
               if (remembered == empty) {
                  remembered = new StateSetter((FocusStates) (Object) state, 19);
                  composer.updateRememberedValue(remembered);
               }

               Callback callback = (Callback) remembered;
               RememberScope scope = RememberScope.INSTANCE;
               Content outerModifier = CloseUtil.wrap(scope, callback);
               ValueHolder4 alignment = AttributeReader.DEFAULT;
               MeasurePolicy outerPolicy = LayoutKt.measurePolicy(alignment, false);
               int outerKeyHash = CoroutineUtils.currentCompositeKeyHash(composer);
               LocalMap outerLocalMap = composer.currentCompositionLocalMap();
               Content outerMaterialized = CanvasFactory.materialize(composer, outerModifier);
               NodeConstructor factory = ComposeNodes.CONSTRUCTOR;
               // Opens the outer node. When the composer is inserting it creates a fresh node from
               // factory; otherwise it moves onto the existing node so it can be updated in place.
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               NodeUpdater setMeasurePolicy = ComposeNodes.SET_MEASURE_POLICY;
               ComposeUiUtilsKt.set(setMeasurePolicy, composer, outerPolicy);
               NodeUpdater setLocalMap = ComposeNodes.SET_LOCAL_MAP;
               ComposeUiUtilsKt.set(setLocalMap, composer, outerLocalMap);
               NodeUpdater setKeyHash = ComposeNodes.SET_COMPOSITE_KEY_HASH;
               // The key hash is written only while inserting or when it differs from the
               // remembered one, which avoids redundant node updates on stable recompositions.
               if (composer.inserting || !CoroutineUtils.areEqual(composer.rememberedValue(), outerKeyHash)) {
                  FormatTemplates.update(outerKeyHash, composer, outerKeyHash, setKeyHash);
               }

               NodeUpdater setModifier = ComposeNodes.SET_MODIFIER;
               ComposeUiUtilsKt.set(setModifier, composer, outerMaterialized);
               // The group key includes showInfoPanel's current int value, so a new value opens a
               // group with a different key.
               composer.startGroup(-1350495383, ((Number) showInfoPanel.getValue()).intValue());
               // Uses | rather than || so both changed calls run on every pass whatever the first
               // one returns.
               boolean sourcesChanged = composer.changed(style) | composer.changed(width);
               Object drawer = composer.rememberedValue();
               // The drawer is rebuilt when style or width changed, or on first composition;
               // otherwise the remembered instance is kept.
               if (sourcesChanged || drawer == empty) {
                  drawer = new OutlineDrawer((wy4) style, (wy4) width, 1);
                  composer.updateRememberedValue(drawer);
               }

               Content innerModifier = CharUtils.remember(scope, (Callback) drawer);
               MeasurePolicy innerPolicy = LayoutKt.measurePolicy(alignment, false);
               int innerKeyHash = CoroutineUtils.currentCompositeKeyHash(composer);
               LocalMap innerLocalMap = composer.currentCompositionLocalMap();
               Content innerMaterialized = CanvasFactory.materialize(composer, innerModifier);
               // The inner node repeats the outer node's create-or-reuse and update steps, with
               // its own modifier built from the drawer.
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               ComposeUiUtilsKt.set(setMeasurePolicy, composer, innerPolicy);
               ComposeUiUtilsKt.set(setLocalMap, composer, innerLocalMap);
               if (composer.inserting || !CoroutineUtils.areEqual(composer.rememberedValue(), innerKeyHash)) {
                  FormatTemplates.update(innerKeyHash, composer, innerKeyHash, setKeyHash);
               }

               ComposeUiUtilsKt.set(setModifier, composer, innerMaterialized);
               // Caller content is emitted inside the inner node, with isKbdNavActive as its
               // argument.
               value.build(isKbdNavActive, composer, 6);
               // The three ends close, in reverse order, what was opened: the inner node, the
               // keyed group, then the outer node.
               composer.end(true);
               composer.end(false);
               composer.end(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }

    /**
     * A wheel picker (grab2): a column of visibleCount rows centred on state's selected item; a
     * cyclic wheel wraps around its items, a plain one shows blanks past its ends. Each row is the
     * item's label (labelOf, an lm1, or the item's text), the selected one in style's colour, the
     * others fainter; tapping a row selects that item and calls onChange with its index. The
     * wheels of one picker share scrollState.
     */
    public static void wheelPicker(UiModifier modifier, java.util.List items, PickerState state, int visibleCount, WheelStyle style,
            UiModifier padding, Object labelOf, boolean cyclic, WheelScrollState scrollState, Object onChange, Object composer, int changed,
            int mask) {
        Composer c = (Composer) composer;
        // Balanced by endReplaceGroup at the end of the method; both must run on every call.
        c.startReplaceGroup(-1532176915);
        // Clamping to 1 keeps at least one row even for a zero or negative visibleCount. half is
        // the centre row's index: count 5 gives half 2, and count 4 also gives 2, making the third
        // of four rows the centre.
        int count = Math.max(1, visibleCount);
        int half = count / 2;
        int size = items.size();
        int selected = state.selectedIndex();
        UiModifier base = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        UiModifier column = padding != null ? base.then(padding) : base;
        UiLayouts.column(column, ArrangementSpec.Center, AlignmentValues.CenterHorizontally, new kotlin.jvm.functions.Function3<Object, Object, Object, Object>() {
            @Override
            public Object invoke(Object scope, Object inner, Object innerChanged) {
                for (int row = 0; row < count; row++) {
                    // Maps each row to an item position around the selection; with selected 0 and
                    // half 2, rows 0 to 4 map to -2, -1, 0, 1, 2.
                    int raw = selected - half + row;
                    // A cyclic wheel treats every row as filled whenever there are items; a plain
                    // wheel only fills rows whose raw position lies in [0, size).
                    boolean inRange = cyclic ? size > 0 : raw >= 0 && raw < size;
                    // floorMod wraps negative positions, so raw -1 with size 5 becomes 4. The size
                    // check avoids a modulus by zero on an empty list.
                    int index = size == 0 ? 0 : Math.floorMod(raw, size);
                    Object item = inRange ? items.get(index) : null;
                    // Rows with no item get an empty label.
                    String label = item == null ? "" : labelOf instanceof lm1 ? String.valueOf(((lm1) labelOf).f(item)) : String.valueOf(item);
                    boolean centre = row == half;
                    // Non-centre rows use the text colour at 40 percent alpha.
                    long color = centre ? style.textColor : ColorOps.withAlpha(0.4f, style.textColor);
                    // Blank rows and the centre row are not clickable; only other filled rows get
                    // a tap handler.
                    UiModifier rowModifier = !inRange || centre ? ModifierCompanion.INSTANCE
                            : UiModifiers.clickable(ModifierCompanion.INSTANCE, true, null, null, new kotlin.jvm.functions.Function0<Object>() {
                                @Override
                                public Object invoke() {
                                    // The wrapped index captured for this row is what gets
                                    // selected and reported to onChange.
                                    state.select(index);
                                    scrollState.setScrolling(false);
                                    if (onChange != null) {
                                        FnCalls.call(onChange, index);
                                    }
                                    return kotlin.Unit.INSTANCE;
                                }
                            });
                    UiText.materialText(label, rowModifier, color, 0L, null, null, 0L, null, 0L, 1, false, 1, 1, null, style.textStyle, inner, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
        }, c);
        c.endReplaceGroup();
    }
}
