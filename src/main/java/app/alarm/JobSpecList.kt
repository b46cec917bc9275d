package app.alarm

import app.model2.JobSpec

/** The enabled alarms as GetEnabledAlarms answers them (CountAlarmsCoroutine counts them). */
typealias JobSpecList = List<JobSpec>
