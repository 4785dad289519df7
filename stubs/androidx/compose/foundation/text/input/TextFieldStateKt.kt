// Stands in for the TextFieldState extensions of compose-foundation (not served).
@file:JvmName("TextFieldStateKt")

package androidx.compose.foundation.text.input

/** Empties the field. */
fun TextFieldState.clearText() {
    setTextAndPlaceCursorAtEnd("")
}
