package app.settings

/** Remote-config keys of the ad and unlock rule configs. */
object RewardKeys {
    const val DRAMA_SHOW_ADS_CONFIG = "drama_show_ads_config"
    const val DRAMA_AUTO_UNLOCK_CONFIG = "drama_auto_unlock_config"
    const val DRAMA_AD_ID_CONFIG = "drama_ad_id_config"
    const val DRAMA_KEY_RULES = "drama_key_rules"
    const val DRAMA_TOKEN_RULES = "drama_token_rules"
    const val DRAMA_FALLBACK_RULES = "drama_fallback_rules"
}
