package app.serialization

/**
 * Stand-in for kotlinx.serialization's per-class cache slot (the MutableSoftReference that its
 * ClassValue cache computes for each class) under a readable renamed name. The served class is
 * package-private, so it cannot be handed on to; no member of it is called here.
 */
class TypeCacheEntry
