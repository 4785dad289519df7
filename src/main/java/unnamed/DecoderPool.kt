/*
 * Lends pooled objects to coroutines one at a time through an unlimited channel: run suspends
 * until one is queued, and its finally block returns it even when the block throws or is
 * cancelled. After clear, takers fail on the closed channel.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * A pool of decoders (or any resources) used one caller at a time each: [run] borrows a free one
 * (suspending until one is free), runs the block with it and puts it back. [entries] is the queue
 * of free ones.
 */
class DecoderPool(items: List<Any?>) {
    @JvmField
    val entries: EntryQueue = EntryQueue(items)

    suspend fun run(block: suspend (Any?) -> Any?): Any? {
        val item = entries.take()
        try {
            return block(item)
        } finally {
            entries.give(item)
        }
    }
}

/** The free resources of a [DecoderPool]; [clear] takes out and closes the ones queued. */
class EntryQueue(items: List<Any?>) {
    private val channel = Channel<Any?>(Channel.UNLIMITED)

    init {
        for (item in items) channel.trySend(item)
    }

    suspend fun take(): Any? = channel.receive()

    fun give(item: Any?) {
        // trySend fails only once clear has closed the channel; the returned item is then closed
        // instead of being dropped.
        if (channel.trySend(item).isFailure) close(item)
    }

    fun clear() {
        channel.close()
        while (true) {
            val item = channel.tryReceive()
            // Stops when the closed channel has nothing left to receive.
            if (!item.isSuccess) break
            close(item.getOrNull())
        }
    }

    private fun close(item: Any?) {
        // SizedItem is checked first; an item of neither type is left as it is.
        when (item) {
            is SizedItem -> item.close()
            is AutoCloseable -> item.close()
        }
    }
}
