/*
 * Shows a purchase panel for a boost: a white column with rounded top corners, a header row, a
 * content block and a purchase button. BoostPurchaseScreen collects the view model's UI state and
 * hands parts of it to the other composables. The same boostUiState decides both the header's
 * currency indicator and which body is shown, while btnState alone drives PurchaseSection. Button
 * taps go back to the view model through purchase and goToShop. The screen closes in two ways: a
 * PurchaseSuccess effect, or a tap on the close icon.
 */
package com.selmenix.games.ui.boosts.boostpurchase

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonType
import app.button.ButtonWithText
import app.button.IconData
import evbefen.EvbeFen as CardSection
import com.evrobex.library.iziarchitecture.viewmodel.viewModelFactory
import com.selmenix.squad.R
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import currency.Currency
import currency.CurrencyIndicator
import app.flowstate.CollectEffects as BoostPurchaseEffectHandler
import ui.autosize.RowSpacer as FillSpacer
import ui.autosize.SpacerWidth as HorizontalSpacer
import ui.autosize.SpacerHeight as VerticalSpacer
import app.theme.AppTextStyles as SelmenixTextStyles
import app.theme.AppTheme as OmadaTheme
import app.theme.AppTypography as OmadaTypography
import theme.weight
import app.theme.withColor
import app.theme.withSize
import app.theme.withWeight

/**
 * The caller must supply navigator, while model falls back to viewModelFactory(). The screen reads
 * every value from the state it collects, and sends every user action either to the model or to
 * navigator.navigateUp().
 */
@Composable
fun BoostPurchaseScreen(
    modifier: Modifier = Modifier,
    model: BoostPurchaseViewModel = viewModelFactory(),
    navigator: DestinationsNavigator,
) {
    // Each emission of uiStateFlow recomposes this screen, so the header indicator, body and
    // button always reflect one snapshot of the state.
    val state by model.uiStateFlow.collectAsState()

    BoostPurchaseEffectHandler(model) {
        // Only PurchaseSuccess does anything: it closes the screen the same way the close icon
        // does. The else branch drops every other effect.
        when (it) {
            BoostPurchaseEffect.PurchaseSuccess -> { navigator.navigateUp() }
            else -> {}
        }
    }

    Column(
        modifier = modifier
            .background(
                color = Color.White,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
            .padding(horizontal = 24.dp, vertical = 16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Close icon without ripple feedback
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.composed {
                    // The clickable sits inside composed so that remember can keep one
                    // MutableInteractionSource across recompositions. The tap goes straight to the
                    // navigator and skips the view model.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { navigator.navigateUp() }
                    )
                },
                tint = OmadaTheme.colors.selmenixPurple,
            )
            HorizontalSpacer(width = 8.dp)
            Text(
                text = stringResource(id = R.string.games_bet_flow_weltavik_navigation_title),
                style = SelmenixTextStyles.titleTextStyle.withColor(OmadaTheme.colors.selmenixPurple),
            )
            FillSpacer()
            // Card shows the coins indicator, and Boost and Blocker both show diamonds. Any other
            // state leaves the header with only the close icon and the title.
            when (state.boostUiState) {
                is BoostUiState.Card -> CurrencyIndicator(
                    modifier = Modifier.height(28.dp),
                    currency = Currency.Coins
                )
                is BoostUiState.Boost -> CurrencyIndicator(
                    modifier = Modifier.height(28.dp),
                    currency = Currency.Diamonds
                )
                is BoostUiState.Blocker -> CurrencyIndicator(
                    modifier = Modifier.height(28.dp),
                    currency = Currency.Diamonds
                )
                else -> {}
            }
        }

        VerticalSpacer(height = 16.dp)
        // Binding boostState in the when lets each branch smart-cast it, so Card can read
        // cardUiState. Any other state draws no body, leaving just the two 16dp spacers around the
        // button section.
        when (val boostState = state.boostUiState) {
            is BoostUiState.Boost -> SuccessContent(boost = boostState)
            is BoostUiState.Card -> CardSection(state = boostState.cardUiState)
            is BoostUiState.Blocker -> ErrorContent(blocker = boostState)
            else -> {}
        }
        VerticalSpacer(height = 16.dp)
        // Method references keep PurchaseSection unaware of the view model. It chooses its button
        // from state.btnState, not from boostUiState.
        PurchaseSection(
            state = state,
            onPurchase = model::purchase,
            onGoToShop = model::goToShop,
        )
    }
}

/**
 * Both callbacks default to no-ops, so a caller that passes only state gets buttons that do
 * nothing when tapped. A btnState that is neither BuyButton nor DescriptionButton renders nothing
 * and takes no space.
 */
