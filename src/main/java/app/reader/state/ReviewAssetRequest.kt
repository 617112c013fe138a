/*
 * Pairs an AssetTypeForReview with the folio id it applies to.
 */
package app.reader.state

import com.rentalio.commons.renderClient.bus.AssetTypeForReview

class ReviewAssetRequest(val type: AssetTypeForReview, val folioId: String)
