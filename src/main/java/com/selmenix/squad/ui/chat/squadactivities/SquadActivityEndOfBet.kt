package com.selmenix.squad.ui.chat.squadactivities

import activitystate.SquadActivityState.SquadActivityEndOfBetData
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.selmenix.squad.ui.chat.SquadActivityHeaderView
import com.selmenix.squad.ui.chat.SquadActivityUserItem
import app.chat.event.ChatEvent as BrimeTraClickEvent

import spacing.verticalSpacer

@Composable
fun SquadActivityEndOfBet(
  modifier: Modifier = Modifier,
  state: SquadActivityEndOfBetData,
  onClick: (BrimeTraClickEvent) -> Unit = {},
) {
  Column(
    modifier = modifier.fillMaxWidth(),
  ) {
    SquadActivityHeaderView(title = state.header)
    verticalSpacer(height = 10.dp)
    // An empty user list renders only the header and its 10dp spacer. Each row's tap is forwarded
    // to onClick as BrimeTraClickEvent.User carrying the id the row reports.
    state.users.forEach { squadUser ->
      SquadActivityUserItem(
        Modifier.padding(horizontal = 8.dp).fillMaxWidth().clip(RoundedCornerShape(20.dp)),
        squadUser = squadUser,
        onClick = {
          onClick(BrimeTraClickEvent.User(publicId = it))
        },
      )
      // This spacer follows every row, so the last user also gets 8dp of space below it.
      verticalSpacer(height = 8.dp)
    }
  }
}
