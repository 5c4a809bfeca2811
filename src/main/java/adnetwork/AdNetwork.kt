/*
 * The mediation platforms an ad platform manager can be built on; its name is reported as
 * ad_platform.
 */
package adnetwork

enum class AdNetwork {
    Admob,
    TradPlus,
}
