/*
 * Removes the friend request with the given public id through the friends manager.
 */
package app.welcome.constraints

import com.selmenix.profile.header.publicUser.PublicProfileHeaderViewModel

suspend fun PublicProfileHeaderViewModel.requestCoroutine(publicId: String) {
    friendsManager.removeRequest(publicId)
}
