package app.settings

/** One entry of the drama_show_ads_config map; no field of it is read yet. */
class DramaShowConfig
