/*
 * Supplies the content for a leave button as a composable lambda that takes an isLoading flag. The
 * lambda shows either a white spinner or the leave-confirmation label, centred in a Box that fills
 * the button. The label string comes from com.selmenix.social.R, while the colours and font come
 * from the app theme.
 */
package app.challenge.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.counter.AutoSizeText
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.withColor as colorx
import com.selmenix.social.R

@get:Composable
val leaveButtonContent: @Composable (Boolean) -> Unit
    get() = { isLoading ->
        Box(modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center){
            // Half the button height, kept square by aspectRatio(1f), makes the spinner a circle
            // that scales with the button. Otherwise the label is drawn as 16sp W600 text in the
            // theme white, filling the width and centred.
            if (isLoading) CircularProgressIndicator(
                modifier = Modifier.fillMaxHeight(0.5f).aspectRatio(1f),
                color = LocalAppColors.current.white,
                strokeWidth = 3.dp,
                strokeCap = StrokeCap.Round,
            ) else AutoSizeText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.squad_action_leave_confirm),
                style = TextStyle(
                    fontFamily = AppFontFamily,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                ).colorx(LocalAppColors.current.white),
                textAlign = TextAlign.Center,
            )
        }
    }
