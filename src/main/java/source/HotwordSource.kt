package source

/** A source of hot words that the request builder draws its API client from (app.hotwords2.HotwordRepository). */
interface HotwordSource
