/*
 * Holds a private composable lambda whose LazyItemScope receiver lets it be passed as a lazy list
 * item's content. Its column is full width and start-aligned, and every size inside is a fixed dp
 * or sp value rather than one taken from the theme.
 */
package com.selmenix.squad.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import ui.autosize.SpacerWidth
import app.theme.AppFontFamily
import app.theme.fromFamilyWeight
import app.theme.withFontSize

// Title item shown above the search results list: a divider, the title and a trailing spacer.
private val squadSearchResultsTitle: @Composable LazyItemScope.() -> Unit = {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        // Padding comes before height in the modifier chain, so the 0.5 dp line keeps 16 dp of
        // space above and 8 dp below, and the background fills only the line itself.
        Spacer(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 8.dp)
                .fillMaxWidth()
                .height(0.5.dp)
                .background(color = Color(0xFFD9D9D9))
        )
        // The title string is resolved from resources for the current locale and drawn in the
        // app's bold font family at 21 sp.
        Text(
            text = stringResource(R.string.squads_discovery_search_results_title),
            style = AppFontFamily
                .fromFamilyWeight(FontWeight.Bold)
                .withFontSize(21.sp),
        )
        SpacerWidth(width = 16.dp)
    }
}
