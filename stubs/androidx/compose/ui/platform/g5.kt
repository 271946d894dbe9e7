// Stands in for Compose UI's SoftwareKeyboardController under its short name (the real type; hide() closes the
// keyboard). Guessed mapping, from the chat handlers that hide it before acting on a message.
package androidx.compose.ui.platform

typealias g5 = SoftwareKeyboardController
