/*
 * Immutable holder for one search query string set at construction.
 */
package app.reader.state

class SearchQueryHolder(val searchQuery: String)
