package com.example.hostextractor

/**
 * Stable-first comparator: STABLE results before all others.
 */
class StableFirstComparator : Comparator<DisplayResult> {
    override fun compare(a: DisplayResult, b: DisplayResult): Int {
        val aStable = a.status == "STABLE"
        val bStable = b.status == "STABLE"
        // Operands are swapped so true sorts first: STABLE vs other gives -1.
        return bStable.compareTo(aStable)
    }
}
