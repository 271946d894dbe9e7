/*
 * Renders an empty-state placeholder for squad search: a column stacking an image, picked from the
 * state's type, above the state's message text. The caller's modifier sets the column's size and
 * position, and the contents are centred both vertically and horizontally inside it.
 */
package com.selmenix.squad.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R
import app.theme.LocalAppColors as SelmenixColorsLocal
import app.theme.AppTypography as OmadaTypography

@Composable
fun SquadSearchEmptyView(
    modifier: Modifier = Modifier,
    state: SquadSearchEmptyViewState,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Exhaustive when over the enum, so adding a new type breaks compilation until it is
        // mapped to a drawable.
        val image = when (state.type) {
            SquadSearchEmptyViewImageType.NoResult -> R.drawable.ic_empty_list
            SquadSearchEmptyViewImageType.Search -> R.drawable.ic_search
            SquadSearchEmptyViewImageType.Zone -> R.drawable.globe
        }
        // A null content description marks the image as decorative, so accessibility services skip
        // it.
        Image(painter = painterResource(id = image), contentDescription = null)
        Spacer(modifier = Modifier.height(28.dp))
        // The text takes 60% of the column's width and is centred, so long messages wrap into a
        // narrow block; its colour is read from the current theme's composition local.
        Text(
            text = state.text,
            modifier = Modifier.fillMaxWidth(fraction = 0.6f),
            style = OmadaTypography.base.copy(
                color = SelmenixColorsLocal.current.selmenixDark,
                fontWeight = FontWeight.Normal,
            ),
            textAlign = TextAlign.Center,
        )
    }
}
