/*
 * Replaces the repository's messageIds with the given list; nothing is merged.
 */
package challenges

internal class StoreChallengeList(
    private val repository: DranoVioRepository,
) {

    suspend operator fun invoke(items: List<String>) {
        repository.messageIds = items
    }
}
