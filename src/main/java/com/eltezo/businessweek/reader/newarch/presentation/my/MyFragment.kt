/*
 * Supplies the fragment_my layout id and an IndexViewModel to BaseFragment, and leaves every
 * override hook empty, so this class adds no bindings, observers or data loading of its own.
 */
package com.eltezo.businessweek.reader.newarch.presentation.my

import android.app.Application
import android.os.Bundle
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.FragmentMyBinding
import com.eltezo.businessweek.reader.newarch.presentation.BaseFragment

/**
 * The view model is built here directly from a newly created Application instance and handed to
 * the BaseFragment constructor.
 */
class MyFragment : BaseFragment<FragmentMyBinding, IndexViewModel>(
    IndexViewModel(Application())
) {

    override fun layoutId(): Int {
        return R.layout.fragment_my
    }

    override fun bindLayoutWithViewModel() {

    }

    override fun setAppbar() {
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initObserver() {
    }

    override fun initData() {
    }

    companion object {
        fun newInstance(): MyFragment {
            return MyFragment()
        }
    }
}
