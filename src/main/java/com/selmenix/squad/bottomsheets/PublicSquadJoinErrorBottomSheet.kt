/*
 * Renders a modal bottom-sheet warning with a fixed title, the message passed to the constructor,
 * and one confirm button whose only action is to hide the sheet. Content is the BaseSheet hook
 * that draws the body and receives the sheet's state object. A coroutine scope remembered for this
 * composition runs the suspending hide call from the click handler. No event is emitted, so
 * dismissing the sheet is the whole result of the button.
 */
package com.selmenix.squad.bottomsheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.graphics.paint.Color2
import app.graphics.paint.sheetBackground
import app.modal.BaseSheet
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import androidx.compose.ui.Alignment as AlignmentConstants
import com.selmenix.squad.R
import androidx.compose.material.ModalBottomSheetState as ProfileDataSource
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.navigationBarsPadding
import kotlinx.coroutines.launch
import ui.autosize.SpacerHeight
import ui.corner.CornerShapes
import androidx.compose.ui.text.font.FontWeight
import app.button.ButtonWithText

class PublicSquadJoinErrorBottomSheet(
    private val text: String
) : BaseSheet() {

    @Composable
    override fun Content(
        columnScope: ColumnScope,
        sheetState: ProfileDataSource
    ) {
        // A click lambda cannot call the suspending hide() directly, so it is launched in this
        // scope, which is cancelled when the content leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // The background is applied before the horizontal padding, so the sheet colour fills the
        // full width while the children sit 24dp in from each edge.
        Column(
            modifier = Modifier
                .background(Color2.sheetBackground)
                .padding(horizontal = 24.dp),
            horizontalAlignment = AlignmentConstants.CenterHorizontally
        ) {
            SpacerHeight(10.dp)
            // Drag handle
            Spacer(
                modifier = Modifier
                    .align(AlignmentConstants.CenterHorizontally)
                    .width(32.dp)
                    .height(4.dp)
                    .background(LocalSelmenixColors.current.warmGreyLightBis, CornerShapes.defaultShape)
            )
            SpacerHeight(24.dp)
            // The title is a fixed resource; only the body text below varies per instance.
            Text(
                text = stringResource(R.string.squads_action_warning_title),
                style = fromFamilyWeight(SelmenixFontFamily, FontWeight.W700).withFontSize(24.sp)
                    .withColor(LocalSelmenixColors.current.newSelmenixDark),
                modifier = Modifier.fillMaxWidth()
            )
            SpacerHeight(16.dp)
            Text(
                text = text,
                style = fromFamilyWeight(SelmenixFontFamily, FontWeight.W400).withFontSize(16.sp)
                    .withColor(LocalSelmenixColors.current.warmGrey),
                modifier = Modifier.fillMaxWidth()
            )
            SpacerHeight(40.dp)
            // Tapping only launches hide(), which animates the sheet away inside the coroutine;
            // nothing else is reported to the caller.
            ButtonWithText(
                onClick = {
                    coroutineScope.launch {
                        sheetState.hide()
                    }
                },
                text = stringResource(R.string.squads_action_warning_category_limit_confirmation),
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth()
            )
            // The 30dp gap plus a spacer sized by the navigation-bar inset keep the button clear
            // of the system navigation bar.
            SpacerHeight(30.dp)
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}
