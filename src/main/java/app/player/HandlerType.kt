package app.player

// A model that app.source.StreamOpener names (by class name) in its parse-failure message.
class HandlerType
