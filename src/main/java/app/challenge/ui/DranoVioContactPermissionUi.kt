/*
 * Permission request state; by default the request is enabled and not pending.
 */
package app.challenge.ui

data class DranoVioContactPermissionUi(
	val isRequestPermissionEnabled: Boolean = true,
	val isPending: Boolean = false
)
