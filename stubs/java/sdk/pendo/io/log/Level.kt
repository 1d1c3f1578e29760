/** Stand-in for Koin's log level, which the guide SDK carries under the renamed name sdk.pendo.io.log.Level: the served org.koin.core.logger.Level itself. */
package sdk.pendo.io.log

typealias Level = org.koin.core.logger.Level
