/*
 * Renders a fixed-content bottom sheet that shows a title and subtitle taken from its UI state,
 * followed by one confirmation button. The layout is a single white, horizontally padded column:
 * drag handle, title, subtitle, then the button, separated by fixed spacers. Pressing the button
 * only hides the sheet through the `SheetState` passed to `Content`; no event is emitted.
 */
package com.selmenix.squad.bottomsheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ModalBottomSheetState as SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R
import app.avatar.bottomsheet.textStyle
import kotlinx.coroutines.launch
import ui.autosize.SpacerHeight
import androidx.compose.ui.graphics.Color
import app.modal.BaseSheet
import androidx.compose.ui.text.font.FontWeight
import app.button.ButtonWithText
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.fontStyle
import app.theme.withColor

class PublicSquadReportedRulesBottomSheet(
    private val state: PublicSquadReportedRulesBottomSheetUiState,
) : BaseSheet() {
    @Composable
    override fun Content(columnScope: ColumnScope, sheetState: SheetState) {
        // Needed because `sheetState.hide()` is a suspend call and cannot run directly inside the
        // click lambda. This scope is cancelled when `Content` leaves composition.
        val coroutineScope = rememberCoroutineScope()
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(start = 24.dp, end = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The vertical rhythm is 10, 24, 16, 40 and 30 dp between elements. Changing one
            // shifts everything below it.
            SpacerHeight(height = 10.dp)
            // Drag handle
            Spacer(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(32.dp)
                    .height(4.dp)
                    .background(LocalAppColors.current.sheetHandle, CircleShape)
            )
            SpacerHeight(height = 24.dp)
            // The title uses 24-size W700 text in the brand colour and fills the width, so long
            // titles wrap rather than stretch the sheet.
            Text(
                text = state.title,
                modifier = Modifier.fillMaxWidth(),
                style = textStyle(24, fontStyle(AppFontFamily, FontWeight.W700))
                    .withColor(LocalAppColors.current.brandColor)
            )
            SpacerHeight(height = 16.dp)
            // The subtitle is a smaller (16, W400) grey line. Like the title, it comes straight
            // from the state with no fallback for empty text.
            Text(
                text = state.subtitle,
                modifier = Modifier.fillMaxWidth(),
                style = textStyle(16, fontStyle(AppFontFamily, FontWeight.W400))
                    .withColor(LocalAppColors.current.grey)
            )
            SpacerHeight(height = 40.dp)

            // This is the sheet's only action, and its label is a fixed string resource rather
            // than part of the state.
            ButtonWithText(
                modifier = Modifier.height(56.dp).fillMaxWidth(),
                text = stringResource(R.string.squads_action_warning_confirmation),
                onClick = {
                    coroutineScope.launch {
                        // The sheet is hidden without calling `emitEvent`, so callers get no
                        // result from this button.
                        sheetState.hide()
                    }
                }
            )

            SpacerHeight(height = 30.dp)
            // Without a size of its own, this spacer's height equals the bottom navigation-bar
            // inset. That keeps the button clear of the system bar.
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}
