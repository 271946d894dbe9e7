/*
 * Holds three composable lambdas as shared object fields for the squad customisation screen: a
 * refresh icon, the create-button content and a snackbar. Each reads its colours from
 * LocalThemeColors.current while composing, so it follows whichever theme is provided where it is
 * called.
 */
package com.selmenix.squad.ui.create

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R
import app.theme.LocalAppColors as LocalThemeColors
import app.theme.AppTextStyles as TextStyles

object ComposableSingletonsCustomiseSquadKt {

    /**
     * Purple refresh icon with a null content description, so accessibility services treat it as
     * decorative.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            Icons.Rounded.Refresh,
            contentDescription = null,
            tint = LocalThemeColors.current.purple
        )
    }

    // Create button content: a spinner while the squad is being created, otherwise the label.
    internal val lambda_2: @Composable (Boolean) -> Unit = { isLoading ->
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The full-width Box centres its child, so swapping spinner for label keeps the
            // content centred.
            if (isLoading) {
                // The spinner takes 60% of the available height and aspectRatio(1f) keeps it
                // square; for example, a 40dp-tall slot gives a 24dp circle.
                CircularProgressIndicator(
                    modifier = Modifier.fillMaxHeight(0.6f).aspectRatio(1f),
                    color = LocalThemeColors.current.white,
                    strokeWidth = 3.dp,
                    strokeCap = StrokeCap.Round
                )
            } else {
                // The label colour is fixed to Color.White instead of coming from the theme.
                Text(
                    text = stringResource(R.string.create_squad_create_button),
                    style = TextStyles.bodyTextStyle.copy(color = Color.White)
                )
            }
        }
    }

    /**
     * Shows the given snackbar data on the theme's dark background with white content.
     */
    internal val lambda_3: @Composable (SnackbarData) -> Unit = { snackBarData ->
        Snackbar(
            snackBarData,
            backgroundColor = LocalThemeColors.current.dark,
            contentColor = Color.White
        )
    }
}
