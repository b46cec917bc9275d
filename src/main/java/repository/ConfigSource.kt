package repository

/**
 * Where the hot-words SDK takes its config from (HotwordsSdk.configSource): the app hands it an
 * app.hotwords.HotwordsContext, whose manager tells whether the dev config is read.
 */
interface ConfigSource
