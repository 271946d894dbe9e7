/*
 * Holds the send button's label as one shared composable lambda, which BrimeTraInputView passes as
 * the TextButton content when the icon is Send.
 */
package com.selmenix.squad.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import com.selmenix.squad.R

/**
 * As an object, it builds the lambda once and reuses it. The label takes its text from the
 * common_send string resource and uses the theme's primary color.
 */
internal object `ComposableSingletons$BrimeTraInputViewKt` {

    // Label of the send button
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.common_send),
            style = TextStyle(
                color = LocalAppColors.current.primary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
            ),
        )
    }
}
