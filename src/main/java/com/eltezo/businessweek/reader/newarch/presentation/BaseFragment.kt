/*
 * Generic base for data-bound fragments that inflates the layout, replaces the constructor's view
 * model with one from this fragment's ViewModelStore, and then runs five subclass hooks in a fixed
 * order once the view exists.
 */
package com.eltezo.businessweek.reader.newarch.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class BaseFragment<B: ViewDataBinding, VM: ViewModel>(viewModel: VM): Fragment() {
    protected var dataBinding: B? = null
    var viewModel: VM = viewModel
        protected set
    @LayoutRes protected abstract fun layoutId(): Int
    protected abstract fun setAppbar()
    protected abstract fun bindLayoutWithViewModel()
    protected abstract fun initData()
    protected abstract fun initView(savedInstanceState: Bundle?)
    protected abstract fun initObserver()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(this).get(viewModel.javaClass)
        // With a null container no binding is inflated, dataBinding stays null and a null view is
        // returned.
        dataBinding = container?.let { DataBindingUtil.inflate(inflater, this.layoutId(), it, false) }
        // Using the view's lifecycle stops layout observers when the view is destroyed, even while
        // the fragment itself stays on the back stack.
        dataBinding?.lifecycleOwner = viewLifecycleOwner
        return dataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLayoutWithViewModel()
        setAppbar()
        initData()
        initView(savedInstanceState)
        // Observers are attached last, after data and views are set up.
        initObserver()
    }
}
