/*
 * Removes the request matching the input through the view model's friends manager.
 */
package invite

internal suspend fun SubmitInviteCoroutine(repository: FriendInviteViewModel, input: String) {
    repository.friendsManager.removeRequest(input)
}
