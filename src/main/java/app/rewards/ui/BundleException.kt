package app.rewards.ui

/** A bundle purchase that failed, or had no bundle to buy. */
class BundleException(message: String, cause: Throwable? = null) : Exception(message, cause)
