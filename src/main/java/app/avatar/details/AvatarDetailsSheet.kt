/*
 * Shows a purchase sheet for an avatar item: AvatarDetailsScreen obtains the Hilt view model,
 * collects its UI state and handles its one-shot effects, then hands state and the view model's
 * buy and cancel handlers to AvatarDetailsContent. AvatarDetailsContent draws what the state
 * describes and reports clicks through callbacks; its only own state is the cancel button's
 * enabled flag. Weighted spacers split the column's spare height around the details block.
 */
package app.avatar.details

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selmenix.telsato.ui.bottomsheet.details.AvatarBottomSheetDetailsViewModel
import com.selmenix.squad.R
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import app.button.ButtonWithText
import app.button.ButtonType
import app.button.IconData
import app.currency.CurrencyLabel
import app.box.events.CurrencyType
import app.flowstate.CollectEffects as EffectHandler
import app.items.SmallItemsRow
import androidx.compose.ui.text.font.FontWeight

@Composable
fun AvatarDetailsContent(
    modifier: Modifier = Modifier,
    state: AvatarBottomSheetDetailsUiState,
    onBuyClick: () -> Unit = {},
    onCancelClick: () -> Unit = {}
) {
    // Back press behaves like the cancel button
    BackHandler(enabled = true) {
        // The handler stays enabled while this content is composed, so a back press never reaches
        // an outer handler.
        onCancelClick()
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(0.8f)
        ) {
            // With a null offerPercent the row is skipped, and the weighted spacer still pushes
            // the currency label to the right edge.
            state.offerPercent?.let {
                SmallItemsRow(it, Modifier.height(34.dp))
            }

            Spacer(
                modifier = Modifier.weight(1f)
            )

            CurrencyLabel(
                modifier = Modifier.height(35.dp),
                currency = CurrencyType.DIAMONDS,
                color = LocalAppColors.current.accent,
                style = fromFamilyWeight(family = AppFontFamily, weight = FontWeight.W600)
                    .withColor(LocalAppColors.current.textPrimary)
                    .withFontSize(16.sp)
            )
        }

        // Together with the weight-4 spacer below, spare height is split 1:2 around the details
        // block; 300dp spare gives 100dp above and 200dp below.
        Spacer(
            modifier = Modifier.weight(2f)
        )

        DetailsSheet(Modifier.height(120.dp), state)

        Spacer(
            modifier = Modifier.weight(4f)
        )

        ButtonWithText(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(56.dp),
            type = ButtonType.Primary,
            enabled = state.isBuyEnable,
            text = if (state.price == 0) {
                stringResource(R.string.rewards_diamonds_locked_button_title)
            } else {
                stringResource(R.string.avatar_item_buy, state.price)
            },
            fontSize = 18.sp,
            endIcon = IconData(R.drawable.ic_diamond_medium, 32.sp),
            onClick = onBuyClick
        )

        Spacer(modifier = Modifier.height(8.dp))

        // remember keeps the flag across recompositions; once the first click clears it, nothing
        // sets it back, so the cancel button calls onCancelClick at most once per composition.
        val isEnabled = remember {
            mutableStateOf(true)
        }

        ButtonWithText(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(56.dp),
            type = ButtonType.Secondary,
            enabled = isEnabled.value,
            text = stringResource(R.string.avatar_item_cancel),
            fontSize = 18.sp,
            onClick = {
                isEnabled.value = false
                onCancelClick.invoke()
            }
        )

        // Keeps the buttons above the system bars
        Spacer(
            modifier = Modifier.height(
                WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 8.dp
            )
        )
    }
}

@Composable
fun AvatarDetailsScreen(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {}
) {
    val viewModel: AvatarBottomSheetDetailsViewModel = hiltViewModel()
    viewModel.BindLifecycle()
    // The screen recomposes with each new value from uiStateFlow.
    val uiState  by viewModel.uiStateFlow.collectAsState()
    val context = LocalContext.current

    EffectHandler(viewModel) { effect ->
        when(effect) {
            // GoBack closes the sheet through the caller's onDismiss, and toasts use the
            // composition's context.
            DetailsUiEffect.GoBack -> onDismiss()
            is DetailsUiEffect.DisplayToast -> {
                Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    AvatarDetailsContent(
        modifier = modifier,
        onBuyClick = viewModel::onBuyItemClick,
        onCancelClick = viewModel::onCancelClick,
        state = uiState
    )
}
