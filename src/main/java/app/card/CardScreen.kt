/*
 * Shows the detail view for one epic card: a purple panel with rounded top corners and a small
 * handle bar, the title, a rarity badge, two info pills, a description and an optional unlock
 * button. CardContent builds a CardEpicViewModel for the given card through an activity-level Hilt
 * entry point and collects its state. It passes that state to ProfileContent, which only lays it
 * out. The button sends the click to the view model's onUnlockClick, and the caller's onClick runs
 * only when the view model later emits the GoToShop action. CardInfo draws the pills and picks the
 * serial-number layout from the EpicInfoUiState subtype.
 */
package app.card

import app.ui4.currentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.ui.CardRarityBadge
import app.model.card.CardItem
import com.evrobex.library.iziarchitecture.extension.composeViewModel
import com.selmenix.squad.R
import dagger.hilt.android.EntryPointAccessors
import app.flowstate.CollectEffects
import ui.autosize.ColumnSpacer
import ui.autosize.RowSpacer
import ui.autosize.SpacerHeight
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.textStyle

@Composable
fun CardContent(
    modifier: Modifier = Modifier,
    card: CardItem.Epic,
    onClick: () -> Unit = {}
) {
    // The activity is needed because the view model factory comes from an entry point on the
    // activity; the factory receives the card, so the view model is created with this card's data.
    val activity = currentActivity()
    val viewModel: CardEpicViewModel = composeViewModel {
        EntryPointAccessors.fromActivity(activity, CardEpicFactoryProvider::class.java)
            .cardEpicViewModelFactory()
            .create(card)
    }
    // collectAsState turns the view model's state flow into Compose state, so each new state
    // recomposes ProfileContent.
    val uiState by viewModel.uiStateFlow.collectAsState()
    // The unlock effect sent by the view model is forwarded to the caller
    CollectEffects(viewModel) {
        // Only GoToShop is acted on; any other action from the view model is ignored here.
        if (it == CardEpicAction.GoToShop) {
            onClick()
        }
    }
    // Clicking the button does not call onClick directly: the callback is reached only if the view
    // model emits GoToShop afterwards.
    ProfileContent(
        modifier = modifier,
        state = uiState,
        onUnlockClick = viewModel::onUnlockClick
    )
}

