package app.shopitem

/** The shop page a super pass purchase starts from; [value] is what the analytics events send. */
enum class TelsaTo(val value: String) {
    PassPage("pass page"),
}
