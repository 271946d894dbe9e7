/*
 * Holds the dialog's message: null means hidden, and any string means shown.
 */
package app.privacy

import kotlinx.coroutines.flow.MutableStateFlow

class FriendsDialogController {
    val messageState = MutableStateFlow<String?>(null)
}
