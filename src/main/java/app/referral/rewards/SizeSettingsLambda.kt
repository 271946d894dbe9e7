/*
 * Renders ReferralRewards from the model's fields and records its measured width into a shared Dp
 * state. A remembered WidthMeasureLambda is attached through onSizeChanged, so each layout pass
 * writes the current width to widthState.
 */
package app.referral.rewards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** @suppress */
internal class SizeSettingsLambda(
    private val density: Density,
    private val model: ReferringUiState,
    private val onSizeChange: (Int) -> Unit,
    private val widthState: MutableState<Dp>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Keyed on density, so a new measuring callback is created only when density changes, not
        // on every recomposition.
        val onSizeChanged = remember(density) {
            WidthMeasureLambda(
                density,
                widthState
            )
        }
        val modifier = Modifier.onSizeChanged(onSizeChanged)
        // isFocus takes the model's loading flag, isValidate its claim-in-progress flag, and
        // onClaim is wired to onSizeChange.
        ReferralRewards(
            modifier = modifier,
            isFocus = model.isLoading,
            firstReward = model.firstReward,
            secondReward = model.secondReward,
            thirdReward = model.thirdReward,
            fourthReward = model.fourthReward,
            fifthReward = model.fifthReward,
            bonusReward = model.bonusReward,
            isValidate = model.claimIsInProgress,
            onClaim = onSizeChange
        )
    }
}
