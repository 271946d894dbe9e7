/*
 * Claim step data for one division: rewards, earned points, claim status, button loading.
 */
package league.ui2

import androidx.compose.ui.graphics.Color
import app.locale.QuantityModel

/**
 * The default colors equal those of LeagueItem.DivisionItem.
 */
data class DivisionStepState(
    val divisionId: String = "",
    val rewards: List<QuantityModel> = emptyList(),
    val earningsLeaguePoints: Int = 0,
    val uiType: ClaimStatus = ClaimStatus.Default,
    val buttonIsLoading: Boolean = false,
    val backgroundColor: Color = Color(0xFFFFA083),
    val backgroundItem: Color = Color(0xFFF56258)
)
