/*
 * Eight Compose UI bodies share one three-argument function object, and the constructor's variant
 * value picks which one invoke runs. Each constructor stores its arguments in the five untyped
 * slots in its own order, and each case casts the slots back in that same order. So a slot's
 * meaning depends on the variant, and a constructor must never be paired with a different case.
 * Every invoke call receives a scope receiver, a Composer and an int of change bits. It then
 * either emits nodes through balanced begin/end groups or skips to the group end. Callbacks are
 * cached with rememberedValue and rebuilt only when the inputs they capture change.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.gz91.ai.R;

import java.util.List;
import java.util.WeakHashMap;

public final class ScreenContent2 implements SuspendFunction2 {
  /**
   * Set once per constructor and read only by invoke's switch. Values 0 through 7 have dedicated
   * branches, and any other value falls through to the default voice-input branch.
   */
  public final int switching_field;
  /**
   * The five slots hold different types per variant. For example, first is a login callback for
   * variant 3, a density for variant 6 and a send handler for the default branch.
   */
  public final Object first;
  public final Object fourth;
  public final Object fifth;
  public final Object second;
  public final Object third;

  /**
   * Builds the variant-3 header. The session goes into third and the flag into fifth, which is
   * exactly where case 3 reads them back.
   */
  public ScreenContent2(SessionState session, Contact contact, Provider onLogin, Provider onLogout, MutableValue isLoggedIn) {
    this.switching_field = 3;
    this.third = session;
    this.fourth = contact;
    this.first = onLogin;
    this.second = onLogout;
    this.fifth = isLoggedIn;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    // The slots are copied into locals once so that every branch can cast from the same set of
    // variables.
    int variant = this.switching_field;
    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
    // Compared by identity with rememberedValue() to detect that nothing is cached yet, which
    // happens on first composition of a slot.
    EmptyMarker empty = ComposerEmpty.EMPTY;
    Unit unit = Unit.INSTANCE;
    Object fifth = this.fifth;
    Object fourth = this.fourth;
    Object third = this.third;
    Object second = this.second;
    Object first = this.first;
    switch (variant) {
      case 0:
        {
          // Delete-account confirmation dialog
          Provider onContentAction = (Provider) first;
          DisplayState displayState = (DisplayState) fourth;
          DialogController controller = (DialogController) fifth;
          Provider onCancel = (Provider) second;
          Provider onConfirm = (Provider) third;
          LayoutScope $this$PopupLayer = (LayoutScope) p1;
          Composer $composer = (Composer) p2;
          int $changed = (Integer) p3;
          // Calling getClass on the receiver throws NullPointerException if the scope is null, so
          // a missing receiver fails before any UI is emitted.
          $this$PopupLayer.getClass();
          // The second argument is false only when the bits under 0x11 equal exactly 0x10. For
          // example, $changed of 16 gives false, while 17 or 0 give true. The composer combines
          // this with bit 0 to decide between emitting and skipping.
          if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            // Full width first, then symmetric padding of 16 and 32, so the padding sits inside
            // the full-width bounds.
            Modifier messageModifier = Paddings.symmetric(Sizing.fillMaxWidth(modifier, 1.0F), 16.0F, 32.0F);
            long fontSize = TextUnits.sp(17);
            LocalKey colorsKey = ThemeHolder.LOCAL_COLORS;
            // The message color is read from the theme's LOCAL_COLORS at composition time, so a
            // theme change recolors the text on the next recomposition.
            TextComposables.text("\u6ce8\u9500\u8d26\u53f7\u540e\u4e2a\u4eba\u4fe1\u606f\u548c\u6536\u5230\u7684\u6d88\u606f\u5c06\u88ab\u6c38\u4e45\u5220\u9664\uff0c\u786e\u5b9a\u8981\u6ce8\u9500\u5417\uff1f",
                messageModifier, ((ThemeColors) $composer.consume(colorsKey)).textColor, fontSize, null, null, 0L,
                new TextAlignment(3), 0L, 0, false, 0, 0, null, null, $composer, 24582, 0, 261096);
            // A 42-high box with a 0.5 border in the divider color. Its content lambda is
            // remembered under a fixed key, so the same AccountDialogContent instance survives
            // recompositions.
            Containers.surface(
                Borders.border(Sizing.height(Paddings.withDefaults(modifier, 16.0F, 0.0F, 2), 42.0F), 0.5F,
                    ((ThemeColors) $composer.consume(colorsKey)).dividerColor, Shapes.BORDER_SHAPE),
                null,
                null,
                false,
                0.0F,
                ComposableLambdas.remember(29854421, new AccountDialogContent(onContentAction, displayState, controller, 0), $composer),
                $composer,
                196608,
                30);
            SpacerLayout.spacer($composer, Sizing.height(modifier, 32.0F));
            LayoutDefaults.divider(null, 0L, $composer, 0, 3);
            Modifier rowModifier = Sizing.fillMaxWidth(modifier, 1.0F);
            // The row policy takes the default row arrangement and centers children vertically,
            // which keeps both buttons and the divider aligned.
            RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(LayoutDefaults.ROW_ARRANGEMENT, Alignments.CENTER_VERTICALLY, $composer, 6);
            int hashCode = Long.hashCode($composer.compositeKeyHash);
            CompositionContext context = $composer.currentCompositionContext();
            Modifier materialized = ComposeUtils.materialize($composer, rowModifier);
            UiNode.COMPANION.getClass();
            NodeFactory constructor = ComposerMarker.CONSTRUCTOR;
            // Opens the row node group, which is closed by the final endGroup(true) after the
            // confirm button. On first insertion a node is created, and on later passes the
            // existing node is reused.
            $composer.beginGroup();
            if ($composer.inserting) {
              $composer.createNode(constructor);
            } else {
              $composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposerMarker.SET_MEASURE_POLICY;
            // The measure policy, locals, composite key hash, deferred callback and modifier are
            // applied in this order, the same order used for every node in this file.
            Updaters.set(setMeasurePolicy, $composer, rowPolicy);
            NodeSetter setLocalMap = ComposerMarker.SET_LOCAL_MAP;
            Updaters.set(setLocalMap, $composer, context);
            Integer boxedHashCode = hashCode;
            NodeSetter setCompositeKeyHash = ComposerMarker.SET_COMPOSITE_KEY_HASH;
            Updaters.setCompositeKeyHash($composer, boxedHashCode, setCompositeKeyHash);
            NodeCallback deferred = ComposerMarker.SET_DEFERRED;
            Updaters.applyDeferred(deferred, $composer);
            NodeSetter setModifier = ComposerMarker.SET_MODIFIER;
            Updaters.set(setModifier, $composer, materialized);
            // Cancel button
            Modifier cancelModifier = CommonComposables.clickable(Sizing.height(new WeightModifier(1.0F, true), 56.0F), false, null, onCancel, 15);
            BoxAlignment center = Alignments.CENTER;
            MeasurePolicy cancelPolicy = Boxes.boxPolicy(center, false);
            int cancelHashCode = Long.hashCode($composer.compositeKeyHash);
            CompositionContext cancelContext = $composer.currentCompositionContext();
            Modifier cancelMaterialized = ComposeUtils.materialize($composer, cancelModifier);
            $composer.beginGroup();
            if ($composer.inserting) {
              $composer.createNode(constructor);
            } else {
              $composer.useNode();
            }
            Updaters.set(setMeasurePolicy, $composer, cancelPolicy);
            Updaters.set(setLocalMap, $composer, cancelContext);
            // Does the hash update and the deferred application in one call, replacing the two
            // separate calls used for the outer row.
            ComposeHelpers.updateCompositeKeyHash(cancelHashCode, $composer, setCompositeKeyHash, $composer, deferred);
            Updaters.set(setModifier, $composer, cancelMaterialized);
            long textColor = ((ThemeColors) $composer.consume(colorsKey)).textColor;
            long buttonFontSize = TextUnits.sp(17);
            FontWeight medium = FontWeights.MEDIUM;
            TextComposables.text("\u53d6\u6d88", null, textColor, buttonFontSize, null, medium, 0L, null, 0L, 0, false, 0, 0, null, null, $composer,
                1597446, 0, 262058);
            // Closes the cancel box before the divider, so the divider becomes a sibling in the
            // row and not a child of the button.
            $composer.endGroup(true);
            // A 0.5-wide, 56-high box filled with the divider color, drawn between the two
            // equal-weight buttons.
            Boxes.box(Backgrounds.background(Sizing.widthAndHeight(modifier, 0.5F, 56.0F), ((ThemeColors) $composer.consume(colorsKey)).dividerColor, CommonComposables.DIVIDER_SHAPE), $composer, 0);
            // Confirm button
            Modifier confirmModifier = CommonComposables.clickable(Sizing.height(new WeightModifier(1.0F, true), 56.0F), false, null, onConfirm, 15);
            MeasurePolicy confirmPolicy = Boxes.boxPolicy(center, false);
            int confirmHashCode = Long.hashCode($composer.compositeKeyHash);
            CompositionContext confirmContext = $composer.currentCompositionContext();
            Modifier confirmMaterialized = ComposeUtils.materialize($composer, confirmModifier);
            $composer.beginGroup();
            if ($composer.inserting) {
              $composer.createNode(constructor);
            } else {
              $composer.useNode();
            }
            Updaters.set(setMeasurePolicy, $composer, confirmPolicy);
            Updaters.set(setLocalMap, $composer, confirmContext);
            ComposeHelpers.updateCompositeKeyHash(confirmHashCode, $composer, setCompositeKeyHash, $composer, deferred);
            Updaters.set(setModifier, $composer, confirmMaterialized);
            TextComposables.text("\u786e\u5b9a", null, ((ThemeColors) $composer.consume(colorsKey)).textColor, TextUnits.sp(17), null, medium, 0L, null, 0L, 0, false, 0,
                0, null, null, $composer, 1597446, 0, 262058);
            // The first endGroup closes the confirm box and the second closes the row. Dropping
            // either one would leave the composer's groups unbalanced.
            $composer.endGroup(true);
            $composer.endGroup(true);
          } else {
            // Taken when the composer decides the inputs are unchanged. The previously emitted
            // dialog stays in place.
            $composer.skipToGroupEnd();
          }
          return unit;
        }
      case 1:
        {
          // Settings list
          SettingsMode mode = (SettingsMode) fourth;
          Context context = (Context) fifth;
          Provider onVersionClick = (Provider) first;
          Provider onDarkModeClick = (Provider) second;
          Provider onDeleteAccount = (Provider) third;
          LayoutScope $this$ThemeSwitch = (LayoutScope) p1;
          Composer $composer = (Composer) p2;
          int $changed = (Integer) p3;
          $this$ThemeSwitch.getClass();
          if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            // Maps mode ordinal 0 to the follow-system label, 1 to light and 2 to dark. Any other
            // ordinal throws through invalidBranch. Each label is loaded in its own replace group
            // with a distinct key, so a mode change swaps the group instead of reusing the old
            // slot.
            int ordinal = mode.ordinal();
            String modeLabel;
            if (ordinal != 0) {
              if (ordinal != 1) {
                if (ordinal != 2) {
                  throw ComposeErrors.invalidBranch($composer, 608801287, false);
                }
                $composer.startReplaceGroup(608809550);
                modeLabel = StringResources.stringResource(R.string.settings_dark_mode_dark, $composer);
                $composer.endGroup(false);
              } else {
                $composer.startReplaceGroup(608806511);
                modeLabel = StringResources.stringResource(R.string.settings_dark_mode_light, $composer);
                $composer.endGroup(false);
              }
            } else {
              $composer.startReplaceGroup(608803191);
              modeLabel = StringResources.stringResource(R.string.settings_dark_mode_follow_system, $composer);
              $composer.endGroup(false);
            }
            String versionLabel = StringResources.stringResource(R.string.about_version_code, $composer);
            // Starts empty, so every failure path below still produces a label. A failed lookup
            // shows "V", while a versionName of "2.3" shows "V2.3".
            String versionName = "";
            context.getClass();
            try {
              String packageName = context.getPackageName();
              packageName.getClass();
              PackageInfo packageInfo;
              try {
                // A missing package is caught here and treated as a null PackageInfo. The outer
                // catch prints any other exception from the lookup and keeps the empty name.
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
              } catch (PackageManager.NameNotFoundException exception) {
                exception.printStackTrace();
                packageInfo = null;
              }
              if (packageInfo != null) {
                String installedVersion = packageInfo.versionName;
                // versionName can be null in PackageInfo, so the empty default is kept in that
                // case and the concat below never sees null.
                if (installedVersion != null) {
                  versionName = installedVersion;
                }
              }
            } catch (Exception exception) {
              exception.printStackTrace();
            }
            LabelRow.settingRow(versionLabel, 0L, null, 0L, "V".concat(versionName), false, true, 16.0F, 16.0F, onVersionClick, $composer, 805306368, 6, 382);
            LabelRow.settingRow(StringResources.stringResource(R.string.settings_dark_mode, $composer), 0L, null, 0L, modeLabel, true, false, 16.0F, 16.0F, onDarkModeClick,
                $composer, 805306368, 0, 1406);
            String feedbackLabel = StringResources.stringResource(R.string.settings_feedback, $composer);
            // The feedback, agreement and privacy actions capture nothing, so each is created once
            // and never rebuilt. Each occupies its own remembered slot in this call order.
            Object feedbackAction = $composer.rememberedValue();
            if (feedbackAction == empty) {
              feedbackAction = new SimpleAction(0);
              $composer.updateRememberedValue(feedbackAction);
            }
            LabelRow.settingRow(feedbackLabel, 0L, null, 0L, null, true, false, 16.0F, 16.0F, (Provider) feedbackAction, $composer, 805306368, 3072, 1534);
            String agreementLabel = StringResources.stringResource(R.string.about_user_agreement, $composer);
            Object agreementAction = $composer.rememberedValue();
            if (agreementAction == empty) {
              agreementAction = new SimpleAction(1);
              $composer.updateRememberedValue(agreementAction);
            }
            LabelRow.settingRow(agreementLabel, 0L, null, 0L, null, true, true, 16.0F, 16.0F, (Provider) agreementAction, $composer, 805306368, 3078, 510);
            String privacyLabel = StringResources.stringResource(R.string.about_privacy_policy, $composer);
            Object privacyAction = $composer.rememberedValue();
            if (privacyAction == empty) {
              privacyAction = new SimpleAction(2);
              $composer.updateRememberedValue(privacyAction);
            }
            LabelRow.settingRow(privacyLabel, 0L, null, 0L, null, true, true, 16.0F, 16.0F, (Provider) privacyAction, $composer, 805306368, 3078, 510);
            String deleteLabel = StringResources.stringResource(R.string.about_delete_accent, $composer);
            // The delete action wraps onDeleteAccount. It is rebuilt when that callback changes so
            // that a click never calls a stale callback.
            boolean deleteChanged = $composer.changed(onDeleteAccount);
            Object deleteAction = $composer.rememberedValue();
            if (deleteChanged || deleteAction == empty) {
              deleteAction = new ConfirmAction(1, onDeleteAccount);
              $composer.updateRememberedValue(deleteAction);
            }
            LabelRow.settingRow(deleteLabel, 0L, null, 0L, null, true, false, 16.0F, 16.0F, (Provider) deleteAction, $composer, 805306368, 6, 510);
          } else {
            $composer.skipToGroupEnd();
          }
          return unit;
        }
      case 2:
        {
          // Quick-word sheet with a close button and a list
          List items = (List) second;
          Disposable onItemClick = (Disposable) third;
          Disposable onSubmit = (Disposable) fourth;
          Provider onClose = (Provider) first;
          MutableValue inputState = (MutableValue) fifth;
          LayoutScope $this$CompositionLocalProvider = (LayoutScope) p1;
          Composer $composer = (Composer) p2;
          int $changed = (Integer) p3;
          $this$CompositionLocalProvider.getClass();
          if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            Modifier headerModifier = Sizing.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy headerPolicy = Boxes.boxPolicy(Alignments.TOP_CENTER, false);
            int hashCode = Long.hashCode($composer.compositeKeyHash);
            CompositionContext context = $composer.currentCompositionContext();
            Modifier materialized = ComposeUtils.materialize($composer, headerModifier);
            UiNode.COMPANION.getClass();
            NodeFactory constructor = ComposerMarker.CONSTRUCTOR;
            $composer.beginGroup();
            if ($composer.inserting) {
              $composer.createNode(constructor);
            } else {
              $composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposerMarker.SET_MEASURE_POLICY;
            Updaters.set(setMeasurePolicy, $composer, headerPolicy);
            NodeSetter setLocalMap = ComposerMarker.SET_LOCAL_MAP;
            Updaters.set(setLocalMap, $composer, context);
            Integer boxedHashCode = hashCode;
            NodeSetter setCompositeKeyHash = ComposerMarker.SET_COMPOSITE_KEY_HASH;
            Updaters.setCompositeKeyHash($composer, boxedHashCode, setCompositeKeyHash);
            NodeCallback deferred = ComposerMarker.SET_DEFERRED;
            Updaters.applyDeferred(deferred, $composer);
            NodeSetter setModifier = ComposerMarker.SET_MODIFIER;
            Updaters.set(setModifier, $composer, materialized);
            String title = StringResources.stringResource(R.string.quick_word, $composer);
            Modifier titleModifier = Sizing.fillMaxWidth(modifier, 1.0F);
            TextAlignment alignment = new TextAlignment(3);
            Updaters.styledText(title, titleModifier, null, TypographyStyle.DISPLAY_MEDIUM, 0L, null, 0L, alignment, 0L, 0, false, 0, 0, null, null, $composer,
                3120, 0, 1047540);
            // The clip to a 36-size circle is applied before clickable, so the click ripple and
            // hit area follow the circle.
            Modifier closeBase = Backgrounds.clip(Sizing.size(modifier, 36.0F), Shapes.CIRCLE);
            // The close action is rebuilt only when onClose changes. Otherwise the cached
            // ConfirmAction is reused, and with it the clickable's handler.
            boolean closeChanged = $composer.changed(onClose);
            Object closeAction = $composer.rememberedValue();
            if (closeChanged || closeAction == empty) {
              closeAction = new ConfirmAction(7, onClose);
              $composer.updateRememberedValue(closeAction);
            }
            Modifier closeModifier = CommonComposables.clickable(closeBase, false, null, (Provider) closeAction, 15);
            MeasurePolicy closePolicy = Boxes.boxPolicy(Alignments.CENTER, false);
            int closeHashCode = Long.hashCode($composer.compositeKeyHash);
            CompositionContext closeContext = $composer.currentCompositionContext();
            Modifier closeMaterialized = ComposeUtils.materialize($composer, closeModifier);
            $composer.beginGroup();
            if ($composer.inserting) {
              $composer.createNode(constructor);
            } else {
              $composer.useNode();
            }
            Updaters.set(setMeasurePolicy, $composer, closePolicy);
            Updaters.set(setLocalMap, $composer, closeContext);
            ComposeHelpers.updateCompositeKeyHash(closeHashCode, $composer, setCompositeKeyHash, $composer, deferred);
            Updaters.set(setModifier, $composer, closeMaterialized);
            IconViews.icon(PainterResources.painterResource(R.drawable.ic_close, 0, $composer), StringResources.stringResource(R.string.normal_close, $composer), Sizing.size(modifier, 24.0F), 0L,
                $composer, 392, 8);
            // The first endGroup closes the close-button box and the second closes the
            // top-centered header box. The list that follows is therefore a sibling of the header.
            $composer.endGroup(true);
            $composer.endGroup(true);
            Modifier listModifier = Sizing.height(Sizing.fillMaxWidth(modifier, 1.0F), 300.0F);
            // Bitwise | rather than || makes all three change checks run on every pass. This keeps
            // the composer's per-call slot sequence stable. inputState is captured but is not part
            // of the key.
            boolean listChanged = $composer.changedInstance(items) | $composer.changed(onItemClick) | $composer.changed(onSubmit);
            Object listContent = $composer.rememberedValue();
            if (listChanged || listContent == empty) {
              listContent = new ListDialogAction(items, onItemClick, onSubmit, inputState, 3);
              $composer.updateRememberedValue(listContent);
            }
            // The column is fixed at 300 high, and the remembered ListDialogAction supplies its
            // items and click and submit handling.
            LazyLists.lazyColumn(6, 510, null, null, null, null, (Disposable) listContent, $composer, null, listModifier, null, false, false);
            // The surface content is remembered under a fixed key and captures onSubmit together
            // with inputState.
            Containers.surface(null, null, null, false, 0.0F, ComposableLambdas.remember(-1697011257, new ListContent(1, onSubmit, inputState), $composer), $composer, 196608, 31);
          } else {
            $composer.skipToGroupEnd();
          }
          return unit;
        }
      case 3:
        {
          // Header with a contact menu, shown only for the active session
          SessionState session = (SessionState) third;
          Contact contact = (Contact) fourth;
          Provider onLogin = (Provider) first;
          Provider onLogout = (Provider) second;
          MutableValue isLoggedIn = (MutableValue) fifth;
          ScopeHolder $this$Header = (ScopeHolder) p1;
          Composer $composer = (Composer) p2;
          int $changed = (Integer) p3;
          $this$Header.getClass();
          if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            // Only an active session draws the icon and menu. Other sessions get an empty replace
            // group with a different key, so the group structure stays consistent when the session
            // changes.
            if (CompareUtils.areEqual(session, ActiveSession.INSTANCE)) {
              $composer.startReplaceGroup(903588011);
              Object openAction = $composer.rememberedValue();
              if (openAction == empty) {
                // The open and dismiss handlers each wrap the same isLoggedIn value with different
                // codes, 5 and 6. Neither captures changing inputs, so both are built once.
                openAction = new SetFlag(isLoggedIn, 5);
                $composer.updateRememberedValue(openAction);
              }
              Provider onOpen = (Provider) openAction;
              CommonComposables.headerIcon(1572870, AppIcons.HEADER_ICON, onOpen, $composer, null, null, null, false);
              // The menu's expanded state is read from isLoggedIn on each composition and passed
              // to ContactMenu.menu.
              boolean expanded = (Boolean) isLoggedIn.getValue();
              Object dismissAction = $composer.rememberedValue();
              if (dismissAction == empty) {
                dismissAction = new SetFlag(isLoggedIn, 6);
                $composer.updateRememberedValue(dismissAction);
              }
              ContactMenu.menu(expanded, contact, (Provider) dismissAction, onLogin, onLogout, $composer, 384);
              $composer.endGroup(false);
            } else {
              $composer.startReplaceGroup(904535557);
              $composer.endGroup(false);
            }
          } else {
            $composer.skipToGroupEnd();
          }
          return unit;
        }
      case 4:
        {
          // Three menu items
          Provider onAlpha = (Provider) first;
          Provider onBeta = (Provider) second;
          Provider onGamma = (Provider) third;
          Contact contact = (Contact) fourth;
          Context ctx = (Context) fifth;
          LayoutScope $this$TextField = (LayoutScope) p1;
          Composer $composer = (Composer) p2;
          int $changed = (Integer) p3;
          $this$TextField.getClass();
          if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            ComposableLambdaHolder firstIcon = AppIcons.FIRST_OPTION;
            // Each item's action is rebuilt only when one of its captured callbacks changes. The
            // first pairs onAlpha with onBeta and the second pairs onAlpha with onGamma.
            boolean firstChanged = $composer.changed(onAlpha) | $composer.changed(onBeta);
            Object firstAction = $composer.rememberedValue();
            if (firstChanged || firstAction == empty) {
              firstAction = new LinkAction(onAlpha, onBeta, 0);
              $composer.updateRememberedValue(firstAction);
            }
            ButtonLink.item(firstIcon, (Provider) firstAction, null, false, null, null, $composer, 6);
            ComposableLambdaHolder secondIcon = AppIcons.SECOND_OPTION;
            boolean secondChanged = $composer.changed(onAlpha) | $composer.changed(onGamma);
            Object secondAction = $composer.rememberedValue();
            if (secondChanged || secondAction == empty) {
              secondAction = new LinkAction(onAlpha, onGamma, 1);
              $composer.updateRememberedValue(secondAction);
            }
            ButtonLink.item(secondIcon, (Provider) secondAction, null, false, null, null, $composer, 6);
            ComposableLambdaHolder thirdIcon = AppIcons.THIRD_OPTION;
            // The share action also depends on the contact and the Context. These are compared as
            // instances, so a new contact object rebuilds the action even if its content is equal.
            boolean thirdChanged = $composer.changed(onAlpha) | $composer.changedInstance(contact) | $composer.changedInstance(ctx);
            Object thirdAction = $composer.rememberedValue();
            if (thirdChanged || thirdAction == empty) {
              thirdAction = new ShareAction(onAlpha, contact, ctx, 3);
              $composer.updateRememberedValue(thirdAction);
            }
            ButtonLink.item(thirdIcon, (Provider) thirdAction, null, false, null, null, $composer, 6);
          } else {
            $composer.skipToGroupEnd();
          }
          return unit;
        }
      case 5:
        {
          // Detail content that slides in
          AnimationHandle visibility = (AnimationHandle) third;
          DisplayState displayState = (DisplayState) fourth;
          String detailKey = (String) fifth;
          Provider primaryAction = (Provider) first;
          Provider secondaryAction = (Provider) second;
          HoldScope $this$ChatBubble = (HoldScope) p1;
          Composer $composer = (Composer) p2;
          int $changed = (Integer) p3;
          $this$ChatBubble.getClass();
          if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
            // A 400 ms tween drives the slide. The offset calculator is remembered once and
            // wrapped in an OffsetTransform for the enter animation.
            AnimArgs tween = TweenFactory.tween(400, 0, null, 6);
            Object offsetValue = $composer.rememberedValue();
            if (offsetValue == empty) {
              offsetValue = new OffsetCalculator(26);
              $composer.updateRememberedValue(offsetValue);
            }
            Disposable offsetCalculator = (Disposable) offsetValue;
            TransitionSpec noTransition = EnterTransitions.NONE;
            OffsetTransform transform = new OffsetTransform(offsetCalculator, 1);
            // Only the enter side is configured here. The detail content lambda is remembered
            // under a fixed key and captures the display state, key and both actions.
            CommonComposables.animatedVisibility(visibility, null, new EnterAnimation(new TransitionData(null, new SlideSpec(transform, tween), null, null, null, 125)), null, null,
                ComposableLambdas.remember(-70105893, new DetailContent(displayState, detailKey, primaryAction, secondaryAction, 0), $composer), $composer, 196608);
          } else {
            $composer.skipToGroupEnd();
          }
          return unit;
        }
      case 6:
        {
          // Panel shifted up so it stays visible above the bottom area
          Density density = (Density) first;
          LabelHolder topState = (LabelHolder) second;
          MutableValue heightState = (MutableValue) third;
          LabelHolder bottomState = (MutableValue) fourth;
          ComposableLambdaHolder content = (ComposableLambdaHolder) fifth;
          Holder $this$ComposeExtensionPoints = (Holder) p1;
          Composer $composer = (Composer) p2;
          ((Integer) p3).getClass();
          $this$ComposeExtensionPoints.getClass();
          // This branch has no shouldExecute check, so it recomposes fully every time it is
          // called.
          Modifier padded = CommonComposables.systemBarsPadding(Paddings.withDefaults(modifier, 24.0F, 0.0F, 2));
          float top = ((Dp) topState.getValue()).value;
          float height = ((Dp) heightState.getValue()).value;
          float bottom = ((Dp) bottomState.getValue()).value;
          float overflow;
          float offset;
          // The assignment inside the condition runs only when top and height are both positive,
          // because && short-circuits. With a helper result of 300 and bottom−top of 250, overflow
          // is 50 and the panel moves up by 50. Otherwise offset is 0.
          if (Dp.compare(top, 0.0F) > 0 && Dp.compare(height, 0.0F) > 0
              && Dp.compare(overflow = ComposeHelpers.scaleOffset(bottom, height, 2.0F, height) - (bottom - top), 0.0F) > 0) {
            offset = -overflow;
          } else {
            offset = 0.0F;
          }
          Modifier shifted = CompareUtils.offsetY(padded, offset);
          // The size action is rebuilt when density changes. It captures density and heightState
          // and is handed to onSizeChanged.
          boolean densityChanged = $composer.changed(density);
          Object sizeAction = $composer.rememberedValue();
          if (densityChanged || sizeAction == empty) {
            sizeAction = new SizeAction(density, heightState, 0);
            $composer.updateRememberedValue(sizeAction);
          }
          Modifier background = Backgrounds.background(TweenFactory.onSizeChanged(shifted, (Disposable) sizeAction), ((ThemeColors) $composer.consume(ThemeHolder.LOCAL_COLORS)).primaryColor, CornerShapes.rounded(12.0F));
          // The interaction tracker is remembered once, so the same source is shared across
          // recompositions by the clickable below.
          Object trackerValue = $composer.rememberedValue();
          if (trackerValue == empty) {
            trackerValue = new InteractionTracker();
            $composer.updateRememberedValue(trackerValue);
          }
          InteractionTracker tracker = (InteractionTracker) trackerValue;
          Object clickAction = $composer.rememberedValue();
          if (clickAction == empty) {
            clickAction = new SimpleAction(27);
            $composer.updateRememberedValue(clickAction);
          }
          Modifier clickableModifier = CommonComposables.clickableWithSource(background, tracker, null, false, null, (Provider) clickAction, 24);
          WeakHashMap insetsCache = WindowInsetsCache.CACHE;
          // Padding for the IME insets is applied after the click handling, so the panel clears
          // the keyboard area.
          Modifier insetModifier = Widgets.insetsPadding(clickableModifier, WindowInsetsHolder.current($composer).ime);
          ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(LayoutDefaults.COLUMN_ARRANGEMENT, Alignments.CENTER_HORIZONTALLY, $composer, 0);
          int hashCode = Long.hashCode($composer.compositeKeyHash);
          CompositionContext context = $composer.currentCompositionContext();
          Modifier materialized = ComposeUtils.materialize($composer, insetModifier);
          UiNode.COMPANION.getClass();
          NodeFactory constructor = ComposerMarker.CONSTRUCTOR;
          $composer.beginGroup();
          if ($composer.inserting) {
            $composer.createNode(constructor);
          } else {
            $composer.useNode();
          }
          Updaters.set(ComposerMarker.SET_MEASURE_POLICY, $composer, columnPolicy);
          Updaters.set(ComposerMarker.SET_LOCAL_MAP, $composer, context);
          Updaters.setCompositeKeyHash($composer, hashCode, ComposerMarker.SET_COMPOSITE_KEY_HASH);
          Updaters.applyDeferred(ComposerMarker.SET_DEFERRED, $composer);
          Updaters.set(ComposerMarker.SET_MODIFIER, $composer, materialized);
          // The caller's content is composed inside the column node before its group closes, so it
          // is laid out by the centered column policy.
          content.invoke(LayoutScope.INSTANCE, $composer, 6);
          $composer.endGroup(true);
          return unit;
        }
      case 7:
        {
          // Title bar with leading and trailing buttons
          Provider onBack = (Provider) first;
          Disposable onAction = (Disposable) second;
          String title = (String) third;
          TextStyleSpec titleStyle = (TextStyleSpec) fourth;
          MutableValue state = (MutableValue) fifth;
          ScopeHolder $this$ComponentPairItem = (ScopeHolder) p1;
          Composer $composer = (Composer) p2;
          int $changed = (Integer) p3;
          $this$ComponentPairItem.getClass();
          // If the caller gave no stability bits for the receiver (the bits under 6 are 0), they
          // are computed here: 4 if the receiver changed and 2 if not.
          if (($changed & 6) == 0) {
            $changed |= $composer.changed($this$ComponentPairItem) ? 4 : 2;
          }
          // An unchanged receiver sets bit 2, and together with 0x10 the masked value equals 18,
          // which gives false. A changed receiver gives 20 and forces execution.
          if ($composer.shouldExecute($changed & 1, ($changed & 0x13) != 18)) {
            CommonComposables.iconButton(onBack, null, false, null, null, null, ComposeUtils.LEADING_ICON, $composer, 805306368, 510);
            // The title box takes the remaining weight in the scope, which places it between the
            // leading and trailing icon buttons.
            Modifier titleModifier = ScopeHolder.fillWeight($this$ComponentPairItem);
            MeasurePolicy titlePolicy = Boxes.boxPolicy(Alignments.CENTER, false);
            int hashCode = Long.hashCode($composer.compositeKeyHash);
            CompositionContext context = $composer.currentCompositionContext();
            Modifier materialized = ComposeUtils.materialize($composer, titleModifier);
            UiNode.COMPANION.getClass();
            NodeFactory constructor = ComposerMarker.CONSTRUCTOR;
            $composer.beginGroup();
            if ($composer.inserting) {
              $composer.createNode(constructor);
            } else {
              $composer.useNode();
            }
            Updaters.set(ComposerMarker.SET_MEASURE_POLICY, $composer, titlePolicy);
            Updaters.set(ComposerMarker.SET_LOCAL_MAP, $composer, context);
            Updaters.setCompositeKeyHash($composer, hashCode, ComposerMarker.SET_COMPOSITE_KEY_HASH);
            Updaters.applyDeferred(ComposerMarker.SET_DEFERRED, $composer);
            Updaters.set(ComposerMarker.SET_MODIFIER, $composer, materialized);
            // A null title emits an empty replace group under a neighboring key, so switching
            // between null and text replaces the group cleanly.
            if (title == null) {
              $composer.startReplaceGroup(869630869);
              $composer.endGroup(false);
            } else {
              $composer.startReplaceGroup(869630870);
              TextComposables.text(title, Sizing.fillMaxWidth(modifier, 1.0F), 0L, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle,
                  $composer, 48, 0, 130044);
              $composer.endGroup(false);
            }
            $composer.endGroup(true);
            boolean actionChanged = $composer.changed(onAction);
            Object dismissAction = $composer.rememberedValue();
            // The trailing button's action wraps onAction and state, and it is rebuilt when
            // onAction changes.
            if (actionChanged || dismissAction == empty) {
              dismissAction = new DismissAction(onAction, state, 0);
              $composer.updateRememberedValue(dismissAction);
            }
            CommonComposables.iconButton((Provider) dismissAction, null, false, null, null, null, ComposeUtils.TRAILING_ICON, $composer, 805306368, 510);
          } else {
            $composer.skipToGroupEnd();
          }
          return unit;
        }
      default:
        {
          // Voice input bar with recording overlay and send button
          Disposable onSend = (Disposable) first;
          Context context = (Context) second;
          MutableValue recording = (MutableValue) third;
          VoiceTranscript holder = (VoiceTranscript) fourth;
          MutableValue result = (MutableValue) fifth;
          ScopeHolder $this$ComponentPairItem = (ScopeHolder) p1;
          Composer $composer = (Composer) p2;
          int $changed = (Integer) p3;
          $this$ComponentPairItem.getClass();
          // Same receiver-stability calculation as the title bar. Bit 4 marks a changed receiver
          // and bit 2 an unchanged one.
          if (($changed & 6) == 0) {
            $changed |= $composer.changed($this$ComponentPairItem) ? 4 : 2;
          }
          if ($composer.shouldExecute($changed & 1, ($changed & 0x13) != 18)) {
            Modifier areaModifier = ScopeHolder.fillWeight($this$ComponentPairItem);
            MeasurePolicy areaPolicy = Boxes.boxPolicy(Alignments.CENTER, false);
            int hashCode = Long.hashCode($composer.compositeKeyHash);
            CompositionContext compositionContext = $composer.currentCompositionContext();
            Modifier materialized = ComposeUtils.materialize($composer, areaModifier);
            UiNode.COMPANION.getClass();
            NodeFactory constructor = ComposerMarker.CONSTRUCTOR;
            $composer.beginGroup();
            if ($composer.inserting) {
              $composer.createNode(constructor);
            } else {
              $composer.useNode();
            }
            Updaters.set(ComposerMarker.SET_MEASURE_POLICY, $composer, areaPolicy);
            Updaters.set(ComposerMarker.SET_LOCAL_MAP, $composer, compositionContext);
            Updaters.setCompositeKeyHash($composer, hashCode, ComposerMarker.SET_COMPOSITE_KEY_HASH);
            Updaters.applyDeferred(ComposerMarker.SET_DEFERRED, $composer);
            Updaters.set(ComposerMarker.SET_MODIFIER, $composer, materialized);
            Modifier barModifier = Sizing.height(Sizing.fillMaxWidth(modifier, 1.0F), 48.0F);
            long containerColor = ThemeSource.colors($composer).containerColor;
            ShapeSpec rectangle = Shapes.RECTANGLE;
            Modifier barBackground = Backgrounds.background(barModifier, containerColor, rectangle);
            // The record handler is rebuilt only when the Context instance changes. recording,
            // holder and result are captured without being part of that key.
            boolean contextChanged = $composer.changedInstance(context);
            Object recordAction = $composer.rememberedValue();
            if (contextChanged || recordAction == empty) {
              recordAction = new RecordAction(context, recording, holder, result);
              $composer.updateRememberedValue(recordAction);
            }
            // The pointer input is keyed on Unit, which never changes, so the gesture handler is
            // restarted only when a new recordAction instance is supplied.
            Containers.panel(PointerInput.pointerInput(barBackground, unit, (PointerInputEventHandler) recordAction), false, Widgets.EMPTY_CONTENT, $composer, 3072);
            // While recording is true, an overlay with a two-color horizontal gradient shows the
            // transcript's current text over the 48-high bar. Otherwise an empty replace group
            // keeps the structure aligned.
            if ((Boolean) recording.getValue()) {
              $composer.startReplaceGroup(1984832181);
              ColorValue[] colors = new ColorValue[2];
              long start = ColorPalette.GRADIENT_START;
              long end = ColorPalette.GRADIENT_END;
              colors[0] = new ColorValue(start);
              colors[1] = new ColorValue(end);
              Brush brush = Alignments.horizontalGradient(CommonComposables.listOf(colors));
              ComposeUtils.labelText(holder.displayText(), 0, ((ThemeColors) $composer.consume(ThemeHolder.LOCAL_COLORS)).primaryColor, $composer,
                  Paddings.withDefaults(Backgrounds.gradientBackground(Sizing.height(Sizing.fillMaxWidth(modifier, 1.0F), 48.0F), brush, rectangle, 0.0F, 4), 16.0F, 0.0F, 2));
              $composer.endGroup(false);
            } else {
              $composer.startReplaceGroup(1985708613);
              $composer.endGroup(false);
            }
            // Closes the weighted area box, so the spacer and send button sit after it in the
            // parent scope.
            $composer.endGroup(true);
            RowSpacers.flexibleSpacer(0, $composer);
            String sendLabel = StringResources.stringResource(R.string.voice_confirm_send_txt, $composer);
            Modifier buttonModifier = ScopeHolder.fillWeight($this$ComponentPairItem);
            boolean sendChanged = $composer.changed(onSend);
            Object sendAction = $composer.rememberedValue();
            if (sendChanged || sendAction == empty) {
              // The send action wraps onSend and result, and it is rebuilt when onSend changes.
              sendAction = new DismissAction(onSend, result, 1);
              $composer.updateRememberedValue(sendAction);
            }
            Widgets.roundedButton(sendLabel, (Provider) sendAction, buttonModifier, null, ButtonStyle.FILLED, ButtonSize.MEDIUM, ButtonShape.ROUND, false, null, $composer, 1794048, 904);
          } else {
            $composer.skipToGroupEnd();
          }
          return unit;
        }
    }
  }

  /**
   * Builds variant 0. onContentAction goes to first, onCancel to second and onConfirm to third,
   * matching case 0's casts.
   */
  public ScreenContent2(Provider onContentAction, DisplayState displayState, DialogController controller, Provider onCancel, Provider onConfirm) {
    this.switching_field = 0;
    this.first = onContentAction;
    this.fourth = displayState;
    this.fifth = controller;
    this.second = onCancel;
    this.third = onConfirm;
  }

  /**
   * Builds variant 5. The visibility handle is stored in third and the detail key in fifth.
   */
  public ScreenContent2(AnimationHandle visibility, DisplayState displayState, String detailKey, Provider primaryAction, Provider secondaryAction) {
    this.switching_field = 5;
    this.third = visibility;
    this.fourth = displayState;
    this.fifth = detailKey;
    this.first = primaryAction;
    this.second = secondaryAction;
  }

  /**
   * Builds variant 1. The mode and Context go to fourth and fifth, and the three click callbacks
   * fill first to third.
   */
  public ScreenContent2(SettingsMode mode, Context context, Provider onVersionClick, Provider onDarkModeClick, Provider onDeleteAccount) {
    this.switching_field = 1;
    this.fourth = mode;
    this.fifth = context;
    this.first = onVersionClick;
    this.second = onDarkModeClick;
    this.third = onDeleteAccount;
  }

  /**
   * The generic constructor stores the slots in order and accepts any variant, which is how
   * variants 4, 6, 7 and the default branch are reached. The caller must pass each slot the type
   * that the chosen case casts it to.
   */
  public ScreenContent2(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
    this.switching_field = variant;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  /**
   * Builds variant 2. The list goes to second and the close callback to first, matching case 2's
   * casts.
   */
  public ScreenContent2(List items, Disposable onItemClick, Disposable onSubmit, Provider onClose, MutableValue inputState) {
    this.switching_field = 2;
    this.second = items;
    this.third = onItemClick;
    this.fourth = onSubmit;
    this.first = onClose;
    this.fifth = inputState;
  }
}
