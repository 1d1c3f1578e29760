/** Stand-in for Koin's module of definitions, which the guide SDK carries under the renamed name sdk.pendo.io.module.DefinitionsModule: the served org.koin.core.module.Module itself. */
package sdk.pendo.io.module

typealias DefinitionsModule = org.koin.core.module.Module
