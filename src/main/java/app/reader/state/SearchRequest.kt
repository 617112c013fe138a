/*
 * Search text, an optional result item and three flags, all readable from outside, unlike
 * SearchQueryState.
 */
package app.reader.state

import com.rentalio.customui.datamodel.SearchItemVO

class SearchRequest(
    val searchText: String,
    val searchItemVO: SearchItemVO?,
    val isFromElasticSearch: Boolean,
    val isPrevButtonClicked: Boolean,
    val isIndexHighlightRequired: Boolean
)
