package coins

import h90.h_2

/**
 * The coins that can be claimed and when the next claim opens; a null nextClaim means now.
 */
data class CoinsInfo(
    val coins: Int,
    val nextClaim: h_2?,
)
