/*
 * Models the rows of the league divisions list as a sealed hierarchy, so a when over LeagueItem
 * covers exactly the state row and the division row, each with an itemId and metadata.
 */
package league.ui2

import androidx.compose.ui.graphics.Color
import app.league.divisions.DivisionVerticalProgressUiState
import app.league.divisions.LeagueDivisionItemFooterUiState
import app.locale.QuantityModel

sealed class LeagueItem(val itemId: String) {
    /**
     * Each subclass supplies this as an overridden constructor property with a default value.
     */
    abstract val metadata: DivisionsItemMetadata

    class StateItem(
        id: String = "",
        state: LeagueDivisionItemFooterUiState = LeagueDivisionItemFooterUiState(),
        override val metadata: DivisionsItemMetadata = DivisionsItemMetadata()
    ) : LeagueItem(id) {
        val state = state
    }

    /**
     * These are plain classes, not data classes, so equals compares references and no copy
     * function exists.
     */
    class DivisionItem(
        id: String = "",
        val image: String = "",
        val name: String = "",
        val description: DivisionDescriptionState? = DivisionDescriptionState(),
        val isHighlighted: Boolean = false,
        val rewards: List<QuantityModel> = emptyList(),
        val stepState: DivisionStepState? = null,
        val isSelected: Boolean = false,
        val index: Int = 0,
        val progress: DivisionVerticalProgressUiState = DivisionVerticalProgressUiState(),
        val backgroundColor: Color = Color(0xFFFFA083),
        val backgroundItem: Color = Color(0xFFF56258),
        val isLoading: Boolean = false,
        val userCount: Int = 0,
        override val metadata: DivisionsItemMetadata = DivisionsItemMetadata()
    ) : LeagueItem(id) {

        /**
         * Holds the same value as itemId under a division-specific name.
         */
        val divisionId = id
    }
}
