package font

/**
 * A font that the settings can pick. A saved font spec is a JSON object whose "className" names a
 * Font class with a static fromJson(Context, JSONObject) (see LauncherUtils.loadFontFromJson).
 */
interface Font
