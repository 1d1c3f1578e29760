package app.core

/** The key-value store that a component keeps its settings in (no member is called by the components brought in yet). */
open class Source2
