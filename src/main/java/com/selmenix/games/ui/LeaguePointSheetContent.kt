/*
 * Lays out the league points sheet at full width over a white to light purple horizontal gradient,
 * and wires its click to apply DefaultStateLambda to the games UI state.
 */
package com.selmenix.games.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope
import app.leaguepoints2.LeaguePointsSheet
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun ColumnScope.LeaguePointsContent(
    swipeOffset: Float,
    viewModel: GamesViewModel
) {
    // Background comes before padding, so the gradient also fills the padded area; bottom padding
    // follows the swipe offset plus 48, so an offset of 20 gives 68.dp.
    LeaguePointsSheet(
        modifier = Modifier.fillMaxWidth()
            .background(
                brush = Brush.horizontalGradient(
                    listOf(Color.White, Color(0xFFF3EBFC))
                )
            )
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = (swipeOffset + 48).dp),
        onClick = LeaguePointSheetDismissLambdaRef(viewModel = viewModel)
    )
}
