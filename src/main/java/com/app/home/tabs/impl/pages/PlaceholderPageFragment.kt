/*
 * Shows a tab's title alone, centred in a full-size frame, for a tab that has no page of its own.
 * newInstance puts the title in the fragment's arguments, and onCreateView reads it back from them
 * each time the view is built, so the title survives the fragment being recreated from saved
 * state.
 */
package com.app.home.tabs.impl.pages

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The page of a tab that the app has no page for: the tab's title, centred. */
class PlaceholderPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return FrameLayout(context).apply {
            addView(TextView(context).apply {
                id = View.generateViewId()
                gravity = Gravity.CENTER
                // A fragment made without newInstance has no arguments and shows empty text.
                text = arguments?.getString(ARG_TITLE).orEmpty()
            }, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            ))
        }
    }

    companion object {
        const val ARG_TITLE = "title"

        @JvmStatic
        fun newInstance(title: String): PlaceholderPageFragment = PlaceholderPageFragment().apply {
            arguments = Bundle().apply { putString(ARG_TITLE, title) }
        }
    }
}
