package squad

/** Where a screen was opened from; its name is handed on as the origin extra. */
enum class ActivityOrigin {
    SQUAD_ACTIVITY,
}
