package app.box.events

/** Where the diamond offers were opened from; [value] is what the analytics events send. */
enum class DiamondsOrigin(val value: String) {
    BranodorBundle("branodor bundle"),
    BettingFlow("betting flow"),
}
