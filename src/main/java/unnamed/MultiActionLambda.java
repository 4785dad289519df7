/*
 * Dispatches on a numeric kind to one of many unrelated two-argument callbacks. These include
 * error loggers that append a context string to a fixed prefix, key builders for list items, a
 * layout offset calculation, a slide transition builder, and composable bodies that either emit
 * content or skip their group. Every branch casts both arguments to the types it expects, so each
 * kind must be paired with matching argument types or a ClassCastException follows. Branches
 * without a result return the shared UnitResult instance.
 */
package unnamed;

import com.gz91.ai.R;

import java.util.Arrays;

public final class MultiActionLambda implements ComposableFunction {
    /**
     * Fixed at construction and selects the branch in invoke; values above 28 and negative values
     * fall to the default branch.
     */
    public final int kind;

    public MultiActionLambda(int i) {
        this.kind = i;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        UnitResult u = UnitResult.INSTANCE;
        switch (kind) {
            case 0: {
                String userName = (String) p1;
                Throwable error = (Throwable) p2;
                // A null name throws NullPointerException before anything is logged; the Throwable
                // in p2 is not handed to the logger in this branch.
                userName.getClass();
                String msg = "注销账号失败: ".concat(userName);
                Logger2 logger2 = Logging.logger;
                logger2.tag("AboutViewModel");
                logger2.error(msg);
                return u;}
            case 1: {
                // Builds enter and exit transitions from the same default motion spec. Each is a
                // slide whose offset comes from a SlideOffsetLambda of a different kind, 10 for
                // enter and 26 for exit, wrapped by SlideOffsetMapper modes 0 and 2.
                ContentTransitionScope app = (ContentTransitionScope) p1;
                ((Integer) p2).getClass();
                app.getClass();
                MotionSpec ioDispatcher = MotionSpecs.DEFAULT;
                SlideOffsetLambda flowBuilder1 = new SlideOffsetLambda(10);
                SlideFunction sharingStarted1 = SlideFunctions.DEFAULT;
                SlideOffsetMapper sharedFlow1 = new SlideOffsetMapper(flowBuilder1, 0);
                TransitionParams enterParams = new TransitionParams(null, new SlideParams(sharedFlow1, ioDispatcher), null, null, null, 125);
                EnterSpec enter = new EnterSpec(enterParams);
                SlideOffsetLambda flowBuilder5 = new SlideOffsetLambda(26);
                SlideOffsetMapper sharedFlow5 = new SlideOffsetMapper(flowBuilder5, 2);
                TransitionParams exitParams = new TransitionParams(null, new SlideParams(sharedFlow5, ioDispatcher), null, null, null, 125);
                ExitSpec exit = new ExitSpec(exitParams);
                TransformSpec transform = new TransformSpec(enter, exit);
                return transform;}
            case 2: {
                int totalSize = (Integer) p1;
                LayoutDir ld = (LayoutDir) p2;
                // Ltr maps to -1 and any other direction, including null, to 1, so the factor (1 +
                // i) is 0 or 2. For totalSize 200 the result is 0 in Ltr and round(100 * 2) = 200
                // otherwise.
                int i = ld == LayoutDir.Ltr ? -1 : 1;
                return Math.round(totalSize / 2f * (1 + i));}
            // Null-checks both arguments and does nothing else; cases 4 and 7 follow the same
            // pattern.
            case 3: {
                ChatMessage msg = (ChatMessage) p1;
                String key = (String) p2;
                msg.getClass();
                key.getClass();
                return u;}
            case 4: {
                String code = (String) p1;
                String docHash = (String) p2;
                code.getClass();
                docHash.getClass();
                return u;}
            case 5: {
                ((Integer) p1).intValue();
                ChatMessage message = (ChatMessage) p2;
                message.getClass();
                // The key is the message id, a hyphen and keySuffix. The Integer in p1 is unboxed,
                // so a null index throws, but its value is unused.
                return message.id + "-" + message.keySuffix();}
            case 6: {
                ((Integer) p1).intValue();
                KeyedItem seed = (KeyedItem) p2;
                seed.getClass();
                // Returns the item's own key and ignores the index the same way as case 5.
                return seed.key;}
            case 7: {
                Contact contact = (Contact) p1;
                String message = (String) p2;
                contact.getClass();
                message.getClass();
                return u;}
            // Cases 8, 9 and 10 each call one static composable with changed bits mixed from 1;
            // the Integer in p2 is only null-checked.
            case 8: {
            ComposeContext composer = (ComposeContext) p1;
            ((Integer) p2).getClass();
            StaticComposables.tertiaryContent(DiagramStyles.mixBits(1), composer);
            return u;}
            case 9: {
            ComposeContext composer = (ComposeContext) p1;
            ((Integer) p2).getClass();
            StaticComposables.secondaryContent(DiagramStyles.mixBits(1), composer);
            return u;}
            case 10: {
            ComposeContext composer = (ComposeContext) p1;
            ((Integer) p2).getClass();
            StaticComposables.primaryContent(DiagramStyles.mixBits(1), composer);
            return u;}
            // Cases 11, 13, 15 and 19 use the varargs error call, passing the message and the
            // Throwable as a two-element array under the ChatViewModel tag.
            case 11: {
                String bn = (String) p1;
                Throwable t = (Throwable) p2;
                bn.getClass();
                String m = "编辑龙虾名称失败: ".concat(bn);
                Object[] objArr = new Object[2];
                objArr[0] = m;
                objArr[1] = t;
                Logging.logger.error("ChatViewModel", Arrays.copyOf(objArr, 2));
                return u;}
            // Cases 12, 14, 16, 17, 18 and 20 set the ChatViewModel tag and log only the message
            // text; the Throwable in p2 is not logged.
            case 12: {
                String str = (String) p1;
                Throwable th = (Throwable) p2;
                str.getClass();
                String m2 = "获取版本信息失败: ".concat(str);
                Logger2 logger22 = Logging.logger;
                logger22.tag("ChatViewModel");
                logger22.error(m2);
                return u;}
            case 13: {
                String str = (String) p1;
                Throwable th = (Throwable) p2;
                str.getClass();
                String m = "常用语列表失败: ".concat(str);
                Object[] objArr = new Object[2];
                objArr[0] = m;
                objArr[1] = th;
                Logging.logger.error("ChatViewModel", Arrays.copyOf(objArr, 2));
                return u;}
            case 14: {
                String str = (String) p1;
                Throwable th = (Throwable) p2;
                str.getClass();
                String m2 = "获取初始化参数失败: ".concat(str);
                Logger2 logger2 = Logging.logger;
                logger2.tag("ChatViewModel");
                logger2.error(m2);
                return u;}
            case 15: {
                String bn = (String) p1;
                Throwable th = (Throwable) p2;
                bn.getClass();
                // Shows an error toast with the toast_error layout first, then logs in the same
                // varargs form as case 11.
                ToastBuilder toast = new ToastBuilder();
                toast.message = "操作失败，请重试！";
                toast.layout = new DigitCountConstraint(R.layout.toast_error, 1);
                AppUtils2.showToastConfig(toast);
                String m = "分享失败: ".concat(bn);
                Object[] objArr = new Object[2];
                objArr[0] = m;
                objArr[1] = th;
                Logging.logger.error("ChatViewModel", Arrays.copyOf(objArr, 2));
                return u;}
            case 16: {
                String str = (String) p1;
                Throwable th = (Throwable) p2;
                str.getClass();
                String m2 = "submitConnected: ".concat(str);
                Logger2 logger22 = Logging.logger;
                logger22.tag("ChatViewModel");
                logger22.error(m2);
                return u;}
            case 17: {
                String str = (String) p1;
                Throwable error = (Throwable) p2;
                str.getClass();
                String m = "submitConnected: ".concat(str);
                Logger2 logger2 = Logging.logger;
                logger2.tag("ChatViewModel");
                logger2.error(m);
                return u;}
            case 18: {
                String str = (String) p1;
                Throwable th = (Throwable) p2;
                str.getClass();
                String m = "获取初始化参数失败: ".concat(str);
                Logger2 logger2 = Logging.logger;
                logger2.tag("ChatViewModel");
                logger2.error(m);
                return u;}
            case 19: {
                String bn = (String) p1;
                Throwable th = (Throwable) p2;
                bn.getClass();
                String m = "删除龙虾失败: ".concat(bn);
                Object[] objArr = new Object[2];
                objArr[0] = m;
                objArr[1] = th;
                Logging.logger.error("ChatViewModel", Arrays.copyOf(objArr, 2));
                return u;}
            case 20: {
                String errorMessage = (String) p1;
                Throwable error = (Throwable) p2;
                errorMessage.getClass();
                String message = "获取初始化参数失败: ".concat(errorMessage);
                Logger2 logger2 = Logging.logger;
                logger2.tag("ChatViewModel");
                logger2.error(message);
                return u;}
            case 21: {
                String acc = (String) p1;
                KeywordEntry keyword = (KeywordEntry) p2;
                acc.getClass();
                keyword.getClass();
                // Folds keywords into a comma-separated string with no separator before the first
                // entry. With acc "" and a keyword a, the result is a.toString(); a later call
                // with acc "a" and keyword b gives "a, b".
                return acc.length() == 0 ? keyword.toString() : acc + ", " + keyword;}
            case 22: {
            ComposeContext composer = (ComposeContext) p1;
            int flags = (Integer) p2;
            // Bit 1 set with bit 0 clear asks shouldExecute(0, false), and any other flags ask
            // shouldExecute(flags & 1, true). Flags 2 gives (0, false), 3 gives (1, true) and 0
            // gives (0, true). A false answer skips the group instead of emitting the indicator.
            if ((flags & 2) != 2 || (flags & 1) != 0 ? composer.shouldExecute(1 & flags, true) : composer.shouldExecute(flags & 1, false)) {
                ComposeHelpers.indicator(null, null, 0L, composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return u;}
            case 23: {
            ComposeContext composer = (ComposeContext) p1;
            int flags = (Integer) p2;
            if ((flags & 2) != 2 || (flags & 1) != 0 ? composer.shouldExecute(1 & flags, true) : composer.shouldExecute(flags & 1, false)) {
                // The remembered slot holds the ComposerEmpty sentinel on first composition, so a
                // ValueProvider is created and stored then; later recompositions reuse that same
                // instance.
                Object localDensity = composer.rememberedValue();
                if (localDensity == ComposerEmpty.INSTANCE) {
                    localDensity = new ValueProvider(21);
                    composer.updateRememberedValue(localDensity);
                }
                Provider condition = (Provider) localDensity;
                // The stored provider goes in as the condition argument alongside the scale-in
                // spec; the leading constant is passed through unchanged.
                CollectionUtils.showAnimated(1572870, AppUtils.SCALE_IN_SPEC, condition, composer, null, null, null, false);
            } else {
                composer.skipToGroupEnd();
            }
            return u;}
            // Cases 24 through 28 and the default run the same execution check but emit nothing.
            // They return without content when execution is allowed and otherwise skip to the
            // group end.
            case 24: {
            ComposeContext composer = (ComposeContext) p1;
            int flags = (Integer) p2;
            if (!((flags & 2) != 2 || (flags & 1) != 0 ? composer.shouldExecute(1 & flags, true) : composer.shouldExecute(flags & 1, false))) {
                composer.skipToGroupEnd();
            }
            return u;}
            case 25: {
            ComposeContext composer = (ComposeContext) p1;
            int flags = (Integer) p2;
            if (!((flags & 2) != 2 || (flags & 1) != 0 ? composer.shouldExecute(1 & flags, true) : composer.shouldExecute(flags & 1, false))) {
                composer.skipToGroupEnd();
            }
            return u;}
            case 26: {
            ComposeContext composer = (ComposeContext) p1;
            int flags = (Integer) p2;
            if (!((flags & 2) != 2 || (flags & 1) != 0 ? composer.shouldExecute(1 & flags, true) : composer.shouldExecute(flags & 1, false))) {
                composer.skipToGroupEnd();
            }
            return u;}
            case 27: {
            ComposeContext composer = (ComposeContext) p1;
            int flags = (Integer) p2;
            if (!((flags & 2) != 2 || (flags & 1) != 0 ? composer.shouldExecute(1 & flags, true) : composer.shouldExecute(flags & 1, false))) {
                composer.skipToGroupEnd();
            }
            return u;}
            case 28: {
            ComposeContext composer = (ComposeContext) p1;
            int flags = (Integer) p2;
            if (!((flags & 2) != 2 || (flags & 1) != 0 ? composer.shouldExecute(1 & flags, true) : composer.shouldExecute(flags & 1, false))) {
                composer.skipToGroupEnd();
            }
            return u;}
            default: {
            ComposeContext composer = (ComposeContext) p1;
            int flags = (Integer) p2;
            if (!((flags & 2) != 2 || (flags & 1) != 0 ? composer.shouldExecute(1 & flags, true) : composer.shouldExecute(flags & 1, false))) {
                composer.skipToGroupEnd();
            }
            return u;}
        }
    }

    /**
     * The first argument is not stored; only kind affects behavior, so this builds the same object
     * as the one-argument constructor.
     */
    public MultiActionLambda(int i, int kind) {
        this.kind = kind;
    }
}
