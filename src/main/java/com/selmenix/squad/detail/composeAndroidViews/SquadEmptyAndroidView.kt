/*
 * Wraps SquadEmptyView for Compose, creating it once in the factory and passing squadId to it in
 * the update block, which reruns on recomposition.
 */
package com.selmenix.squad.detail.composeAndroidViews

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.selmenix.squad.detail.SquadEmptyView

@Composable
fun SquadEmptyAndroidView(modifier: Modifier = Modifier, squadId: String) {
    return AndroidView(
        factory = { SquadEmptyView(it, null) },
        modifier = modifier, update = {
            it.setSquadId(squadId)
        }
    )
}
