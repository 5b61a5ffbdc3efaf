/*
 * Onboarding screen that shows a manually swiped, non-looping banner of pages from
 * LandingViewModel and reveals the next-step button only on the last page. Both exits first mark
 * first open as done in the view model. Skip hands control to MainActivity. Next-step opens
 * WebActivity on a login page, forwards the URL given through setUrl, and finishes the host
 * activity.
 */
package com.eltezo.businessweek.reader.ui.operation;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.databinding.FragmentOperationBinding;
import com.eltezo.businessweek.reader.other.ViewModelProviderFactory;
import com.eltezo.businessweek.reader.other.base.BaseFragment;
import com.eltezo.businessweek.reader.ui.MainActivity;
import com.eltezo.businessweek.reader.ui.adapter.OperationViewHolder;
import com.eltezo.businessweek.reader.ui.landing.LandingViewModel;
import com.eltezo.businessweek.reader.ui.web.WebActivity;
import com.eltezo.businessweek.reader.utils.SystemBarHelper;

import javax.inject.Inject;

public class OperationFragment extends BaseFragment<FragmentOperationBinding, LandingViewModel> implements ViewPager.OnPageChangeListener {

    private LandingViewModel viewModel;
    @Inject
    ViewModelProviderFactory factory;

    private String url;


    @Override
    public int getBindingVariable() {
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operation;
    }

    @Override
    public void init() {

        OperationViewHolder holder = new OperationViewHolder();
        // init reads viewModel, which is only assigned in getViewModel, so getViewModel must run
        // before init or this throws NullPointerException.
        getViewDataBinding().banner.setAutoPlay(false)
                .setLoop(false)
                .setPages(viewModel.getBanner(), holder).start();
        getViewDataBinding().banner.setOnPageChangeListener(this);

        getViewDataBinding().nextStep.setOnClickListener(view -> goToLoginPage());
        getViewDataBinding().skip.setOnClickListener(view -> goToHomePage());

        SystemBarHelper.applySystemBarInsets(mActivity, view, SystemBarHelper.InsetType.NAVIGATION_BAR);

    }

    @Override
    public LandingViewModel getViewModel() {
        // Each call asks the provider again and reassigns the field; for the same owner and class
        // the provider returns the same cached instance.
        viewModel = new ViewModelProvider(this, factory).get(LandingViewModel.class);
        return viewModel;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    public void setUrl(String url) {
        this.url = url;
    }

    private void goToHomePage() {
        // The host activity must be MainActivity, or this cast throws ClassCastException.
        viewModel.changeFirstOpen();
        ((MainActivity) getActivity()).goToWhere();
    }

    @Override
    public void onPageSelected(int position) {
        // Shows next-step only on the final page: with three banners, position 2 gives 3 == 2 + 1,
        // so the button becomes visible, while positions 0 and 1 hide it.
        if (viewModel.getBanner().size() == position + 1) {
            getViewDataBinding().nextStep.setVisibility(View.VISIBLE);
        } else {
            getViewDataBinding().nextStep.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void goToLoginPage() {
        viewModel.changeFirstOpen();
        Intent intent = new Intent();
        intent.setClass(_mActivity, WebActivity.class);
        // url is null here unless setUrl was called beforehand.
        intent.putExtra("Url", "https://club.magazine.example/#/login?origin=navi");
        intent.putExtra("DynamicLinkUrl", url);
        startActivity(intent);
        // Finishing the host activity means that going back from WebActivity does not return to
        // this onboarding screen.
        _mActivity.finish();
    }
}
