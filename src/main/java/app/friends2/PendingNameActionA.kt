/*
 * Zero-argument action that passes the Selected owner's name to the callback.
 */
package app.friends2

import kotlin.jvm.internal.Lambda

class PendingNameActionA(
    val callback: (String) -> Unit,
    val owner: ContactsRequestState
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() = callback((owner as ContactsRequestState.Selected).name)
}
