package tn

/** Stand-in for Kotlin's TransformingSequence under its renamed name: hands on to the served Sequence.map. */
class q_2<T, R>(sequence: Sequence<T>, transformer: (T) -> R) : Sequence<R> by sequence.map(transformer)
