/*
 * Shows a bottom purchase panel for a bundle offer that slides up once isLoading is false and
 * slides back down when it becomes true. The panel holds a title with an optional timer, a
 * subtitle and a price button whose icon depends on the price subtype. The two loading flags act
 * separately: isLoading hides the whole panel, while isActionLoading only drives the button's
 * loading state, so the panel stays on screen while a purchase runs.
 */
package ui.boxbuy

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bundleui.BundleOffer
import app.button.PriceButton
import app.theme.Dimens
import app.ui.modifier.gradientBackground
import app.ui.card.bounceClick as pressClickable
import app.shop5.PriceOption
import app.ui.screens.TimerBadge as TimerLabel
import app.text.TitleText
import app.theme.AppFontFamily
import com.selmenix.squad.R

/**
 * Everything shown is read from state; onClick fires from the whole 56dp button box, not from
 * PriceButton itself.
 */
@Composable
fun BoxBuyContent(modifier: Modifier = Modifier, state: BundleOffer, onClick: () -> Unit) {
    // A slide offset equal to the full height means the panel enters from just below its resting
    // place and leaves the same way.
    AnimatedVisibility(
        visible = !state.isLoading,
        modifier = modifier,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        // The panel grows by the navigation bar inset so its content stays above the bar
        val panelModifier = arrayOf(Color(0xFF580081), Color(0xFF3D0470)).gradientBackground(
            Modifier
                .fillMaxWidth()
                .height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + Dimens.panelHeight),
            RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
        )
        // The top padding is 24dp, and navigationBarsPadding takes back the inset that was added
        // to the height. With a bottom navigation bar, the content area therefore stays
        // panelHeight minus 24dp whatever the inset is.
        Column(
            modifier = panelModifier
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp)
                .navigationBarsPadding()
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TitleText(text = stringResource(R.string.box_buy_title), fontSize = 22.sp, withShadow = false)
                // Copying timer into a local value allows the null check to smart-cast it. When it
                // is null, both the spacer and the label are left out, so the title stands alone.
                val timer = state.timer
                if (timer != null) {
                    Spacer(Modifier.width(8.dp))
                    TimerLabel(Modifier.height(16.dp), timer)
                }
            }
            Spacer(Modifier.height(8.dp))
            Text(
                text = state.offerSubtitle,
                style = TextStyle(
                    color = Color.White.copy(alpha = 0.8f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = AppFontFamily
                )
            )
            Spacer(Modifier.height(16.dp))
            // pressClickable on this box makes the whole 56dp area respond to taps.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .pressClickable(onClick = onClick)
            ) {
                // A local copy lets the when smart-cast the price. A null price gives empty text
                // and no icon, and any subtype other than coins or diamonds also gets no icon.
                val price = state.price
                PriceButton(
                    modifier = Modifier.fillMaxSize(),
                    text = price?.displayText().orEmpty(),
                    fontSize = 23.sp,
                    iconRes = when (price) {
                        is PriceOption.CoinsPrice -> R.drawable.ic_coin_medium
                        is PriceOption.DiamondsPrice -> R.drawable.ic_diamond_medium
                        else -> null
                    },
                    loading = state.isActionLoading
                )
            }
        }
    }
}
