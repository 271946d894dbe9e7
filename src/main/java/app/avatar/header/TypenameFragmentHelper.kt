package app.avatar.header

/** The two kinds of selector header: a round category chip and a rounded avatar-part chip. */
enum class TypenameFragmentHelper { Category, Avatar }
