package app.share2

/** A share option picked in a share row; destination names the target in analytics events. */
enum class ShareAction(val destination: String) {
    COPY("copy"),
    COPY_LINK("copy link"),
    SNAPCHAT("snapchat"),
    MESSAGE("message"),
    MORE("more"),
}
