/*
 * Holds shared dialog button labels and two private sample screens for the dates page. The two
 * label lambdas show the localized OK and Cancel strings inside a text-button scope. DatesPreview
 * builds fixed data with one competition, a start option, a selected custom date with an Edit
 * action, and four end options. It then renders DatesContent with no-op callbacks. FootUsPreview
 * shows only InfoHeader for the same competition over a rounded, tinted background.
 */
package challenge.dates.ui

import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.h
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.challenge.ui.ChallengeDatesCompetitionUi
import app.challenge.ui.ChallengeDatesUi
import app.challenge.ui.CreateChallengeItemActionUi
import app.challenge.ui.CreateChallengeItemUi
import app.graphics.paint.Color2
import app.graphics.paint.Accent
import app.graphics.paint.ColorUtils
import app.ui.modifier.shapedBackground
import com.selmenix.social.R
import layout.TextButtonScope
import resources.stringResource
import ui.corner.CornerShapes

internal object DatesComposables {

    /**
     * Stored once as a property, so every dialog that uses it gets the same lambda instance rather
     * than a new one each time.
     */
    val okButton: @Composable TextButtonScope.() -> Unit = {
        Text(text = stringResource(R.string.common_ok))
    }
    val cancelButton: @Composable TextButtonScope.() -> Unit = {
        Text(text = stringResource(R.string.common_cancel))
    }

    /**
     * The object implements the composable function type by delegating to the lambda below, so
     * invoking the object runs that body.
     */
    private object DatesPreview : @Composable () -> Unit by {
        /**
         * Only two entries are marked selected: the custom date and the "1 month" end option. Only
         * the custom item has an action, a visible "Edit" in the accent colour, and every tag is
         * empty.
         */
        val datesUi = ChallengeDatesUi(
            competition = ChallengeDatesCompetitionUi(
                competitionName = "Foot US",
                duration = "June 8 - July 24"
            ),
            duration = CreateChallengeItemUi(
                label = "Start of the competition",
                selected = false,
                description = "Start on June 8th",
                action = null,
                tag = CreateChallengeItemUi.Tag("")
            ),
            customDate = CreateChallengeItemUi(
                label = "Custom",
                selected = true,
                description = "Start on July 30th",
                action = CreateChallengeItemActionUi(
                    color = Color2.Accent,
                    description = "Edit",
                    visible = true
                ),
                tag = CreateChallengeItemUi.Tag("")
            ),
            endDate = listOf(
                CreateChallengeItemUi(
                    label = "End of competition",
                    selected = false,
                    description = "Ends on July 8th",
                    action = null,
                    tag = CreateChallengeItemUi.Tag("")
                ),
                CreateChallengeItemUi(
                    label = "1 week",
                    selected = false,
                    description = "Ends on June 15th",
                    action = null,
                    tag = CreateChallengeItemUi.Tag("")
                ),
                CreateChallengeItemUi(
                    label = "2 week",
                    selected = false,
                    description = "Ends on June 22th",
                    action = null,
                    tag = CreateChallengeItemUi.Tag("")
                ),
                CreateChallengeItemUi(
                    label = "1 month",
                    selected = true,
                    description = "Ends on July 8th",
                    action = null,
                    tag = CreateChallengeItemUi.Tag("")
                )
            )
        )
        /**
         * The three no-op callback objects fill every handler, so taps in this sample change no
         * state.
         */
        DatesContent(
            modifier = Modifier.h(),
            datesUi = datesUi,
            onDuration = EmptyItemClick,
            onEndDate = EmptyStringCallback,
            onSelectDate = EmptyLongCallback
        )
    }

    /**
     * Shows only the header, with no lists or options, and reuses the same competition name and
     * range as DatesPreview.
     */
    private object FootUsPreview : @Composable () -> Unit by {
        val competition = ChallengeDatesCompetitionUi(
            competitionName = "Foot US",
            duration = "June 8 - July 24"
        )
        /**
         * The header is drawn on a shape with corner value 8, filled with an ARGB colour whose
         * alpha byte is FF, so it is fully opaque.
         */
        InfoHeader(
            competition = competition,
            modifier = Modifier
                .shapedBackground(
                    shape = CornerShapes.rounded(8),
                    color = ColorUtils.fromArgb(0xFFF9F9FC)
                )
                .g(12.dp, 6.dp)
        )
    }
}
