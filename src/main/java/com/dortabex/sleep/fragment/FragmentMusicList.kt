/*
 * Shows one page of music tiles in a four-column grid, taking its list from the activity-scoped
 * ViewModelMusic by the index passed in through the arguments. The index is read in onCreate, the
 * layout is inflated in onCreateView, and onViewCreated then sets up the injected adapter and
 * observes lastMusic and currentMusic. Clicks come back through OnMusicClickListener, are logged
 * and handed to the shared ViewModel, and any change it makes to those two values redraws matching
 * tiles on each page that observes them.
 */
package com.dortabex.sleep.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.dortabex.sleep.adapter.AdapterMusicList
import com.dortabex.sleep.data.DataMusic
import com.dortabex.sleep.databinding.FragmentMusicListBinding
import com.dortabex.sleep.event.EventUtil
import com.dortabex.sleep.listener.OnMusicClickListener
import com.dortabex.sleep.viewModel.ViewModelMusic
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 音乐列表的 Fragment
 * 用于展示不同的音乐列表
 */
private const val ARG_POSITION = "param1"

@AndroidEntryPoint
class FragmentMusicList : Hilt_FragmentMusicList(), OnMusicClickListener {

    // 音乐列表的位置
    private var position : Int = 0

    // 绑定视图
    private lateinit var viewBinding: FragmentMusicListBinding

    // 音乐列表的适配器
    @Inject
    lateinit var adapterMusicList: AdapterMusicList

    // 页面之间的共享数据
    private val viewModel: ViewModelMusic by activityViewModels()

    @Inject
    lateinit var eventUtil: EventUtil

    // 公共的伴生对象，可以在外部通过类名访问，类似于 Java 中的静态成员
    companion object {
        @JvmStatic
        fun newInstance(position: Int): FragmentMusicList {
            // The index goes into the arguments Bundle instead of a constructor parameter, so a
            // fragment the system recreates can still read it in onCreate.
            return FragmentMusicList().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the key is absent the default 0 is used, and if there are no arguments at all,
            // position keeps its initial 0.
            position = it.getInt(ARG_POSITION, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        viewBinding = FragmentMusicListBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        observeViewModel()

    }

    /**
     * 初始化布局
     */
    private fun initView() {
        viewBinding.rvMusicList.layoutManager = GridLayoutManager(context, 4)
        // Position must be a valid index into viewModel.musicList, since the list for this page is
        // looked up directly by it.
        adapterMusicList.setMusicList(viewModel.musicList[position])
        // The fragment itself receives tile clicks, which arrive in onMusicClick.
        adapterMusicList.setOnMusicClickListener(this)
        viewBinding.rvMusicList.adapter = adapterMusicList
    }

    /**
     * 监听 ViewModel 中的数据变化
     * 当点击事件被触发时，页面关于上一个音乐和当前播放的音乐会更新
     */
    private fun observeViewModel() {
        viewModel.lastMusic.observe(viewLifecycleOwner) {
            // The previously playing item is redrawn so its tile can show it is no longer current;
            // indexOf finds it only within this page's list.
            adapterMusicList.notifyItemChanged(viewModel.musicList[position].indexOf(it))
        }

        viewModel.currentMusic.observe(viewLifecycleOwner) {
            adapterMusicList.notifyItemChanged(viewModel.musicList[position].indexOf(it))
        }
    }

    /**
     * The click is logged first, then delegated; the observers above pick up any resulting
     * lastMusic or currentMusic update.
     */
    override fun onMusicClick(music: DataMusic) {
        eventUtil.clickWhiteNoise(requireContext())
        viewModel.onMusicClick(music)
    }

}
