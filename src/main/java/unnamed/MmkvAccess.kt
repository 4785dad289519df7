package unnamed

import com.tencent.mmkv.MMKV

/** The app's key-value store for Kotlin callers (see KeyValueStore). */
fun defaultMmkv(): MMKV = KeyValueStore.instance()
