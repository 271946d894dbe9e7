/*
 * Renders a squad activity card for a placed bet. It shows the shared activity header, then the
 * users row, with 10dp between them and 8dp below. User taps are passed to the caller as chat
 * events.
 */
package com.selmenix.squad.ui.chat.squadactivities

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.selmenix.squad.ui.chat.SquadActivityHeaderView
import com.selmenix.squad.ui.chat.SquadActivityUserItem
import app.chat.event.ChatEvent as BrimeTraClickEvent
import squadactivity.SquadActivityHeaderState
import squadactivity.SquadActivityUsersState

@Composable
fun SquadActivityPlacedBet(
    modifier: Modifier = Modifier,
    headerState: SquadActivityHeaderState,
    usersState: SquadActivityUsersState,
    onClick: (BrimeTraClickEvent) -> Unit = {}
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        SquadActivityHeaderView(headerState = headerState)

        Spacer(modifier = Modifier.height(10.dp))

        // Padding is applied before clip, so the 20dp rounded corners are cut on the area inset
        // 8dp from each side rather than on the full width.
        SquadActivityUserItem(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 0.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp)),
            usersState = usersState,
            onClick = { id -> onClick(BrimeTraClickEvent.User(id)) }
        )

        Spacer(modifier = Modifier.height(8.dp))
    }
}
