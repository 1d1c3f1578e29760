package app.layout.flow

// An entry stamped with the time it was made; player.flow.TimeThresholdPredicate accepts entries
// whose timestamp is at most its threshold.
class LayoutEntry(val timestamp: Long)
