package app.avatar

/** The rest positions of the avatar builder's bottom sheet, from the lowest to the tallest. */
enum class AvatarSheetValue { SMALL, MEDIUM, LARGE }
