/*
 * The body of a composable lambda that draws one chat message. While the message is loading it
 * shows a progress indicator; otherwise it chooses the content by the message's type. invoke
 * receives the Composer and the changed-flags integer, and skips the whole group when the composer
 * reports that no work is needed. Otherwise each branch opens its own replaceable group and closes
 * it with endReplaceableGroup, so every start has a matching end. The type is lower-cased and
 * matched against file, image and markdown, and any other type falls through to plain text drawn
 * in the stored color.
 */
package unnamed;

import kotlin.Unit;
import java.util.Locale;
import java.util.Map;

public final class ContentRenderer2 implements LayoutStage {
    public final ChatMessage state;
    public final Map handlers;
    public final LayoutStage fileHandler;
    public final long color;

    public ContentRenderer2(ChatMessage state, Map handlers, LayoutStage fileHandler, long color) {
        this.state = state;
        this.handlers = handlers;
        this.fileHandler = fileHandler;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Two values from changed feed shouldExecute: its low bit, and whether its two low bits
        // differ from 2. For changed = 2 these are 0 and false; for changed = 3 they are 1 and
        // true.
        if (composer.shouldExecute((changed & 1), (changed & 3) != 2)) {
            ChatMessage chatMessage = this.state;
            Map map = this.handlers;
            LayoutStage layoutStage = this.fileHandler;
            long j = this.color;
            Message message = chatMessage.message;
            Modifier modifier = Modifier.Companion;
            if (chatMessage.isLoading()) {
                composer.startReplaceableGroup(-429562311);
                // The indicator's inner content is a ListSectionContent lambda over this message,
                // registered under a fixed composable key.
                RankUtil.progressIndicator(PaddingModifiers.padding(PaddingModifiers.padding(SizeUtils.size(modifier, 0.0f, 30.0f, 1), 16.0f, 0.0f, 2), 0.0f, 8.0f, 1), null, null, false, 0.0f, ComposableLambdas.composableLambda(663857688, new ListSectionContent(chatMessage, 0), composer), composer, 199680, 22);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-428483108);
                // Locale.ROOT makes the lower-casing independent of the device language, so FILE
                // becomes file in every locale and matches the case below.
                String lowerCase = message.type.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                renderContent:
                {
                    // Each case label is the String hashCode of the literal tested inside that
                    // case. The equals call rules out other strings with the same hash. A full
                    // match leaves the labelled block, so the plain-text fallback is skipped.
                    switch (lowerCase.hashCode()) {
                        case 3143036:
                            if (lowerCase.equals("file")) {
                                composer.startReplaceableGroup(-427745184);
                                FileRenderer.render(chatMessage, layoutStage, null, composer, 0);
                                composer.endReplaceableGroup(false);
                                break renderContent;
                            }
                            // A hash match with a different string breaks only out of the switch,
                            // so it reaches the plain-text fallback like any unknown type.
                            break;
                        case 100313435:
                            if (lowerCase.equals("image")) {
                                composer.startReplaceableGroup(-428390790);
                                // message.content is passed as the image source, with size bounds
                                // from 80 to 250 and corners rounded by 6.
                                FlagUtils.asyncImage(message.content, SizeUtils.sizeIn(modifier, 80.0f, 80.0f, 250.0f, 250.0f), Defaults2.contentScale, 0L, 0L, null, 0L, RoundedShapes.roundedCorner(6.0f), false, composer, 3072, 7156);
                                composer.endReplaceableGroup(false);
                                break renderContent;
                            }
                            break;
                        case 246938863:
                            if (lowerCase.equals("markdown")) {
                                composer.startReplaceableGroup(-427874826);
                                // Markdown rendering gets the handlers map passed to the
                                // constructor, alongside the whole chat message.
                                EdgeRouter.renderMarkdown(chatMessage, map, composer, 0);
                                composer.endReplaceableGroup(false);
                                break renderContent;
                            }
                            break;
                    }
                    // Any other content type is shown as plain text
                    composer.startReplaceableGroup(-427537515);
                    // Plain text shows message.content in the BODY_LARGE type scale and the color
                    // given to the constructor.
                    ComposeUiUtilsKt.Text(message.content, PaddingModifiers.padding(PaddingModifiers.padding(modifier, 16.0f, 0.0f, 2), 0.0f, 12.0f, 1), null, TypeScale.BODY_LARGE, j, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 1048548);
                    composer.endReplaceableGroup(false);
                }
                // This closes the outer group opened in the non-loading branch, after whichever
                // inner group ran.
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
