/*
 * Inflates the current-weather card through its binding and keeps the binding for later access to
 * the loader image.
 */
package com.bzm.defaultweathercommon.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bzm.defaultweathercommon.databinding.DefaultTqRealItemBinding

/** The weather page's current-weather card (not in the first commit): a picture ([binding]'s loader) and its title. */
class DefaultTqRealItemFragment : Fragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DefaultTqRealItemBinding

    var title: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = DefaultTqRealItemBinding.inflate(inflater, container, false)
        return binding.root
    }
}
