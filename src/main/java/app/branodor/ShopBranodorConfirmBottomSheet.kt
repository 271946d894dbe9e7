/*
 * Confirmation bottom sheet for buying one box, built entirely from the
 * ShopBranodorConfirmBottomSheetState passed to the constructor. From top to bottom it shows a
 * handle, the box artwork, a title, a "purchase <boxName>?" line, the subcategory grid and a buy
 * button. The button label is the formatted price followed by a coin or diamond icon. Tapping the
 * button emits Confirm with the host Activity and the box id, and dismissing the sheet emits
 * Dismiss; both go out through emitEvent.
 */
package app.branodor

import android.app.Activity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ModalBottomSheetState as SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.AnimatedButton
import app.button.ButtonsTypeText
import app.content.ContentItem
import app.modal.BaseSheet
import app.modal.BottomSheetEvent
import app.ui.icons.RewardIcons
import app.shop5.PriceOption
import app.theme.AppFontFamily
import app.avatar4.AvatarRow
import app.viewmodel.flow.findActivity
import com.selmenix.squad.R
import kotlinx.coroutines.launch

class ShopBranodorConfirmBottomSheet(
    private val state: ShopBranodorConfirmBottomSheetState
) : BaseSheet() {
    /**
     * The two outcomes this sheet reports: Confirm from the buy button and Dismiss from onDismiss.
     */
    sealed class ShopBranodorConfirmEvent : BottomSheetEvent {
        /**
         * Confirm is only emitted when an Activity was found from the composition, so a receiver
         * never gets a null activity.
         */
        data class Confirm(
            val activity: Activity,
            val boxId: String
        ) : ShopBranodorConfirmEvent()
        data object Dismiss : ShopBranodorConfirmEvent()
    }

    override val backgroundColor: Color = Color.Transparent

    /**
     * Turns a dismissal into the Dismiss event, so listeners see dismissal the same way they see
     * confirmation.
     */
    override suspend fun onDismiss() {
        emitEvent(ShopBranodorConfirmEvent.Dismiss)
    }

    @Composable
    override fun ColumnScope.ContentScope(sheetState: SheetState) {
        // Navigation bar height; the final spacer adds it so the button is not hidden under the
        // system bar.
        val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        // The click handler calls emitEvent from a coroutine, so it launches in this scope, which
        // belongs to the composition.
        val scope = rememberCoroutineScope()
        // May be null; in that case a button tap emits nothing.
        val activity = findActivity()
        ShopBranodorSeparator()
        Spacer(Modifier.height(4.dp))
        // Draws the box assets over the bg_shop_branodor drawable in a centered strip 76dp wide,
        // scaled to fill that width.
        AvatarRow(
            Modifier
                .align(Alignment.CenterHorizontally)
                .width(76.dp),
            state.state.assets,
            R.drawable.bg_shop_branodor,
            ContentScale.FillWidth
        )
        Spacer(Modifier.height(20.dp))
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.shop_sheet_confirm_title),
            style = TextStyle(
                color = Color.White,
                fontSize = 22.sp,
                fontFamily = AppFontFamily,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(Modifier.height(4.dp))
        // Joins the resolved common_purchase text, a space, the box name and a question mark; for
        // example, "Buy" and "Gold" give "Buy Gold?".
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp),
            text = "${stringResource(R.string.common_purchase)} ${state.boxName}?",
            style = TextStyle(
                color = Color(0xFF32024F).copy(alpha = 0.8f),
                fontSize = 16.sp,
                fontFamily = AppFontFamily,
                fontWeight = FontWeight.Medium
            )
        )
        Spacer(Modifier.height(24.dp))
        // Lays out the box's subcategories at Medium item size, centered horizontally.
        CategoryGrid(
            Modifier.align(Alignment.CenterHorizontally),
            ShopBranodorItemSize.Medium,
            state.state.subcategories
        )
        Spacer(Modifier.height(24.dp))
        // The label is always three parts: item_buy formatted with price.displayText(), a space,
        // then the small coin icon for CoinsPrice, the small diamond icon for DiamondsPrice, or an
        // empty text for any other PriceOption. buttonEnable selects both the style (tonal when
        // false, filled when true) and maximumState.
        AnimatedButton(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(54.dp)
                .align(Alignment.CenterHorizontally),
            type = if (!state.buttonEnable) {
                ButtonsTypeText.tonal
            } else {
                ButtonsTypeText.filled
            },
            text = listOf(
                ContentItem.Text(
                    text = stringResource(
                        R.string.item_buy,
                        state.price.displayText()
                    )
                ),
                ContentItem.Text(text = " "),
                when (state.price) {
                    is PriceOption.CoinsPrice -> ContentItem.AppIcons(
                        icon = RewardIcons.coinIcons.Small
                    )
                    is PriceOption.DiamondsPrice -> ContentItem.AppIcons(
                        icon = RewardIcons.diamondIcons.Small
                    )
                    else -> ContentItem.Text(text = "")
                }
            ),
            maximumState = state.buttonEnable,
            onClick = {
                scope.launch {
                    // If no Activity was found, return@launch ends the coroutine before Confirm is
                    // built, so no event is emitted.
                    emitEvent(ShopBranodorConfirmEvent.Confirm(
                        activity = activity ?: return@launch,
                        boxId = state.boxId
                    ))
                }
            }
        )
        // Adds 24dp to the navigation bar inset; for example, a 48dp inset gives a 72dp bottom
        // gap.
        Spacer(Modifier.height(bottomInset + 24.dp))
    }
}
