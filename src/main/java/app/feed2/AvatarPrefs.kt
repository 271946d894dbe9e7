/*
 * Holds the SharedPrefs whose inner prefs store the background-fix flag.
 */
package app.feed2

import com.selmenix.data.managers.SharedPrefs

class AvatarPrefs(val prefs: SharedPrefs)
