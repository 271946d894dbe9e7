/*
 * Defines a fixed six-step tutorial and a composable that moves through it one step at a time.
 * TutorialScreen keeps the current step index in remembered state, reads each step's content from
 * tutorialSteps, and rebuilds a progress bar state from that index and the step count. The next,
 * previous and close actions go to ProgressBarScaffold. The content's button shares the next
 * action, so on the last step it calls onFinish instead of advancing. AnimatedContent swaps the
 * shown content whenever the index changes.
 */
package tutorial

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import f00.TutorialImages
import selvatra.SelvaTraBarUiState

/**
 * List order is the step order. Only the first and last steps highlight their button, and the
 * last step's action ends the tutorial.
 */
val tutorialSteps = listOf(
    TutorialStep(
        state = TutorialContentScreenUiState(
            titleKey = "tutorial_step_1_title",
            descriptionKey = "tutorial_step_1_description",
            imageRes = ImageResourceLocalize(
                en = TutorialImages.all,
                fr = TutorialImages.all
            ),
            buttonTextKey = "tutorial_cta_go",
            buttonIsHighlighted = true
        )
    ),
    TutorialStep(
        state = TutorialContentScreenUiState(
            titleKey = "tutorial_step_2_title",
            descriptionKey = "tutorial_step_2_description",
            imageRes = ImageResourceLocalize(TutorialImages.stepTwoEn, TutorialImages.stepTwoFr),
            buttonTextKey = "tutorial_cta_next",
            buttonIsHighlighted = false
        )
    ),
    TutorialStep(
        state = TutorialContentScreenUiState(
            titleKey = "tutorial_step_3_title",
            descriptionKey = "tutorial_step_3_description",
            imageRes = ImageResourceLocalize(TutorialImages.stepThreeEn, TutorialImages.stepThreeFr),
            buttonTextKey = "tutorial_cta_next",
            buttonIsHighlighted = false
        )
    ),
    TutorialStep(
        state = TutorialContentScreenUiState(
            titleKey = "tutorial_step_4_title",
            descriptionKey = "tutorial_step_4_description",
            imageRes = ImageResourceLocalize(TutorialImages.stepFourEn, TutorialImages.stepFourFr),
            buttonTextKey = "tutorial_cta_next",
            buttonIsHighlighted = false
        )
    ),
    TutorialStep(
        state = TutorialContentScreenUiState(
            titleKey = "tutorial_step_5_title",
            descriptionKey = "tutorial_step_5_description",
            imageRes = ImageResourceLocalize(TutorialImages.stepFiveEn, TutorialImages.stepFiveFr),
            buttonTextKey = "tutorial_cta_next",
            buttonIsHighlighted = false
        )
    ),
    TutorialStep(
        state = TutorialContentScreenUiState(
            titleKey = "tutorial_step_6_title",
            descriptionKey = "tutorial_step_6_description",
            imageRes = ImageResourceLocalize(TutorialImages.stepSixEn, TutorialImages.stepSixFr),
            buttonTextKey = "tutorial_cta_start",
            buttonIsHighlighted = true
        )
    )
)

@Composable
fun TutorialScreen(
    onFinish: () -> Unit = {},
) {
    // The index starts at 0, the first step, and is remembered across recompositions.
    var currentStepIndex by remember { mutableStateOf(0) }

    // Keyed on currentStepIndex, so a fresh SelvaTraBarUiState is built on each index change. For
    // example, step three gives index 2 with total 6. Without the key, the first value with index
    // 0 would be kept.
    val state by remember(currentStepIndex) {
        mutableStateOf(
            SelvaTraBarUiState(
                index = currentStepIndex,
                totalProgressCount = tutorialSteps.size
            )
        )
    }

    // The index only goes up while it is below lastIndex, which is 5 for six steps. On index 5
    // this calls onFinish instead, so the index never runs past the list that tutorialSteps[it]
    // reads.
    val onNextStep: () -> Unit = {
        if (currentStepIndex < tutorialSteps.lastIndex) {
            currentStepIndex++
        } else {
            onFinish.invoke()
        }
    }
    // On the first step back does nothing, which keeps the index at 0 or above.
    val onPreviousStep = {
        if (currentStepIndex > 0) {
            currentStepIndex--
        }
    }

    // Closing calls onFinish directly, ending the tutorial from any step without passing through
    // the remaining ones.
    ProgressBarScaffold(
        progressBarUiState = state,
        goNext = onNextStep,
        goPrevious = onPreviousStep,
        onCloseClick = onFinish
    ) {
        AnimatedContent(
            targetState = currentStepIndex,
            modifier = Modifier.fillMaxSize()
        ) {
            // it is the index the AnimatedContent is showing, so content that is animating out
            // still reads its own step. The button advances exactly like goNext.
            TutorialContent(
                state = tutorialSteps[it].state,
                onButtonClick = onNextStep
            )
        }
    }
}
