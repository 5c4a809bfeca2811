package app.settings

/** The boolean remote-config keys and their defaults. */
enum class BoolConfig(val key: String, val default: Boolean) {
    ENABLE_DNS_OVER("drama_enable_dns_over", false),
    GOOGLE_INNER_SCORE("drama_is_user_google_inner_score", false),
}
