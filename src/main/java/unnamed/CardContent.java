/*
 * Serves as both a two-argument and a three-argument composable lambda; the three-argument form
 * drops its scope and runs the two-argument body. The body runs only when the composer allows it.
 * For kind 1 it lays out a padded column whose content writes the contact's name and last message
 * as two text lines, and other kinds emit nothing. When the body does not run, the composer skips
 * to the end of its group.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Card contents as composable lambdas (invoke(composer, changed), or (scope, composer, changed)
 * inside a Box). Kind 1: an agent's card, its name over its last message.
 */
public final class CardContent implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public final int kind;
    public final Object state;

    public CardContent(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return invoke(composer, changed);
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // Example: changed = 2 gives 2 & 1 = 0 and (2 & 3) != 2 false, so nothing is forced or
        // changed and the composer may skip; changed = 1 forces the body to run.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            if (kind == 1) {
                Contact contact = (Contact) state;
                UiLayouts.column(UiModifiers.padding(ModifierCompanion.INSTANCE, 12.0F), null, null, new ContactLines(contact), composer);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    private static final class ContactLines implements Function3<Object, Object, Object, Object> {
        private final Contact contact;

        ContactLines(Contact contact) {
            this.contact = contact;
        }

        @Override
        public Object invoke(Object scope, Object composerObject, Object changed) {
            Composer composer = (Composer) composerObject;
            // The name is drawn at 16 sp and the last message at 13 sp, in that order inside the
            // column.
            line(contact.name, 16.0F, composer);
            line(contact.lastMessage, 13.0F, composer);
            return kotlin.Unit.INSTANCE;
        }

        private static void line(String value, float sizeSp, Composer composer) {
            // Null or empty text writes nothing, so a contact without a last message shows only
            // the name line.
            if (value == null || value.isEmpty()) {
                return;
            }
            UiText.materialText(value, ModifierCompanion.INSTANCE, ColorOps.Unspecified, TextUnit.sp(sizeSp), null, null,
                    TextUnit.Unspecified, null, TextUnit.Unspecified, 0, false, 0, 0, null, null, composer,
                    (1 << 11) | (1 << 12) | (1 << 13) | (1 << 14));
        }
    }
}
