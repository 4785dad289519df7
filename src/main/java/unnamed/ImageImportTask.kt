/*
 * Runs one of four suspend jobs picked by stage: a delayed flag-then-action step, importing a
 * picked image into the chat, copying one MutableValue into another, and fading an ImageSession.
 * Each secondary constructor fixes stage and puts its arguments into the shared condition, dest
 * and src fields. invoke() casts dest and src back to the types that constructor stored, so each
 * stage relies on its matching constructor.
 */
package unnamed

import android.net.Uri
import com.gz91.ai.R
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay

// Suspend work for four separate tasks; stage selects the branch and what dest and src hold
class ImageImportTask private constructor(
    val stage: Int,
    val condition: Boolean,
    val dest: Any,
    val src: Any,
) {

    constructor(flag: Boolean, action: Provider, pending: MutableValue) :
        this(0, flag, action, pending)

    constructor(viewModel: ChatViewModel, uri: Uri, isUser: Boolean) :
        this(1, isUser, viewModel, uri)

    /**
     * The parameter order is reversed here: target goes into dest and source into src, which
     * matches how stage 2 reads them.
     */
    constructor(follow: Boolean, source: MutableValue, target: MutableValue) :
        this(2, follow, target, source)

    constructor(session: ImageSession, visible: Boolean, payload: Payload) :
        this(3, visible, session, payload)

    suspend operator fun invoke() {
        when (stage) {
            // Raise the flag, wait briefly, then run the action
            0 -> {
                if (condition) {
                    (src as MutableValue).value = true
                    // The action runs only after the flag has been true for 500 ms. When condition
                    // is false, neither step happens.
                    delay(500L)
                    (dest as Provider).provide()
                }
            }

            // Back up the picked file and add it to the chat history
            1 -> {
                val self = dest as ChatViewModel
                val uri = src as Uri
                val uriString = self.backupDir
                val originalUriString = uri.toString()
                val cr = self.context.contentResolver
                // When the resolver reports no type, the item is recorded as PNG.
                var mimeType = cr.getType(uri) ?: "image/png"

                // 查询文件信息
                var displayName = ""
                // The size stays 0 if the query returns null, has no rows or lacks a SIZE column.
                // Such a file then passes the 8 MB check below.
                var fileSize = 0L
                cr.query(uri, null, null, null, null)?.use { cursor ->
                    // 名称
                    val nameColumn = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                    // 大小
                    val sizeColumn = cursor.getColumnIndex(android.provider.OpenableColumns.SIZE)
                    // Only the first row is read, and a missing or null name becomes an empty
                    // string.
                    if (cursor.moveToFirst()) {
                        displayName = (if (nameColumn != -1) cursor.getString(nameColumn) else null) ?: ""
                        fileSize = if (sizeColumn != -1) cursor.getLong(sizeColumn) else 0L
                    }
                }

                // 创建备份文件并记录图片消息
                // 限制在8MB
                val MAX_FILE_SIZE = 8 * 1024 * 1024

                // The limit is 8,388,608 bytes and is inclusive, so a file of exactly that size is
                // backed up.
                val resultMessage = if (fileSize <= MAX_FILE_SIZE) {
                    // The millisecond prefix keeps repeated picks of the same name from
                    // overwriting each other. For example, "a/b.png" becomes "<millis>_b.png", and
                    // an empty name becomes "<millis>_".
                    val customName = "${System.currentTimeMillis()}_${displayName.substringAfterLast('/')}"
                    var backupFilePath = ""
                    try {
                        val filePath = File(uriString, customName).absolutePath
                        val backupDir = File(uriString)
                        if (!backupDir.exists()) backupDir.mkdirs()
                        cr.openInputStream(uri)?.use { input ->
                            FileOutputStream(File(filePath)).use { output -> input.copyTo(output) }
                        }
                        // This is reached only when no exception was thrown, so a failed copy
                        // leaves backupFilePath empty.
                        backupFilePath = filePath
                    } catch (e: Exception){
                        val log = AppLog.logger
                        log.tag("ChatViewModel")
                        log.error(e, "备份文件失败: $uri")
                    }
                    ImageItem(
                        uri = originalUriString,
                        isUser = condition,
                        displayName = displayName,
                        fileSize = fileSize,
                        mimeType = mimeType,
                        dataBase64 = "",
                        dataUrl = "",
                        backupFilePath = backupFilePath,
                        false,
                    )
                }
                else {
                    // An oversized file produces only an error toast, and nothing is added to the
                    // attachments.
                    ToastBuilder().apply {
                        this.text = "文件大小超过8MB限制"
                        this.types = DigitCountConstraint(R.layout.toast_error, 1)
                    }.showToast()
                    null
                }


                if (resultMessage != null) {
                    // A new list with the item appended is assigned, so observers see a changed
                    // value, and then the item is handed to resolveAttachment.
                    self.attachmentsState.value = self.attachmentsState.value + resultMessage
                    self.resolveAttachment(resultMessage)
                }
            }

            // Copy the source value into the target, once or on every frame
            2 -> {
                // With condition false, this is a single copy with no frame waiting.
                if (!condition) {
                    (dest as MutableValue).value = (src as MutableValue).value
                    return // 直接退出
                }

                // The loop has no exit of its own and ends only when the coroutine is cancelled or
                // a call throws.
                while (true) {
                    val u = SerializerConfig(19)
                    frameClock(coroutineContext).awaitFrame(u)
                    // Integer division makes this a 16 ms pause, about one frame at 60 fps, on top
                    // of the frame wait.
                    delay(1000L / 60)
                    val targetValue = (src as MutableValue).value
                    val mutable = dest as MutableValue
                    // The target is written only when the value differs, which avoids redundant
                    // writes every frame.
                    if (targetValue != mutable.value) {
                        mutable.value = targetValue
                    }
                }
            }

            // Animate to full or reduced alpha
            else -> {
                val dst = dest as ImageSession
                val targetAlpha = if (condition) 1.0f else 0.8f
                // src is cast to a nullable Payload, so a null payload is passed through to
                // animateTo as is.
                dst.animateTo(targetAlpha, src as Payload?)
            }
        }
    }
}
