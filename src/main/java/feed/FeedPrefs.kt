/*
 * Holds a SharedPrefs instance for feed code; adds no behaviour.
 */
package feed

import com.selmenix.data.managers.SharedPrefs

class FeedPrefs(
    val sharedPrefs: SharedPrefs
) {

}
