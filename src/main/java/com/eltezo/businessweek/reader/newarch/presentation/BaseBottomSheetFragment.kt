/*
 * Generic base for data-bound bottom sheet dialogs: subclasses give a layout ID and four setup
 * hooks, and the base inflates the binding, swaps in a fragment-scoped view model and runs the
 * hooks in a fixed order. On show, a listener stores the sheet's BottomSheetBehavior, which
 * collapse then uses.
 */
package com.eltezo.businessweek.reader.newarch.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.eltezo.businessweek.reader.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment<B: ViewDataBinding, VM: ViewModel>(viewModel: VM): BottomSheetDialogFragment() {
    lateinit var dataBinding: B
        protected set
    val binding: B get() = dataBinding
    var viewModel: VM = viewModel
        protected set

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Set in onAttach and null until the fragment is attached.
     */
    var mContext: Context? = null

    @LayoutRes protected abstract fun layoutId(): Int
    protected abstract fun setAppbar()
    protected abstract fun bindLayoutWithViewModel()
    protected abstract fun initData()
    protected abstract fun initView(savedInstanceState: Bundle?)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The constructor argument only supplies the class; the instance actually used comes from
        // this fragment's ViewModelStore.
        viewModel = ViewModelProvider(this).get(viewModel.javaClass)
        dataBinding = DataBindingUtil.inflate(inflater, this.layoutId(), container, false)
        dataBinding.lifecycleOwner = this
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hooks run after onCreateView, so dataBinding and viewModel are ready before any of
        // them is called.
        bindLayoutWithViewModel()
        setAppbar()
        initData()
        initView(savedInstanceState)
        // show the whole sheet at once by setting the peek height to its full height
        dialog?.setOnShowListener { dialog ->
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val parent = bottomSheet?.parent as CoordinatorLayout
            bottomSheetBehavior = BottomSheetBehavior.from<View?>(bottomSheet!!)
            bottomSheetBehavior?.peekHeight = bottomSheet.height
            // Lays out the dialog's container again so the new peek height takes effect.
            parent.parent.requestLayout()

        }
    }

    fun expand() {

    }


    /**
     * Does nothing until the show listener has stored the behavior; after that it hides the sheet
     * and then dismisses the dialog.
     */
    fun collapse() {
        bottomSheetBehavior?.let {
            it.state = BottomSheetBehavior.STATE_HIDDEN
            dismiss()
        }
    }

    interface BottomSheetCallback {
        fun onExpand()
        fun onCollapse()
    }
}
