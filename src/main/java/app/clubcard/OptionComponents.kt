/*
 * Renders a club card's action area from its ClubCardData state and reports taps back through a
 * single onEvent callback. OptionSelector picks the layout from the state's type. A placeholder
 * shows one ButtonWithText, a selection with a sub option shows two OptionRow tiles, and any other
 * state leaves the row empty. The first control emits OnFirstClick and the second emits
 * OnSecondClick. The handler defaults to IgnoreClickLambda, which ignores taps.
 */
package app.clubcard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonType
import app.button.ButtonWithText
import app.profile2.ClubCardData
import app.profile2.ClubCardData.ClubCardEvent
import app.profile2.ClubCardData.ClubCardEvent.OnFirstClick
import app.profile2.ClubCardData.ClubCardEvent.OnSecondClick
import app.profile2.ClubCardData.ClubCardPlaceholder
import app.profile2.ClubCardData.ProfileLinkEvent
import app.profile2.ClubCardData.SelectionItemWithSub
import app.theme.AppColorsLocal
import app.theme.AppFontFamily

/**
 * Only ButtonType.Primary gets the purple text and tinted fill; every other type falls back to the
 * grey fill and the dark text. The clip comes before background and clickable, so both the fill
 * and the click area follow the 16 dp rounded corners.
 */
@Composable
fun OptionRow(modifier: Modifier, option: ProfileLinkEvent, onClick: () -> Unit) {
    Box(
        modifier = modifier.clip(RoundedCornerShape(16.dp)).background(if (option.buttonType == ButtonType.Primary) Color(0xFFF3EBFC) else Color(0xFFF4F4F4)).clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // The label is centered in the tile and raised by 1 dp.
        Text(
            text = option.text,
            modifier = Modifier.align(Alignment.Center).offset(y = (-1).dp),
            style = TextStyle(
                color = if (option.buttonType == ButtonType.Primary) AppColorsLocal.current.purple else AppColorsLocal.current.dark,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamily
            )
        )
    }
}

@Composable
fun OptionSelector(modifier: Modifier, state: ClubCardData, onEvent: (ClubCardEvent) -> Unit = IgnoreClickLambda) {
    Row(modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

        when (state) {
            is ClubCardPlaceholder -> {
                // The button is disabled while state.isLoading is true, so taps during loading
                // never reach onEvent.
                ButtonWithText(
                    modifier = Modifier.fillMaxHeight().weight(1f, true),
                    type = state.ctaButton.buttonType,
                    text = state.ctaButton.text,
                    enabled = !state.isLoading,
                    onClick = remember(onEvent) { { onEvent.invoke(OnFirstClick) } },
                )

            }
            is SelectionItemWithSub -> {
                OptionRow(
                    Modifier.fillMaxHeight().weight(1f, true),
                    state.ctaButton,
                    remember(onEvent) { { onEvent.invoke(OnFirstClick) } }
                )

                // Both tiles use weight 1f, so they split whatever width remains after this 12 dp
                // gap. For example, a 312 dp row gives each tile 150 dp.
                Spacer(modifier = Modifier.width(12.dp))
                OptionRow(
                    Modifier.fillMaxHeight().weight(1f, true),
                    state.secondButton,
                    remember(onEvent) { { onEvent.invoke(OnSecondClick) } }
                )
            }
            else -> {}

        }
    }
}
