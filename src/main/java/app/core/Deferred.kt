package app.core

/** A result that one side completes and another awaits: kotlinx's CompletableDeferred under the SDK's name. */
typealias Deferred<T> = kotlinx.coroutines.CompletableDeferred<T>
