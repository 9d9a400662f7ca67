package base.ui.fragment

import androidx.databinding.ViewDataBinding
import app.common.ui.base.fragment.ad.BaseAdFragment as BindingAdFragment

/** [BindingAdFragment] for pages that read their binding as a plain [ViewDataBinding]. */
typealias BaseAdFragment = BindingAdFragment<ViewDataBinding>
