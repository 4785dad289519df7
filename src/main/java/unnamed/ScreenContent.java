/*
 * Bundles twenty-nine numbered render callbacks behind one three-argument ComposeLambda. The index
 * chosen at construction picks the case of render that runs, and that case casts its three Object
 * arguments to the types it needs. Most cases take a layout scope, the nn1 composer and an int of
 * change bits, emit rows, labels, icons or layout nodes, and return ul5.a. Cases 25, 26 and 28
 * instead take a DeploymentRelation edge and return adjusted edge points or a color, and the
 * default returns null. A separate static render builds a list screen from a clickable title bar
 * and one text row per item.
 */
package unnamed;

import com.gz91.ai.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ScreenContent implements ComposeLambda {
   /**
    * 0 through 28 select the matching case of render. Any other value, including a negative one,
    * reaches the default branch, which null-checks its arguments and returns null.
    */
   public final int index;
   public ScreenContent(int index) {
      this.index = index;
   }

   /**
    * A caller must pass the argument types the selected case expects; a mismatch throws
    * ClassCastException, and the getClass() calls throw NullPointerException on a null scope, list
    * or string. Composable cases hand only some change bits onward, e.g. $changed & 0xE turns 0x1F
    * into 0xE.
    */
   @Override
   public Object render(Object first, Object second, Object third) {
      switch (index) {
         case 0: {
            final SheetSlot sheet = (SheetSlot) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            // Only bits 1 to 3 of $changed reach SheetContent, so 0x17 becomes 0x6. The second
            // parameter is passed as null.
            CommonWidgets.SheetContent(sheet, null, composer, $changed & 0xE);
            return ul5.a;
         }

         case 1: {
            final MenuSlot menu = (MenuSlot) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            // Same pattern as case 0, but for a MenuSlot: RankUtil.MenuContent receives the menu
            // and $changed masked to 0xE.
            RankUtil.MenuContent(menu, null, composer, $changed & 0xE);
            return ul5.a;
         }

         case 2: {
            final ListEntry item = (ListEntry) first;
            final nn1 composer = (nn1) second;
            int $dirty = (int) third;
            // When the caller set neither bit 1 nor bit 2, bit 3 (value 8) decides whether
            // composer.f or composer.h checks item. A true result ORs in 4 and a false one ORs in
            // 2. Example: $dirty = 0 uses composer.f, and if that returns true, $dirty becomes 4.
            if (($dirty & 6) == 0) {
               $dirty |= !((($dirty & 8) == 0) ? composer.f(item) : composer.h(item)) ? 2 : 4;
            }
            // ($dirty & 0x13) != 0x12 is false only when bits 1 and 4 are set and bit 0 is clear,
            // e.g. $dirty = 0x12. That boolean and bit 0 go to composer.T, and a false answer
            // leads to composer.W() in the else branch.
            if (composer.T($dirty & 1, ($dirty & 0x13) != 0x12)) {
               // A null item takes the else branch, which calls composer.c0 with a different
               // constant and then composer.q(false). It never reaches FileRenderer.RenderEntry.
               if (item != null) {
                  composer.c0(1982333839);
                  // The box's measure rule, the hash of composer.T, the local map from
                  // composer.l() and the materialized empty modifier are all read before the node
                  // calls below. They are then applied in the fixed order measure rule, locals,
                  // key hash, init block, modifier.
                  MeasureRule measurePolicy = BoxLayouts.measureRule(AttributeReader.boxAlignment, false);
                  int hash = Long.hashCode(composer.T);
                  LocalValueMap density = composer.l();
                  UiModifier base = EmptyModifier.INSTANCE;
                  UiModifier localModifier = ModifierSupport.materialize(composer, base);
                  UiNode.companion.getClass();
                  NodeFactory cachedConstructor = UiNodeSetters.factory;
                  composer.g0();
                  // composer.S chooses between composer.k with the shared node factory and
                  // composer.p0. Both paths continue to the same five setter calls and then to
                  // RenderEntry.
                  if (composer.S) {
                     composer.k(cachedConstructor);
                  } else {
                     composer.p0();
                  }
                  ComposeUiUtilsKt.update(UiNodeSetters.setMeasureRule, composer, measurePolicy);
                  ComposeUiUtilsKt.update(UiNodeSetters.setLocals, composer, density);
                  ComposeUiUtilsKt.updateHash(composer, hash, UiNodeSetters.setKeyHash);
                  ComposeUiUtilsKt.initialize(UiNodeSetters.initBlock, composer);
                  ComposeUiUtilsKt.update(UiNodeSetters.setModifier, composer, localModifier);
                  // The entry is rendered only after all five setters have run. Afterwards
                  // composer.q is called with true and then with false, while case 3 makes only
                  // the true call.
                  FileRenderer.RenderEntry(item, composer, $dirty & 0xE);
                  composer.q(true);
                  composer.q(false);
               } else {
                  composer.c0(1982438588);
                  composer.q(false);
               }
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 3: {
            final List blocks = (List) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            // blocks must be non-null, because getClass() throws NullPointerException before any
            // node work starts.
            blocks.getClass();
            UiModifier modifier = EmptyModifier.INSTANCE;
            UiModifier markdown = Sizing.fillWidth(modifier, 1.0f);
            // The gap between blocks comes from the MarkdownTheme read through
            // MarkdownThemeLocal.key, so the full-width column spaces its children by that theme's
            // blockSpacing.
            float spacing = ((MarkdownTheme) composer.j(MarkdownThemeLocal.key)).blockSpacing;
            MultiActionLambda lambda = new MultiActionLambda(2);
            ColumnMeasureRule mediumV = ColumnLayouts.measureRule(new SpacedArrangement(spacing, lambda), AttributeReader.columnAlignment, composer, 0);
            int hash = Long.hashCode(composer.T);
            LocalValueMap density0 = composer.l();
            UiModifier localModifier0 = ModifierSupport.materialize(composer, markdown);
            UiNode.companion.getClass();
            NodeFactory cachedConstructor0 = UiNodeSetters.factory;
            composer.g0();
            if (composer.S) {
               composer.k(cachedConstructor0);
            } else {
               composer.p0();
            }
            ComposeUiUtilsKt.update(UiNodeSetters.setMeasureRule, composer, mediumV);
            ComposeUiUtilsKt.update(UiNodeSetters.setLocals, composer, density0);
            ComposeUiUtilsKt.updateHash(composer, hash, UiNodeSetters.setKeyHash);
            ComposeUiUtilsKt.initialize(UiNodeSetters.initBlock, composer);
            ComposeUiUtilsKt.update(UiNodeSetters.setModifier, composer, localModifier0);
            // RenderBlocks receives the same list and $changed & 0xE. The column node has already
            // been given its spaced measure rule, locals, key hash and fill-width modifier.
            FileRenderer.RenderBlocks(blocks, composer, $changed & 0xE);
            composer.q(true);
            return ul5.a;
         }

         case 4: {
            final RowArea helpRow = (RowArea) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            helpRow.getClass();
            // ($changed & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear, e.g. 16
            // or 0x16. That result and bit 0 go to composer.T, and a false answer runs
            // composer.W() and emits nothing. The scope-taking composable cases from here to 27
            // use the same test.
            if (composer.T($changed & 1, ($changed & 0x11) != 16)) {
               DiagramStyles.Spacer8(0, composer);
               UiModifier base0 = EmptyModifier.INSTANCE;
               UiModifier modifier0 = Sizing.size(base0, 18f);
               // The icon description and the visible label both load R.string.add_new_connect, so
               // they show the same string. The icon is 18 square and follows an 8 spacer. The
               // label gets an 8 padding from CharUtils.withPadding.
               CommonWidgets.IconImage(FlagUtils.loadPainter(R.drawable.ic_claw_add, 0, composer),
                     ComposeUtils.loadString(R.string.add_new_connect, composer), modifier0, null, null, 0.0f, composer, 392, 120);
               TextKit.TextLabel(ComposeUtils.loadString(R.string.add_new_connect, composer), CharUtils.withPadding(base0, 8.0f, 0.0f, 0.0f, 0.0f, 14), AppTheme.colors(composer).text, 0, null, null, 0, null, 0, 0, false, 0, 0, null, AppTheme.bodyStyle, composer, 48, 0, 131064);
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 5: {
            final RowArea helpRow = (RowArea) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            helpRow.getClass();
            if (composer.T($changed & 1, ($changed & 0x11) != 16)) {
               // Emits one label with the create_bind string, drawn in the subtleText color with
               // the TypeScale label style.
               String commands = ComposeUtils.loadString(R.string.create_bind, composer);
               TextStyleSpec textStyle = ((TypeScale) composer.j(TypeScaleLocal.key)).labelStyle;
               TextKit.TextLabel(commands, null, AppTheme.colors(composer).subtleText, 0, null, null, 0, null, 0, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 6: {
            final RowArea helpRow = (RowArea) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            helpRow.getClass();
            // Only the check runs here. When composer.T answers true nothing is emitted and the
            // row stays empty; otherwise composer.W() is called.
            if (!composer.T($changed & 1, ($changed & 0x11) != 16)) {
               composer.W();
            }
            return ul5.a;
         }

         case 7: {
            final RowArea helpRow = (RowArea) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            helpRow.getClass();
            if (composer.T($changed & 1, ($changed & 0x11) != 16)) {
               // ValueProvider(25) is built only when composer.O() yields ComposerEmpty.EMPTY, and
               // it is then passed to composer.m0. On other passes the object composer.O() returns
               // is used directly as the first label's click Provider.
               Object cached = composer.O();
               if (cached == ComposerEmpty.EMPTY) {
                  cached = new ValueProvider(25);
                  composer.m0(cached);
               }
               ComposeUiUtilsKt.ClickableLabel("\u300a\u7528\u6237\u534f\u8bae\u300b", null, null, null, 0, null, 0, null, 0, 0, false, 0, 0, null, (Provider) cached, composer, 6, 12582912, 917502);
               // The second fixed label gets its own Provider, ValueProvider(26), under the same
               // rule. The two labels are emitted in this order.
               Object cached2 = composer.O();
               if (cached2 == ComposerEmpty.EMPTY) {
                  cached2 = new ValueProvider(26);
                  composer.m0(cached2);
               }
               ComposeUiUtilsKt.ClickableLabel("\u300a\u9690\u79c1\u653f\u7b56\u300b", null, null, null, 0, null, 0, null, 0, 0, false, 0, 0, null, (Provider) cached2, composer, 6, 12582912, 917502);
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 8: {
            final RowArea helpRow = (RowArea) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            helpRow.getClass();
            if (composer.T($changed & 1, ($changed & 0x11) != 16)) {
               // A fixed literal label drawn in the palette's mutedText color with the TypeScale
               // label style.
               String string = "\u4e0d\u540c\u610f";
               long textColor = ((Palette) composer.j(PaletteLocal.key)).mutedText;
               TextStyleSpec textStyle = ((TypeScale) composer.j(TypeScaleLocal.key)).labelStyle;
               TextKit.TextLabel(string, null, textColor, 0, null, null, 0, null, 0, 0, false, 0, 0, null, textStyle, composer, 6, 0, 131066);
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 9: {
            final ColumnArea settingsSection = (ColumnArea) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            settingsSection.getClass();
            if (composer.T($changed & 1, ($changed & 0x11) != 16)) {
               // The two rows take their titles from two string resources and their trailing slots
               // from RankUtil. They differ only in title, trailing slot and the last two int
               // arguments (0 and 9470 versus 6 and 8446).
               ComposeUiUtilsKt.SettingsRow(ComposeUtils.loadString(R.string.wechat, composer), 0, null, 0, null, null, RankUtil.wechatTrailing, false, false, 16.0f, 16.0f, null, composer, 905969664, 0, 9470);
               ComposeUiUtilsKt.SettingsRow(ComposeUtils.loadString(R.string.qq, composer), 0, null, 0, null, null, RankUtil.qqTrailing, false, false, 16.0f, 16.0f, null, composer, 905969664, 6, 8446);
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 10: {
            final ColumnArea settingsSection = (ColumnArea) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            settingsSection.getClass();
            if (composer.T($changed & 1, ($changed & 0x11) != 16)) {
               // Two plain rows, change_password followed by delete_account, with no trailing slot
               // and no click Provider passed.
               ComposeUiUtilsKt.SettingsRow(ComposeUtils.loadString(R.string.change_password, composer), 0, null, 0, null, null, null, false, false, 16.0f, 16.0f, null, composer, 0, 0, 10238);
               ComposeUiUtilsKt.SettingsRow(ComposeUtils.loadString(R.string.delete_account, composer), 0, null, 0, null, null, null, false, false, 16.0f, 16.0f, null, composer, 0, 6, 9214);
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 11: {
            final BottomSheetArea modalBottomSheet = (BottomSheetArea) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            modalBottomSheet.getClass();
            if (composer.T($changed & 1, ($changed & 0x11) != 16)) {
               String logout = ComposeUtils.loadString(R.string.logout, composer);
               // A new ClickAction(3) is created on every pass through this branch, whereas cases
               // 7, 16 and 18 reuse stored providers. The label is drawn with ItemTone.ERROR.
               ClickAction onClick = new ClickAction(3);
               ComposeUiUtilsKt.ClickableLabel(logout, null, ItemTone.ERROR, null, 0, null, 0, onClick, 0, 0, false, 0, 0, null, null, composer, 384, 0, 1047546);
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 12: {
            final ColumnArea settingsSection = (ColumnArea) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            settingsSection.getClass();
            if (composer.T($changed & 1, ($changed & 0x11) != 16)) {
               // Passes 16.0f and the RankUtil.sectionContent slot to CoroutineUtils.Section and
               // adds nothing else.
               CoroutineUtils.Section(null, false, 16.0f, RankUtil.sectionContent, composer, 3120);
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 13: {
            final ContentSlot content = (ContentSlot) first;
            final nn1 composer = (nn1) second;
            int $dirty = (int) third;
            // Bits 1 and 2 come from composer.h(content): 4 for true and 2 for false. With $dirty
            // = 0 and a true answer, content.render later receives 4 & 0xE = 4.
            if (($dirty & 6) == 0) {
               $dirty |= !composer.h(content) ? 2 : 4;
            }
            if (composer.T($dirty & 1, ($dirty & 0x13) != 0x12)) {
               content.render(composer, $dirty & 0xE);
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 14: {
            final ColumnArea settingsSection = (ColumnArea) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            settingsSection.getClass();
            if (composer.T($changed & 1, ($changed & 0x11) != 16)) {
               // Two dots are drawn in order with 0.6f and then 0.4f as the second argument; all
               // their other arguments are equal.
               LoadingIndicators.DrawDot(null, 0.6f, 0.0f, null, 0, false, composer, 48, 61);
               LoadingIndicators.DrawDot(null, 0.4f, 0.0f, null, 0, false, composer, 48, 61);
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 15: {
            final RowArea helpRow = (RowArea) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            helpRow.getClass();
            if (composer.T($changed & 1, ($changed & 0x11) != 16)) {
               LoadingIndicators.DrawDot(null, 0.4f, 0.0f, null, 0, false, composer, 48, 61);
               UiModifier baseModifier = EmptyModifier.INSTANCE;
               // The modifier applies width 40 and then height 16. The indicator uses
               // CornerShapes.rounded(24f) and the palette accent passed through
               // ColorMath.withAlpha with 0.24f.
               UiModifier localModifier = Sizing.height(Sizing.width(baseModifier, 40f), 16f);
               LoadingIndicators.DrawIndicator((j53) localModifier, CornerShapes.rounded(24f), ColorMath.withAlpha(0.24f, ((Palette) composer.j(PaletteLocal.key)).accent), false, composer, 6, 8);
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 16: {
            final ColumnArea settingsSection = (ColumnArea) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            settingsSection.getClass();
            if (composer.T($changed & 1, ($changed & 0x11) != 16)) {
               String accountAndSecurity = ComposeUtils.loadString(R.string.settings_account_security, composer);
               ProfileNavigator callbacks = ProfileNavigator.INSTANCE;
               // A ViewActionTask bound to ProfileNavigator.INSTANCE and its toProfile method is
               // rebuilt only when composer.h(callbacks) is true or composer.O() yields
               // ComposerEmpty.EMPTY. The new task is then handed to composer.m0; otherwise the
               // object already returned is reused as the row's click Provider.
               boolean changed = composer.h(callbacks);
               Object cached0 = composer.O();
               if (changed || cached0 == ComposerEmpty.EMPTY) {
                  ViewActionTask content = new ViewActionTask(0, callbacks, ProfileNavigator.class, "toProfile", "toProfile()V", 0, 0, 11);
                  composer.m0(content);
                  cached0 = content;
               }
               ComposeUiUtilsKt.SettingsRow(accountAndSecurity, 0, null, 0, null, null, null, false, false, 16.0f, 16.0f, (Provider) cached0, composer, 0, 6, 1022);
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 17: {
            final ColumnArea settingsSection = (ColumnArea) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            settingsSection.getClass();
            if (composer.T($changed & 1, ($changed & 0x11) != 16)) {
               String splash = ComposeUtils.loadString(R.string.settings_hide_splash, composer);
               String description = ComposeUtils.loadString(R.string.settings_hide_splash_desc, composer);
               // A single row with the description string and SwitchSlots.hideSplashSwitch as its
               // trailing slot. It passes 8.0f where the other rows pass 16.0f as the first of the
               // two float arguments.
               ComposeUiUtilsKt.SettingsRow(splash, 0, null, 0, description, null, SwitchSlots.hideSplashSwitch, false, false, 8.0f, 16.0f, null, composer, 905969664, 0, 9406);
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 18: {
            final ColumnArea settingsSection = (ColumnArea) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            settingsSection.getClass();
            if (composer.T($changed & 1, ($changed & 0x11) != 16)) {
               String clearCache = ComposeUtils.loadString(R.string.settings_clear_cache, composer);
               String cacheSize = ComposeUtils.loadString(R.string.settings_cache_size, composer);
               // The cache row passes the settings_cache_size string as its sixth argument and
               // gets no click Provider. The about row below is given its Provider under the same
               // rebuild rule as case 16, bound to AboutNavigator.toAbout.
               ComposeUiUtilsKt.SettingsRow(clearCache, 0, null, 0, null, cacheSize, null, false, false, 16.0f, 16.0f, null, composer, 0, 0, 10110);
               String aboutApp = ComposeUtils.loadString(R.string.settings_about_app, composer);
               AboutNavigator callbacks = AboutNavigator.INSTANCE;
               boolean changed = composer.h(callbacks);
               Object cached0 = composer.O();
               if (changed || cached0 == ComposerEmpty.EMPTY) {
                  ViewActionTask content = new ViewActionTask(0, callbacks, AboutNavigator.class, "toAbout", "toAbout()V", 0, 0, 12);
                  composer.m0(content);
                  cached0 = content;
               }
               ComposeUiUtilsKt.SettingsRow(aboutApp, 0, null, 0, null, null, null, false, false, 16.0f, 16.0f, (Provider) cached0, composer, 0, 6, 1022);
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 19: {
            final ColumnArea settingsSection = (ColumnArea) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            settingsSection.getClass();
            if (composer.T($changed & 1, ($changed & 0x11) != 16)) {
               // The welcome header is emitted in this order: a 64 spacer, the welcome_login title
               // at 28 sp in the headline weight, a padded 12 spacer, the tip at 13 sp in
               // mutedText, and a final 16 spacer.
               LayoutSpacing.Space(composer, Sizing.height(EmptyModifier.INSTANCE, 64.0f));
               String login = ComposeUtils.loadString(R.string.welcome_login, composer);
               TextKit.TextLabel(login, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                     new TextStyleSpec(0L, Flows.toSp(28), FontWeights.headline, null, null, 0L, 0, 0, 0L, 16777209), composer, 0, 12582912, 131070);
               DiagramStyles.PaddedSpacer12(0, composer);
               String loginTip = ComposeUtils.loadString(R.string.welcome_login_tip, composer);
               long fontSize = Flows.toSp(13);
               long textColor = ((Palette) composer.j(PaletteLocal.key)).mutedText;
               TextKit.TextLabel(loginTip, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                     new TextStyleSpec(textColor, fontSize, null, null, null, 0L, 0, 0, 0L, 16777212), composer, 0, 0, 131070);
               DiagramStyles.Spacer16(0, composer);
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 20: {
            Object result = null;
            // Only a null first argument is accepted. Anything else goes to Assertions2.fail() and
            // result stays null. With null, bits 1 and 2 come from composer.f(null) in the same
            // way as case 13 uses composer.h.
            if (first == null) {
               final nn1 composer = (nn1) second;
               int $changed = (int) third;
               if (($changed & 6) == 0) {
                  $changed |= !composer.f(null) ? 2 : 4;
               }
               if (composer.T($changed & 1, ($changed & 0x13) != 18)) {
                  UtilityHelpers.ColorSchemePreview($changed & 0xE, composer);
               } else {
                  composer.W();
               }
               result = ul5.a;
            } else {
               Assertions2.fail();
            }
            return result;
         }

         case 21: {
            final RowArea helpRow = (RowArea) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            helpRow.getClass();
            if (composer.T($changed & 1, ($changed & 0x11) != 16)) {
               String commands = "\u53d6\u6d88";
               long textColor = AppTheme.colors(composer).text;
               long fontSize = Flows.toSp(15);
               // A fixed literal label in the theme text color at 15 sp. Case 22 differs only in
               // its literal and in using the palette accent color.
               TextKit.TextLabel(commands, null, textColor, fontSize, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 24582, 0, 262122);
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 22: {
            final RowArea helpRow = (RowArea) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            helpRow.getClass();
            if (composer.T($changed & 1, ($changed & 0x11) != 16)) {
               String commands = "\u786e\u5b9a";
               long textColor = ((Palette) composer.j(PaletteLocal.key)).accent;
               long fontSize = Flows.toSp(15);
               TextKit.TextLabel(commands, null, textColor, fontSize, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 24582, 0, 262122);
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 23: {
            final ColumnArea settingsSection = (ColumnArea) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            settingsSection.getClass();
            if (composer.T($changed & 1, ($changed & 0x11) != 16)) {
               String commands = ComposeUtils.loadString(R.string.how_use, composer);
               long textColor = AppTheme.colors(composer).subtleText;
               long fontSize = Flows.toSp(13);
               // A heading in subtleText at 13 sp, followed by the four usage steps how_use_1 to
               // how_use_4 in that order, each with false and 0 as its other arguments.
               TextKit.TextLabel(commands, null, textColor, fontSize, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
               MapUtil.UsageStep(R.string.how_use_1, false, composer, 0);
               MapUtil.UsageStep(R.string.how_use_2, false, composer, 0);
               MapUtil.UsageStep(R.string.how_use_3, false, composer, 0);
               MapUtil.UsageStep(R.string.how_use_4, false, composer, 0);
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 24: {
            final RowArea helpRow = (RowArea) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            helpRow.getClass();
            if (composer.T($changed & 1, ($changed & 0x11) != 16)) {
               UiModifier baseModifier = EmptyModifier.INSTANCE;
               // The voice_edit_input string serves as both the icon description and the label
               // text. The icon is 24 square, followed by an 8 spacer and then a BODY_LARGE
               // clickable label in mutedText.
               CommonWidgets.IconImage(FlagUtils.loadPainter(R.drawable.ic_voice_edit_input, 0, composer), ComposeUtils.loadString(R.string.voice_edit_input, composer), Sizing.size(baseModifier, 24f), null, null, 0.0f, composer, 392, 120);
               DiagramStyles.Spacer8(0, composer);
               String commands = ComposeUtils.loadString(R.string.voice_edit_input, composer);
               long textColor = ((Palette) composer.j(PaletteLocal.key)).mutedText;
               TextRole bodyLarge = TextRole.BODY_LARGE;
               ComposeUiUtilsKt.ClickableLabel(commands, null, null, bodyLarge, textColor, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 3072, 0, 1048550);
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 25: {
            final DeploymentRelation edge = (DeploymentRelation) first;
            final List points = (List) second;
            final LayoutResult layout = (LayoutResult) third;
            edge.getClass();
            points.getClass();
            layout.getClass();
            Map nodes = layout.nodes;
            // The endpoints are adjusted only when there is both a start and an end point. A list
            // with 0 or 1 points is returned as the same object, without any node lookup.
            if (points.size() >= 2) {
               // Works on an ArrayList copy so the caller's list is left unchanged. Only index 0
               // and the last index can be replaced, and middle points are kept as they are.
               List replaced = new ArrayList(points);
               String sourceId = edge.sourceId;
               Map<String, String> attributes = edge.attributes;
               // The source bounds come from layout.nodes. The anchor uses dot.edge.fromCompass
               // and falls back to dot.edge.fromPort when that key is absent. A null anchor writes
               // the original first point back.
               Bounds sourceBounds = (Bounds) MapUtils.findMatchingRoute(sourceId, nodes);
               if (sourceBounds != null) {
                  String compassPoint = attributes.get("dot.edge.fromCompass");
                  if (compassPoint == null) {
                     compassPoint = attributes.get("dot.edge.fromPort");
                  }
                  Point2 anchor = DotDiagramRenderer.anchorPoint(sourceBounds, compassPoint);
                  replaced.set(0, anchor == null ? (Point2) replaced.get(0) : anchor);
               }
               String targetId = edge.targetId;
               Bounds targetBounds = (Bounds) MapUtils.findMatchingRoute(targetId, nodes);
               if (targetBounds != null) {
                  // For three points lastIndex is 2. The same fallback applies with
                  // dot.edge.toCompass and then dot.edge.toPort, and a null anchor writes the
                  // current last point back unchanged.
                  int lastIndex = replaced.size() - 1;
                  String compassPoint = attributes.get("dot.edge.toCompass");
                  if (compassPoint == null) {
                     compassPoint = attributes.get("dot.edge.toPort");
                  }
                  Point2 anchor = DotDiagramRenderer.anchorPoint(targetBounds, compassPoint);
                  replaced.set(lastIndex, anchor == null ? (Point2) CollectionKt.last(replaced) : anchor);
               }
               return replaced;
            } else {
               return points;
            }
         }

         case 26: {
            final DeploymentRelation edge = (DeploymentRelation) first;
            final String clusterId = (String) second;
            final EngineConfig options = (EngineConfig) third;
            edge.getClass();
            clusterId.getClass();
            options.getClass();
            // A clusterId of "edge" maps to the prefix "dot.edge", giving the keys
            // "dot.edge.html.fontcolor" and then "dot.edge.fontcolor". Any other clusterId is used
            // as is, e.g. "node" gives "node.html.fontcolor".
            String edgePrefix = CoroutineUtils.areEqual(clusterId, "edge") ? "dot.edge" : clusterId;
            Map<String, String> attributes = edge.attributes;
            // The html key wins. The plain fontcolor key is parsed only when ColorParser.parse
            // returns null for the html one.
            ColorFormat html = ColorParser.parse(attributes.get(edgePrefix + ".html.fontcolor"));
            return html == null ? ColorParser.parse(attributes.get(edgePrefix + ".fontcolor")) : html;
         }

         case 27: {
            final RowArea helpRow = (RowArea) first;
            final nn1 composer = (nn1) second;
            final int $changed = (int) third;
            helpRow.getClass();
            if (composer.T($changed & 1, ($changed & 0x11) != 16)) {
               String string1 = ComposeUtils.loadString(R.string.click_retry, composer);
               TextKit.TextLabel(string1, null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
               composer.W();
            }
            return ul5.a;
         }

         case 28: {
            final DeploymentRelation edge = (DeploymentRelation) first;
            final String clusterId = (String) second;
            final EngineConfig options = (EngineConfig) third;
            edge.getClass();
            clusterId.getClass();
            options.getClass();
            // The edge and clusterId are only null-checked here; the value returned is
            // options.color.
            return options.color;
         }

         default: {
            // Performs the same three null checks as case 28 but returns null, so every index
            // outside 0 to 28 yields no value.
            final DeploymentRelation edge = (DeploymentRelation) first;
            final String clusterId = (String) second;
            final EngineConfig options = (EngineConfig) third;
            edge.getClass();
            clusterId.getClass();
            options.getClass();
            return null;
         }
      }
   }

   /**
    * Keeps only index, so an instance made here chooses its case in render exactly as one made
    * with ScreenContent(index).
    */
   public ScreenContent(DotDiagramRenderer renderer, int index) {
      this.index = index;
   }

   /**
    * A list screen in the page scaffold (BodyLambda id 0; {@link UiMaterial#scaffold}): config.title in
    * the top bar (a tap calls onRefresh), data.items as text rows (a tap calls onSyntheticGuides, a
    * long press onItemLongPress), the body padded by the PaddingValues windowInsets gives (none for
    * null). (body)
    */
   public static void render(ScreenConfig config, ScreenData data, Provider onItemLongPress, Provider onRefresh,
         Provider onSyntheticGuides, Provider windowInsets, Object composer, int changed) {
      Composer c = UiNodes.composer(composer);
      // This group must be closed by the c.endReplaceGroup() after scaffold. The lambdas below
      // only capture the parameters here and are passed to UiMaterial.scaffold.
      c.startReplaceGroup(1640926733);
      kotlin.jvm.functions.Function2<Object, Object, Object> topBar = new kotlin.jvm.functions.Function2<Object, Object, Object>() {
         @Override
         public Object invoke(Object inner, Object innerChanged) {
            UiModifier bar = UiModifiers.padding(UiModifiers.clickable(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), true,
                  null, null, onRefresh), 16f, 12f);
            // A null title shows as an empty string. The bar fills the width, is clickable with
            // onRefresh and is padded 16 by 12.
            UiText.materialText(config.title != null ? config.title : "", bar, ColorOps.Unspecified, 0L, null, null, 0L, null, 0L, 1,
                  false, 1, 1, null, null, inner, 0);
            return kotlin.Unit.INSTANCE;
         }
      };
      kotlin.jvm.functions.Function3<Object, Object, Object, Object> body = new kotlin.jvm.functions.Function3<Object, Object, Object, Object>() {
         @Override
         public Object invoke(Object padding, Object inner, Object innerChanged) {
            // windowInsets is invoked on each body call. A null provider, or a result that is not
            // PaddingValues, adds nothing; otherwise the insets pad the list on top of the
            // scaffold padding.
            Object insets = windowInsets != null ? windowInsets.invoke() : null;
            UiModifier list = UiModifiers.padding(UiModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1f), (PaddingValues) padding);
            if (insets instanceof PaddingValues) {
               list = UiModifiers.padding(list, (PaddingValues) insets);
            }
            UiLayouts.column(list, ArrangementSpec.Top, AlignmentValues.Start, new kotlin.jvm.functions.Function3<Object, Object, Object, Object>() {
               @Override
               public Object invoke(Object columnScope, Object rowComposer, Object rowChanged) {
                  // Null data or null data.items becomes an empty list, so the column is emitted
                  // without rows.
                  List items = data != null && data.items != null ? data.items : new ArrayList();
                  for (Object item : items) {
                     UiModifier row = UiModifiers.padding(UiModifiers.combinedClickable(UiModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f),
                           null, true, null, null, onItemLongPress, null, onSyntheticGuides), 16f, 10f);
                     // String.valueOf turns a null item into the text "null". Each row fills the
                     // width and is padded 16 by 10.
                     UiText.materialText(String.valueOf(item), row, ColorOps.Unspecified, 0L, null, null, 0L, null, 0L, 1, true,
                           Integer.MAX_VALUE, 1, null, null, rowComposer, 0);
                  }
                  return kotlin.Unit.INSTANCE;
               }
            }, inner);
            return kotlin.Unit.INSTANCE;
         }
      };
      UiMaterial.scaffold(ModifierCompanion.INSTANCE, topBar, null, null, null, ColorOps.Unspecified, ColorOps.Unspecified, body, c);
      c.endReplaceGroup();
   }
}
