package app.factory

import app.groups.NoOpsAlarmBinding

/** The editor's "add" row (app.groups.HeaderViewHolder). */
class HeaderItem : NoOpsAlarmBinding()

/** The editor's title row (app.groups.FooterViewHolder). */
class FooterItem : NoOpsAlarmBinding()
