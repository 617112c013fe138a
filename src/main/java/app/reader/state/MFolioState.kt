/*
 * Immutable holder for one folio id string, exposed as mFolioId.
 */
package app.reader.state

class MFolioState(val mFolioId: String)
