/*
 * Renders a stake row with a remove button, the current amount centered with a dashed underline,
 * and an add button. Both buttons get the same four callbacks and differ only in passing
 * GameEvent.Remove or GameEvent.Add. A tap anywhere on the row reports lorroLixId through onText.
 * The amount is only displayed here, so any change to it must come back from the caller as a new
 * amount.
 */
package app.nornefen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui4.formatLong
import app.theme.AppFonts
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import games.GameEvent

/**
 * All callbacks default to no-ops, so a caller can wire only the ones it needs.
 */
@Composable
fun StakeKeyboard(
    modifier: Modifier = Modifier,
    amount: Long,
    lorroLixId: String,
    onActionSelected: (GameEvent) -> Unit = {},
    onAltActionSelected: (GameEvent) -> Unit = {},
    onClear: () -> Unit = {},
    onTap: (GameEvent) -> Unit = {},
    onText: (String) -> Unit = {}
) {
    val interactionSourceKey = "StakeShowKeyaboard" + lorroLixId
    Row (
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier.composed {
            // remember is keyed on interactionSourceKey, so a new interaction source is created
            // whenever lorroLixId changes. composed lets remember run inside this modifier.
            val interactionSource = remember(interactionSourceKey) { MutableInteractionSource() }
            // A tap anywhere in the row reports lorroLixId through onText, with no ripple
            // because indication is null.
            clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    onText(lorroLixId)
                }
            )
        }
    ) {
        // The left button has a fixed size of 32dp. Its contentDescription joins lorroLixId with
        // "Remove", so rows with different ids get distinct descriptions.
        StakeButton.renderStakeButton(
            modifier = Modifier.size(32.dp),
            contentDescription = lorroLixId + "Remove",
            gameEvent = GameEvent.Remove,
            onActionSelected = onActionSelected,
            onAltActionSelected = onAltActionSelected,
            onClear = onClear,
            onTap = onTap,
        )
        // weight(1f) gives this box all the width left between the two 32dp buttons, and the 15dp
        // horizontal padding keeps the amount off them.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 15.dp),
            contentAlignment = Alignment.Center
        ) {
            // The colors are read here because LocalAppColors.current is a composition local and
            // cannot be read inside the drawBehind lambda.
            val dashColor = LocalAppColors.current.purpleNew
            val ns = run {
                fromFamilyWeight(AppFonts.fontFamily, FontWeight.Bold)
                    .withFontSize(26)
                    .withColor(LocalAppColors.current.purple)
            }
            // The text is bold, size 26 and purple, and the underline below uses the separate
            // purpleNew color.
            Text(
                text = amount.formatLong(),
                modifier = Modifier.drawBehind {
                    // Dashed underline drawn just below the amount text
                    val paint = Paint().apply {
                        color = dashColor
                        style = PaintingStyle.Stroke
                        strokeWidth = 1.5.dp.toPx()
                        // The dash intervals are raw pixels (10 on, 10 off, phase 0), so unlike
                        // the stroke width they do not scale with screen density.
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                    }

                    val path = Path().apply {
                        // The line sits 2dp below the text's bottom edge, outside the Text's own
                        // measured height.
                        val y = size.height + 2.dp.toPx()
                        moveTo(0f, y)
                        lineTo(size.width, y)
                    }

                    // drawIntoCanvas is used so the path can be stroked with the configured Paint
                    // object.
                    drawIntoCanvas { canvas ->
                        canvas.drawPath(path, paint)
                    }
                },
                textAlign = TextAlign.Center,
                style = ns
            )
        }
        // The right button mirrors the left one but sends GameEvent.Add, with contentDescription
        // set to lorroLixId plus "Add".
        StakeButton.renderStakeButton(
            modifier = Modifier.size(32.dp),
            contentDescription = lorroLixId + "Add",
            gameEvent = GameEvent.Add,
            onActionSelected = onActionSelected,
            onAltActionSelected = onAltActionSelected,
            onClear = onClear,
            onTap = onTap,
        )
    }
}
