package app.stats.summary

/** An entry of the air-quality report's AQI list (its fields are not read anywhere in the first commit). */
class ContinuationResumeLambda
