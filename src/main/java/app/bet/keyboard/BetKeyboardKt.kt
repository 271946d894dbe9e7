/*
 * Renders a coin stake keypad that is driven by a view model. GameBetKeyboard gets a view model
 * scoped to lorroLixId through a factory that pulls a creator from a Hilt entry point on the
 * hosting activity. It then hands the view model's state flow and handlers to BetKeyboardContent.
 * BetKeyboardContent collects that flow and stacks, from top to bottom: the stake, an animated
 * description, three quick-amount buttons, a digit keypad and a continue box. Digit taps send the
 * digit's value to onClickKeyboard and quick buttons send a preset amount to onChangeValue, and
 * the view model turns these into the stake. A Dismiss event from the view model calls dimiss.
 */
package app.bet.keyboard

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics.events.SelvaTiaOrigin
import app.lifecycle.BindLifecycleCallbacks
import app.lifecycle.collectWithLifecycle
import dagger.hilt.android.EntryPointAccessors
import app.log.AppLog
import app.ui.banner.UpgradeBanner
import app.ui.modifier.clickableWithId
import app.ui.text.AnimatedText
import app.theme.AppFontFamily
import app.theme.AppTheme
import app.ui.transition.Crossfade
import app.ui4.capitalize as capitalizeFirst
import app.ui4.findActivity
import app.ui4.formatCompactCount
import kotlinx.coroutines.flow.StateFlow
import com.selmenix.squad.R

/**
 * Shows a coin count, formatted with formatCompactCount, next to a large coin icon;
 * BetKeyboardContent passes it the current stake.
 */
@Composable
fun showCoinBalance(coins: Long) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        AnimatedText(
            text = coins.formatCompactCount(),
            style = TextStyle(
                fontFamily = AppFontFamily,
                fontWeight = FontWeight.W700,
                fontSize = 35.sp,
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The icon has no content description and is moved 1.5dp down from the text's row
        // position.
        Image(
            painter = painterResource(R.drawable.ic_coin_big),
            contentDescription = null,
            modifier = Modifier
                .size(25.dp)
                .offset(y = 1.5.dp),
        )
    }
}

/**
 * Stateless layout that receives the flow itself rather than a snapshot, so recomposition on new
 * state stays inside this function. onClickKeyboard is wired to the keypad digits, onChangeValue
 * to the quick-amount buttons, onErase to the erase key, onClickContinue to the bottom box, and
 * onClubSeeMore to the upgrade banner.
 */
