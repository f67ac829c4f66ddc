package app.search

/** Where the home search is: closed, being dragged or animated in, or fully open. */
enum class SearchState {
    CLOSED,
    OPENING,
    OPENED
}
