package com.example.hostextractor

/** Chain a secondary latency sort (lowest first), unsuccessful results last */
class ThenByLatencyComparator(private val previous: Comparator<DisplayResult>) : Comparator<DisplayResult> {
    override fun compare(a: DisplayResult, b: DisplayResult): Int {
        val primary = previous.compare(a, b)
        // Latency only breaks ties left by the previous comparator.
        if (primary != 0) return primary
        // Failed results take Long.MAX_VALUE, so they follow every success; two failures tie.
        val aLat = if (a.isSuccess) a.latency else Long.MAX_VALUE
        val bLat = if (b.isSuccess) b.latency else Long.MAX_VALUE
        return aLat.compareTo(bLat)
    }
}
