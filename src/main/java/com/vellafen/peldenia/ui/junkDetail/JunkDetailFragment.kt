/*
 * Reads a list of feed cards from the shared SceneFormatter store and regroups their entries into
 * a two-level list. Entries are grouped by sortOrder into parent Record rows, and within each
 * parent by name into child FilterOption rows. These rows fill the view model's groups before
 * refreshList is called. The observers attach the adapter on the first list emission and keep the
 * clean button's size text current. Pressing the button gathers the entries of every checked
 * child, stores them under another key, opens scene 10 and posts the finish event.
 */
package com.vellafen.peldenia.ui.junkDetail

import androidx.recyclerview.widget.LinearLayoutManager
import com.foundation.base.app.ui.scene.SceneFormatter
import app.shared.util.format.text.size.SizeFormatter
import api.model.FeedCard
import api.model.FeedEntry
import app.common.junk.R
import app.junk.databinding.JunkDetailBinding
import app.scenes.delay.ui.JunkDetailAdapter
import app.scenes.delay.ui.JunkDetailAdapter2
import scenes.junkdetail.ui.ChildClickListener
import scenes.junkdetail.ui.GroupClickListener
import scenes.junkdetail.ui.JunkDetailViewModel
import scenes.junkdetail.ui.JunkDetailViewModelFactory
import app.parcel.model.FilterOption
import app.parcel.model.Record
import app.ui.base3.BaseFragment
import app.permission.request.setDebouncedClickAction
import app.support.text.codec.cipher.TextCipher
import app.adapter.ItemAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.peldenia.manager.scenes.ScenesManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import codec.text.StringCodec

@Route(path = "/scene/fragment/junk_detail")
class JunkDetailFragment : BaseFragment<JunkDetailBinding, JunkDetailViewModel>() {

    /**
     * Lazily built so that the RecyclerView and the observer share one instance; Record rows use
     * the group delegate and FilterOption rows use the child delegate, and both click listeners
     * hold this fragment.
     */
    val adapter by lazy {
        ItemAdapter().apply {
            register(Record::class.java, JunkDetailAdapter().apply {
                clickListener = GroupClickListener(this@JunkDetailFragment)
            })
            register(FilterOption::class, JunkDetailAdapter2().apply {
                clickListener = ChildClickListener(this@JunkDetailFragment)
            })
        }
    }

    override fun getLayoutId() = R.layout.cleanup_fragment_junk_detail

    override fun getViewModel(): JunkDetailViewModel =
        ViewModelProvider(viewModelStore, JunkDetailViewModelFactory()).get(JunkDetailViewModel::class.java)

