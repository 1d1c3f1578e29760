package tn

/**
 * Stand-in for Kotlin's GeneratorSequence under its renamed name: hands on to the served
 * generateSequence(seedFunction, nextFunction).
 */
class j_2<T : Any>(getInitialValue: () -> T?, getNextValue: (T) -> T?) :
    Sequence<T> by generateSequence(getInitialValue, getNextValue)
