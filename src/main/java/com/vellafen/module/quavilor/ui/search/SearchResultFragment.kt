/*
 * Builds its view in code: a bare TextView showing one string read from the fragment's arguments.
 */
package com.vellafen.module.quavilor.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import codec.text.StringCodec

/** The search result page: shows the query it is opened with (app.search.keys.ui.SearchViewModel.openSearchResult). */
class SearchResultFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            // The argument key comes from StringCodec. With no arguments, or no value under that
            // key, the page shows empty text.
            text = arguments?.getString(StringCodec.decode(byteArrayOf(), 237)).orEmpty()
        }
}
