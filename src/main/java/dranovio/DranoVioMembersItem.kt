package dranovio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Implements the lazy item content function type; a list item's content lambda calls an instance
 * (handed over as the content itself, Compose would call it with its composer, which it does not take).
 */
class DranoVioMembersItem(
    val state: DranoVioMembersUi,
    val onNameClick: (String) -> Unit,
) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ){
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            MemberRow(
                modifier = Modifier.padding(vertical = 4.dp),
                state = state.members[index],
                loading = state.loading,
                onNameClick = onNameClick
            )

            // Divider between rows, skipped after the last member
            if (index != state.members.size - 1) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxWidth()
                        .padding(start = 50.dp)
                        .height(0.5.dp)
                        .background(Color.White.copy(alpha = 0.1f))
                )
            }
        }
    }
}
