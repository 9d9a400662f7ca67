/*
 * The nested classes declare no members and carry no state.
 */
package api.model2

/** Area list models of the geo service (GeoApiService): an area and a name-search hit. */
class AreaContainer {
    class Area

    class AreaSearchResult
}
