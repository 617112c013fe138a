/*
 * Search text, an optional result item and three flags; isIndexHighlightRequired is private, so it
 * is unreadable from outside.
 */
package app.reader.state

import com.rentalio.customui.datamodel.SearchItemVO

class SearchQueryState(
    val searchText: String,
    val searchItemVO: SearchItemVO?,
    val isFromElasticSearch: Boolean,
    val isPrevButtonClicked: Boolean,
    private val isIndexHighlightRequired: Boolean
)