@Composable
fun PurchaseSection(
    state: BoostPurchaseScreenUiState,
    onPurchase: () -> Unit = {},
    onGoToShop: () -> Unit = {},
) {
    when (val btnState = state.btnState) {
        is BoostPurchaseButtonState.BuyButton -> {
            val buttonModifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
            // The price follows the purchase label with one space, so a price of 50 reads as the
            // label followed by " 50", and the currency icon comes after it.
            val textToShow = stringResource(id = R.string.common_purchase) + " ${btnState.price}"
            // With no iconRes the button shows only its label.
            val icon = btnState.iconRes?.let { IconData(icon = it, size = 20.sp, space = 4.dp) }
            // isClub picks the Secondary style and anything else gets Primary. enabled and loading
            // pass straight through, so how the button acts while loading depends on
            // ButtonWithText.
            ButtonWithText(
                modifier = buttonModifier,
                type = if (btnState.isClub) ButtonType.Secondary else ButtonType.Primary,
                enabled = btnState.isEnabled,
                text = textToShow,
                endIcon = icon,
                loading = btnState.isLoading,
                onClick = onPurchase,
            )
        }

        is BoostPurchaseButtonState.DescriptionButton -> {
            // This button keeps ButtonWithText's defaults for type, enablement and icon. Its tap
            // calls goToShop instead of purchase.
            ButtonWithText(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                text = btnState.description,
                onClick = onGoToShop
            )
        }

        else -> {}
    }
}

/**
 * Lays out a blocker inside the same bordered frame as SuccessContent: an image on the left, then
 * name, description and subtitle stacked in a vertically centred column.
 */
@Composable
fun ErrorContent(
    blocker: BoostUiState.Blocker,
) {
    // The border comes before the padding, so the 16dp gap sits inside the grey outline and the
    // row still spans the full width.
    Row(
        modifier = Modifier
            .border(1.dp, Color(0xFFEDEEF3), RoundedCornerShape(16.dp))
            .padding(16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is given 21% of the row's inner width, for example about 63dp of 300dp.
        // FillWidth then scales it to that width while keeping its aspect ratio.
        Image(
            painter = painterResource(id = blocker.resId),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.21f),
            contentScale = ContentScale.FillWidth,
        )
        HorizontalSpacer(width = 16.dp)
        Column(verticalArrangement = Arrangement.Center) {
            Text(
                text = blocker.name,
                style = SelmenixTextStyles.titleTextStyle
                    .withColor(OmadaTheme.colors.selmenixPurple.copy(alpha = 1f)),
            )
            Text(
                text = blocker.description,
                style = SelmenixTextStyles.titleTextStyle
                    .withWeight(FontWeight.Medium)
                    .withColor(Color(0xFF6422DE)),
            )
            VerticalSpacer(height = 5.dp)
            // The subtitle uses body typography at normal weight, size 14, in the same purple at
            // 60% alpha, so it reads lighter than the lines above it.
            Text(
                text = blocker.subtitle,
                style = OmadaTypography.body
                    .weight(FontWeight.Normal)
                    .withSize(14)
                    .withColor(OmadaTheme.colors.selmenixPurple.copy(alpha = 0.6f)),
            )
        }
    }
}

/**
 * Uses the same frame and image sizing as ErrorContent. The only difference is that name and bonus
 * are merged into a single annotated line above the subtitle.
 */
@Composable
fun SuccessContent(
    boost: BoostUiState.Boost,
) {
    Row(
        modifier = Modifier
            .border(1.dp, Color(0xFFEDEEF3), RoundedCornerShape(16.dp))
            .padding(16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = boost.resId),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.21f),
            contentScale = ContentScale.FillWidth,
        )
        HorizontalSpacer(width = 16.dp)
        Column(verticalArrangement = Arrangement.Center) {
            // Name and bonus share one line with different colors
            Text(
                text = buildAnnotatedString {
                    // toSpanStyle keeps only the character-level parts of titleTextStyle, such as
                    // colour, size and weight. Paragraph settings from that style do not apply to
                    // this Text.
                    withStyle(
                        SelmenixTextStyles.titleTextStyle
                            .withColor(OmadaTheme.colors.selmenixPurple.copy(alpha = 1f))
                            .toSpanStyle()
                    ) {
                        append(boost.name)
                    }
                    withStyle(
                        SelmenixTextStyles.titleTextStyle
                            .withColor(Color(0xFF6422DE))
                            .toSpanStyle()
                    ) {
                        // Three literal spaces separate bonus from name, so a name "Alpha" and a
                        // bonus "B" render as "Alpha   B", with only the bonus part in the
                        // brighter colour.
                        append("   " + boost.bonus)
                    }
                },
            )
            VerticalSpacer(height = 5.dp)
            Text(
                text = boost.subtitle,
                style = OmadaTypography.body
                    .weight(FontWeight.Normal)
                    .withSize(14)
                    .withColor(OmadaTheme.colors.selmenixPurple.copy(alpha = 0.6f)),
            )
        }
    }
}
