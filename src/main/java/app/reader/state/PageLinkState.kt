/*
 * Link target made of page id, base URL and anchor, plus mobile and page-index flags.
 */
package app.reader.state

class PageLinkState(val pageid: Int, val baseUrl: String, val anchor: String,val ismobile:Boolean, val pageindex: Boolean)
