package app.talsavo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.challenge5.ChallengeColorUi
import app.challenge5.DranoVioCustomizerUi as ChallengeCustomizer
import app.challenge5.ChallengeLogo
import app.settings2.SettingCustomisationUi
import app.settings2.SettingCustomisationSaveUi as SettingSaveUi
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import challenge.DranoVioNameUi
import com.selmenix.squad.R

/**
 * Composable lambdas shared by the private challenge screens.
 */
object DranoVioScreens {

    /**
     * Save button content that displays the save label.
     *
     * Rendered as content inside a [androidx.compose.material3.TextButton].
     * Uses the app font family with medium weight at 16sp.
     */
    val saveButtonContent: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.common_save),
            style = TextStyle(
                color = Color(0xFF6422DE),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
            ),
        )
    }

    /**
     * Small progress indicator shown while the save action is pending.
     *
     * 14dp in size with a 2dp round-capped stroke.
     */
    val animatedSpacerContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        CircularProgressIndicator(
            modifier = Modifier.size(14.dp),
            color = LocalAppColors.current.primary,
            strokeWidth = 2.dp,
            strokeCap = StrokeCap.Round,
        )
    }

    /** Preview of the save section. */
    val saveButtonPreview: @Composable () -> Unit = {
        ChallengeAnimatedSection(
            modifier = Modifier.height(57.dp),
            toggleState = SettingSaveUi(true, false),
            onSaveClick = NoOpActionB,
        )
    }

    /** Preview of the save section while saving is pending. */
    val saveButtonPendingPreview: @Composable () -> Unit = {
        ChallengeAnimatedSection(
            modifier = Modifier.height(57.dp),
            toggleState = SettingSaveUi(true, true),
            onSaveClick = NoOpActionC,
        )
    }

    /** Preview of the save section with both flags cleared. */
    val saveButtonHiddenPreview: @Composable () -> Unit = {
        ChallengeAnimatedSection(
            modifier = Modifier.height(57.dp),
            toggleState = SettingSaveUi(false, false),
            onSaveClick = NoOpActionD,
        )
    }

    /** Preview of the full edit screen with sample colors and an empty name. */
    val editScreenPreview: @Composable () -> Unit = {
        ChallengeContent(
            Modifier.fillMaxSize(),
            SettingCustomisationUi(
                customizer = ChallengeCustomizer(
                    logo = ChallengeLogo.IconLogo(true, "\ud83d\ude09", Color.Blue),
                    colors = listOf(
                        ChallengeColorUi(Color.Black, false),
                        ChallengeColorUi(Color.Blue, false),
                        ChallengeColorUi(Color.Red, false),
                        ChallengeColorUi(Color.Cyan, false),
                        ChallengeColorUi(Color.DarkGray, false),
                        ChallengeColorUi(Color.Magenta, false),
                        ChallengeColorUi(Color.Gray, true),
                        ChallengeColorUi(Color.Green, false),
                        ChallengeColorUi(Color.Yellow, false),
                        ChallengeColorUi(Color.LightGray, false),
                    ),
                ),
                name = DranoVioNameUi(
                    name = TextFieldValue(""),
                    label = "Challenge's name",
                ),
            ),
            NoOpActionE,
            NoOpActionF,
            IgnoreColorSelection,
            IgnoreTextChange,
            IgnoreTextFieldValueChange,
        )
    }

}
