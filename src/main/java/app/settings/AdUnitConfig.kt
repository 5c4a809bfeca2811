package app.settings

/** One entry of the drama_ad_id_config map; no field of it is read yet. */
class AdUnitConfig
