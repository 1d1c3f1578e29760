/*
 * Builds, per exception class, a function that re-creates an exception of that class from another
 * Throwable by choosing one of its public constructors through reflection. createFactory only
 * looks at constructors when the class has exactly as many non-static fields, counted up the whole
 * class chain, as Throwable itself. Otherwise, or when no constructor has a supported signature,
 * it returns DefaultFactories.DEFAULT_FACTORY. Each supported constructor is wrapped in a
 * ConstructorInvoker inside an EventCallbackLambda and scored, and the highest score wins.
 */
package exceptions

import app.bitmovin.serialization.EventCallbackLambda
import kotlin.jvm.internal.f0_2
import layout.actions.DefaultFactories
import java.lang.reflect.Modifier

/**
 * Not instantiable; all members live in the companion.
 */
internal class ThrowableFactories private constructor() {
    companion object {
        /**
         * Computed once when the companion is initialized, and -1 if reflection fails, so it can
         * never match the 0 fallback used for the class under test.
         */
        val baseFieldCount: Int = countInstanceFields(-1, Throwable::class.java)

        init {
            // Touches the shared holders so that their static initialization happens here
            try {
                PlatformProbe.version
                FallbackCache.INSTANCE
            } catch (t: Throwable) {
                FallbackCache.INSTANCE
            }
        }

        /**
         * For example, a subclass that only adds constructors has the same field count as
         * Throwable, while one declaring an extra non-static field has one more and keeps the
         * default factory.
         */
        @Suppress("UNCHECKED_CAST")
        fun createFactory(klass: Class<out Throwable>): (Throwable) -> Throwable? {
            var result: (Throwable) -> Throwable? = DefaultFactories.DEFAULT_FACTORY
            val instanceFields = countInstanceFields(0, klass)
            // Only classes that add no instance fields to Throwable can be rebuilt safely
            if (baseFieldCount == instanceFields) {
                val candidates = klass.constructors
                // One entry per public constructor; signatures that cannot be fed from a Throwable
                // get (null, -1).
                val evaluated = ArrayList<Pair<((Throwable) -> Throwable?)?, Int>>(candidates.size)
                for (candidate in candidates) {
                    // Higher scores mark constructors that keep more of the original exception
                    val entry: Pair<((Throwable) -> Throwable?)?, Int>
                    val types = candidate.parameterTypes
                    when (types.size) {
                        // A no-argument constructor scores lowest, at 0: the message is lost and
                        // the cause is added with initCause.
                        0 -> entry = Pair(EventCallbackLambda(
                            1,
                            ConstructorInvoker(candidate, 3) as (Any?) -> Any?
                        ) as (Throwable) -> Throwable?, 0)
                        1 -> {
                            val t = types[0]
                            if (t == String::class.java) {
                                // (String) scores 2, keeping the message and adding the cause
                                // through initCause.
                                entry = Pair(EventCallbackLambda(
                                    1,
                                    ConstructorInvoker(candidate, 1) as (Any?) -> Any?
                                ) as (Throwable) -> Throwable?, 2)
                            } else if (t == Throwable::class.java) {
                                // (Throwable) scores 1, passing the source only as the constructor
                                // argument.
                                entry = Pair(EventCallbackLambda(
                                    1,
                                    ConstructorInvoker(candidate, 2) as (Any?) -> Any?
                                ) as (Throwable) -> Throwable?, 1)
                            } else {
                                entry = Pair(null, -1)
                            }
                        }
                        2 -> {
                            // (String, Throwable) scores 3, passing both the message and the
                            // source.
                            if (types[0] == String::class.java && types[1] == Throwable::class.java) {
                                entry = Pair(EventCallbackLambda(
                                    1,
                                    ConstructorInvoker(candidate, 0) as (Any?) -> Any?
                                ) as (Throwable) -> Throwable?, 3)
                            } else {
                                entry = Pair(null, -1)
                            }
                        }
                        else -> entry = Pair(null, -1)
                    }
                    evaluated.add(entry)
                }
                // maxByOrNull keeps the first entry with the top score and returns null only when
                // there are no public constructors; for example constructors (), (String) and
                // (Throwable, String) score 0, 2 and -1, so the (String) one wins.
                val best = evaluated.maxByOrNull { h -> h.second }
                val factory = best?.first
                // The winner can still be a (null, -1) entry when no constructor fits, which
                // leaves the default.
                if (factory != null) {
                    result = factory
                }
            }
            return result
        }

        fun countInstanceFields(defaultValue: Int, klass: Class<*>): Int {
            f0_2.a(klass)
            // Any exception while reading declared fields, such as a SecurityException, yields
            // defaultValue rather than a partial sum.
            return runCatching {
                var sum = 0
                var current: Class<*>? = klass
                // Walks from klass through each superclass up to Object, counting fields declared
                // at every level, private ones included.
                while (current != null) {
                    var count = 0
                    for (field in current.declaredFields) {
                        if (!Modifier.isStatic(field.modifiers)) {
                            ++count
                        }
                    }
                    sum += count
                    current = current.superclass
                }
                sum
            }.getOrDefault(defaultValue)
        }
    }
}
