/*
 * Pairs an AssetType with the folio id it applies to.
 */
package app.reader.state

import com.rentalio.commons.renderClient.bus.AssetType

class AssetRequest(val type: AssetType, val folioId: String)
