/* Stand-in for the Vungle mediation adapter's ad factory (Liftoff's Google mediation adapter, not served here): what its app-open loaders are built with. */
package factory;

public class AdFactory {
}
