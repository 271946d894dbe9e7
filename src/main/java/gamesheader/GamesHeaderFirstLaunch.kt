package gamesheader

import com.selmenix.data.managers.SharedPrefs

/**
 * The games header's first-launch state, kept in the app's SharedPrefs. The Hilt component hands
 * one to MainActivity.
 */
class GamesHeaderFirstLaunch(val sharedPrefs: SharedPrefs)
