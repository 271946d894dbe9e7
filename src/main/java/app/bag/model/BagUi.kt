/*
 * Plain display model for one bag entry; every field has a default, and the id sits in a nested
 * Metadata.
 */
package app.bag.model

data class BagUi(
    val name: String ="",
    val imageUrl: String ="",
    val showPromo: Boolean = false,
    val showNew: Boolean = false,
    val price: String="",
    val promotePrice: String? = null,
    val metadata: Metadata = Metadata()
){
    data class Metadata(
        val id: String = ""
    )
}
