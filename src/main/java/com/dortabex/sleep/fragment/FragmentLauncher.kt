/*
 * Displays one page of a guide sequence, configured entirely from four values in its arguments
 * Bundle. newInstance packs the title, image and content resource ids plus a last-page flag,
 * onCreate unpacks them, and onViewCreated applies them to the inflated layout. On the last page
 * the content text is hidden and a start button is shown instead. Tapping that button calls
 * startClick on a ViewModelGuide scoped to the host activity, so all pages in that activity reach
 * the same instance.
 */
package com.dortabex.sleep.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dortabex.sleep.base.BaseFragment
import com.dortabex.sleep.base.setViewsClickListener
import com.dortabex.sleep.databinding.FragmentGuideBinding
import com.dortabex.sleep.viewModel.ViewModelGuide
import kotlin.jvm.JvmStatic

class FragmentLauncher : BaseFragment() {

    private lateinit var viewBinding: FragmentGuideBinding
    private val viewModelGuide by activityViewModels<ViewModelGuide>()

    /**
     * The -1 defaults remain only when the fragment is created without arguments.
     */
    private var titleRes: Int = -1
    private var imageRes: Int = -1
    private var contentRes: Int = -1
    private var isEnd: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading from arguments rather than constructor fields lets the configuration survive
        // when the system recreates the fragment from its saved Bundle.
        arguments?.let {
            titleRes = it.getInt(ARG_TITLE_RES)
            imageRes = it.getInt(ARG_IMAGE_RES)
            contentRes = it.getInt(ARG_CONTENT_RES)
            isEnd = it.getBoolean(ARG_IS_END)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = FragmentGuideBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvTitle.setText(titleRes)
        viewBinding.ivImage.setImageResource(imageRes)
        viewBinding.tvContent.visibility = if(isEnd) View.GONE else View.VISIBLE
        viewBinding.tvContent.setText(contentRes)
        // The button reuses contentRes as its label, so on the last page the content string
        // appears as the button caption while tvContent is hidden.
        viewBinding.btnStart.setText(contentRes)
        viewBinding.btnStart.visibility = if(isEnd) View.VISIBLE else View.GONE
        // Registers this fragment as btnStart's click listener through the base helper, which
        // routes taps to onClick.
        setViewsClickListener(viewBinding.btnStart, listener = this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Only btnStart is handled, and it is visible only when isEnd is true.
        if (v == viewBinding.btnStart) {
            viewModelGuide.startClick()
        }
    }

    companion object {
        /**
         * These keys are private, so only newInstance writes them and only onCreate reads them.
         */
        private const val ARG_TITLE_RES = "param1"
        private const val ARG_IMAGE_RES = "param2"
        private const val ARG_CONTENT_RES = "param3"
        private const val ARG_IS_END = "param4"

        /**
         * Creates a guide page showing the given title, image and content resources;
         * [isEnd] marks the last page, which shows the start button instead of the content.
         */
        @JvmStatic
        fun newInstance(titleRes: Int, imageRes: Int, contentRes: Int, isEnd: Boolean) =
            FragmentLauncher().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TITLE_RES, titleRes)
                    putInt(ARG_IMAGE_RES, imageRes)
                    putInt(ARG_CONTENT_RES, contentRes)
                    putBoolean(ARG_IS_END, isEnd)
                }
            }
    }
}
