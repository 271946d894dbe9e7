package app.telsato.ui

// No-op callback.
object EmptyLambda {
    operator fun invoke() {

    }
}
