package unnamed

import java.util.LinkedHashMap

class CommandDispatcher {

    val handlerMap: LinkedHashMap<String, CommandHandler> = LinkedHashMap<String, CommandHandler>()

    val modeName: CommandMode = CommandMode()

    /** Returns false when no handler is registered for [command]. */
    suspend fun dispatchCommand(command: String): Boolean {
        // Exact-match lookup; an unknown command returns false with no side effects.
        val handler = handlerMap.get(command) ?: return false
        // Handlers always receive a null argument here.
        handler.handle(null)
        return true
    }
}
