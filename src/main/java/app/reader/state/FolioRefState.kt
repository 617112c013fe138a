/*
 * Immutable holder for one folio id string, also exposed as mFolioId.
 */
package app.reader.state

class FolioRefState(val mFolioId: String)
