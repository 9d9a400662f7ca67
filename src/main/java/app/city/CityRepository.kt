/*
 * One app-wide LiveData holds the current city wrapped in a Resource; it has no value until
 * something sets one.
 */
package app.city

import androidx.lifecycle.MutableLiveData
import app.result.Resource

/** The weather's cities: the one currently shown ([currentCity]). */
object CityRepository {
    val currentCity: MutableLiveData<Resource<City>> = MutableLiveData()

    /** A city by its name. */
    class City(val name: String)
}
