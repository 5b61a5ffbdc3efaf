package com.eltezo.businessweek.reader.newarch.presentation

import android.os.Bundle

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Subclasses implement the hooks, which onCreate calls in a fixed order after the layout is set.
 */
abstract class BaseActivity<B: ViewDataBinding, VM: ViewModel>(viewModel: VM): AppCompatActivity() {
    protected lateinit var dataBinding: B
    var viewModel: VM = viewModel
        protected set
    @LayoutRes protected abstract fun layoutId(): Int
    protected abstract fun getBundleExtras(extras: Bundle)
    protected abstract fun bindLayoutWithViewModel()
    protected abstract fun initView()
    protected abstract fun initData()
    protected abstract fun setObserver()
    protected abstract fun isFullScreenMode(): Boolean
    @ColorRes protected abstract fun statusBarColor(): Int
    // True for light (white) status bar text, as on a dark bar; false for dark text on a light bar.
    protected abstract fun statusBarTextDarkMode(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, layoutId())
        // The instance comes from this activity's ViewModelProvider, replacing the one passed in.
        viewModel = ViewModelProvider(this).get(viewModel.javaClass)
        dataBinding.lifecycleOwner = this
        // Extras are read before any hook, so initView can already use them.
        intent.extras?.let { getBundleExtras(it) }
        bindLayoutWithViewModel()
        initView()
        initData()
        // setObserver runs last, after data and views are set up.
        setObserver()
        setStatusBar()
    }

    private fun setStatusBar() {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (isFullScreenMode()) {
            controller.hide(WindowInsetsCompat.Type.statusBars())
        }
        window.statusBarColor = ContextCompat.getColor(this, statusBarColor())
        controller.isAppearanceLightStatusBars = !statusBarTextDarkMode()
    }
}
