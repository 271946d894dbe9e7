/*
 * Shows a recap of shop cards that appear one at a time, then offers a collect button. A launched
 * effect adds one entry to visibleCards each second, and a card shows once that count passes its
 * index. A second effect, keyed on the same list, scrolls to the bottom after each reveal.
 * Scrolling and the collect button are held back until the count equals cards.size. The title,
 * subtitle and card list stack top to bottom in a ConstraintLayout, and the button is pinned over
 * the bottom of the list.
 */
package app.reward2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.selmenix.squad.R
import java.util.Locale
import app.theme.withFontSize as displayTextStyle
import kotlinx.coroutines.delay
import app.card2.RewardItem
import app.button.ButtonsTypeText
import app.button.TextButton
import app.theme.AppFonts
import app.theme.LocalAppColors
import app.theme.textStyle as bodyTextStyle
import app.theme.textStyle as titleTextStyle

@Composable
fun ShopCardsRecap(modifier: Modifier, cards: List<RewardItem>, onCollect: () -> Unit = {}) {
    val scrollState = rememberScrollState()
    // Only the list's size matters. A new list is assigned on each step rather than changing the
    // old one, so the state change is seen and the scroll effect below restarts.
    val visibleCards = remember { mutableStateOf(emptyList<Unit>()) }

    // Reveal the cards one after another, one second apart
    LaunchedEffect(Unit) {
        // Because it is keyed on Unit, this runs once while the composable stays in the
        // composition. With three cards the count becomes 1 at 0s, 2 at 1s and 3 at 2s. If cards
        // is empty, nothing is added, and 0 == 0 enables scrolling and the button at once.
        cards.forEach { _ ->
            visibleCards.value = visibleCards.value + listOf(Unit)
            delay(1000L)
        }
    }
    // Keep the newest revealed card in view
    LaunchedEffect(visibleCards.value) {
        // This scrolls by the distance left to maxValue, which is zero when already at the bottom.
        // A new key cancels a scroll still in progress and starts another.
        scrollState.animateScrollBy((scrollState.maxValue - scrollState.value).toFloat(), SpringSpec())
    }

    ConstraintLayout(modifier = modifier) {
        val (title, subtitle, cardList, collectButton) = createRefs()

        Text(
            text = stringResource(R.string.shop_cards_recap_title).uppercase(Locale.ROOT),
            modifier = Modifier.constrainAs(title) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top, margin = 16.dp)
            },
            style = displayTextStyle(56, titleTextStyle(AppFonts.popFont, FontWeight.Thin)),
            color = LocalAppColors.current.textPrimary
        )

        Text(
            text = stringResource(R.string.shop_cards_recap_subtitle),
            modifier = Modifier.constrainAs(subtitle) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(title.bottom, margin = 8.dp)
            },
            style = bodyTextStyle(AppFonts.main, FontWeight.W400),
            color = LocalAppColors.current.textPrimary
        )

        Column(
            modifier = Modifier
                .constrainAs(cardList) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(subtitle.bottom, margin = 16.dp)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints limits the column to the space between the subtitle and
                    // the parent's bottom, so it scrolls within that box instead of growing.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(scrollState, enabled = visibleCards.value.size == cards.size),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(8.dp))
            cards.forEachIndexed { index, card ->
                Spacer(Modifier.height(24.dp))
                AnimatedVisibility(
                    visible = visibleCards.value.getOrNull(index) != null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(108.dp)
                        .padding(horizontal = 20.dp),
                    enter = slideInVertically(tween(300))
                ) {
                    ShopCardBox(Modifier.fillMaxSize(), card)
                }
            }
            // The button's 56dp height plus its 32dp bottom margin takes 88dp, so this 112dp tail
            // lets the last card scroll clear of the button.
            Spacer(Modifier.height(112.dp))
        }

        AnimatedVisibility(
            visible = visibleCards.value.size == cards.size,
            modifier = Modifier.constrainAs(collectButton) {
                start.linkTo(parent.start, margin = 20.dp)
                end.linkTo(parent.end, margin = 20.dp)
                bottom.linkTo(parent.bottom, margin = 32.dp)
                width = Dimension.fillToConstraints
                height = Dimension.value(56.dp)
            },
            enter = fadeIn(tween(500, 600))
        ) {
            TextButton(
                modifier = Modifier.fillMaxSize(),
                type = ButtonsTypeText.filled,
                text = stringResource(R.string.shop_cards_recap_collect),
                onClick = onCollect
            )
        }
    }
}
