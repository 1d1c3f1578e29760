/** Stand-in for kotlinx.coroutines' Job under a third renamed name (the job that launch returns). */
@file:OptIn(InternalForInheritanceCoroutinesApi::class)

package coroutines

import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job

interface u1_2 : d1_2 {
    companion object {
        /** The served job as a u1_2 (itself where it already is one). */
        @JvmStatic
        fun of(job: Job): u1_2 = job as? u1_2 ?: object : u1_2, Job by job {}
    }
}
