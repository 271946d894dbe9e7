/*
 * Four parameterless composables each pass ShowRewardCard the same full-size, two-colour gradient
 * modifier and differ only in the OtpRewardState they build. Nothing is shared between calls,
 * since every call creates its own modifier and state. Any field a variant leaves out takes
 * whatever default OtpRewardState declares. cancelButtonContent is a lambda on RowScope, so it can
 * only be invoked from a Row-scoped content slot, and it must run during composition.
 */
package app.rewards6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import com.selmenix.squad.R
import rewardmodel.OtpRewardState

// Sample reward cards on a dark gradient and the content of the cancel text button.
object ShopComposables {
    /**
     * Sets only showDiamonds, so level and showRing keep their defaults.
     */
    @Composable
    fun DiamondOfferNoBadge() {
        // fillMaxSize comes before background, so the gradient paints the whole area the caller
        // allows. Brush.linearGradient without start or end runs from the top-left corner to the
        // bottom-right.
        ShowRewardCard(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        listOf(
                            Color(0xFF2D2338),
                            Color(0xFF1B1224),

                        )
                    )
                ),
            state = OtpRewardState(
                title = "50 diamants",
                description = "You're loaded, mate, but the trick is staying like that.",
                showDiamonds = true
            )
        )
    }

    /**
     * Passes level 2 with showRing set.
     */
    @Composable
    fun DiamondOfferBadgeTwo() {
        // This modifier is identical to the other variants, so a change to the backdrop has to be
        // made in all four.
        ShowRewardCard(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        listOf(
                            Color(0xFF2D2338),
                            Color(0xFF1B1224),

                            )
                    )
                ),
            state = OtpRewardState(
                title = "50 diamants",
                description = "You're loaded, mate, but the trick is staying like that.",
                level = 2,
                showRing = true
            )
        )
    }

    /**
     * Matches DiamondOfferBadgeTwo except for level, which is 5 here.
     */
    @Composable
    fun DiamondOfferBadgeFive() {
        ShowRewardCard(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        listOf(
                            Color(0xFF2D2338),
                            Color(0xFF1B1224),

                            )
                    )
                ),
            state = OtpRewardState(
                title = "50 diamants",
                description = "You're loaded, mate, but the trick is staying like that.",
                level = 5,
                showRing = true
            )
        )
    }

    /**
     * Sets showRing and showShop and passes no level, so level keeps its default.
     */
    @Composable
    fun DiamondOfferHighlight() {
        ShowRewardCard(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        listOf(
                            Color(0xFF2D2338),
                            Color(0xFF1B1224),

                            )
                    )
                ),
            state = OtpRewardState(
                title = "50 diamants",
                description = "You're loaded, mate, but the trick is staying like that.",
                showRing = true,
                showShop = true
            )
        )
    }

    /**
     * The underlined, semi-bold 14sp text in warmGrey reads its label through stringResource,
     * which works only inside composition.
     */
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.otp_rewards_cta_cancel),
            style = TextStyle(
                fontFamily = AppTheme.fontFamily,
                fontWeight = FontWeight.SemiBold,
                fontSize = 14.sp,
                color = AppTheme.colors.warmGrey,
                textDecoration = TextDecoration.Underline
            )
        )
    }
}
