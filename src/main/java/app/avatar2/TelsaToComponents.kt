/*
 * Builds the rarity badge visuals. Rarity ints map to a fill color, a border color and a localized
 * label. Values 2, 3 and 4 are handled explicitly, and any other value falls back to the basics
 * style. typewriterText sizes an outlined badge from the measured label, then types the uppercased
 * word one letter every typingDelayMs while the fill widens. rarityLabel draws the same colors and
 * outline as a static text chip.
 */
package app.avatar2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import app.theme.AppTextStyles as SelmenixTextStyles
import app.outline.OutlineShape as BadgeOutlineShape
import com.selmenix.squad.R
import kotlinx.coroutines.delay

/**
 * This is the pause between typed letters in milliseconds, and it also sets how long the fill
 * animation runs.
 */
private val typingDelayMs by lazy { 70L }
private val largeSpacing by lazy { 40f }
private val xLargeSpacing by lazy { 80f }
private val smallSpacing by lazy { 10f }

@JvmName("largeSpacingOf")
fun getLargeSpacing() = largeSpacing
@JvmName("xLargeSpacingOf")
fun getXLargeSpacing() = xLargeSpacing

/**
 * Rarity 0, 1, negative values and anything above 4 all take the else color.
 */
fun rarityColor(rarity: Int): Color {
    return when (rarity) {
        2 -> Color(0xFF00C2FF)
        3 -> Color(0xFFFF9736)
        4 -> Color(0xFFDB39F5)
        else -> Color(0xFF2DC697)
    }
}

/**
 * Border color for the badge outline, keyed by the same rarity values as rarityColor.
 */
fun rarityBackgroundColor(rarity: Int): Color {
    return when (rarity) {
        2 -> Color(0xFF50E5FF)
        3 -> Color(0xFFFFD874)
        4 -> Color(0xFFEAA0FE)
        else -> Color(0xFF76E5D0)
    }
}

/**
 * This must be composable because stringResource reads the current configuration, so the label
 * follows the active locale.
 */
@Composable
fun rarityText(rarity: Int): String {
    return when (rarity) {
        2 -> stringResource(R.string.avatar_builder_asset_rarity_limited)
        3 -> stringResource(R.string.avatar_builder_asset_rarity_rare)
        4 -> stringResource(R.string.avatar_builder_asset_rarity_legendary)
        else -> stringResource(R.string.avatar_builder_asset_rarity_basics)
    }
}

/**
 * Draws one letter slot. A null char keeps the slot hidden. A letter springs up from a quarter of
 * its height below, with a bouncy 0.5 damping, while it fades in. It disappears instantly through
 * a snapped fade.
 */
@Composable
private fun AnimatedTextCharacter(char: Char?) {
    AnimatedVisibility(
        visible = char != null,
        enter = slideInVertically(spring(dampingRatio = 0.5f, stiffness = 400f)) { it / 4 } +
                fadeIn(),
        exit = fadeOut(snap()),
    ) {
        Text(
            char?.toString() ?: "",
            modifier = Modifier,
            style = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic,
            )
        )
    }
}

@Composable
fun typewriterText(
    modifier: Modifier = Modifier,
    rarity: Int,
    space: Dp = 12.dp,
){
    // These hold the typed prefix and the index of the next letter to add. Both survive
    // recomposition but are reset each time the effect restarts.
    val text = remember { mutableStateOf("")}
    val textIndex = remember { mutableStateOf(0) }

    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val rarityWord = rarityText(rarity)
    // The label is measured at 28.sp to size the badge, while the letters themselves are drawn at
    // 24.sp.
    val textLayoutResult = textMeasurer.measure(
        AnnotatedString(rarityWord ?: ""), TextStyle(
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Italic,
        )
    )

    val textWidth = with(density) { textLayoutResult.size.width.toDp() }
    val textHeight = with(density) { textLayoutResult.size.height.toDp() }
    // Fraction of the badge width that is filled; grows while the word is typed
    val alpha by animateFloatAsState(
        if (text.value.isNotEmpty()) 1f else 0.4f,
        animationSpec = tween((typingDelayMs * maxOf((rarityWord ?: "").count() - 1, 0)).toInt()),
    )

    // The effect is keyed on rarityWord, so a new rarity or locale cancels the running loop and
    // restarts typing from an empty string.
    LaunchedEffect(rarityWord) {
        val requestedWord = (rarityWord ?: "").uppercase()
        textIndex.value = 0
        text.value = ""

        // For a four-letter word, letters appear at 0, 70, 140 and 210 ms, and one last delay runs
        // before the loop breaks.
        while (true) {
            if (textIndex.value < requestedWord.count()) {
                text.value += requestedWord.get(textIndex.value)
                textIndex.value += 1
                delay(typingDelayMs)
            } else {
                break
            }
        }
    }

    rarityWord?.let {
        // With space at 12.dp, the badge is 12.dp taller and 24.dp wider than the measured text,
        // which leaves room on both sides.
        Box(
            modifier = modifier
                .height(textHeight + space)
                .width(textWidth + (2 * space)),
            contentAlignment = Alignment.TopStart
        ) {
            // The fill width follows alpha. It starts at 0.4 of the badge and grows to full width
            // over typingDelayMs times one less than the letter count, so 5 letters take 280 ms. A
            // one-letter word gets a zero-length tween.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(alpha)
                    .background(rarityColor(rarity), shape = BadgeOutlineShape)
                    .border(3.dp, rarityBackgroundColor(rarity), BadgeOutlineShape)
            )
            // Letters start space from the left edge, matching the side padding added to the
            // width.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = space),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // There is one slot per letter of the full word. Slots past the typed prefix get
                // null and stay hidden, so letters appear in order without shifting the row.
                repeat(it.length) { idx ->
                    val char = text.value.getOrNull(idx)
                    AnimatedTextCharacter(char)
                }
            }
        }
    }
}

@Composable
fun rarityLabel(modifier: Modifier = Modifier, rarity: Int) {
    // The label is uppercased like the typed badge but appears all at once, with no animation.
    Text(
        text = rarityText(rarity).uppercase(),
        modifier = modifier
            .background(rarityColor(rarity), shape = BadgeOutlineShape)
            .border(3.dp, rarityBackgroundColor(rarity), BadgeOutlineShape)
            .padding(horizontal = 12.dp, vertical = 2.dp),
        style = SelmenixTextStyles.titleTextStyle.copy(
            color = Color(0xFFFFFFFF),
            fontStyle = FontStyle.Italic,
        ),
    )
}
