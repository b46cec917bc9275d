package app.groups

/** A row of the group-list editor: the title row, the add row or a group. */
abstract class NoOpsAlarmBinding