@Composable
fun BetKeyboardContent(
    state: StateFlow<GameKeyboardUiState>,
    onClickKeyboard: (Long) -> Unit,
    onChangeValue: (Long) -> Unit,
    onErase: () -> Unit,
    onClickContinue: () -> Unit,
    onClubSeeMore: (SelvaTiaOrigin) -> Unit
) {
    // collectAsState starts from the StateFlow's current value and recomposes this function on
    // each new emission.
    val uiState by state.collectAsState()
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        showCoinBalance(uiState.stake)
        Spacer(modifier = Modifier.height(12.dp))
        // The description is a StakeEvent; AnimatedBetContent decides whether it shows a banner, a
        // potential-win row or nothing.
        AnimatedBetContent(state = uiState.description, onClubSeeMore)

        Spacer(modifier = Modifier.height(12.dp))

        // Quick buttons report absolute preset amounts, while the keypad below reports single
        // digits to a different callback.
        QuickAmountButtons(uiState.defaultValues, onNumberClick = onChangeValue)
        Spacer(modifier = Modifier.height(12.dp))

        KeypadGrid(onErase, onNumberClick = onClickKeyboard)

        Spacer(modifier = Modifier.height(12.dp))

        // Modifier order matters here: the 12dp horizontal padding comes before clickable and
        // background. That makes the side margins neither clickable nor tinted, and the tap area
        // matches the 48dp rounded box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .height(48.dp)
                .composed {
                    // Clickable without a ripple indication
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onClickContinue() }
                }
                .background(Color(0xFFF3EBFC), RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.Center
        ) {
            // The label uses the theme's primary color on the light tinted background.
            Text(
                text = stringResource(R.string.common_continue),
                style = TextStyle(
                    fontFamily = AppFontFamily,
                    fontWeight = FontWeight.W700,
                    fontSize = 16.sp,
                    color = AppTheme.colors.primary
                )
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * A preset button that always reports its own amount rather than its label. The test id is the
 * amount appended to a prefix, so 500 gives "DefaultButtonsRow500". Two buttons with equal amounts
 * would share an id.
 */
@Composable
fun AmountButton(
    modifier: Modifier = Modifier,
    amount: Long,
    label: String,
    onClick: (Long) -> Unit
) {
    // The wrapper lambda keeps its identity across recompositions and is rebuilt only when onClick
    // or amount changes.
    val onAmountClick = remember(onClick, amount) { { onClick(amount) } }
    // clickable comes first, so the whole pill, including its 8dp vertical padding, reacts to
    // taps, and the circle-shaped background is drawn under the padded content.
    Column(
        modifier = modifier
            .clickableWithId(id = "DefaultButtonsRow$amount", onClick = onAmountClick)
            .background(Color(0xFFF2F3F8), CircleShape)
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = label,
            style = TextStyle(
                fontFamily = AppFontFamily,
                fontWeight = FontWeight.W600,
                fontSize = 17.sp,
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )
        )
        // Second line: the compact amount followed by the localized coins word.
        Text(
            text = "${amount.formatCompactCount()} ${stringResource(R.string.coins)}",
            style = TextStyle(
                fontFamily = AppFontFamily,
                fontWeight = FontWeight.W600,
                fontSize = 11.sp,
                color = Color(0xFF796E97),
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Three equal-width buttons with 8dp gaps. The "25%" and "50%" labels are fixed text, and the
 * amounts come straight from defaultValues.quarter, half and full, so the labels are never
 * computed from the amounts.
 */
@Composable
fun QuickAmountButtons(defaultValues: StakeDefaultValues, onNumberClick: (Long) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth()) {
        AmountButton(
            Modifier
                .weight(1f), defaultValues.quarter, "25%", onNumberClick
        )
        Spacer(modifier = Modifier.width(8.dp))
        AmountButton(
            Modifier
                .weight(1f), defaultValues.half, "50%", onNumberClick
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The third label is the short "maximum" string passed through capitalizeFirst.
        AmountButton(
            Modifier
                .weight(1f), defaultValues.full, stringResource(R.string.common_maximum_short).capitalizeFirst(), onNumberClick
        )
    }
}

/**
 * Digit key whose text is parsed with toLong on every click. In this file it only receives "0" to
 * "9", so onNumberClick gets 0 to 9; text that is not a number would throw NumberFormatException
 * when tapped.
 */
@Composable
fun NumberKey(
    modifier: Modifier = Modifier,
    text: String,
    onNumberClick: (Long) -> Unit
) {
    val haptic = LocalHapticFeedback.current
    // The same interaction source is given to the Button below, so pressed reflects that button's
    // own presses.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // The container fades between white and light gray while the key is held.
    val backgroundColor by animateColorAsState(
        targetValue = if (pressed) Color.LightGray else Color.White,
        label = ""
    )
    val keyTextStyle = TextStyle(
        fontFamily = AppFontFamily,
        fontWeight = FontWeight.W400,
        fontSize = 24.sp,
        color = AppTheme.colors.textPrimary
    )

    // Haptic feedback fires before the callback, so the user gets it even if the callback is slow.
    Button(
        onClick = {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            onNumberClick(text.toLong())
        },
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor),
        interactionSource = interactionSource
    ) {
        Text(text, style = keyTextStyle)
    }
}

/**
 * Works like NumberKey, but sends no value and draws the erase icon instead of a digit.
 */
@Composable
fun EraseKey(
    modifier: Modifier = Modifier,
    onErase: () -> Unit
) {
    val haptic = LocalHapticFeedback.current
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val backgroundColor by animateColorAsState(
        targetValue = if (pressed) Color.LightGray else Color.White,
        label = ""
    )
    val keyTextStyle = TextStyle(
        fontFamily = AppFontFamily,
        fontWeight = FontWeight.W400,
        fontSize = 24.sp,
        color = AppTheme.colors.textPrimary
    )

    Button(
        onClick = {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            onErase()
        },
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor),
        interactionSource = interactionSource
    ) {
        // The icon and the placeholder text overlap in one centered box.
        Box(contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(R.drawable.vector_erase),
                contentDescription = null,
                tint = AppTheme.colors.textPrimary
            )
            // Empty text with the number keys' style gives this key the same height
            Text("", style = keyTextStyle)
        }
    }
}

/**
 * Entry point that binds the keyboard to a view model for lorroLixId and closes it through dimiss.
 * When onClubSeeMore is not given, it falls back to NoOpConsumer.
 */
@Composable
fun GameBetKeyboard(
    lorroLixId: String,
    dimiss: () -> Unit,
    onClubSeeMore: (SelvaTiaOrigin) -> Unit = NoOpConsumer,
) {
    AppLog.forest.setExplicitTag("Keyboard")
    // This runs on every composition of this function, not only once.
    AppLog.forest.verbose(lorroLixId)
    // The activity is needed because the Hilt entry point below is resolved from it.
    val activity = findActivity()
    // If no ViewModelStoreOwner is in scope, checkNotNull throws IllegalStateException with this
    // message.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // A new factory object is built on each composition, but it is only used when the store has no
    // view model for the key. create casts the built object to T without a check.
    val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Gets the StakeStateSource entry point from the activity's Hilt components; its
            // getStakeState result creates the view model for this id.
            return EntryPointAccessors.fromActivity(activity, StakeStateSource::class.java)
                .getStakeState()
                .create(lorroLixId = lorroLixId) as T
        }

    }
    // The key includes the id, so id "42" maps to "GameBetKeyboard42". Different ids get separate
    // view models in the same owner, and the same id reuses the stored one without calling the
    // factory.
    val viewModel = viewModel<BetKeyboardViewModel>(
        key = "GameBetKeyboard$lorroLixId",
        viewModelStoreOwner = owner,
        factory = factory,
    )
    viewModel.BindLifecycle()
    // onStart is forwarded to the view model each time the start callback fires.
    BindLifecycleCallbacks(
        onStart = {
            viewModel.onStart()
        }
    )

    AppLog.forest.setExplicitTag("Keyboard")
    AppLog.forest.verbose("1 -> GameBetKeyboard: $lorroLixId, viewModel: ${viewModel.hashCode()}")
    // Rebuilt only when dimiss changes. Only StakeDismissEvent.Dismiss closes the keyboard; any
    // other event is ignored here.
    val onDismissEvent: (StakeDismissEvent) -> Unit = remember(dimiss) {
        {
            if (it == StakeDismissEvent.Dismiss) {
                dimiss()
            }
        }
    }
    // Dismiss events are collected through collectWithLifecycle on the view model.
    viewModel.collectWithLifecycle(block = onDismissEvent)
    // Method references connect each UI action directly to a view model handler.
    BetKeyboardContent(
        viewModel.uiStateFlow,
        viewModel::onClickKeyboard,
        viewModel::onChangeValue,
        viewModel::onErase,
        viewModel::onEnd,
        onClubSeeMore = onClubSeeMore
    )
}

