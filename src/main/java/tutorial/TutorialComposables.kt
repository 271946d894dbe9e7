/*
 * Draws one tutorial page from a TutorialContentScreenUiState. TutorialContent picks the French or
 * English image by the current locale and turns the title, description and button keys into text
 * through StringLookup. It stacks the image, the centered texts and a TutorialButton in a column,
 * and the button's press calls onButtonClick. Two weighted spacers share out the leftover height
 * between the gap above the texts and the gap above the button.
 */
package tutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.graphics.paint.Color2
import app.graphics.paint.textColor
import app.graphics.paint.ColorUtils
import androidx.compose.ui.text.intl.LocaleList
import app.ui.press.pressable
import androidx.compose.foundation.Image as ImageComposable
import app.theme.AppFonts
import ui.corner.CornerShapes
import unnamed.StringLookup
import ui.font.rememberFontFamily
import ui.insets.insetsPadding

/**
 * A button 54dp tall with a fill whose color follows isHighlighted. The caller's modifier comes
 * first in the chain, so any padding it adds also shrinks the pressable area and the rounded 16dp
 * background.
 */
@Composable
fun TutorialButton(
    modifier: Modifier = Modifier,
    text: String,
    isHighlighted: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .height(54.dp)
            .pressable(onClick)
            .background(
                color = if (isHighlighted) {
                    ColorUtils.fromArgb(0xFF6B28E6L)
                } else {
                    ColorUtils.fromArgb(0xFF270237L)
                },
                shape = CornerShapes.dpShape(16),
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = Color2.textColor,
                fontSize = 18.sp,
                fontFamily = rememberFontFamily(AppFonts.buttonFont),
            ),
        )
    }
}

@Composable
fun TutorialContent(
    modifier: Modifier = Modifier,
    state: TutorialContentScreenUiState,
    onButtonClick: () -> Unit,
) {
    // Only the language of the first locale entry counts. For example, fr-CA still gives "fr" and
    // shows the French image, while de-DE or any other language falls back to English.
    val imageRes = if (LocaleList.current[0].language == "fr") {
        state.imageRes.fr
    } else {
        state.imageRes.en
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .insetsPadding()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription keeps the image out of accessibility services.
        // ContentScale.Fit scales it to the full width without cropping or distortion.
        ImageComposable(
            modifier = Modifier.fillMaxWidth(),
            contentDescription = null,
            painter = painterResource(imageRes.drawableResId),
            contentScale = ContentScale.Fit,
        )
        // This spacer and the one after the texts split the leftover height 1:3. For example,
        // 400dp spare gives 100dp above the texts and 300dp above the button.
        Spacer(modifier = Modifier.weight(1f))
        // The texts are held to 80% of the width, so long centered lines wrap before they reach
        // the screen edges.
        Column(
            modifier = Modifier.fillMaxWidth(0.8f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = StringLookup.lookupString(state.titleKey),
                style = TextStyle(
                    color = Color2.textColor,
                    fontSize = 24.sp,
                    fontFamily = rememberFontFamily(AppFonts.titleFont),
                    textAlign = TextAlign.Center,
                ),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = StringLookup.lookupString(state.descriptionKey),
                style = TextStyle(
                    color = Color2.textColor,
                    fontSize = 18.sp,
                    fontFamily = rememberFontFamily(AppFonts.descriptionFont),
                    textAlign = TextAlign.Center,
                ),
            )
        }
        Spacer(modifier = Modifier.weight(3f))
        // The padding is applied after fillMaxWidth and before the button's own modifiers. The
        // drawn button therefore sits 16dp in from each side.
        TutorialButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = StringLookup.lookupString(state.buttonTextKey),
            isHighlighted = state.buttonIsHighlighted,
            onClick = onButtonClick,
        )
    }
}
