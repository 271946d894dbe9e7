/*
 * Fills a LazyColumn's scope with the invite lists. For each list that has entries, it adds one
 * header item and then one lazy item per entry, and the entry is drawn by the matching section
 * class. Empty lists add neither a header nor rows.
 */
package an

import androidx.compose.foundation.lazy.LazyListScope
import app.invitation.model.DranoVioInvitationItemUi
import app.friends.ui2.InviteItemState
import challenge4.SelmenixType

/**
 * Emits up to three sections in a fixed order: selmenix, contact selmenix, contact. Each section's
 * handler adds its own SelmenixType to clicks.
 */
class ContentLazyColumnBuilder(
    private val selmenixItems: List<DranoVioInvitationItemUi>,
    private val contactSelmenixItems: List<DranoVioInvitationItemUi>,
    private val contactItems: List<DranoVioInvitationItemUi>,
    private val onItemClick: (InviteItemState.InviteItemMetadata, SelmenixType) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // takeIf returns null for an empty list, so the ?.let skips the header as well. A 2-entry
        // list adds 3 lazy items: the header and 2 rows.
        selmenixItems.takeIf(NonEmptyListPredicate)?.let { filteredSelmenixItems ->
            scope.item(content = InviteComposables.friendsContactHeader)
            // The contentType getter returns null for every index, so all rows share one content
            // type. The same list goes in twice, so the last-row padding is measured within this
            // section only.
            scope.items(
                count = filteredSelmenixItems.size,
                contentType = ListIndexGetter(filteredSelmenixItems),
            ) { index ->
                SelmenixItemSection(filteredSelmenixItems, filteredSelmenixItems, onItemClick)(index)
            }
        }

        // Runs after the selmenix section, so its header follows that section's last row when both
        // have entries.
        contactSelmenixItems.takeIf(NonEmptyCollectionPredicate)?.let { filteredContactSelmenixItems ->
            scope.item(content = InviteComposables.yourContactHeader)
            scope.items(
                count = filteredContactSelmenixItems.size,
                contentType = ListIndexGetterSecond(filteredContactSelmenixItems),
            ) { index ->
                ContactSelmenixItemSection(filteredContactSelmenixItems, filteredContactSelmenixItems, onItemClick)(index)
            }
        }

        contactItems.takeIf(NonEmptyItemListPredicate)?.let { filteredContactItems ->
            scope.item(content = InviteComposables.inviteContactsHeader)
            // A new section object is built each time a row composes. Only the click handler
            // inside it is remembered between compositions.
            scope.items(
                count = filteredContactItems.size,
                contentType = ListIndexGetterThird(filteredContactItems),
            ) { index ->
                ContactItemSection(filteredContactItems, filteredContactItems, onItemClick)(index)
            }
        }
    }
}