/**
 * Phone-style layout: 1-2-3 on the top row, then 4-6 and 7-9, with 0 centered on the bottom row
 * and erase to its right.
 */
@Composable
fun KeypadGrid(
    onErase: () -> Unit,
    onNumberClick: (Long) -> Unit
) {
    // Used only by the blank bottom-left cell, so its empty text is measured with the same font as
    // the digit keys.
    val keyTextStyle = TextStyle(
        fontFamily = AppFontFamily,
        fontWeight = FontWeight.W400,
        fontSize = 24.sp,
        color = AppTheme.colors.textPrimary
    )
    // The rows are placed directly into the caller's column
    listOf("123", "456", "789").forEach { rowStr ->
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each character of the row string becomes its own key with weight 1, so the three
            // keys split the width equally.
            rowStr.forEach { char ->
                NumberKey(
                    text = char.toString(),
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 0.dp),
                    onNumberClick = onNumberClick
                )
            }
        }
    }
    // The bottom row keeps the three-column grid: a blank cell, zero, then erase.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Empty cell to the left of the zero key
        Box(modifier = Modifier.weight(1f)) {
            Text(
                "",
                modifier = Modifier.padding(vertical = 0.dp),
                style = keyTextStyle
            )
        }
        NumberKey(
            text = "0",
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 0.dp),
            onNumberClick = onNumberClick
        )
        // The erase key takes the same weight as a digit key, so it lines up under 9.
        EraseKey(
            modifier = Modifier
                .weight(1f),
            onErase = onErase
        )
    }
}

