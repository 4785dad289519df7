/*
 * Launches a SessionRequest built from the session id, token and mode on the engine of the
 * receiver's connection store. It then invokes the handler with Unit.
 */
package unnamed

class SessionUpdateCoroutine(
    val mode: Int,
    val receiver: SessionReceiver,
    val sessionId: String,
    val sessionToken: String,
) : suspend (ActionHandler<Any?>) -> Unit {

    override suspend fun invoke(handler: ActionHandler<Any?>) {
        val connection = receiver.connection as SessionConnection
        val engine = connection.store.engine
        Coroutines.launch(SessionRequest(sessionId, sessionToken, mode, 0), engine, false, true)
        handler.invoke(Unit)
    }
}
