/*
 * A predicate that accepts upgrade records whose cardId equals the given id.
 */
package app.cards.usecases

class CardIdMatcher(private val cardId: String) :(CardUpgradeLocalDto)->Boolean {
    override fun invoke(it: CardUpgradeLocalDto):Boolean{
        return it.cardId == cardId
    }
}
