package app.carddetail

/**
 * Marks a failed card upgrade, keeping the underlying error as its cause.
 */
class UpgradeCardException(cause: Throwable) :
    Exception("Upgrade card failed", cause)
