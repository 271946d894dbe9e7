package feed2

/** Who stands behind a feed author: the app itself, a brand, or a user. */
enum class AuthorStatus {
    Selmenix,
    Brand,
    User,
}
