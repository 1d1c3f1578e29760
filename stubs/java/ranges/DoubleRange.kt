package ranges

/** Stand-in for Kotlin's ClosedDoubleRange under a renamed name: hands on to the served rangeTo. */
class DoubleRange(start: Double, endInclusive: Double) :
    ClosedFloatingPointRange<Double> by start.rangeTo(endInclusive)
