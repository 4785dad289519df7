/*
 * Shows one value of the form as body text in the secondary tone: the phone for kind 1, and the
 * account name for any other kind. It skips the body when the changed flags allow.
 */
package unnamed;

/** The trailing value of an account row ((composer, changed) content): kind 1 the phone number, 2 the account name, in the secondary tone. */
public final class LoginTabContent implements pm1 {
    public final LoginFormState form;
    public final int kind;

    public LoginTabContent(LoginFormState form, int kind) {
        this.form = form;
        this.kind = kind;
    }

    @Override
    public Object m(Object composerObject, Object changedObject) {
        Composer c = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // e.g. changed 2 gives 2 & 3 = 2, the case shouldExecute may skip; 0 or 3 always run the
        // body.
        if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AppText.simple(kind == 1 ? form.phone : form.account, null, TextTone.SECONDARY, TextRole.BODY_MEDIUM, 0L, null, 1, null, c);
        } else {
            c.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
