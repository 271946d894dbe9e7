/*
 * Holds the SharedPrefs where RatingCompleteListener stores its displayed flag.
 */
package app.rating

import com.selmenix.data.managers.SharedPrefs

class StoreRatingRules(val sharedPreferences: SharedPrefs) {

}