@Composable
fun ProfileContent(
    modifier: Modifier,
    state: CardEpicDetailsUiState,
    onUnlockClick: () -> Unit = {},
) {
    // Background comes before padding, so the purple fill covers the padded area; the two padding
    // calls give 32dp on each side and 16dp at the bottom.
    Column(
        modifier = modifier
            .background(
                color = Color(0xFF290E40),
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                )
            )
            .padding(horizontal = 32.dp)
            .padding(bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        SpacerHeight(height = 8.dp)
        // A 40dp by 4dp pill with fully rounded ends, drawn as the handle bar at the top.
        Box(
            modifier = Modifier
                .size(width = 40.dp, height = 4.dp)
                .background(
                    color = Color(0xFF9797A1),
                    shape = CircleShape
                )
        )
        // This spacer and the one below the title each take half of the leftover height, which
        // only has an effect when the caller's modifier gives the column a bounded height.
        Spacer(modifier = Modifier.weight(0.5f))
        // A null title becomes an empty string, so the Text still takes its place in the layout.
        Text(
            text = state.cardUiState.title ?: "",
            style = textStyle(AppFontFamily, FontWeight.W600).copy(fontSize = 25.sp),
            color = LocalAppColors.current.white
        )
        Spacer(modifier = Modifier.weight(0.5f))
        // The badge is 75% of the column's content width, and its height is width / 0.78; for
        // example, 300dp of content width gives a badge 225dp wide and about 288dp tall.
        CardRarityBadge(
            Modifier
                .fillMaxWidth(0.75f)
                .aspectRatio(0.78f),
            state.cardUiState
        )
        SpacerHeight(height = 30.dp)
        CardInfo(
            modifier = Modifier,
            info = state.infoUiState
        )
        SpacerHeight(height = 16.dp)
        Text(
            text = state.description,
            style = textStyle(AppFontFamily, FontWeight.W300).copy(fontSize = 14.sp),
            color = LocalAppColors.current.brandColor,
        )
        ColumnSpacer()
        // The button and its 20dp bottom gap appear only when buttonText is non-null; the null
        // check lets buttonText be passed to Text as a non-null String below.
        if (state.buttonText != null) {
            Box(
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth()
                    .background(
                        brush = Brush.horizontalGradient(listOf(Color(0xFF8F45DA), Color(0xFF6B28E6))),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .clickable(onClick = onUnlockClick)
            ) {
                Text(
                    text = state.buttonText,
                    modifier = Modifier.align(Alignment.Center),
                    style = textStyle(AppFontFamily, FontWeight.W600).copy(fontSize = 22.sp),
                    color = LocalAppColors.current.white,
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Draws a row with a level pill on the left and a serial-number pill on the right, separated by
 * 10dp.
 */
@Composable
fun CardInfo(
    modifier: Modifier = Modifier,
    info: EpicInfoUiState
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ){
        // The value in this pill is the fixed text "10%" in two spans with different weights; it
        // is not read from info.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = Color(0xFFDACAEE),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W600
                    )
                ) {
                    // Uppercasing the label and ending it with a newline puts the value on a
                    // second line. stringResource can be called here because buildAnnotatedString
                    // and withStyle are inline, so the calls stay inside this composable.
                    append(stringResource(R.string.card_level_max).uppercase() + "\n")
                }
                withStyle(
                    style = SpanStyle(
                        color = LocalAppColors.current.white,
                        fontSize = 19.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                ) {
                    append("10")
                }
                withStyle(
                    style = SpanStyle(
                        color = LocalAppColors.current.white,
                        fontSize = 19.sp,
                        fontWeight = FontWeight.W400
                    )
                ) {
                    append("%")
                }
            },
            modifier = Modifier
                .background(color = Color(0xFF371652),
                    shape = RoundedCornerShape(27))
                .padding(horizontal = 16.dp, vertical = 10.dp),
            textAlign = TextAlign.Center
        )
        RowSpacer(width = 10.dp)
        // Blocked shows the subtitle in pink, and Unblocked shows a gradient serial number
        // followed by the total. Any other state draws nothing, but the 10dp spacer before it is
        // still laid out.
        when (info) {
            is EpicInfoUiState.Blocked -> {
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = Color(0xFFDACAEE),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W600
                            )
                        ) {
                            append(stringResource(R.string.profile_room_card_serialNumber).uppercase() + "\n")
                        }
                        withStyle(
                            style = SpanStyle(
                                color = Color(0xFFFF17DA),
                                fontSize = 19.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        ) {
                            append(info.subtitle)
                        }
                    },
                    modifier = Modifier
                        .background(color = Color(0xFF371652),
                            shape = RoundedCornerShape(27))
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    color = LocalAppColors.current.white,
                    textAlign = TextAlign.Center,
                    style = textStyle(AppFontFamily, FontWeight.W600).copy(fontSize = 22.sp)
                )
            }
            is EpicInfoUiState.Unblocked -> {
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = Color(0xFFDACAEE),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W600
                            )
                        ) {
                            append(stringResource(R.string.profile_room_card_serialNumber).uppercase() + "\n")
                        }
                        withStyle(
                            style = SpanStyle(
                                brush = Brush.linearGradient(listOf(Color(0xFF00FF94), Color(0xFF1DBFF2))),
                                fontSize = 19.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        ) {
                            // The number gets a '#' prefix and a trailing space that separates it
                            // from the total; for example, serialNumber 7 gives "#7 ".
                            append("#${info.serialNumber} ")
                        }
                        withStyle(
                            style = SpanStyle(
                                color = LocalAppColors.current.white,
                                fontSize = 19.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        ) {
                            // String.format puts totalCount into the resource's placeholder using
                            // the default locale, so the number follows that locale's formatting.
                            append(stringResource(R.string.profile_room_card_serialNumber_outOf).format(info.totalCount))
                        }
                    },
                    modifier = Modifier
                        .background(color = Color(0xFF371652),
                            shape = RoundedCornerShape(27))
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    color = LocalAppColors.current.white,
                    textAlign = TextAlign.Center,
                    style = textStyle(AppFontFamily, FontWeight.W600).copy(fontSize = 22.sp)
                )
            }
            else -> {}
        }
    }
}
