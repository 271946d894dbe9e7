/*
 * Holds design-time previews of the challenge step header, plus two composable lambdas meant to
 * run inside Compose animation scopes. Each of the five previews renders ChallengeStepContent with
 * the same padded full-width modifier and no-op callbacks, so only the CreateChallengeHeaderUi
 * flags, text and pending state differ between them. animatedContentLambda picks the screen for a
 * CreateChallengeStep value, and animatedVisibilityLambda draws a small themed progress spinner.
 * Neither lambda holds state; they only hand modifiers and a colour to the composables they call.
 */
package app.challenge.create2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors as LocalSelmenixColors
import app.challenge.ui.CreateChallengeStep
import app.challenge.ui.CreateChallengeHeaderUi
import challenge.competitions.ui.ChallengeCompetitionsScreen
import challenge.dates.ui.ChallengeDatesScreen
import challenge.customisation.ui.CustomisationScreen
import app.challenge.permission.PermissionContent
import app.ui.friends.Content as AddFriendsContent
import dranovio.share.ChallengeShareScreen

@Preview
@Composable
private fun NextButtonEnabledPreview() {
    // Full width, 16 dp at the sides, 10 dp above and 14 dp below; chained padding calls add up
    // rather than replace each other.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .padding(top = 10.dp, bottom = 14.dp)
    // The callbacks do nothing, so tapping a button in the preview has no effect.
    ChallengeStepContent(
        modifier = modifier,
        header = CreateChallengeHeaderUi(
            showPrevious = true,
            showNext = true,
            nextText = "Next",
        ),
        onPrevious = {},
        onNext = {},
    )
}

/**
 * Hides the previous button while next stays shown with the same text.
 */
@Preview
@Composable
private fun NextButtonDisabledPreview() {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .padding(top = 10.dp, bottom = 14.dp)
    ChallengeStepContent(
        modifier = modifier,
        header = CreateChallengeHeaderUi(
            showPrevious = false,
            showNext = true,
            nextText = "Next",
        ),
        onPrevious = {},
        onNext = {},
    )
}

/**
 * Keeps previous but hides next, with the text switched to Create.
 */
@Preview
@Composable
private fun CreateButtonPreview() {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .padding(top = 10.dp, bottom = 14.dp)
    ChallengeStepContent(
        modifier = modifier,
        header = CreateChallengeHeaderUi(
            showPrevious = true,
            showNext = false,
            nextText = "Create",
        ),
        onPrevious = {},
        onNext = {},
    )
}

/**
 * Same flags as the preview before it, but with isPending set to true.
 */
@Preview
@Composable
private fun CreateButtonOutlinedPreview() {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .padding(top = 10.dp, bottom = 14.dp)
    ChallengeStepContent(
        modifier = modifier,
        header = CreateChallengeHeaderUi(
            showPrevious = true,
            showNext = false,
            nextText = "Create",
            isPending = true,
        ),
        onPrevious = {},
        onNext = {},
    )
}

/**
 * Both buttons hidden, with isPending false passed explicitly.
 */
@Preview
@Composable
private fun CreateButtonEmptyPreview() {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .padding(top = 10.dp, bottom = 14.dp)
    ChallengeStepContent(
        modifier = modifier,
        header = CreateChallengeHeaderUi(
            showPrevious = false,
            showNext = false,
            nextText = "Create",
            isPending = false,
        ),
        onPrevious = {},
        onNext = {},
    )
}

/**
 * The when has no else branch, so it must cover every CreateChallengeStep value; adding a step
 * will not compile until it gets a branch here. Most screens start from columnModifier and add
 * their own top padding.
 */
internal val animatedContentLambda: @Composable AnimatedContentScope.(CreateChallengeStep) -> Unit = { currentPage ->
    val columnModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = SheetPadding)
    when (currentPage) {

        CreateChallengeStep.COMPETITIONS -> ChallengeCompetitionsScreen(
            modifier = columnModifier.padding(top = 24.dp),
        )

        CreateChallengeStep.DATES -> ChallengeDatesScreen(
            modifier = columnModifier.padding(top = 38.dp)
        )
        // Builds its modifier afresh rather than from columnModifier, so each side is inset by
        // SheetPadding plus 30 dp, which is 30 dp more than the column screens.
        CreateChallengeStep.CUSTOMISATION -> CustomisationScreen(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = SheetPadding + 30.dp)
                .padding(top = 38.dp)
        )
        // Fills all available space instead of taking the shared side inset.
        CreateChallengeStep.PERMISSION -> PermissionContent(
            modifier = Modifier.fillMaxSize(),
        )
        CreateChallengeStep.INVITATIONS -> {
            AddFriendsContent(
                modifier = columnModifier.padding(top = 38.dp)
            )
        }

        // Takes columnModifier with no extra top padding, unlike the other column screens.
        CreateChallengeStep.SHARE -> ChallengeShareScreen(
            modifier = columnModifier,
        )
    }
}

/**
 * Draws a 14 dp indeterminate spinner with a 2 dp round-capped stroke, in the purple read from the
 * current theme colours.
 */
internal val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    val modifier = Modifier.size(14.dp)

    val color = LocalSelmenixColors.current.selmenixPurple

    CircularProgressIndicator(
        modifier = modifier,
        color = color,
        strokeWidth = 2.dp,
        strokeCap = StrokeCap.Round,
    )
}
