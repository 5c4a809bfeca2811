package app.settings

/** One entry of the drama_auto_unlock_config map; no field of it is read yet. */
class AutoRule
