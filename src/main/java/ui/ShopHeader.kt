/*
 * Builds the shop screen's header. ShopHeaderScreen collects the view model's state and passes it
 * to ShopHeaderContent. ShopHeaderContent depends only on its parameters and draws three parts: a
 * top bar with currency counters, an optional anchor row and a thin divider. Profile, anchor and
 * diamond clicks are forwarded to the caller's callbacks unchanged, so the header itself decides
 * no navigation.
 */
package ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.category.ShopCategory
import app.category.ShopHeaderUi
import app.usercounter.AvatarFrameSettingsState
import app.usercounter.showUserCounter
import androidx.compose.foundation.clickable
import app.theme.LocalAppColors as LocalOmadaColors
import topbar.TopBar
import com.evrobex.selmenix.shop.ui.header.ShopHeaderViewModel
import androidx.compose.ui.res.stringResource
import com.selmenix.squad.R

@Composable
fun ShopHeaderScreen(
    modifier: Modifier = Modifier,
    model: ShopHeaderViewModel = viewModel(),
    goToProfile: () -> Unit,
    onAnchorClick: (ShopCategory) -> Unit,
    onDiamondsCountClick: () -> Unit,
) {
    // The delegated state is read during composition, so every new state emitted by the view model
    // recomposes the header.
    val ui by model.state.collectAsState()
    ShopHeaderContent(
        modifier = modifier,
        ui = ui,
        goToProfile = goToProfile,
        onAnchorClick = onAnchorClick,
        onDiamondsCountClick = onDiamondsCountClick,
    )
}

@Composable
internal fun ShopHeaderContent(
    modifier: Modifier = Modifier,
    ui: ShopHeaderUi,
    goToProfile: () -> Unit,
    onAnchorClick: (ShopCategory) -> Unit,
    onDiamondsCountClick: () -> Unit,
) {
    // animateContentSize smooths the height change when the anchor row appears or disappears.
    Column(modifier = modifier.animateContentSize()) {

        TopBar(
            modifier = Modifier,
            title = stringResource(R.string.profile_shop_title),
            actions = {
                Row(modifier = Modifier.height(28.dp)) {
                    // The coin counter, with 8 dp of space on each side, appears only when
                    // showCoins is true. Otherwise the diamond counter stands alone.
                    if (ui.showCoins) {
                        Spacer(modifier = Modifier.width(width = 8.dp))
                        showUserCounter(
                            modifier = Modifier.fillMaxHeight(),
                            type = AvatarFrameSettingsState.KANCHAS
                        )
                        Spacer(modifier = Modifier.width(width = 8.dp))
                    }
                    // The diamond counter is always shown. When isDiamondsClickable is false, the
                    // click modifier is disabled and the plain DIAMONDS type is used instead of
                    // DIAMONDS_BUY, so a tap does nothing.
                    showUserCounter(
                        modifier = Modifier
                            .fillMaxHeight()
                            .clickable(
                                enabled = ui.isDiamondsClickable,
                                onClick = onDiamondsCountClick
                            ),
                        type = if (ui.isDiamondsClickable) AvatarFrameSettingsState.DIAMONDS_BUY else AvatarFrameSettingsState.DIAMONDS
                    )
                }
            },
            onProfileClick = goToProfile,
            showBackButton = false,
        )
        // Without this check, an empty list would still leave a 16 dp strip made only of the 8 dp
        // top and bottom padding.
        if (ui.anchors.isNotEmpty()) {
            AnchorRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 8.dp),
                anchors = ui.anchors,
                onAnchorClick = onAnchorClick
            )
        }
        // The divider uses the theme's selmenixDark color at 10 percent opacity and is half a dp
        // thick.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.5.dp,
            color = LocalOmadaColors.current.selmenixDark.copy(0.10f)
        )
    }
}
