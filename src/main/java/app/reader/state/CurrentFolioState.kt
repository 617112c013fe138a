/*
 * Immutable holder for one current folio id string.
 */
package app.reader.state

class CurrentFolioState(val currentFolioID: String)
