package publicprofile

import com.selmenix.friends.ui.page.FriendPageActivity
import com.selmenix.profile.user.publicuser.PublicProfileActivity

/** Entry point of the activity component that injects the profile activities. */
internal interface PublicProfileFactory {
    fun injectPublicProfileActivity(activity: PublicProfileActivity)

    fun injectFriendPageActivity(activity: FriendPageActivity)
}