/**
 * Switches between description variants with a 400ms crossfade, while animateContentSize animates
 * size changes. The content key is the event's Java class via StateClassGetter, so two
 * PotentialStake values share a key and a StakeMessage gets a different one.
 */
@Composable
fun AnimatedBetContent(
    state: StakeEvent,
    onClubSeeMore: (SelvaTiaOrigin) -> Unit
) {

    Crossfade(
        targetState = state,
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .animateContentSize(),
        animationSpec = tween(durationMillis = 400),
        contentKey = StateClassGetter,
        label = "crossDescription",
    ) {
        // Only StakeMessage and PotentialStake draw anything; every other StakeEvent leaves the
        // area empty.
        when(it) {
            is StakeEvent.StakeMessage -> {
                // Kept across recompositions until onClubSeeMore changes; the origin reported is
                // always SelvaTiaOrigin.Default.
                val onBannerClick = remember(onClubSeeMore) {
                    { onClubSeeMore(SelvaTiaOrigin.Default) }
                }
                // The banner's appearance comes entirely from the event's gamesInfoBannerUiState.
                UpgradeBanner(
                    state = it.gamesInfoBannerUiState,
                    onClick = onBannerClick
                )
            }

            is StakeEvent.PotentialStake -> {
                // Title on the left; the weighted spacer pushes the amount and coin icon to the
                // right edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFFF2F3F8), RoundedCornerShape(8.dp))
                        .padding(vertical = 11.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    ) {
                    Text(
                        stringResource(R.string.games_bet_flow_bottom_title_potential),
                        style = TextStyle(
                            fontFamily = AppFontFamily,
                            fontWeight = FontWeight.W600,
                            fontSize = 14.sp,
                            color = AppTheme.colors.textPrimary,
                            textAlign = TextAlign.Center
                        )
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    // The potential win value, formatted compactly.
                    Text(
                        it.value.formatCompactCount(),
                        style = TextStyle(
                            fontFamily = AppFontFamily,
                            fontWeight = FontWeight.W600,
                            fontSize = 14.sp,
                            color = AppTheme.colors.textPrimary,
                            textAlign = TextAlign.Center
                        )
                    )

                    Spacer(
                        modifier = Modifier.width(2.dp),
                    )

                    // Medium coin icon, moved 1.5dp down to sit beside the 14sp amount.
                    Image(
                        painter = painterResource(id = R.drawable.ic_coin_medium),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .offset(y = 1.5.dp)
                    )
                }
            }

            else -> {
            }
        }
    }
}
