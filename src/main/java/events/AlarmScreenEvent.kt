package events

/** Open the recommendations screen (RecommendationsActivity); [from] names the screen that asks ("AlarmScreen", "TimerScreen"). */
class AlarmScreenEvent(@JvmField val from: String) : ViewEvent
