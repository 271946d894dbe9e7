package hb

/** Progress of the jersey operation card: how many of the total are reached. */
data class JerseyOpeModel(
    val progress: Int,
    val total: Int,
)
