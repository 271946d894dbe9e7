/*
 * True unless two or more elements share rank 1, 2 or 3.
 */
package app.ranking

inline fun <T> List<T>.isTopRankUnique(rankProvider: (T) -> Int?): Boolean {
    return filter { (rankProvider(it) == 1) }.size <= 1 &&
        filter { (rankProvider(it) == 2) }.size <= 1 &&
        filter { (rankProvider(it) == 3) }.size <= 1
}
