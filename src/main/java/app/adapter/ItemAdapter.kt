/*
 * Maps each item of a mixed list to a registered binder and forwards every RecyclerView callback
 * to that binder. The view type of a position is its binder's index in the registration list, and
 * holder callbacks find the binder again through holder.itemViewType. An item first matches its
 * exact class, and otherwise the first registered supertype. A class registered with a linker has
 * several entries, and the linker chooses among them for each position. Re-registering a class
 * removes its entries and appends new ones, which moves the indices of the types after it.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.base.BaseItemAdapter
import kotlin.reflect.KClass

/**
 * A RecyclerView adapter over a list of mixed items: each item class is registered with the
 * [BaseItemAdapter] that creates and binds its views.
 */
open class ItemAdapter @JvmOverloads constructor(
    items: List<Any> = emptyList(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One registration: an item class, and its binder cast to accept any item, so the adapter can
     * call it without knowing T.
     */
    private class Type(val clazz: Class<*>, val binder: BaseItemAdapter<Any?, RecyclerView.ViewHolder>)

    /**
     * An entry's index here is the view type that RecyclerView stores in each holder.
     */
    private val types = ArrayList<Type>()

    /** For item classes bound by several binders: picks an item's binder class by its position and item. */
    private val linkers = HashMap<Class<*>, (Int, Any) -> KClass<*>>()

    /** The items shown; setting it does not notify, callers call notifyDataSetChanged(). */
    @get:JvmName("itemList")
    var items: List<Any> = items

    /**
     * The property getter is renamed itemList for Java, so these aliases don't clash with it.
     */
    fun getItems(): List<Any> = items

    fun items(): List<Any> = items

    fun getDataList(): List<Any> = items

    fun dataList(): List<Any> = items

    fun setData(list: List<Any>) {
        items = list
    }

    fun submitList(list: List<Any>) = setData(list)

    fun <T : Any> register(clazz: KClass<T>, binder: BaseItemAdapter<in T, *>) {
        // javaObjectType makes a primitive KClass match the boxed item. For example, Int::class
        // registers java.lang.Integer, not int.
        register(clazz.javaObjectType, binder)
    }

    /**
     * Sets the binder's owner and replaces any earlier registration of this exact class, linker
     * included. A class therefore never keeps both a single binder and a linker.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> register(clazz: Class<T>, binder: BaseItemAdapter<in T, *>) {
        binder.adapter = this
        types.removeAll { it.clazz == clazz }
        linkers.remove(clazz)
        types.add(Type(clazz, binder as BaseItemAdapter<Any?, RecyclerView.ViewHolder>))
    }

    /** Registers several binders for one item class; [linker] picks each item's binder by the binder's class. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> register(clazz: KClass<T>, binders: List<BaseItemAdapter<in T, *>>, linker: (Int, T) -> KClass<*>) {
        // All binders of the class are appended in list order under the same class.
        val type = clazz.javaObjectType
        types.removeAll { it.clazz == type }
        for (binder in binders) {
            binder.adapter = this
            types.add(Type(type, binder as BaseItemAdapter<Any?, RecyclerView.ViewHolder>))
        }
        // The linker is only looked up by the item's exact class, so this cast never receives
        // items of another class.
        linkers[type] = linker as (Int, Any) -> KClass<*>
    }

    fun <T : Any> addAdapter(clazz: KClass<T>, binder: BaseItemAdapter<in T, *>) {
        register(clazz, binder)
    }

    /** The index of the type that binds [item]: its own class first, then a supertype. */
    fun indexOfType(item: Any): Int {
        // The exact class wins over order. For example, with Any registered first and String
        // second, a String item gets index 1.
        val exact = types.indexOfFirst { it.clazz == item.javaClass }
        if (exact != -1) return exact
        val index = types.indexOfFirst { it.clazz.isInstance(item) }
        // An item with no matching registration throws IllegalStateException rather than yielding
        // -1.
        check(index != -1) { "No binder registered for " + item.javaClass.name }
        return index
    }

    private fun binderOf(holder: RecyclerView.ViewHolder) = types[holder.itemViewType].binder

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Items whose exact class has no linker use plain lookup; a supertype's linker is never
        // used.
        val linker = linkers[item.javaClass] ?: return indexOfType(item)
        val binderClass = linker(position, item)
        // Among the class's entries, this picks the one whose binder is an instance of the class
        // the linker returned.
        return types.indexOfFirst { it.clazz == item.javaClass && binderClass.isInstance(it.binder) }
    }

    override fun getItemId(position: Int): Long {
        val item = items[position]
        // Plain lookup ignores any linker, so the id comes from the first binder registered for
        // the class.
        return types[indexOfType(item)].binder.getItemId(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        types[viewType].binder.onCreateViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Full binds go through the payload overload with an empty list, so binders override only
        // one path.
        onBindViewHolder(holder, position, emptyList())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // The item is read from items at bind time, so items must already hold the list that the
        // last notification described.
        binderOf(holder).onBindViewHolder(holder, items[position], payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        binderOf(holder).onViewRecycled(holder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        binderOf(holder).onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        binderOf(holder).onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        binderOf(holder).onViewDetachedFromWindow(holder)
    }
}
