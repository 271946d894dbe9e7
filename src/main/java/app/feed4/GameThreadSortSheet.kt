/*
 * Shows a bottom sheet where the user picks a thread sort order and confirms it. showSortSheet
 * reads the GAME_THREAD_EVENTS experiment from the navigator in a composition local and passes it,
 * with the starting sort and a wrapped onApply, to sortSheetContent. sortSheetContent keeps the
 * selected sort and a loading flag as remembered state and draws one sortOptionRow per allowed
 * SortType. Tapping a row only changes that local selection; the caller gets nothing until Apply
 * sends the current pick. Labels come from sortTypeLabel, which maps each SortType to a string
 * resource.
 */
package app.feed4

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.AppButton
import app.button.ButtonsTypeText
import app.game.ExperimentManager
import app.game.ExperimentManager.ExperimentFlag
import app.game.FullScreenNavigatorHolder
import com.selmenix.squad.R

/**
 * A swipe or outside tap calls only onDismiss and leaves the caller's sort as it was; onDismiss
 * does nothing by default.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showSortSheet(
    initialSortType: SortType,
    onApply: (SortType) -> Unit,
    onDismiss: () -> Unit = {}
) {
    val sheetState = rememberModalBottomSheetState()
    // The composition-local navigator is cast to ExperimentManager, so the sheet needs that
    // implementation provided above it to read experiment flags.
    val fullScreenNavigator = FullScreenNavigatorHolder.localFullScreenNavigator.current as ExperimentManager

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.navigationBarsPadding(),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
        content = {
            val showGamesNewsFirst = fullScreenNavigator.isEnabled(ExperimentFlag.GAME_THREAD_EVENTS)
            val onSelect = remember(onApply) { SortTypeCallbackAdapter(onApply) }
            sortSheetContent(initialSortType, showGamesNewsFirst, onSelect)
        }
    )
}

@Composable
private fun sortOptionRow(
    modifier: Modifier = Modifier,
    sortType: SortType,
    selected: Boolean,
    onClick: () -> Unit
) {
    Row(
        // Clickable without a ripple indication
        modifier = modifier.composed {
            // Remembered inside composed, so each row keeps one interaction source across
            // recompositions.
            val interactionSource = remember { MutableInteractionSource() }
            clickable(interactionSource = interactionSource, indication = null, onClick = ActionThenUnitAdapter(onClick))
        },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The RadioButton gets a null onClick, so it only shows state and the row handles taps;
        // Crossfade fades between the checked and unchecked looks.
        Crossfade(targetState = selected, modifier = Modifier.size(24.dp), label = "") { isSelected ->
            RadioButton(selected = isSelected, onClick = null)
        }
        Spacer(modifier = Modifier.width(8.dp))
        // A selected label animates to the accent purple, and an unselected one fades back to
        // black.
        val textColor by animateColorAsState(
            targetValue = if (selected) Color(0xFF6B28E6) else Color.Black,
            label = ""
        )
        Text(
            text = sortType.sortTypeLabel(),
            style = TextStyle(
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

@Composable
private fun sortSheetContent(
    sortType: SortType,
    showGamesNewsFirst: Boolean = false,
    onApply: (SortType) -> Unit
) {
    var isLoading by remember { mutableStateOf(false) }
    // Seeded from sortType only on first composition; with no key, a new sortType argument does
    // not reset the selection while the sheet stays shown.
    var selectedSortType by remember { mutableStateOf(sortType) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, top = 8.dp, bottom = 32.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.common_sortBy),
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal
            )
        )

        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(16.dp))

        // The games-news sort option is only offered when its experiment is enabled
        val options = SortType.entries.filter { showGamesNewsFirst || it != SortType.GamesNewsFirst }

        // Rows follow enum declaration order. With the flag off only MostRecent and TopVotes
        // appear, so an initial GamesNewsFirst leaves no row selected, yet Apply still sends
        // GamesNewsFirst.
        for (type in options) {
            val isSelected = type == selectedSortType
            // Keyed on type so each row keeps a stable click lambda; a tap only updates the local
            // selection, which recomposes the rows.
            val onClick = remember(type) { { selectedSortType = type } }
            sortOptionRow(
                modifier = Modifier,
                sortType = type,
                selected = isSelected,
                onClick = onClick
            )
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(8.dp))
        }

        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(8.dp))

        val applyButtonModifier = Modifier
            .height(48.dp)
            .fillMaxWidth()

        val applyText = stringResource(R.string.common_apply)
        val btnLoading = isLoading
        // The lambda reads selectedSortType when clicked, so it sends the latest pick even though
        // it is rebuilt only when onApply changes.
        val onConfirm = remember(onApply) {
            {
                // Set before the callback so the button shows its loading state; nothing here
                // clears it or hides the sheet, which is left to the onApply handler.
                isLoading = true
                onApply(selectedSortType)
            }
        }

        AppButton(
            modifier = applyButtonModifier,
            style = ButtonsTypeText.filled,
            text = applyText,
            isLoading = btnLoading,
            onClick = onConfirm
        )
    }
}

@Composable
fun SortType.sortTypeLabel(): String {
    // The when covers the three SortType values with no else, so a new entry won't compile until
    // it gets a label resource here.
    val stringRes = when (this) {
        SortType.MostRecent -> R.string.game_thread_sheet_mostRecent
        SortType.GamesNewsFirst -> R.string.game_thread_sheet_gamesNews
        SortType.TopVotes -> R.string.game_thread_sheet_topVotes
    }
    return stringResource(id = stringRes)
}