    override fun initData() {
        activity?.title = StringCodec.decode(byteArrayOf(), 248)

        val key = StringCodec.decode(byteArrayOf(), 243)
        // The safe cast yields null when the stored value is not a list, and the early return then
        // leaves groups empty.
        val list = SceneFormatter.getInstance().getData(key) as? MutableList<FeedCard>

        val groups = mModel.groups
        // The groups are cleared before the empty check, so running this again never duplicates
        // parents, even when no data is found.
        groups.clear()

        if (list.isNullOrEmpty()) {
            return
        }

        // 根据的大类的 sort order 区分
        val mutableList = mutableListOf<FeedEntry>()
        list.forEach { card ->
            card.cardItems?.let { list ->
                mutableList.addAll(list)
            }
        }

        // groupBy keeps the order in which each key first appears; entries with sortOrder 2, 1, 2
        // give a group for 2 holding two entries, then a group for 1.
        val sortedMap = mutableList.groupBy { it.sortOrder }

        sortedMap.forEach { (sort, groupList) ->
            val groupTitle: String = when (sort) {
                1 -> StringCodec.decode(byteArrayOf(), 52)
                2 -> TextCipher.decode(byteArrayOf(), 247)
                3 -> TextCipher.decode(byteArrayOf(), 124)
                4 -> TextCipher.decode(byteArrayOf(), 157)
                else -> TextCipher.decode(byteArrayOf(), 143)
            }
            // 把size相加得到总大小
            val groupSizes = mModel.sumSizes(groupList)
            val record = Record(groupTitle, groupSizes, false, true)

            // 子分类
            val filterOptions = mutableListOf<FilterOption>()

            // 根据 name 分类子项
            val childListMap = groupList.groupBy { it.name }

            // 遍历子项
            childListMap.forEach { (subTitle, value) ->

                // 获取分类模版（取第一个匹配的）
                var card: FeedCard? = null
                // Each child name is matched against card subtitles, and only the first match is
                // used as the template for that child.
                for (feedCard in list) {
                    if (subTitle == feedCard.cardSubtitle) {
                        val entryList = mutableListOf<FeedEntry>()
                        // This throws if the matching card has null cardItems.
                        entryList.addAll(feedCard.cardItems!!)
                        // A new FeedCard is built here, so the later changes to cardItems and
                        // cardTimestamp do not touch the card in the shared list.
                        card = FeedCard(
                            feedCard.type,
                            feedCard.cardTitle,
                            feedCard.cardSubtitle,
                            feedCard.cardIcon,
                            feedCard.cardTimestamp,
                            feedCard.cardSource,
                            entryList
                        )
                        break
                    }
                }

                if (card == null) {
                    // Returns only from this name's lambda, so a name with no matching subtitle is
                    // dropped and the remaining names are still processed.
                    return@forEach
                }

                // 单个子项
                // 更新item
                card.cardItems = value as MutableList<FeedEntry>

                // 更新size
                card.cardTimestamp = mModel.sumSizes(value)

                val filterOption = FilterOption(true, card, record)

                filterOptions.add(filterOption)
            }

            // 更新子项
            record.items = filterOptions

            // 更新父项
            groups.add(record)
        }


        // 初始化更新化RecyclerView
        mModel.refreshList()
    }

    override fun initObserver() {
        super.initObserver()

        // RecyclerView更新
        mModel.checkedItemsLiveData.observe(viewLifecycleOwner, Observer<List<Any>> {
            mBinding.recyclerView.run {
                // The adapter is attached only on the first emission; after that, each emission
                // replaces the items and redraws the whole list.
                if (this.adapter == null) {
                    adapter = this@JunkDetailFragment.adapter
                }
            }
            adapter.items = it
            adapter.notifyDataSetChanged()
        })

        // 根据选中的内容更新按钮UI
        mModel.junkSizeLiveData.observe(viewLifecycleOwner, Observer<Long> {
            mBinding.cleanButton.text = StringCodec.decode(byteArrayOf(), 210) + SizeFormatter.getSize(it)
        })
    }

    override fun initView() {
        // Set here because the list observer only sets the adapter.
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        mBinding.cleanButton.setDebouncedClickAction {

            val context = requireContext()

            // 获取选中的子项
            val itemList = mutableListOf<FeedEntry>()
            val selectedCards = mutableListOf<FeedCard>()
            // Children are taken in group order, and only those whose option is checked contribute
            // their entries.
            for (record in mModel.groups) {
                record.items?.forEach { option ->
                    if (option.checked) {
                        selectedCards.add(option.card)
                    }
                }
            }
            for (card in selectedCards) {
                card.cardItems?.let { itemList.addAll(it) }
            }

            // When nothing is selected, no scene opens, but the finish event is still posted.
            if (itemList.isNotEmpty()) {
                // 保存选中的结果并跳转场景
                val scenesKey = StringCodec.decode(byteArrayOf(), 94)
                SceneFormatter.getInstance().putData(scenesKey, itemList)
                ScenesManager.getInstance().openScene(context, 10)
            }

            mModel.finishEvent.postValue(true)
        }
    }

    companion object {
        const val INDEX = 0
    }
}
