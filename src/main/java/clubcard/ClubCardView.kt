/*
 * Draws a membership card on a stretched background image, with name, join date and serial number
 * fields, a member caption and a code built from the serial number. showCard fixes the card's
 * proportions and places each child by bias alignment inside the padded area, so positions scale
 * with the card's size. Each field goes through showField with an isEmpty flag taken from the raw
 * state value.
 */
package clubcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.media.placeholder
import app.media.repeatIf
import app.style.TextStyles
import codeview.CodeView
import codeview.CodeViewConfig
import codeview.CodeViewType
import com.selmenix.squad.R

@Composable
fun showCard(
    modifier: Modifier = Modifier,
    state: ClubCardUiState
) {
    Box(
        modifier = modifier
            .aspectRatio(1.88f)
            .paint(
                painter = painterResource(R.drawable.bg_club_card_flat),
                contentScale = ContentScale.FillBounds
            )
            .padding(horizontal = 24.dp)
            .padding(top = 24.dp, bottom = 20.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.ic_card_club_banner),
            contentDescription = null,
            modifier = Modifier
                .height(28.dp)
                .align(Alignment.TopStart),
            contentScale = ContentScale.FillHeight
        )
        // Bias -1 pins the field to the start edge, and -0.2 sits slightly above the vertical
        // centre of the padded area.
        showField(
            modifier = Modifier.align(BiasAlignment(-1f, -0.2f)),
            label = stringResource(R.string.club_membership_card_name).uppercase(),
            value = state.name,
            isEmpty = state.name.isEmpty()
        )
        showField(
            modifier = Modifier.align(BiasAlignment(-1f, 0.6f)),
            label = stringResource(R.string.club_membership_card_join_date).uppercase(),
            value = String.format(state.createdDate).uppercase(),
            isEmpty = state.createdDate.isEmpty()
        )
        // Shares vertical bias 0.6 with the join date, so both fields sit on one row, with this
        // one just before the horizontal centre.
        showField(
            modifier = Modifier.align(BiasAlignment(-0.1f, 0.6f)),
            label = stringResource(R.string.club_membership_card_serial).uppercase(),
            value = state.serialNumber,
            isEmpty = state.serialNumber.isEmpty()
        )
        Text(
            text = stringResource(R.string.club_membership_card_member).uppercase(),
            modifier = Modifier.align(BiasAlignment(0.95f, -0.92f)),
            style = TextStyles.primaryStyle.copy(textAlign = TextAlign.End)
        )
        // Height is 75% of the padded height and width follows from it at 0.48; for example,
        // 136.9dp gives about 102.6dp high and 49.3dp wide.
        CodeView(
            Modifier
                .fillMaxHeight(0.75f)
                .aspectRatio(0.48f, matchHeightConstraintsFirst = true)
                .align(BiasAlignment(0.95f, 0.6f)),
            state.serialNumber,
            CodeViewConfig(true, false, false, CodeViewType.Standard(0))
        )
    }
}

@Composable
fun showField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    isEmpty: Boolean
) {
    Column(modifier = modifier) {
        Text(
            text = label,
            style = TextStyles.primaryStyle
        )
        Spacer(modifier = Modifier.height(4.dp))
        // When isEmpty is true, the value goes through repeatIf with a count of 9 and the
        // placeholder modifier is turned on; both read the same flag, so they switch together.
        Text(
            text = value.repeatIf(9, isEmpty),
            modifier = Modifier.placeholder(isEmpty),
            style = TextStyles.secondaryStyle
        )
    }
}
