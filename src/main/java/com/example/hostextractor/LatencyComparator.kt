package com.example.hostextractor

/**
 * Custom comparator: sort by latency ascending (lowest first).
 */
class LatencyComparator : Comparator<DisplayResult> {
    override fun compare(a: DisplayResult, b: DisplayResult): Int {
        // Ascending order; the success flag is ignored, so failed results sort by raw latency.
        return a.latency.compareTo(b.latency)
    }
}
