/*
 * Shows the join-by-code screen inside a bottom sheet, starting from a squad id given at
 * construction. Content measures the space it is given, then lays out a white, full-width column
 * with a capped height that holds JoinSquadCodeScreen.
 */
package com.selmenix.squad.invitation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.ModalBottomSheetState as SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import app.modal.BaseSheet

import com.selmenix.squad.join.JoinSquadCodeScreen

/**
 * defaultSquadId is passed unchanged to JoinSquadCodeScreen on every composition.
 */
class JoinSquadWithCodeBottomSheet(private val defaultSquadId: String) : BaseSheet() {

	@Composable
	override fun Content(columnScope: ColumnScope, sheetState: SheetState) {
		// Supplies maxHeight so the cap scales with the available space; for example, 800dp
		// available gives at most 680dp.
		BoxWithConstraints {
			// Sheet content is limited to 85% of the available height
			Column(
				modifier = Modifier
					.background(Color.White)
					.heightIn(max = maxHeight * 0.85f)
					.fillMaxWidth(),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				JoinSquadCodeScreen(defaultSquadId)

			}
		}
	}
}
