/*
 * Builds the lazy list content for the divisions page. It adds one row per item in the page state:
 * a banner card for state items and a standings block for division items, and any other item type
 * renders nothing. Rows are keyed by item id and typed by item metadata, so Compose can match and
 * reuse rows across updates. The select and dismiss callbacks go straight to the standings rows. A
 * fixed-key spacer is always added last.
 */
package app.league.divisions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.league.division.standingsContent
import league.ui2.LeagueItem

class LazyListBuilder(
    private val state: LeagueDivisionsPageState,
    private val onSelect: (String) -> Unit,
    private val onDismiss: (String) -> Unit,
    private val footerSpacing: Float,
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        // The item list is read from the state each time the builder is invoked.
        val items = state.items

        // Main Content Items
        listScope.items(
            items = items,
            key = ItemValueSelector,
            contentType = ItemIdSelector
        ) { item ->
            when (item) {
                is LeagueItem.StateItem -> LeagueBannerCard(
                    modifier = Modifier.fillMaxWidth(),
                    state = item.state
                )

                is LeagueItem.DivisionItem -> standingsContent(
                    modifier = Modifier.fillMaxWidth(),
                    state = item,
                    isLoading = state.isLoading,
                    onClick = onSelect,
                    onTextClick = onDismiss
                )

                else -> {}
            }
        }

        // Footer space
        listScope.item(
            key = "footer_space",
        ) {
            // The spacer height is footerSpacing plus 120 dp, so a footerSpacing of 16 gives 136
            // dp.
            Spacer(Modifier.height((footerSpacing + 120).dp))
        }
    }
}
