/*
 * Search text with two color strings and an integer highlight position.
 */
package app.reader.state

class SearchHighlightState(
    val searchText: String,
    val tmpBackgroundColor: String,
    val searchHighlightedColor: String,
    val searchHighlightPosition: Int
)
