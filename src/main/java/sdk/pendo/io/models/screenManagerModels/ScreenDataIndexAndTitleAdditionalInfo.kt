/*
 * Carries an index count, selected index, optional selected title and a view type string.
 */
package sdk.pendo.io.models.screenManagerModels

internal data class ScreenDataIndexAndTitleAdditionalInfo(val numOfIndexes :Int, val selectedIndex:Int, val selectedTitle: String?, val viewType: String)
