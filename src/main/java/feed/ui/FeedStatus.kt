/*
 * Renders one author status slot, either an avatar or a label built from the model's imageUrl,
 * with the loading modifier applied to labels when enabled.
 */
package feed.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.avatar4.AvatarViewConfig
import app.avatar4.RemoteAvatar
import feed.ui2.FeedAuthorUiModel
import ui.loading.thenLoadingModifier
import ui.text.LabelText

@Composable
fun FeedStatus(modifier: Modifier, state: FeedAuthorUiModel, enabled: Boolean) {
  // The first status shows the avatar, the fourth a bordered label, any other a plain label.
  when (state.status.ordinal) {
    0 ->
      RemoteAvatar(
        modifier = modifier,
        url = state.avatar ?: "",
        config =
        AvatarViewConfig(
          isFull = false,
          bgElevation = false,
          withBorder = false,
          type = state.avatarType,
        )
      )
    3 ->
      LabelText(
        modifier =
        modifier.thenLoadingModifier(enabled).border(1.dp, Color(0xFFE7E7E7), RoundedCornerShape(33))
          .padding(5.dp),
        text = state.imageUrl ?: "",
      )
    else -> LabelText(text = state.imageUrl ?: "", modifier = modifier.thenLoadingModifier(enabled))
  }
}
