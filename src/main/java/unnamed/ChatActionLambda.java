/*
 * Runs one chat-screen action on the given view model when a() is called, chosen by the variant
 * fixed at construction. The actions hide or show the delete dialog and menus, start a message or
 * contact job, reconnect the agent, refresh, dismiss a dialog or switch contact. Variants 0 to 16
 * each return ul5.a. Any other value falls to the default branch, which returns the current input
 * text instead.
 */
package unnamed;

public final class ChatActionLambda implements am1 {
    /**
     * Selects the branch in a(). Several values behave alike: 2 and 3, 4 and 14, 5 and 15, and 10
     * and 11.
     */
    public final int variant;
    public final ChatViewModel viewModel;

    public ChatActionLambda(ChatViewModel chatViewModel, int i) {
        this.variant = i;
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object a() {
        // Fallback message type used in variant 1 when the selection has become null.
        int itemCount = 1;
        String c;
        switch (this.variant) {
            case 0:
                this.viewModel.setDeleteDialogVisible(false);
                return ul5.a;
            // Closes the message menu, then launches a ChatActionJob for the selected message.
            // Nothing is launched when no message is selected.
            case 1: {
                ChatViewModel chatViewModel = this.viewModel;
                chatViewModel.setMessageMenuVisible(false);
                cz4 messageState = chatViewModel.selectedMessage;
                if (messageState.getValue() != null) {
                    ChatMessage chatMessage = (ChatMessage) messageState.getValue();
                    String str = "";
                    // The selection is read again for each field. A read that sees null gives an
                    // empty string, or type 1 for the type field.
                    if (chatMessage == null || (c = chatMessage.ListId) == null) {
                        c = "";
                    }
                    ChatMessage chatMessage2 = (ChatMessage) messageState.getValue();
                    String str2;
                    if (chatMessage2 == null || (str2 = chatMessage2.id) == null) {
                        str2 = "";
                    }
                    ChatMessage chatMessage3 = (ChatMessage) messageState.getValue();
                    int type = chatMessage3 != null ? chatMessage3.type : itemCount;
                    ChatMessage chatMessage4 = (ChatMessage) messageState.getValue();
                    String payload = chatMessage4 != null ? chatMessage4.payload() : str;
                    hb0 scope = iv2.n0(chatViewModel);
                    pt0 dispatcher = az0.a;
                    // The job receives the list id, id, type and payload resolved above, in that
                    // order, in the scope iv2.n0 returns for the view model.
                    q42.M(scope, qs0.c, new ChatActionJob(chatViewModel, c, str2, type, payload), 2);
                }
                return ul5.a;
            }
            case 2:
                this.viewModel.setMessageMenuVisible(false);
                return ul5.a;
            case 3:
                this.viewModel.setMessageMenuVisible(false);
                return ul5.a;
            case 4:
                this.viewModel.setMoreMenuVisible(false);
                return ul5.a;
            case 5: {
                // Variant 5 passes FALSE to menuExpanded.n, and variant 7 passes TRUE. getClass()
                // throws NullPointerException if the state field is null, before n is reached.
                cz4 menuState = this.viewModel.menuExpanded;
                Boolean value = Boolean.FALSE;
                menuState.getClass();
                menuState.n(null, value);
                return ul5.a;
            }
            case 6:
                ChatViewModel.connectAgent(this.viewModel, true, false, 2);
                return ul5.a;
            case 7: {
                cz4 menuState2 = this.viewModel.menuExpanded;
                Boolean value2 = Boolean.TRUE;
                menuState2.getClass();
                menuState2.n(null, value2);
                return ul5.a;
            }
            case 8:
                this.viewModel.setDeleteDialogVisible(true);
                return ul5.a;
            case 9:
                this.viewModel.refresh();
                return ul5.a;
            case 10:
                this.viewModel.dismissDialog();
                return ul5.a;
            case 11:
                this.viewModel.dismissDialog();
                return ul5.a;
            case 12: {
                // Hides the delete dialog. If a contact is current, it launches a ContactTask with
                // that contact's id and then clears the messages.
                ChatViewModel chatViewModel2 = this.viewModel;
                chatViewModel2.setDeleteDialogVisible(false);
                cz4 contactState = chatViewModel2.currentContact;
                if (contactState.getValue() != null) {
                    Object value = contactState.getValue();
                    String str3 = ((Contact) value).id;
                    hb0 scope2 = iv2.n0(chatViewModel2);
                    pt0 dispatcher2 = az0.a;
                    q42.M(scope2, qs0.c, new ContactTask(chatViewModel2, str3, null, 15), 2);
                    // Messages are cleared here, once the launch call has returned, not by the
                    // task itself.
                    chatViewModel2.clearMessages();
                }
                return ul5.a;
            }
            case 13:
                this.viewModel.setDeleteDialogVisible(false);
                return ul5.a;
            case 14:
                this.viewModel.setMoreMenuVisible(false);
                return ul5.a;
            case 15: {
                cz4 menuState3 = this.viewModel.menuExpanded;
                Boolean value3 = Boolean.FALSE;
                menuState3.getClass();
                menuState3.n(null, value3);
                return ul5.a;
            }
            case 16: {
                // switching is set to TRUE before the contact check, so it turns true even when no
                // contact is current. switchContact then receives the current contact with both
                // flags false.
                ChatViewModel chatViewModel3 = this.viewModel;
                cz4 switchingState = chatViewModel3.switching;
                Boolean value4 = Boolean.TRUE;
                switchingState.getClass();
                switchingState.n(null, value4);
                cz4 contactState2 = chatViewModel3.currentContact;
                if (contactState2.getValue() != null) {
                    Object value2 = contactState2.getValue();
                    chatViewModel3.switchContact((Contact) value2, false, false);
                }
                return ul5.a;
            }
            default:
                // Unlike the other branches, returns a String: the text of the input state's c()
                // value.
                return this.viewModel.inputState.c().c.toString();
        }
    }
}
