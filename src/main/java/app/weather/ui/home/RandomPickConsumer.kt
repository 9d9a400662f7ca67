/*
 * Rx consumer that picks one random tab item from the list it receives, reloads the fragment's
 * loader with that item's url and shows its title.
 */
package app.weather.ui.home

import app.feature.home.main.data.bean.TabItem
import com.bzm.defaultweathercommon.ui.DefaultTqRealItemFragment
import io.reactivex.rxjava3.functions.Consumer

class RandomPickConsumer<T : Any>(  val fragment: DefaultTqRealItemFragment) : Consumer<T> {

    override fun accept(o: T) {
        // The value must be a List of TabItem, or the cast fails; an empty list makes random()
        // throw.
        val old: TabItem = (o as List<TabItem>)[(o as List<TabItem>).indices.random()]
        fragment.binding.loader.clear()
        fragment.binding.loader.reset()
        fragment.binding.loader.load(mutableListOf(old.url), 3, 3000)
        fragment.title = old.title
    }
}
