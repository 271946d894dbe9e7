/*
 * Shows a confirmation sheet before joining a squad: the avatar, name and member count from a
 * PublicSquadInfoBottomSheetUiState, three fixed rule rows, and Cancel and Join buttons. Content,
 * the BaseSheet hook, lays these out in a scrolling column capped below the available height, and
 * RulesSection draws each rule row. Cancel hides the sheet through its state, while Join emits an
 * OnJoin event carrying the squad's publicId and public flag. Both buttons run their work in a
 * coroutine scope remembered for the composition.
 */
package com.selmenix.squad.bottomsheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.ModalBottomSheetState as SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonWithText
import app.button.ButtonType
import com.selmenix.squad.R
import com.selmenix.squad.ui.SquadAvatarView
import kotlinx.coroutines.launch
import app.modal.BaseSheet
import app.modal.BottomSheetEvent
import ui.autosize.SpacerWidth as HorizontalSpacer
import ui.autosize.SpacerHeight as VerticalSpacer
import app.theme.AppFontFamily
import app.theme.AppTheme
import theme.SectionTitleTextStyle
import app.theme.textStyle
import app.theme.withColor
import app.theme.withFontSize

/**
 * The state is fixed at construction, so showing a different squad needs a new sheet instance.
 */
class PublicSquadJoinInfoBottomSheet(private val state: PublicSquadInfoBottomSheetUiState) :
    BaseSheet() {

    /**
     * This is the only event the sheet emits; because the class is sealed, a when over Event is
     * exhaustive.
     */
    sealed class Event : BottomSheetEvent {
        data class OnJoin(val publicId: String, val isPublicSquad: Boolean) : Event()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(
        columnScope: ColumnScope,
        sheetState: SheetState
    ) {
        // hide() and emitEvent are launched from plain click lambdas, and this scope is cancelled
        // when the content leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // BoxWithConstraints exposes maxHeight, the height available to the sheet, which bounds
        // the column below.
        BoxWithConstraints {
            // heightIn comes before verticalScroll so the scroll viewport is bounded: with 800dp
            // available the column is at most 760dp tall, and longer content scrolls inside it
            // instead of growing past the sheet.
            Column(
                modifier = Modifier
                    .background(Color.Transparent)
                    .heightIn(max = maxHeight * 0.95f)
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                VerticalSpacer(height = 10.dp)
                // Drag handle
                Spacer(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .width(32.dp)
                        .height(4.dp)
                        .background(AppTheme.colors.sheetHandle, CircleShape)
                )
                VerticalSpacer(height = 24.dp)
                Text(
                    text = stringResource(id = R.string.squads_action_join_title),
                    textAlign = TextAlign.Center,
                    style = withColor(
                        withFontSize(textStyle(AppFontFamily, FontWeight.SemiBold), 24.sp),
                        AppTheme.colors.textPrimary
                    )
                )
                VerticalSpacer(height = 40.dp)
                SquadAvatarView(squadAvatarModel = state.avatar, height = 120.dp)
                VerticalSpacer(height = 3.dp)
                // The name and member count come verbatim from the state; the count string was
                // already formatted by the mapper.
                Text(
                    text = state.name,
                    style = withColor(
                        withFontSize(textStyle(AppFontFamily, FontWeight.Bold), 34.sp),
                        AppTheme.colors.textPrimary
                    )
                )
                Text(
                    text = state.usersCount,
                    style = withColor(
                        withFontSize(textStyle(AppFontFamily, FontWeight.Normal), 16.sp),
                        AppTheme.colors.textSecondary
                    )
                )
                VerticalSpacer(height = 48.dp)
                // Aligning to Start overrides the column's centre alignment, so the rules heading
                // sits at the left edge above the rule rows.
                Text(
                    text = stringResource(R.string.squads_action_join_rules_title),
                    modifier = Modifier.align(Alignment.Start),
                    style = withColor(SectionTitleTextStyle, AppTheme.colors.textPrimary)
                )
                VerticalSpacer(height = 16.dp)
                // The three rule rows are static: their icons and texts never depend on the squad
                // state.
                RulesSection(
                    R.drawable.ic_leaderboard_clock,
                    stringResource(id = R.string.squads_action_join_rules_keep_calm_title),
                    stringResource(id = R.string.squads_action_join_rules_keep_calm_description)
                )
                VerticalSpacer(height = 16.dp)
                RulesSection(
                    R.drawable.ic_badge_champ,
                    stringResource(id = R.string.squads_action_join_status_title),
                    stringResource(id = R.string.squads_action_join_status_description)
                )
                VerticalSpacer(height = 16.dp)
                RulesSection(
                    R.drawable.ic_profile_stats_games_count,
                    stringResource(id = R.string.squads_action_join_ban_title),
                    stringResource(id = R.string.squads_action_join_ban_decription)
                )
                VerticalSpacer(height = 40.dp)
                // Each button takes weight(1f), so they split the row width left after the 16dp
                // spacer equally; on a 360dp screen the 24dp side padding leaves 312dp, so each
                // button is 148dp wide.
                Row(modifier = Modifier.fillMaxWidth()) {
                    ButtonWithText(
                        modifier = Modifier
                            .weight(1f)
                            .height(54.dp),
                        type = ButtonType.Tertiary,
                        text = stringResource(id = R.string.common_cancel),
                        onClick = {
                            coroutineScope.launch {
                                // Cancel only dismisses the sheet, and no event is sent.
                                sheetState.hide()
                            }
                        })
                    HorizontalSpacer(width = 16.dp)
                    ButtonWithText(
                        modifier = Modifier
                            .weight(1f)
                            .height(54.dp),
                        type = ButtonType.Primary,
                        text = stringResource(id = R.string.squads_action_join_confirm),
                        onClick = {
                            coroutineScope.launch {
                                // Join does not hide the sheet in this code; it only emits OnJoin
                                // with publicId and isPublicSquad copied from the constructor
                                // state.
                                emitEvent(
                                    Event.OnJoin(
                                        state.publicId,
                                        state.isPublicSquad
                                    )
                                )
                            }
                        })
                }
                VerticalSpacer(height = 16.dp)
                // The spacer sized by the navigation-bar inset keeps the buttons above the system
                // navigation bar, and because it sits inside the scrolling column it scrolls with
                // the content.
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
        }
    }


    /**
     * Draws one rule row: a 32dp icon tile on the left, and a title over a wrapping description on
     * the right.
     */
    @Composable
    private fun RulesSection(imageRes: Int, title: String, subtitle: String) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // A null contentDescription makes accessibility services skip the icon, and the
            // adjacent title is read instead. Padding comes after the background, so the tinted
            // rounded tile fills the full 32dp while the drawable is inset 3dp per side, leaving a
            // 26dp image.
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .background(AppTheme.colors.iconBackground, RoundedCornerShape(25))
                    .padding(3.dp)
            )
            HorizontalSpacer(width = 20.dp)
            // weight(1f) gives the text column the width left after the icon and the 20dp gap, so
            // long descriptions wrap instead of widening the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    style = withColor(
                        withFontSize(textStyle(AppFontFamily, FontWeight.SemiBold), 16.sp),
                        AppTheme.colors.textPrimary
                    )
                )
                Text(
                    text = subtitle,
                    lineHeight = 22.sp,
                    style = withColor(
                        withFontSize(textStyle(AppFontFamily, FontWeight.Normal), 16.sp),
                        AppTheme.colors.textPrimary
                    )
                )
            }
        }
    }
}
