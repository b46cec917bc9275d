package app.groups

import app.actions.LauncherDataStore
import app.factory.FormatDateLabel
import theme.color.AppTheme

/** The drawer's groups holder kept with these launcher settings. */
fun LauncherDataStore.getMenuHost(): FormatDateLabel = FormatDateLabel.getInstance(context)

/** The colour the group editor draws its rows' accents in: the launcher's accent. */
fun AppTheme.getGroupLimit(): Int = getAccentColor()
