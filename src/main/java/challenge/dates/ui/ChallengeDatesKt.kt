/*
 * Renders a dates step in which the user picks a start option, can choose a custom start date in a
 * dialog, and picks one of a list of end items, under a header with a competition's name and
 * dates. ChallengeDatesScreen collects the view model's UI state and passes it down, wiring each
 * callback to a view model method. All selection state therefore lives in the view model.
 * DatesContent holds only one local flag, which says whether the date dialog is open. The dialog
 * limits picking to the range given in the UI state and reports the chosen day back through
 * onDateChanged.
 */
package challenge.dates.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import league.division.item.DivisionItem as DurationItem
import app.challenge.ui.ChallengeDatesCompetitionUi
import app.challenge.ui.ChallengeDatesUi
import app.header.showTitle
import app.ui.modifier.shapedBackground
import app.theme.AppFonts
import com.selmenix.featues.dranovio.core.ui.create.pages.dates.ChallengeDatesViewModel
import challenge.creation.DateItem as CreateChallengeStartDateType
import com.selmenix.squad.R

/**
 * Kotlin evaluates a default argument on every call. When no model is passed, each composition
 * fetches the view model from the current owner and calls BindLifecycle on it again.
 */
@Composable
fun ChallengeDatesScreen(
    modifier: Modifier = Modifier,
    model: ChallengeDatesViewModel = viewModel<ChallengeDatesViewModel>().also { it.BindLifecycle() }
) {
    // collectAsState turns the flow into Compose state, so every new emission recomposes
    // DatesContent with the fresh ChallengeDatesUi.
    val uiState by model.uiStateFlow.collectAsState()

    DatesContent(
        modifier = modifier,
        uiState = uiState,
        onStartItemClick = model::onStartItemClick,
        onEndItemClick = model::onEndItemClick,
        onDateChanged = model::onUpdateCustomStartDate
    )
}

/**
 * Stateless apart from the dialog flag: every item's look comes from uiState, and every click is
 * forwarded upward, so the view model decides which items appear selected.
 */
@Composable
internal fun DatesContent(
    modifier: Modifier = Modifier,
    uiState: ChallengeDatesUi,
    onStartItemClick: (CreateChallengeStartDateType) -> Unit,
    onEndItemClick: (String) -> Unit,
    onDateChanged: (Long) -> Unit
) {
    // remember keeps the flag across recompositions but not across recreation of the activity, so
    // an open dialog closes after a configuration change.
    val showDatePicker = remember { mutableStateOf(false) }

    val headerStyle = TextStyle(
        fontSize = 20.sp,
        fontFamily = AppFonts.fontFamily,
        fontWeight = FontWeight.Bold,
        color = Color(0xFF2D2338)
    )

    // animateContentSize animates height changes, for example when the view model changes how many
    // end items are shown.
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        showTitle(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            title = stringResource(R.string.challenges_private_creation_duration_title)
        )

        Spacer(modifier = Modifier.height(8.dp))

        InfoHeader(
            modifier = Modifier
                .shapedBackground(RoundedCornerShape(8.dp), Color(0xFFF9F9FC))
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .align(Alignment.CenterHorizontally),
            competition = uiState.competition
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.challenges_private_creation_duration_start_date_title),
            style = headerStyle
        )

        Spacer(modifier = Modifier.height(8.dp))

        DurationItem(
            modifier = Modifier,
            state = uiState.defaultStartItem,
            onClick = {
                onStartItemClick(CreateChallengeStartDateType.DEFAULT)
            }
        )

        Spacer(modifier = Modifier.height(8.dp))

        // This item first reports the CUSTOM start type and then opens the picker, so custom is
        // already chosen even if the user later cancels the dialog.
        DurationItem(
            modifier = Modifier,
            state = uiState.customStartItem,
            onClick = {
                onStartItemClick(CreateChallengeStartDateType.CUSTOM)

                showDatePicker.value = true
            })

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.challenges_private_creation_duration_duration_title),
            style = headerStyle
        )

        // Each end item sends only its metadata itemId. Which item is highlighted depends on the
        // states the view model puts in endItems.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(items = uiState.endItems) { item ->
                DurationItem(
                    state = item,
                    onClick = {
                        onEndItemClick(item.metadata.itemId)
                    }
                )
            }
        }
    }

    // The dialog and its picker state exist only while the flag is true. Closing the dialog
    // discards the remembered state, so each reopen starts again from datePicker.defaultDate.
    if (showDatePicker.value) {
        val dateRange = uiState.datePicker
        val state = rememberDatePickerState(
            initialSelectedDateMillis = dateRange.defaultDate,
            selectableDates = object : SelectableDates {
                // Only days inside the allowed range can be picked; without a range nothing is selectable
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    val range = dateRange.datesRange ?: return false

                    val first = range.first
                    val last = range.last

                    // The range check includes both ends. With first = 1000 and last = 2000, the
                    // values 1000 and 2000 pass, while 999 and 2001 do not.
                    return utcTimeMillis in first..last
                }
            }
        )

        // Tapping outside the dialog or pressing Cancel closes it without calling onDateChanged.
        // Pressing OK with no day selected returns early from the click lambda, so nothing is
        // reported and the dialog stays open.
        DatePickerDialog(
            onDismissRequest = { showDatePicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    onDateChanged(state.selectedDateMillis ?: return@TextButton)
                    showDatePicker.value = false
                }, content = { Text(text = stringResource(android.R.string.ok)) })
            },
            dismissButton = {
                TextButton(
                    onClick = { showDatePicker.value = false },
                    content = { Text(text = stringResource(android.R.string.cancel)) }
                )
            }
        ) {
            DatePicker(state = state)
        }
    }
}

/**
 * Draws one row with a fixed icon, the competition name in bold and its dates in normal weight.
 * Background and padding come only from the caller's modifier. The icon has a null
 * contentDescription, so accessibility services skip it.
 */
@Composable
fun InfoHeader(
    modifier: Modifier = Modifier,
    competition: ChallengeDatesCompetitionUi
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_private_challenge_24),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = competition.name,
            style = TextStyle(
                fontSize = 14.sp,
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF2D2338)
            )
        )

        Spacer(modifier = Modifier.width(16.dp))

        Text(
            text = competition.dates,
            style = TextStyle(
                fontSize = 14.sp,
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Normal,
                color = Color(0xFF2D2338)
            )
        )
    }
}
