/*
 * Holds an array indexed by Proxy.Type ordinal, filled once when the class loads, so a switch can
 * branch on a fixed number per type. DIRECT gives 1, HTTP gives 2, and any other type, such as
 * SOCKS, stays 0.
 */
package app.net;

import java.net.Proxy;

public abstract class ProxyTypeMapping {

    public static final int[] $SwitchMap$java$net$Proxy$Type;

    // Maps proxy types to switch case indices.
    static {
        int[] mapping = new int[Proxy.Type.values().length];
        // Each entry is guarded separately, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            mapping[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$net$Proxy$Type = mapping;
    }
}
