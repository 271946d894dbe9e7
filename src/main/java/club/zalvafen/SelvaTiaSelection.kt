package club.zalvafen

/** The club plan picked on the paywall; each joins one store subscription product. */
enum class SelvaTiaSelection {
    WEEKLY,
    MONTHLY,
    YEARLY,
}
