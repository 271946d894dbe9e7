/*
 * Picks how to draw a CardItem by its subtype. Epic cards go to CardContent and Team cards to
 * LevelUpCard, and both get the same modifier and click handler. By default a click does nothing.
 */
package app.usercard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.card.CardContent
import app.carddetail.LevelUpCard
import app.model.card.CardItem

@Composable
fun UserCard(
    modifier: Modifier = Modifier,
    userCard: CardItem,
    onClick: () -> Unit = {},
) {
    when (userCard) {
        is CardItem.Epic -> {
            CardContent(
                modifier = modifier,
                card = userCard,
                onClick = onClick
            )
        }
        is CardItem.Team -> {
            LevelUpCard(
                modifier = modifier,
                cardItem = userCard,
                onClick = onClick
            )
        }
    }
}
