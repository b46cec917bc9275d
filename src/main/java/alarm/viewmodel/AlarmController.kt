package alarm.viewmodel

/** The controller handed to RecyclerSwipeHelper; the first commit names none of its members. */
class AlarmController
