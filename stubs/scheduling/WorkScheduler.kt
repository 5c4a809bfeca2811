/* Stand-in for Google's data-transport work scheduler that the grab-bag `MultiTypeHolder`'s scheduler kind hands on. */
package scheduling

interface WorkScheduler
