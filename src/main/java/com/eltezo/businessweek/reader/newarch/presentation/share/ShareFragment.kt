/*
 * Bottom sheet showing share targets in a five-column grid. initData copies the given items into
 * the view model. setShareListData observes the view model's list, sorts it by order and pushes it
 * to the adapter. A tapped cell sets the view model's collapse flag, and closePageListener
 * observes that flag to collapse the sheet.
 */
package com.eltezo.businessweek.reader.newarch.presentation.share

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.map
import androidx.recyclerview.widget.GridLayoutManager
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.FragmentShareDialogBinding
import com.eltezo.businessweek.reader.newarch.data.model.common.ShareData
import com.eltezo.businessweek.reader.newarch.presentation.BaseBottomSheetFragment

class ShareFragment(
    private val shareData: List<ShareData>,
    private val shareListener: OnShareListener
) : BaseBottomSheetFragment<FragmentShareDialogBinding, ShareViewModel>(ShareViewModel(
    Application())
) {
    /**
     * The system re-creates a shown sheet with this constructor after a rotation or a process
     * restore. Its items and listener are gone then, so that sheet closes at once.
     */
    constructor() : this(emptyList(), object : OnShareListener {
        override fun showBottomSharePage(data: List<ShareData>) {}
        override fun shareWegrow(url: String?, isOpenLink: Boolean?, appBehavior: String?, appBehaviorValue: String?) {}
    })

    private lateinit var shareListAdapter: ShareListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }
    override fun bindLayoutWithViewModel() {
        dataBinding.viewModel = viewModel
    }

    override fun initData() {

        // Each add publishes a fresh copy of the list built so far, so with three items the view
        // model emits lists of one, two, then three items.
        shareData.forEach {
            viewModel.addShareDataListElement(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setShareListInit()
        setShareListData()
        closePageListener()
    }
    private fun setShareListInit() {
        dataBinding.list.run {
            layoutManager = GridLayoutManager(context, 5)
            adapter = activity?.let {
                shareListAdapter = ShareListAdapter(
                    context = it,
                    viewLifecycleOwner = viewLifecycleOwner,
                    viewModel = viewModel,
                    shareListener = shareListener
                )
                shareListAdapter
            }

        }
    }

    private fun setShareListData() {
        // LiveData hands a new observer its current value and every later change, so items added
        // before or after this call all reach the grid, sorted ascending by order each time.
        viewModel.shareDataList.map { it.sortedBy { item -> item.order } }.observe(
            viewLifecycleOwner
        ) {
            // data must be set before submitList, because the adapter binds and counts from that
            // list rather than from ListAdapter's own copy.
            shareListAdapter.data = it.toMutableList()
            shareListAdapter.submitList(it)
        }
    }

    private fun closePageListener(){
        viewModel.isCollapseClicked.observe(viewLifecycleOwner) {
            // The flag starts false, so the first delivery does nothing; only a cell tap, which
            // sets it true, collapses the sheet.
            if (it) collapse()
        }
    }

    override fun layoutId() = R.layout.fragment_share_dialog

    override fun setAppbar() {
    }

    companion object {
        fun newInstance(shareData: List<ShareData>, shareListener: OnShareListener) = ShareFragment(shareData, shareListener)
    }
}
