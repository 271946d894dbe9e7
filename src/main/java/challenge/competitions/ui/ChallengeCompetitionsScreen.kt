/*
 * Shows a header above a clickable list of competition items. ChallengeCompetitionsScreen collects
 * the ViewModel's state flow, treats its value as the item list, and passes that list with the
 * ViewModel's click handler to ChallengeCompetitionsContent. ChallengeCompetitionsContent holds no
 * state of its own and only lays out what it receives. It draws a banner with an overlapping icon,
 * a centred title block, a heading and subheading, and then a lazy list with one DivisionItem per
 * entry, whose clicks go straight back to the ViewModel.
 */
package challenge.competitions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.challenge.ui.CreateChallengeItemUi
import app.header.showTitle
import app.theme.AppFontFamilyLocal
import com.selmenix.featues.dranovio.core.ui.create.pages.competitions.ChallengeCompetitionsViewModel
import com.selmenix.squad.R
import league.division.item.DivisionItem

/**
 * Stateless layout, so previews or tests can call it with any list and callback; an empty list
 * leaves the header in place with nothing below it.
 */
@Composable
fun ChallengeCompetitionsContent(
    modifier: Modifier = Modifier,
    competitions: List<CreateChallengeItemUi>,
    onCompetitionClick: (String) -> Unit
) {
    Column(modifier, Arrangement.Top, Alignment.Start) {
        Box(Modifier.fillMaxWidth(), Alignment.TopStart) {
            // The width-to-height ratio sets the banner height, so a 360dp wide screen gets a
            // banner about 171dp tall.
            Image(
                painter = painterResource(R.drawable.img_create_challenge),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 22.dp)
                    .fillMaxWidth()
                    .aspectRatio(2.106f),
                contentScale = ContentScale.FillBounds
            )


            // Both images share the Box, whose height is the banner plus its 22dp bottom padding,
            // so this 72dp icon at BottomCenter overlaps the banner's lower edge by 50dp.
            Image(
                painter = painterResource(R.drawable.ic_private_challenge_72),
                contentDescription = null,
                modifier = Modifier
                    .size(72.dp)
                    .align(Alignment.BottomCenter),
                contentScale = ContentScale.FillHeight
            )
        }

        Spacer(modifier = Modifier.size(8.dp))

        // At 80% width and centred, a 360dp column gives the title block 288dp.
        showTitle(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .align(Alignment.CenterHorizontally),

            title = stringResource(R.string.challenges_private_empty_title),
            subtitle = stringResource(R.string.challenges_private_empty_subtitle)
        )

        // Selección de Competición
        Spacer(modifier = Modifier.size(32.dp))

        Text(
            text = stringResource(R.string.challenges_private_creation_competition_choose_title),
            style = TextStyle(
                color = Color(0xFF2D2338),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamilyLocal.AppFontFamily
            )
        )

        Spacer(modifier = Modifier.size(4.dp))

        Text(
            text = stringResource(R.string.challenges_private_creation_competition_choose_subtitle),
            style = TextStyle(
                color = Color(0xFF2D2338),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamilyLocal.AppFontFamily
            )
        )

        Spacer(modifier = Modifier.size(8.dp))
        // The list takes the height left under the header and scrolls on its own, and the header
        // stays fixed above it.
        LazyColumn(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // With a null key, items are tracked by position. NullKeyFunction returns null for
            // every entry, so all rows share one content type.
            items(
                count = competitions.size,
                key = null,
                contentType = { NullKeyFunction(competitions[it]) }
            ) { index ->
                DivisionItem(Modifier.fillMaxWidth(), competitions[index], onCompetitionClick)
            }
        }

    }
}

/**
 * The default value gets the ViewModel scoped to the current owner and calls BindLifecycle on it
 * each time the default is evaluated.
 */
@Composable
fun ChallengeCompetitionsScreen(
    modifier: Modifier = Modifier,
    // Obtenemos el viewModel
    model: ChallengeCompetitionsViewModel = viewModel<ChallengeCompetitionsViewModel>().also { it.BindLifecycle() },
) {
    // Observa el flow reactivo
    val uiState = model.uiStateFlow.collectAsStateWithLifecycle()
    // Indica a Kotlin: "Confía en mí, esto es una lista"
    val competitionsList: List<CreateChallengeItemUi> =
        uiState.value as List<CreateChallengeItemUi>

    // Delegamos la vista al Content
    ChallengeCompetitionsContent(
        modifier = modifier,
        competitions = competitionsList,
        onCompetitionClick = model::onCompetitionClick
    )
}
