package app.abtest

/** What AbExperimentStateFactory builds, one per call; the first commit names none of its members. */
class ClickAction
