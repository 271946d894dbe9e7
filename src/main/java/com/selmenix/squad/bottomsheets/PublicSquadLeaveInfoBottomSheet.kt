/*
 * Shows a confirmation sheet for leaving a squad, with the squad's avatar, name, member count and
 * the squad rule sections. The only input is the PublicSquadInfoBottomSheetUiState passed to the
 * constructor, which Content reads directly while composing. The two buttons at the bottom take
 * separate paths. Cancel hides the sheet through the SheetState it was given. Confirm passes an
 * OnLeave event to emitEvent and does not hide the sheet itself.
 */
package com.selmenix.squad.bottomsheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonType
import app.button.ButtonWithText
import com.selmenix.squad.R
import com.selmenix.squad.settings.SquadRuleLeaveSection
import com.selmenix.squad.settings.SquadRuleLimitationSection
import com.selmenix.squad.ui.SquadAvatarView
import kotlinx.coroutines.launch
import app.modal.BaseSheet
import app.modal.BottomSheetEvent
import app.ui.card.clickable
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth
import app.counter.AutoSizeText
import app.theme.AppFontFamilyLocal
import app.theme.AppTextStyles
import app.theme.AppTheme
import theme.WithColorArguments
import theme.WithFontSize
import theme.WithFontWeight

/**
 * Holds only the state given at construction and never changes it, so showing another squad means
 * building a new sheet.
 */
class PublicSquadLeaveInfoBottomSheet(
    private val state: PublicSquadInfoBottomSheetUiState
) : BaseSheet() {
    /**
     * OnLeave is the only subtype, so code that handles these events has just one case to cover.
     */
    sealed class Event : BottomSheetEvent {
        /**
         * Both values are copied from the UI state when the confirm click happens, so the receiver
         * can act without reading the sheet's state again.
         */
        data class OnLeave(val publicId: String, val isPublicSquad: Boolean) : Event()
    }

    /**
     * The opt-in lets Content use the experimental Material 3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(columnScope: ColumnScope, sheetState: SheetState)  {

        // A local name for the sheet state that the Cancel click lambda captures and uses later to
        // hide the sheet.
        val currentSheetState = sheetState
        // hide() is a suspend function and click callbacks are not, so both buttons launch their
        // work in this scope, which is tied to this composable.
        val coroutineScope = rememberCoroutineScope()

        // BoxWithConstraints provides maxHeight, which the height cap on the column below needs.
        BoxWithConstraints {

            // The column is capped at 95% of the available height, so 800dp of space gives at most
            // 760dp, and taller content scrolls. The background comes before the padding, so the
            // white fill also covers the 24dp side margins.
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .heightIn(max = maxHeight * 0.95f)
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // A 10dp gap sits above a 32x4dp rounded bar in the theme's handle colour.
                SpacerHeight(height = 10.dp)
                // Drag handle
                Spacer(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .width(32.dp)
                        .height(4.dp)
                        .background(AppTheme.colors.handle, CircleShape)
                )
                SpacerHeight(height = 24.dp)
                // The title is bold, 24sp, in the primary text colour.
                Text(text = stringResource(id = R.string.squad_action_leave_title),
                    style = WithColorArguments(
                        textStyle = WithFontSize(
                            textStyle = WithFontWeight(
                                textStyle = AppFontFamilyLocal.AppFontFamily,
                                fontWeight = FontWeight.Bold
                            ),
                            fontSize = 24.sp,
                        ),

                        color = AppTheme.colors.textPrimary,
                    )
                )

                SpacerHeight(height = 40.dp)
                // The squad avatar comes straight from state.avatar at a fixed height of 120dp.
                SquadAvatarView(
                    squadAvatarModel = state.avatar,
                    height = 120.dp,
                )

                SpacerHeight(height = 3.dp)
                Text(
                    text = state.name,
                    style = WithColorArguments(
                        textStyle = WithFontSize(
                            textStyle = WithFontWeight(
                                textStyle = AppFontFamilyLocal.AppFontFamily,
                                fontWeight = FontWeight.Normal,
                            ),
                            fontSize = 34.sp,
                        ),

                        color = AppTheme.colors.textPrimary,
                    ),
                )

                // usersCount is already a String in the state and is shown as it is, with no
                // formatting here.
                Text(
                    text = state.usersCount,
                    style = WithColorArguments(
                        textStyle = WithFontSize(
                            textStyle = WithFontWeight(
                                textStyle = AppFontFamilyLocal.AppFontFamily,
                                fontWeight = FontWeight.Light,
                            ),
                            fontSize = 16.sp,
                        ),

                        color = AppTheme.colors.textSecondary,
                    ),
                )

                SpacerHeight(height = 48.dp)

                // Alignment.Start overrides the column's centring for this text only, so the
                // subtitle lines up with the left edge of the rule sections below it.
                Text(
                    text = stringResource(R.string.squad_action_leave_subtitle),
                    modifier = Modifier.align(Alignment.Start),
                    style = WithColorArguments(
                        textStyle = AppTextStyles.bodyTextStyle,
                        color = AppTheme.colors.textPrimary,
                    ),
                )
                SpacerHeight(height = 16.dp)
                // Both rule sections take no arguments, so they show the same content whatever
                // squad is in the state.
                SquadRuleLimitationSection()
                SpacerHeight(height = 16.dp)
                SquadRuleLeaveSection()

                SpacerHeight(height = 40.dp)
                // Each button has weight 1f, so the two share the row width equally after the 16dp
                // gap between them.
                Row(modifier = Modifier.fillMaxWidth()) {

                    ButtonWithText(
                        modifier = Modifier
                            .weight(1f)
                            .height(54.dp),
                        type = ButtonType.Tertiary,
                        text = stringResource(id = R.string.common_cancel)
                    ) {
                        // Only hides the sheet and emits no event, so cancelling does not change
                        // anything outside the sheet.
                        coroutineScope.launch {
                            currentSheetState.hide()
                        }
                    }

                    SpacerWidth(width = 16.dp)
                    // The confirm action is a Box with the accent background and a 16dp corner
                    // radius, made clickable, and has the same weight and 54dp height as the
                    // Cancel button. Its label is drawn with AutoSizeText instead of
                    // ButtonWithText.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .background(AppTheme.colors.accent, RoundedCornerShape(16.dp))
                            .weight(1f)
                            .height(54.dp)
                            .clickable(
                            onClick = {
                                coroutineScope.launch {
                                    // Reads publicId and isPublicSquad from the state when
                                    // clicked. The sheet stays open, and nothing here stops the
                                    // event from being sent again on repeated taps.
                                    emitEvent(Event.OnLeave(publicId = state.publicId, isPublicSquad = state.isPublicSquad))

                                }
                            })
                    ) {
                        AutoSizeText(
                            modifier = Modifier,
                            text = stringResource(R.string.squad_action_leave_confirm),
                            textAlign = TextAlign.Center,
                            style = WithColorArguments(
                                textStyle = WithFontSize(
                                    textStyle = WithFontWeight(
                                        textStyle = AppFontFamilyLocal.AppFontFamily,
                                        fontWeight = FontWeight.Normal,
                                    ),
                                    fontSize = 16.sp,
                                ),
                                color = AppTheme.colors.onAccent,
                            ),
                        )
                    }

                }
                SpacerHeight(height = 16.dp)
                // This Spacer has no size of its own, so its height equals the navigation bar
                // inset, which keeps the buttons above the system bar.
                Spacer(modifier = Modifier.navigationBarsPadding())
            }

        }

    }

}
