package tn

/** Stand-in for the iterator of Kotlin's TransformingSequence under its renamed name: hands on to the sequence's iterator. */
class p_2<R>(sequence: Sequence<R>) : Iterator<R> by sequence.iterator()
