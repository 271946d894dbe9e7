/*
 * Effects sent through sendEffect by the accept and decline coroutines.
 */
package app.friends2

sealed class RequestSheetAction {
    data object Dismiss : RequestSheetAction()
}
