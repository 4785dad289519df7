package unnamed

/*
 * The chat code's other names for classes that do the work elsewhere (Kotlin-only names).
 */

/** The socket in UtilityHelpers' listener methods: a chat WebSocket handle. */
typealias a64 = WebSocketHandle

/** The upgrade response in UtilityHelpers' listener methods. */
typealias dc4 = WebSocketResponse

/** ChatViewModel's incoming-message listener: PipelineFunction kind 0 (payload: the view model). */
typealias ConnectionListener = PipelineFunction

/** ChatViewModel.switchSession's success callback: SendResponseHandler. */
typealias SwitchSuccessCallback = SendResponseHandler

/** ChatViewModel's request failure loggers: MultiActionLambda by kind (11 rename, 12 version check, 19 agent delete, 20 session load). */
typealias RequestErrorHandler = MultiActionLambda
