/*
 * Builds the shop's daily-deal section: a looping Lottie banner with a ShopBanner drawn over it,
 * and the banner holds three deal cards side by side. ShopDailyCards reads the timer, pinned flag,
 * highlighted flag and the three cards from the DailyDealSection and hands the cards and the
 * highlighted flag down to ShopDailyCardsRows. Clicks flow back up: a card reports its dealId
 * through onClick, and the banner calls onBannerClick. onRestart runs once each time the section
 * enters composition.
 */
package app.shop3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dailycard.DailyCardUi
import app.ui.modifier.brushBackground
import banner.ShopBanner
import app.ui.card.clickable as cardClickable
import app.ui.common.addDimmedBorder
import app.ui.modifier.gradientBackground
import shop.ui.DailyCardSection
import app.sections.Section.DailyDealSection
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selmenix.squad.R

/**
 * All displayed data comes from state, and every callback defaults to a no-op, so callers may
 * leave out any of them.
 */
@Composable
fun ShopDailyCards(
    modifier: Modifier = Modifier,
    state: DailyDealSection,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onClick: (String) -> Unit = { },
    onBannerClick: () -> Unit = { },
    onRestart: () -> Unit = { }
) {
    // Keyed on Unit, this effect runs when the composable enters composition and not on
    // recomposition, so a new state alone does not call onRestart again.
    LaunchedEffect(Unit) {
        onRestart()
    }
    // The composition loads from a raw resource and stays null until it is ready, so nothing is
    // drawn in the animation slot before then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(resId = R.raw.daily_deal_banner),
    )
    // IterateForever keeps progress cycling from 0 to 1 for as long as this stays composed.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )

    // Box stacks its children in order, so the animation is drawn first and the banner is drawn
    // over it, both anchored top-left.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart){
        // The Lottie banner fades out while the section is highlighted;
        // the cards banner below is drawn on top of it.
        AnimatedVisibility(
            visible = !state.highlighted,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Progress is passed as a lambda, so each animation frame is read when drawing and
            // does not recompose ShopDailyCards.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }

        // Only the banner gets contentPadding; the animation above still fills the full width of
        // the Box.
        ShopBanner(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding),
            title = stringResource(R.string.shop_daily_cards_title),
            subtitle = stringResource(R.string.shop_daily_cards_subtitle),
            timerTime = state.timer,
            pinned = state.pinned,
            onClick = onBannerClick
        ) {
            // highlighted is passed by position into the enabled parameter, and it sets the dimmed
            // border on all three cards.
            ShopDailyCardsRows(
                modifier = Modifier.fillMaxWidth(),
                state.highlighted,
                firstDeal = state.firstCard,
                secondDeal = state.secondCard,
                thirdDeal = state.thirdCard,
                onClick = onClick
            )
        }
    }
}
/**
 * The row splits its width by weight as 105:5:105:5:105, out of 325 in total. On a 325dp row, each
 * card is 105dp wide and each gap is 5dp.
 */
@Composable
fun ShopDailyCardsRows(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    firstDeal: DailyCardUi,
    secondDeal: DailyCardUi,
    thirdDeal: DailyCardUi,
    onClick: (dealIdentifier: String) -> Unit
) {

    Row(modifier = modifier) {
        // cardClickable comes before the border, background and padding, so the clickable area
        // covers the card's full outer bounds.
        DailyCardSection(
            modifier = Modifier
                .fillMaxHeight()
                .weight(105f)
                .then(
                    if (!firstDeal.isPurchased) {
                        // A purchased card gets no clickable modifier and falls back to a plain
                        // Modifier, so taps on its surface are not reported from here.
                        Modifier.cardClickable(firstDeal.dealId) { onClick(firstDeal.dealId) }
                    } else Modifier
                )
                .addDimmedBorder(enabled)
                .gradientBackground(
                    arrayOf(Color(0xFF580081), Color(0xFF3D0470)),
                    RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 8.dp)
                .padding(top = 12.dp, bottom = 6.dp),
            card = firstDeal,
            onClick = { onClick(firstDeal.dealId) }
        )

        // Fixed-weight spacers keep the gaps in proportion to the cards at any row width.
        Spacer(modifier = Modifier.weight(5f))

        DailyCardSection(
            modifier = Modifier
                .fillMaxHeight()
                .weight(105f)
                .then(
                    if (!secondDeal.isPurchased) {
                        // Same rule as the first card: only an unpurchased deal becomes clickable.
                        Modifier.cardClickable(secondDeal.dealId) { onClick(secondDeal.dealId) }
                    } else Modifier
                )
                .addDimmedBorder(enabled)
                .brushBackground(
                    RoundedCornerShape(16.dp),
                    Brush.verticalGradient(listOf(Color(0xFF580081), Color(0xFF3D0470)))
                )
                .padding(horizontal = 8.dp)
                .padding(top = 12.dp, bottom = 6.dp),
            card = secondDeal,
            onClick = { onClick(secondDeal.dealId) }
        )

        Spacer(modifier = Modifier.weight(5f))

        DailyCardSection(
            modifier = Modifier
                .fillMaxHeight()
                .weight(105f)
                .then(
                    if (!thirdDeal.isPurchased) {
                        // Same rule again for the third card, keyed by its own dealId.
                        Modifier.cardClickable(thirdDeal.dealId) { onClick(thirdDeal.dealId) }
                    } else Modifier
                )
                .addDimmedBorder(enabled)
                .brushBackground(
                    RoundedCornerShape(16.dp),
                    Brush.verticalGradient(listOf(Color(0xFF580081), Color(0xFF3D0470)))
                )
                .padding(horizontal = 8.dp)
                .padding(top = 12.dp, bottom = 6.dp),
            card = thirdDeal,
            onClick = { onClick(thirdDeal.dealId) }
        )
    }
}
