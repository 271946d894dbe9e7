/*
 * Builds the dressing room list from two card streams and turns card taps into detail effects.
 * Whenever the catalogue flow or the user's grouped cards flow emits, onStart rebuilds the whole
 * DressingRoomUiState. That state holds the owned cards grouped by category with count headers, a
 * hint with how many cards remain, the cards not yet owned grouped the same way, and a total
 * counter. onCardClick is called from the screen and answers through sendUiEffect.
 */
package com.selmenix.profile.dressingroom.privateuser

import app.card.ui.CardUiState
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import d10.CardGroupOrder
import d10.CategoryOrder
import d10.DressingRoomConverter
import d10.UserCardsFilter
import d10.UserCardsPredicate
import app.carddetail.CardDetailsArgument
import f10.DressingRoomItem
import f10.DressingRoomUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import app.card2.CardIconUiState
import app.model.card.CardItem
import app.cards3.CardSize
import app.cards3.toCardUi
import app.ui4.launchCollection
import app.ui4.resizeUrl
import app.rewards7.CardsRepository

class PrivateProfileDressingRoomViewModel(
    private val cardsManager: CardsRepository,
    private val converter: DressingRoomConverter
) : ViewModelBase<DressingRoomUiState, PrivateProfileDressingRoomEffect>(
    DressingRoomUiState()
) {
    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)

        // combine waits until both flows have emitted once, then reruns the block with the latest
        // pair whenever either emits. The chain is collected through launchCollection on
        // Dispatchers.Default.
        cardsManager.cards
            .combine(cardsManager.groupedCards) { availableCards, groupedUserCards ->

                updateUiState {
                    val cards = groupedUserCards.cards

                    // Cards the user does not own yet
                    val newCards = availableCards
                        .flatMap { categoryInfo -> categoryInfo.cards }
                        .toMutableList()
                    // With no owned cards the filter is skipped and every available card counts as
                    // new, so 30 catalogue cards give 30 new cards.
                    if (cards.isNotEmpty()) {
                        newCards.removeIf(
                            UserCardsPredicate(
                                UserCardsFilter(
                                    cards
                                )
                            )
                        )
                    }

                    // Owned cards become, per category in CategoryOrder, a header showing owned
                    // over category total followed by one Cards row of small card UIs; 3 owned
                    // cards of a 10-card category give "3/10". If the first card's category or its
                    // cardsCount is null, the return only leaves the let, so that group loses its
                    // header but keeps its Cards row.
                    var userCardItems = cards
                        .groupBy { it.card.category } // Group by category
                        .toList()
                        .sortedWith(CategoryOrder())
                        .flatMap { categoryPair ->
                            categoryPair.let { pair ->
                                val maxCard = pair.second.firstOrNull()?.card?.category?.cardsCount
                                    ?: return@let emptyList<DressingRoomItem>()
                                listOf(
                                    DressingRoomItem.CategoryHeader(
                                        title = pair.first?.name.orEmpty(),
                                        available = "${pair.second.count()}/${maxCard}"
                                    )
                                )
                            } + listOf(
                                DressingRoomItem.Cards(
                                    categoryPair.second.map { card ->
                                        card.toCardUi(CardSize.SMALL)
                                    }

                                )
                            )
                        }



                    // The hint follows all owned groups and carries the number of cards not yet
                    // owned.
                    userCardItems = userCardItems + listOf(
                        DressingRoomItem.UnlockHint(
                            converter.context.getString(
                                com.selmenix.squad.R.string.profile_room_cardsToUnlock,
                                newCards.count()
                            )
                        )
                    )
                    // Title is prepended last so it heads the list, before the owned groups.
                    userCardItems = listOf(DressingRoomItem.Title) + userCardItems


                    // Cards not yet owned are grouped by their own category and ordered by
                    // CardGroupOrder. Each group's header formats the group size into the
                    // remaining-cards string. Their CardUiState is built here with metadata All,
                    // the branch onCardClick wraps into a CardItem. A null iconUrl stays null and
                    // skips resizeUrl.
                    val remainingCardItems =
                        newCards.groupBy { it.category }
                            .toList()
                            .sortedWith(CardGroupOrder())
                            .flatMap { pair ->
                                listOf(
                                    DressingRoomItem.CategoryHeader(
                                        title = pair.first?.name.orEmpty(),
                                        available = converter.context.getString(
                                            com.selmenix.squad.R.string.profile_room_cards_remaining,
                                            pair.second.count()
                                        )
                                    ),
                                    DressingRoomItem.Cards(
                                        pair.second.map { c ->
                                            CardUiState(
                                                iconUiState = CardIconUiState(
                                                    title = c.team.name,
                                                    rarity = c.rarity,
                                                    imageUrl = c.iconUrl?.let { it.resizeUrl(200) }
                                                ),
                                                null,
                                                metadata = CardUiState.CardMetadata.All(
                                                    info = c
                                                )
                                            )
                                        }
                                    ),

                                    )
                            }


                    // The counter formats the owned count first and the not-owned count second,
                    // for example 12 and 30.
                    val counterItems = listOf(
                        DressingRoomItem.CountCards(
                            converter.context.getString(com.selmenix.squad.R.string.profile_room_totalCards,
                                cards.count(),
                                newCards.count()
                            ))
                    )

                    // Final order is title, owned groups, unlock hint, remaining groups, counter.
                    // The second constructor argument is passed as false.
                    DressingRoomUiState(
                        cards = userCardItems + remainingCardItems + counterItems,
                        false
                    )
                }
            }
            .launchCollection(coroutineScope, Dispatchers.Default)

    }

    /**
     * A tap arrives with the card's metadata and leaves as a DisplayDetails effect. Only how the
     * CardDetailsArgument is built differs between the branches.
     */
    fun onCardClick(metadata: CardUiState.CardMetadata) {
        when (metadata) {
            is CardUiState.CardMetadata.All -> {
                sendUiEffect(
                    PrivateProfileDressingRoomEffect.DisplayDetails(
                        CardDetailsArgument(
                            userCard = metadata.info.let { info ->
                                if (info.rarity == 4)
                                    // Catalogue info is wrapped: rarity 4 becomes CardItem.Epic
                                    // with empty strings, zeros and nulls for its other arguments,
                                    // and any other rarity becomes CardItem.Team.
                                    CardItem.Epic(
                                        info,
                                        "",
                                        0f,
                                        0,
                                        "",
                                        "",
                                        null,
                                        null
                                    )
                                else
                                    CardItem.Team(
                                        info
                                    )
                            }
                        )
                    )
                )
            }
            is CardUiState.CardMetadata.User -> {
                // User metadata info is passed to CardDetailsArgument as it is.
                sendUiEffect(
                    PrivateProfileDressingRoomEffect.DisplayDetails(
                        CardDetailsArgument(
                            userCard = metadata.info
                        )
                    )
                )
            }
        }
    }
}
