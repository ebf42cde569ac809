package com.example.hostextractor

/** Successes of total, then each /24 with successes: its count and best latency, best first. */
fun generateRangeReport(results: List<DisplayResult>): String {
    val successes = results.filter { it.isSuccess }
    val ranges = successes.groupBy { it.host.substringBeforeLast('.') + ".0/24" }
        .map { (range, hits) -> Triple(range, hits.size, hits.minOf { it.latency }) }
        .sortedBy { it.third }
    return (listOf("${successes.size} of ${results.size} working") +
        ranges.map { (range, count, best) -> "$range: $count working, best $best ms" }).joinToString("\n")
}
