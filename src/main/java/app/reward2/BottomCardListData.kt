/*
 * Pairs one card's item with its current animated position and rotation.
 */
package app.reward2

public data class BottomCardListData<T>(
    public val data: T,
    public val animation: BottomCardListAnimationData,
)
