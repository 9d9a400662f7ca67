package app.text

/** The weather data that a share card shows (the share card's wrap variable). */
class TextBinder
