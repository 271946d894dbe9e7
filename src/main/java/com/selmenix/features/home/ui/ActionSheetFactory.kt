/*
 * Builds a new PrivateProfileFromFriendsAction holding the dismiss callback on every call.
 */
package com.selmenix.features.home.ui

import app.home.PrivateProfileFromFriendsAction

class ActionSheetFactory(private val onDismiss: () -> Unit) : () -> PrivateProfileFromFriendsAction {
    override fun invoke() = PrivateProfileFromFriendsAction(onDismiss)
}
