/*
 * Builds the join-a-squad sheet: a white panel with rounded top corners holding a bold title, then
 * a request list whose content is the enter-code header, which gets the optional preset squad id
 * and the dismiss callback.
 */
package com.selmenix.squad.join

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors as SelmenixColorsLocal
import app.theme.AppFontFamily as SelmenixFontFamilyLocal
import app.theme.fromFamilyWeight
import app.theme.withColor
import com.selmenix.squad.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Composable
fun JoinSquadCodeScreen(
    defaultSquadId: String? = null,
    dismiss: () -> Unit = {},
) {
    // The first padding comes before the background, so 20dp above the white panel stays
    // uncovered. The later paddings inset the content inside the white area, 16dp at the sides and
    // 20dp at the top.
    Column(
        modifier = Modifier
            .padding(top = 20.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            )
            .padding(horizontal = 16.dp)
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Title()
        // The header is passed to the list as its trailing composable content, not as a sibling
        // item in this column.
        SquadRequestList(modifier = Modifier) {
            SquadEnterCodeHeader(
                modifier = Modifier.fillMaxWidth(),
                dismiss = dismiss,
                defaultSquadId = defaultSquadId,
            )
        }
    }
}

@Composable
private fun Title() {
    // Title at 32sp in selmenixDark.
    Text(
        text = stringResource(R.string.squad_join_a_squad),
        style = fromFamilyWeight(SelmenixFontFamilyLocal, FontWeight.Bold).copy(fontSize = 32.sp)
            .withColor(SelmenixColorsLocal.current.selmenixDark),
    )
}
