/*
 * Builds a BoxOpenMutation.Data by hand from entries made with entry(), runs toGiftLockItems on it
 * and compares the whole result list. It also checks that a box with no entry list gives null.
 * Robolectric runs it with a plain Application.
 */
package app.boxes

import app.boost.BonusLevel
import app.gift.model.GiftItem
import app.gift.model.GiftLock
import app.graphql.BoxOpenMutation
import app.inputs.GiftLockType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** PremiumRepository.fetchEntries turns an opened box into the gift locks the user receives through toGiftLockItems. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ItemMapperTest {
    @Test
    fun openedBoxEntriesBecomeGiftLocksAndUnhandledOnesAreDropped() {
        // These card fields reappear in the expected gift: 1.5 and 2.0 as the float bonuses, 10 as
        // stock, 7 both as printed and as serialNumber "#7", and the team's name and image as
        // title and imageUrl.
        val card = BoxOpenMutation.OnCard(
            "c1", null, 3, 2, 1, 1.5, 2.0, null, 5, 10, 7, BoxOpenMutation.Team("Lyon", "shirt.png")
        )
        // The list mixes three kept entries, a null entry and two dropped ones; the kept ones come
        // back in their original order.
        val data = BoxOpenMutation.Data(
            BoxOpenMutation.BoxOpen(
                null,
                listOf(
                    entry(GiftLockType.Coins, 50, null, null),
                    entry(GiftLockType.Reds, 2, "large", null),
                    null,
                    entry(GiftLockType.Cards, null, null, BoxOpenMutation.Item1("Card", card, null, null)),
                    // A card entry without its card, and a type with no gift, are left out.
                    entry(GiftLockType.Cards, 1, null, null),
                    entry(GiftLockType.Rewards, 1, null, null),
                )
            )
        )

        // Coins of 50 become Coins(50); Reds with itemIdStr "large" become WeltaVik(2, Large); the
        // card entry has a null quantity yet its lock shows 1.
        assertEquals(
            listOf(
                GiftLock(50, null, GiftItem.Coins(50)),
                GiftLock(2, null, GiftItem.WeltaVik(2, BonusLevel.Large)),
                GiftLock(
                    1, null, GiftItem.Card(
                        id = "c1", title = "Lyon", rarity = 3, imageUrl = "shirt.png", bonus = 1.5f,
                        bonusNextLevel = 2f, userQuantity = 2, userLevel = 1, quantityNextLevel = 5,
                        serialNumber = "#7", stock = 10, printed = 7
                    )
                ),
            ),
            toGiftLockItems(data)
        )
        // A null entry list gives null, not an empty list.
        assertNull(toGiftLockItems(BoxOpenMutation.Data(BoxOpenMutation.BoxOpen(null, null))))
    }

    /**
     * Every entry has the id "id" and a null third field; itemIdStr carries the boost level's
     * name.
     */
    private fun entry(type: GiftLockType, quantity: Int?, itemIdStr: String?, payload: BoxOpenMutation.Item1?) =
        BoxOpenMutation.Item("id", type, null, itemIdStr, quantity, payload)
}
