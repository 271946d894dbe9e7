package app.search

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R

/**
 * Champs de recherche (TextField effaçable) pour les amis et les escouades.
 */
@Suppress("FunctionName", "unused")
object SearchFields {

    // Icône de tête : loupe, ou indicateur de chargement pendant une recherche
    val SearchLeadingIcon = composableLambdaInstance(905828512, false) @Composable { searching: Boolean ->
        if (!searching) {
            // The icon fills the whole leading slot. A null description leaves it out of
            // accessibility announcements.
            androidx.compose.material3.Icon(
                painter = painterResource(id = R.drawable.baseline_search_24),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        } else {
            // The Box fills the slot, so the indicator can be centred by its own align(Center),
            // which overrides TopStart.
            androidx.compose.foundation.layout.Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // 70% of the slot height, with the width matched to it, keeps the spinner square
                // and smaller than the icon. With a 24dp slot that gives about 16.8dp.
                CircularProgressIndicator(
                    modifier = Modifier
                        .fillMaxHeight(0.7f)
                        .aspectRatio(1f, matchHeightConstraintsFirst = true)
                        .align(Alignment.Center),
                    color = Color(0xFF200E51),
                    strokeWidth = 1.dp
                )
            }
        }
    }

    // Aperçu du champ de recherche des amis
    @Composable
    @Preview
    fun FriendsCodeSearchField() {
        val modifier = Modifier

        // Preview with a fixed 358×54dp size and an empty value.
        ClearableTextField(
            placeholder = "Search by friends code...",
            modifier = modifier.size(358.dp, 54.dp),
            onValueChange = FriendsSearchTextChange
        )
    }

    // Aperçu du champ de recherche d'escouade
    @Composable
    @Preview
    fun SquadSearchField() {
        ClearableTextField(
            placeholder = "Search by squad code or squad name blablablab...",
            modifier = Modifier.size(358.dp, 54.dp),
            onValueChange = SquadSearchTextChange
        )
    }

    // Aperçu du champ de recherche d'amis pré-rempli
    @Composable
    @Preview
    fun PrefilledFriendsCodeField() {
        // initialText shows the field with text already entered, so the clear action appears.
        ClearableTextField(
            placeholder = "Search by friends code...",
            modifier = Modifier.size(358.dp, 54.dp),
            initialText = "Michou",
            onValueChange = PrefilledSearchTextChange
        )
    }

    // Aperçu du champ de recherche d'amis en erreur
    @Composable
    @Preview
    fun ErrorFriendsCodeField() {
        // Error state with a value set, showing how an invalid entry renders.
        ClearableTextField(
            placeholder = "Search by friends code...",
            modifier = Modifier.size(358.dp, 54.dp),
            isError =  true,
            initialText = "Michou",
            onValueChange = ErrorSearchTextChange
        )


    }

}
