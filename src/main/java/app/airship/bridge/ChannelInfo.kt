package app.airship.bridge

/** A registered push channel: its id and the location (URL) the service gave for it. */
data class ChannelInfo(val channelId: String, val location: String)
