package api.model2

/** One entry of a geocode result's geocodes list (GeocodeResult). */
class AdStatusNotifier
