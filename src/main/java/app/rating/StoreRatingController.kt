package app.rating

/**
 * Holds the rules whose shared preferences the review listeners write to.
 */
class StoreRatingController(val storeRatingRules: StoreRatingRules) {

}
