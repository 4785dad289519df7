// Stands in for the view-model scope extension of lifecycle-viewmodel (served only as an AAR).
@file:JvmName("ViewModelKt")

package androidx.lifecycle

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import kotlinx.coroutines.CoroutineScope

/** The view model's scope, cancelled when the view model is cleared. */
val ViewModel.viewModelScope: CoroutineScope
    get() = CloseableCoroutineScope.of(this)
