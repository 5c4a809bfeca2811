package options

/** Handed to LanguageOptionSelector when it is built; the selector reads nothing from it. */
class OptionFactory
