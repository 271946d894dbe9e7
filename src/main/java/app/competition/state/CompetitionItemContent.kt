/*
 * Draws one competition row in Compose: a 40 dp rounded image, the name in bold white 20 sp text,
 * then a radio button when the item is editable. While isLoading is true, the image and name carry
 * the placeholder modifier. The name is passed through repeatIfEmpty with a count drawn at random
 * from 10 to 45 inclusive. Selection is not stored here: the row reports taps through onCheck and
 * shows whatever isSelected the caller passes back in state.
 */
package app.competition.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.placeholder
import app.media.repeatIfEmpty
import app.theme.AppFontFamily
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import coil.compose.AsyncImage
import ui.autosize.RowSpacer
import ui.autosize.SpacerHeight

object CompetitionItemContent {
    @Composable
    fun CompetitionItem(
        modifier: Modifier = Modifier,
        state: CompetitionItemState,
        onCheck: (Boolean) -> Unit,
        isLoading: Boolean,
    ) {
        // The whole row is the toggle target, so a tap anywhere calls onCheck with the opposite of
        // isSelected. It is toggleable only while loaded and editable.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .toggleable(
                    value = state.isSelected,
                    enabled = !isLoading && state.isEditable,
                    role = Role.Checkbox,
                    onValueChange = onCheck,
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The name doubles as the image's content description, and state.image is the model
            // that Coil loads.
            AsyncImage(
                model = state.image,
                contentDescription = state.name,
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .placeholder(isLoading)
            )
            SpacerHeight(height = 12f)
            Text(
                text = state.name.repeatIfEmpty((10..45).random()),
                modifier = Modifier.placeholder(isLoading),
                style = fromFamilyWeight(AppFontFamily, FontWeight.Bold).withFontSize(20.sp).withColor(Color.White),
            )
            RowSpacer()
            // Non-editable rows show no selection mark at all, which matches the toggle being
            // disabled for them.
            if (state.isEditable) {
                // onClick is null, so the radio button takes no clicks of its own. Taps go to the
                // row's toggleable instead, which keeps a single handler for the whole row.
                RadioButton(
                    selected = state.isSelected,
                    onClick = null,
                    modifier = Modifier.size(24.dp),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color(0xFF6422DE),
                        unselectedColor = Color(0xFFB7B7B7),
                        disabledColor = Color.Gray,
                    ),
                )
            }
        }
    }
}
