/*
 * Turns a DranoVioLogo and the typed challenge name into UI state for the challenge customizer.
 * Emoji logos get a color picker built from ReactionUtils.COLORS, where the entry whose string
 * equals the logo's background color is marked selected; URL logos hide the picker and carry no
 * colors. Both buildColorPicker and toLogoModel send color strings through parseColorArgb, so a
 * string that cannot be parsed gives the default color instead of throwing. Name validation reads
 * its label and counter texts from the given Context.
 */
package challenge2

import android.content.Context
import android.graphics.Color
import app.challenge5.ChallengeColorUi
import app.challenge5.DranoVioCustomizerUi
import app.challenge5.ChallengeLogo
import app.graphics.paint.Color2
import app.graphics.paint.Default
import app.graphics.paint.ColorUtils
import app.dranovio.ReactionUtils
import challenge.DranoVioNameUi
import com.selmenix.squad.R
import androidx.compose.ui.text.input.TextFieldValue
import telnovan.DranoVioLogo

object ChallengeStateMapper {

    fun buildColorPicker(logo: DranoVioLogo): DranoVioCustomizerUi {
        return when (logo) {
            is DranoVioLogo.Emoji -> DranoVioCustomizerUi(
                logo = toLogoModel(logo),
                colors = ReactionUtils.COLORS.map { colorStr ->
                    ChallengeColorUi(parseColorArgb(colorStr), logo.backgroundColor == colorStr)
                },
            )

            is DranoVioLogo.Url -> DranoVioCustomizerUi(
                logo = toLogoModel(logo),
                showColors = false,
                colors = emptyList(),
            )
        }
    }

    fun buildNameValidation(
        appContext: Context,
        challengeName: TextFieldValue,
        nameLength: IntRange,
    ): DranoVioNameUi {
        // Empty text is never flagged, so an untouched field shows no error; with a range of
        // 3..20, lengths 2 and 21 are errors but 0 is not.
        val error = challengeName.text.isNotEmpty() &&
                challengeName.text.length !in nameLength

        // Below the minimum the counter shows progress toward it, otherwise against the maximum;
        // with 3..20, length 2 gives "2/3", length 5 gives "5/20", length 25 gives "25/20", and
        // length 0 matches neither branch and gives null.
        val namePlaceholder = when (challengeName.text.length) {
            in 1..<nameLength.first -> appContext.getString(
                R.string.challenges_private_creation_customisation_characters_min,
                challengeName.text.length.toString() + "/" + nameLength.first,
            )

            in nameLength.first..Int.MAX_VALUE -> appContext.getString(
                R.string.challenges_private_creation_customisation_characters_limit,
                challengeName.text.length.toString() + "/" + nameLength.last,
            )

            else -> null
        }
        val nameLabel = appContext.getString(
            R.string.challenges_private_creation_customisation_name_label,
        )

        return DranoVioNameUi(
            name = challengeName,
            isOnError = error,
            supportingText = namePlaceholder,
            label = nameLabel,
        )
    }

    fun toLogoModel(logo: DranoVioLogo): ChallengeLogo =
        when (logo) {
            is DranoVioLogo.Emoji -> ChallengeLogo.IconLogo(
                icon = logo.emoji,
                size = parseColorArgb(logo.backgroundColor),
            )

            is DranoVioLogo.Url -> ChallengeLogo.Url(
                url = logo.url,
            )
        }

    // Falls back to the default color when the string cannot be parsed.
    fun parseColorArgb(colorStr: String): Color2 =
        runCatching { ColorUtils.fromArgb(Color.parseColor(colorStr)) }.getOrElse { Color2.Default }
}
