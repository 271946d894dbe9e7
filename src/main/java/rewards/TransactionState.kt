package rewards

/** Where a diamonds purchase stands: offers shown, store payment pending, diamonds bought and to open. */
sealed class TransactionState {
    data object Start : TransactionState()
    data object Pending : TransactionState()
    data object ToOpen : TransactionState()
}
