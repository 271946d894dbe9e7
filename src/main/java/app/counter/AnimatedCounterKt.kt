/*
 * Shows a number as a row of single-character Text cells so that a change in value animates
 * position by position. Each overload remembers the value from the last composition and updates it
 * afterwards, so the code can compare the old and new text while it composes. The Long overload
 * animates only the final digit, sliding it up or down by whether the number grew. The String
 * overload right-aligns both texts and animates each changed position with CounterTransition.
 */
package app.counter

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import kotlin.math.max

@Composable
fun AnimatedCounter(
    value: Long,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.body1
) {
    // Keeps the number from the last composition; remember carries it across recompositions.
    val previousValue = remember { mutableStateOf(value) }

    // Runs after the composition is applied, so the comparisons below still read the old number.
    SideEffect {
        previousValue.value = value
    }

    Row(modifier) {
        value.toString().forEachIndexed { index, digit ->
            val previousDigit = previousValue.value.toString().getOrNull(index)

            // Picks the slide direction. For 9 → 10 this is true, so the new digit enters from
            // below and the old one leaves upward.
            val isGrowing = value > previousValue.value
            val changedDigit = if (previousDigit == digit) {
                previousValue.value.toString()[index]
            } else {
                value.toString()[index]
            }

            // Only the last digit is animated; the others are drawn as plain text.
            if(index == value.toString().length-1){
                // The state is the digit character, so a transition runs only when the final digit
                // differs.
                AnimatedContent(targetState = changedDigit, label = "AnimatedCounter", transitionSpec = {
                    if (isGrowing)
                        slideInVertically { height -> height } togetherWith
                                slideOutVertically { height -> -height }
                    else
                        slideInVertically { height -> -height } togetherWith
                                slideOutVertically { height -> height }
                }) { targetState ->
                    Text(text = targetState.toString(), style = style)
                }
            } else {
                Text(text = changedDigit.toString(), style = style)
            }
        }
    }

}

@Composable
fun AnimatedCounter(
    value: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.body1
) {
    val previousValue = remember { mutableStateOf(value) }

    // Keyed on value, so previousValue is written only after a composition where value changed.
    LaunchedEffect(value) {
        previousValue.value = value
    }

    // Pads both texts on the left to the same length so characters line up from the right. For
    // example, old "9" and new "10" become " 9" and "10", and both positions animate.
    val maxLength = max(value.length, previousValue.value.length)
    val newChars = value.padStart(maxLength).toList()
    val oldChars = previousValue.value.padStart(maxLength).toList()

    // animateContentSize smooths the row's width when the character count changes.
    Row(modifier.animateContentSize()) {
        newChars.forEachIndexed { index, newChar ->
            val oldChar = oldChars.getOrNull(index)?: ' '
            val isChanged = newChar != oldChar && newChar != ' '
            val isLast = index == newChars.lastIndex

            // Padding spaces are drawn as plain text; every other position keeps its AnimatedContent so changes animate.
            if (!isChanged && !isLast && newChar == ' ') {
                // Reached for leading padding only. For example, old "10" and new "5" give [' ',
                // '5'], and the space becomes plain Text.
                Text(
                    text = newChar.toString(),
                    style = style
                )
            } else {
                // Pairs the character with its index to match CounterTransition's Pair<Char, Int>
                // receiver type.
                AnimatedContent(
                    targetState = newChar to index,
                    label = "",
                    transitionSpec = CounterTransition
                ) { animatedChar ->
                    Text(
                        text = animatedChar.first.toString(),
                        style = style
                    )
                }
            }
        }
    }
}
