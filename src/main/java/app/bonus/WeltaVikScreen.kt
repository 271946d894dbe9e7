/*
 * Shows the bonuses section as an outer ShopBanner whose content holds the boosts choice row and
 * then a nested ShopBanner with the blockers choice row. Both rows pass taps to the same
 * onBonusClick, so the caller gets only the item id and not the row it came from.
 */
package app.bonus

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.sections.Section
import app.ui.screens.ShopBanner
import com.selmenix.squad.R

@Composable
fun WeltaVikScreen(
    modifier: Modifier = Modifier,
    state: Section.BonusesSection,
    onBonusClick: (String) -> Unit
) {

    // Titles and subtitles are read from string resources during composition, and the inner banner
    // gets 16dp of padding above it.
    ShopBanner(
        modifier = modifier,
        title = stringResource(R.string.shop_weltavik_title),
        subtitle = stringResource(R.string.shop_redboosts_subtitle),
        content = {
            BoostChoices(
                modifier = Modifier.fillMaxWidth(),
                state = state.boosts,
                onClick = onBonusClick
            )

            ShopBanner(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                title = stringResource(R.string.common_blockers),
                subtitle = stringResource(R.string.shop_blockers_subtitle),
                content = {
                    BoostChoices(
                        modifier = Modifier.fillMaxWidth(),
                        state = state.blockers,
                        onClick = onBonusClick
                    )
                }
            )
        }
    )

}
