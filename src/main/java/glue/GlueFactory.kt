package glue

/** Entry point of the activity component for the screens it injects nothing into. */
interface GlueFactory {
    fun injectNothing()
}
