/*
 * Builds the squads tab header: a ProfileHeader titled from a string resource, whose content slot
 * holds two side-by-side rounded buttons. The outlined one calls onJoin and the purple-filled one
 * calls onCreate. Both buttons share one shape, padding and text style, and differ only in fill,
 * border and text color. HeaderPreview renders the header inside AppTheme with no-op callbacks.
 */
package com.selmenix.squad.ui.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import com.selmenix.squad.R
import app.media.surface
import my.ProfileHeader
import app.theme.AppTextStyles
import app.theme.AppTheme
import app.theme.LocalAppColors

@Composable
private fun HeaderPreview() {
    AppTheme {
        SquadsHeader(
            modifier = Modifier.fillMaxWidth(),
            onJoin = {},
            onCreate = {},
        )
    }
}

/**
 * Callers must supply the join and create handlers. goToProfile defaults to doing nothing and is
 * handed to ProfileHeader as its onClick, apart from the two buttons' own clicks.
 */
@Composable
fun SquadsHeader(
    modifier: Modifier = Modifier,
    onJoin: () -> Unit,
    onCreate: () -> Unit,
    goToProfile: () -> Unit = {},
) {
    // The caller's modifier is passed as ProfileHeader's first positional argument, while each
    // button builds its own chain from a fresh Modifier.
    ProfileHeader(
        modifier,
        title = stringResource(R.string.tabbar_squad_title),
        content = {
            // Outlined "join" button: transparent fill with a 1dp border
            Box(
                modifier = Modifier
                    .surface(
                        shape = RoundedCornerShape(8.dp),
                        color = Color.Transparent,
                        border = BorderStroke(1.dp, LocalAppColors.current.purple),
                    )
                    .clickable(onClick = onJoin)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The text is purple to match the border, since the fill is transparent. Padding
                // comes after clickable in the chain, so the 16dp by 8dp padding lies inside the
                // tappable area.
                Text(
                    text = stringResource(R.string.squad_header_join_title),
                    style = AppTextStyles.bodyTextStyle.copy(color = LocalAppColors.current.purple),
                )
            }
            Spacer(Modifier.width(10.dp))
            // Filled "create" button
            Box(
                modifier = Modifier
                    .surface(
                        shape = RoundedCornerShape(8.dp),
                        color = LocalAppColors.current.purple,
                    )
                    .clickable(onClick = onCreate)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The text is white here because this button's fill is the purple color.
                Text(
                    text = stringResource(R.string.common_create),
                    style = AppTextStyles.bodyTextStyle.copy(color = Color.White),
                )
            }
        },
        onClick = goToProfile,
    )
}
