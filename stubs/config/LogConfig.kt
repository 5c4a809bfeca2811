/* Stand-in for the APM insight crash SDK's log upload settings: the upload address. */
package config

class LogConfig(@JvmField val url: String?)
