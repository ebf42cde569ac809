/*
 * Breaks ties from the wrapped comparator by putting MODERATE results first.
 */
package com.example.hostextractor

/** Chain a secondary MODERATE-first sort */
class ThenByModerateComparator(private val previous: Comparator<DisplayResult>) : Comparator<DisplayResult> {
    override fun compare(a: DisplayResult, b: DisplayResult): Int {
        val primary = previous.compare(a, b)
        if (primary != 0) return primary
        val aMod = a.status == "MODERATE"
        val bMod = b.status == "MODERATE"
        // Swapped since false sorts before true: MODERATE a versus other b yields -1.
        return bMod.compareTo(aMod)
    }
}
