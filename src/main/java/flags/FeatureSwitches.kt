/* Crash-report feature switches: collect reports, ANRs, build ids. */
package flags

class FeatureSwitches(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
