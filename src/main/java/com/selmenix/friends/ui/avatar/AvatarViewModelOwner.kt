/*
 * Lets a host expose the assisted factory that creates AvatarViewModel for a friend list.
 */
package com.selmenix.friends.ui.avatar

interface AvatarViewModelOwner {

    val viewModelFactory: AvatarViewModel.AvatarViewModelFactory
}
