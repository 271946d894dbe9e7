package app.paywall

// Content type for every item: none.
object PlanKeyNoOpLambda : (Any?) -> Any? {
    /**
     * Ignores its argument, so every item shares the same null content type.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
