package unnamed;

/** The settings list's "account and security" row: sends the "open the account and security page" UI event (the page host opens it). */
public final class ProfileNavigator {
    public static final ProfileNavigator INSTANCE = new ProfileNavigator();

    private ProfileNavigator() {
    }

    public void toProfile() {
        UiEvents.send(ChatActionHandled.INSTANCE);
    }
}
