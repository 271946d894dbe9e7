/*
 * Holds one search state, starting as ClearSearch, and derives a selected flag and message text
 * from it.
 */
package invite

import kotlinx.coroutines.flow.MutableStateFlow

class InviteStateFlows {

    val state = MutableStateFlow<SearchIntent>(SearchIntent.ClearSearch)

    val isSelected: IsSelectedFlow = IsSelectedFlow(
        stateFlow = state,
        owner = this
    )

    /**
     * Goes through ItemStateFlow, so message emits query text only and nothing when the search is
     * cleared.
     */
    val message: MessageFlow = MessageFlow(
        source = ItemStateFlow(stateFlow = state, owner = this)
    )
}
