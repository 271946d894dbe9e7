package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.sections.Section
import app.ui.screens.TimerBadge
import coil.compose.AsyncImage

/** A bundle's card in the shop: its artwork, with the bundle's timer at the top end when it has one. */
@Composable
fun BundleCard(modifier: Modifier = Modifier, section: Section.BoxSection) {
    Box(modifier = modifier) {
        AsyncImage(
            model = section.backgroundImageUrl,
            contentDescription = section.key,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        section.layout?.let { TimerBadge(modifier = Modifier.align(Alignment.TopEnd).padding(12.dp), shopTimerUi = it) }
    }
}
