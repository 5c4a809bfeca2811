package base

/** The activities of the rewards half use the same ad host base. */
typealias BaseActivity = ActivityAdHost
