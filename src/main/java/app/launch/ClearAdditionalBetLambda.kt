/*
 * Callable that stores tag as the user token, then writes ADDITIONNAL_BET as false in preferences.
 */
package app.launch

class ClearAdditionalBetLambda(private val controller: LaunchController, val tag: String) {
    operator fun invoke() {
        controller.sharedPrefs.setUserToken(tag)
        controller.sharedPrefs.prefs.edit().putBoolean(
            "ADDITIONNAL_BET",
            false
        ).apply()
    }
}
