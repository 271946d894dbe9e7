/*
 * Produces fixed placeholder content for the competitions list: a featured carousel, a section
 * header and five challenge cards, each carrying the same three-entry reward list. Only the
 * challenge ids are random, drawn from 0 to 9999, so two cards can share an id. Everything else is
 * constant text, colours and resources.
 */
package app.leaderboard

import androidx.compose.ui.graphics.Color
import app.friends.model.DateAndIconModel
import app.leaderboard2.BannerType
import app.leaderboard2.CompetitionListItem
import app.leaderboard2.LeaderboardFeaturedItemUiState as LeaderboardFeaturedItem
import app.leaderboard2.ProfileState
import app.locale.ImageSource
import app.locale.QuantityModel
import com.selmenix.squad.R
import kotlin.random.Random

/**
 * Placeholder leaderboard content.
 */
object SampleLeaderboardData {

    /**
     * Gives three diamond rewards with quantities 5000, 10 and 10 and no text label. A new list is
     * built on each call, so each card gets its own instance.
     */
    fun createSampleRewards(): List<QuantityModel> {
        return listOf(
            QuantityModel(
                image = ImageSource.ResourceImage(R.drawable.ic_diamond_small),
                text = null,
                quantity = 5000
            ),
            QuantityModel(
                image = ImageSource.ResourceImage(R.drawable.ic_diamond_small),
                text = null,
                quantity = 10
            ),
            QuantityModel(
                image = ImageSource.ResourceImage(R.drawable.ic_diamond_small),
                text = null,
                quantity = 10
            )
        )
    }


    fun createSampleItems(): List<CompetitionListItem> {
        // Builds five challenge cards from one template; only the random id differs between them.
        val regularItems = (0 until 5).map {
                     // The two unnamed true arguments are passed by position. The body is an
                     // incoming profile state at level 12 with price 10, a hidden price section,
                     // isFree false and the sample rewards.
                     CompetitionListItem.Challenge(
                        true,
                        id = Random.nextInt(10000).toString(),
                        name = "Formula one",
                        true,
                        avatar = BannerType.Cup(
                            backgroundColor = Color.Transparent,
                            url = "https://ucarecdn.com/a9c7967d-6866-4590-a13a-9285ef4f5609"
                        ),
                        body = ProfileState.Incoming(
                            lvl = 12,
                            price = 10,
                            iconRes = R.drawable.ic_diamond_small,
                            rewards = createSampleRewards(),
                            showPriceSection = false,
                            isFree = false,
                        ),
                        date = DateAndIconModel(
                            iconRes = R.drawable.ic_leaderboard_clock_ended,
                            date = "end in 6h40"
                        ),
                        totalPlayers = "11 friends and 10K players",
                    )
        }

            // Builds five identical featured items. They all share the same fixed id string, so
            // ids are not unique within the carousel.
            val featuredItem = (0 until 5).map {

            LeaderboardFeaturedItem(
                    true,
                    dateTitle = "12",
                    background = null,
                    name = "Formula 1",
                    startDate = "01/03",
                    endDate = "02/03",
                    icon = "https://ucarecdn.com/a9c7967d-6866-4590-a13a-9285ef4f5609/",
                    rewards = createSampleRewards(),
                    color = Color.White,
                    dateDescription = "",
                    id = "2 days",
                    ) }

        // Puts the featured carousel first, followed by a section header whose isLoading flag is
        // set to true.
        val featuredList = listOf(
                CompetitionListItem.Featured(ids = featuredItem),
                CompetitionListItem.SectionHeader(
                isLoading = true,
                title = "En cours En cours En cours",
                hasInfoButton = false,
            ),
        )

        // The resulting order is carousel, header, then the five challenge cards, so the list
        // always has seven items.
        return featuredList + regularItems

    }
}
