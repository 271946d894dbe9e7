/*
 * Zero-argument click handler that, when invoked, passes the bound product's type to onItemClick.
 */
package club.zalvafen

class ItemClickLambda(
    private val onItemClick: (SelvaTiaSelection) -> Unit,
    private val product: SelvaTiaProductState
) : Function0<Unit> {
    override fun invoke() {
        onItemClick(product.type)
    }
}
