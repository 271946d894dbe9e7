/*
 * Renders one member as a clickable full-width row with avatar, name, league logo and an optional
 * trailing badge. Its data comes from a DranoVioMember plus a separate loading flag. That flag
 * sets the avatar's isSmall and turns on the name placeholder. A click passes only the member id
 * to onNameClick. The remove badge takes precedence over the owner badge.
 */
package dranovio

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.avatar4.PlaceholderAvatar
import app.media.placeholder
import app.media.repeatIfEmpty
import app.theme.AppTypography as Type
import app.theme.getColors
import app.theme.withColor
import app.ui.card.CardModifiers
import coil.compose.AsyncImage
import com.selmenix.squad.R
import ui.autosize.RowSpacer
import ui.autosize.SpacerWidth

@Composable
fun MemberRow(
    modifier: Modifier = Modifier,
    state: DranoVioMember,
    loading: Boolean,
    onNameClick: (String) -> Unit = {},
) {
    val colors = getColors()
    val nameStyle =
        Type.CareerSectionHeaderV2.withColor(colors.textPrimary)

    // cardId joins id and name with no separator, so id "ab" with name "c" and id "a" with name
    // "bc" give the same key.
    Row(
        modifier = CardModifiers.clickable(
            modifier = modifier
                .fillMaxWidth(),
            cardId = state.id+state.name
        ) { onNameClick(state.id) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PlaceholderAvatar(
            modifier = Modifier.size(48.dp),
            url = state.avatar,
            isSmall = loading
        )

        SpacerWidth(12f)

        // A new random count in 5..20 is drawn on every recomposition and passed to repeatIfEmpty.
        Text(
            text = state.name.repeatIfEmpty((5..20).random()),
            modifier = Modifier.placeholder(loading),
            style = nameStyle
        )

        SpacerWidth(12f)

        // A null contentDescription leaves the logo without an accessibility label.
        AsyncImage(
            model = state.leagueLogo,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )

        // canRemove is checked first, so a removable admin shows the remove badge and never the
        // owner badge.
        if (state.canRemove) {
            RowSpacer()

            Text(
                text = stringResource(R.string.common_remove),
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = colors.danger,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 10.dp, vertical = 7.dp),
                style = Type.XSmallBold.withColor(colors.danger)
            )
        } else if (state.isAdmin) {
            RowSpacer()
            Text(
                text = stringResource(R.string.common_owner),
                modifier = Modifier
                    .border(1.dp, colors.accent, RoundedCornerShape(8.dp))
                    .padding(horizontal = 10.dp, vertical = 7.dp),
                style = Type.XSmallBold.withColor(colors.accent)
            )
        }
    }
}
