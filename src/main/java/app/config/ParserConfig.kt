package app.config

// A model that app.source.StreamOpener names (by class name) in its parse-failure message.
class ParserConfig
