/*
 * Immutable holder for one folio id string set at construction.
 */
package app.reader.state

class FolioIdState(val folioId: String)
