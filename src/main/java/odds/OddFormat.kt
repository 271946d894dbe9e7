package odds

/** How odds are shown; stored in SharedPrefs by constant name. */
enum class OddFormat {
    Selmenix,
    Default,
    Fractional,
    American,
}
