/*
 * Callback taking an action string together with a ProfileOrigin value.
 */
package app.navigation.callbacks

import app.tracking.ProfileOrigin

fun interface UserActionCallback {
    operator fun invoke(action: String, entity: ProfileOrigin)
}
