package app.modal

import app.dialog.y8_2

/**
 * Invoking this always throws IllegalStateException through error(); it never returns a value.
 */
internal object NoControllerProvided : ()-> y8_2 {
    override fun invoke(): y8_2 = error("No ModalBottomSheetController provided")
}
