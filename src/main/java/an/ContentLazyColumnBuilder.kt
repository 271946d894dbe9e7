package an

import androidx.compose.foundation.lazy.LazyListScope
import app.invitation.model.DranoVioInvitationItemUi
import app.friends.ui2.InviteItemState
import challenge4.SelmenixType
import util.takeIfMatching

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
        // The header and rows are emitted only when takeIfMatching returns non-null for the
        // non-empty check.
        selmenixItems.takeIfMatching(NonEmptyListPredicate)?.let { filteredSelmenixItems ->
            scope.item { SelmenixSectionHeader() }
            // The same list is passed for both row arguments, so indexing and last-row checks
            // always agree.
            scope.items(
                count = filteredSelmenixItems.size,
                contentType = ListIndexGetter(filteredSelmenixItems),
            ) { index ->
                SelmenixItemSection(filteredSelmenixItems, filteredSelmenixItems, onItemClick)(index)
            }
        }

        contactSelmenixItems.takeIfMatching(NonEmptyCollectionPredicate)?.let { filteredContactSelmenixItems ->
            scope.item { ContactSelmenixSectionHeader() }
            scope.items(
                count = filteredContactSelmenixItems.size,
                contentType = ListIndexGetterSecond(filteredContactSelmenixItems),
            ) { index ->
                ContactSelmenixItemSection(filteredContactSelmenixItems, filteredContactSelmenixItems, onItemClick)(index)
            }
        }

        contactItems.takeIfMatching(NonEmptyItemListPredicate)?.let { filteredContactItems ->
            scope.item { ContactSectionHeader() }
            scope.items(
                count = filteredContactItems.size,
                contentType = ListIndexGetterThird(filteredContactItems),
            ) { index ->
                ContactItemSection(filteredContactItems, filteredContactItems, onItemClick)(index)
            }
        }
    }
}
