/*
 * Reloads the repository's requests with an empty contact list; the Unit argument is ignored.
 */
package friends2

import app.contacts.ContactModel

public class LoadFriendsLambda(
    val friendsRepository: FriendsRepository
) {
    public suspend operator fun invoke(value: Unit) {
        val list = emptyList<ContactModel>()
        friendsRepository.loadRequests(list)
    }
}
