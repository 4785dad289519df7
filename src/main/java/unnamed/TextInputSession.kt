/*
 * Starts a text input session for a node, which must be attached. The session is started only when
 * no sessionHandler value can be read from the node's owner. The entry function returns Nothing,
 * so falling through to its end throws Assertions.fail().
 */
package unnamed

object TextInputSession {
    val sessionHandler: SelectValueFactory = SelectValueFactory(ZeroHolder.initial)

    suspend fun establishTextInputSession(node: InputNodeBase, block: suspend (Any?) -> Any?): Nothing {
        if (!(node as NodeElement).node.isAttached) {
            Failures.illegalState("establishTextInputSession called from an unattached node")
        }
        val session = CoroutineUtils.requireSession(node)
        val owner = CoroutineUtils.requireOwner(node).owner as LocalOwner
        if (ModifierLocals.read(owner, sessionHandler) == null) {
            startTextInputSession(session, block)
        }
        throw Assertions.fail()
    }

    @JvmStatic
    suspend fun startTextInputSession(session: TextInputSessionImpl, block: suspend (Any?) -> Any?): Nothing {
        (session as TextInputHost).handle(block)
    }
}
