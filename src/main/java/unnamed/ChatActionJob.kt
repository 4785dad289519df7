/*
 * Runs one of two suspend actions chosen by the private mode value. Mode 0 deletes a message
 * through the view model's store. Once the request flow has been collected without error, it
 * rewrites the message list with a MessageKeyFilter for that key. A failure is logged and an error
 * toast is built instead. Mode 1 reacts to a change in one picker by possibly moving another
 * picker.
 */
package unnamed

import com.gz91.ai.R
import kotlinx.coroutines.flow.collect

/**
 * Each public constructor fixes mode and fills only the fields that mode reads, so the !!
 * assertions in invoke hold for objects built through them.
 */
class ChatActionJob private constructor(
    private val mode: Int,
    private val viewModel: ChatViewModel?,
    private val sessionId: String?,
    private val chatId: String?,
    private val pageIndex: Int,
    private val messageKey: String?,
    private val sourcePicker: PickerState?,
    private val targetPicker: PickerState?,
    private val items: List<*>?,
    private val previousValue: sk3?
) : suspend (xm0) -> Unit {

    constructor(
        viewModel: ChatViewModel,
        sessionId: String,
        chatId: String,
        pageIndex: Int,
        messageKey: String
    ) : this(0, viewModel, sessionId, chatId, pageIndex, messageKey, null, null, null, null)

    constructor(
        sourcePicker: PickerState,
        targetPicker: PickerState,
        items: List<*>,
        previousValue: sk3
    ) : this(1, null, null, null, 0, null, sourcePicker, targetPicker, items, previousValue)

    override suspend fun invoke(scope: xm0) {
        when (mode) {
            0 -> {
                val messages = viewModel!!.messageState
                try {
                    val store = viewModel.store
                    val block = DeleteMessageBlock(pageIndex, null, store, sessionId!!, chatId!!)
                    // Runs the delete request on the IO dispatcher and waits for it to finish.
                    mn3.N(hf1(2, block), qs0.c).collect()

                    // Reached only if the delete flow completed; a thrown exception skips the list
                    // update, so the shown list keeps the message.
                    val listCopy = ic0.T0(messages.value as Collection<*>)
                    ic0.G0(listCopy, MessageKeyFilter(messageKey!!, 2))
                    messages.n(null, listCopy)
                } catch (e: Exception) {
                    val logger = yd5.a
                    logger.e("ChatViewModel")
                    logger.b(e, "删除消息失败: key=$messageKey")
                    val params = yd()
                    params.c = "操作失败，请重试！"
                    params.d = vi3(R.layout.toast_error, 1)
                    of5.Z(params)
                }
            }
            else -> {
                val list = items!!
                val picker = targetPicker!!
                val previous = previousValue!!
                val current = (sourcePicker!!.currentValue() as Number).toInt()
                // Index after the target picker's current one, wrapping around; with 12 items, 11
                // gives 0 and 3 gives 4. The list must be non-empty because its size is the
                // modulus.
                val next = (picker.listState.h() % list.size + 1) % list.size
                // Moving between the values 11 and 12 advances the other picker by one item.
                if (current == 12 && previous.h() == 11 || current == 11 && previous.h() == 12) {
                    yk2.f(picker.listState, next)
                }
                // Called after the comparison above, so that check sees previous.h() from before
                // this call.
                previous.i(current)
            }
        }
    }
}
