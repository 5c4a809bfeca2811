/* Stand-in for the APM insight SDK's controller (com.apmps.insight), which no registry serves: it
 * only holds whether it is enabled. */
package com.apmps.insight;

public class InsightController {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }
}
