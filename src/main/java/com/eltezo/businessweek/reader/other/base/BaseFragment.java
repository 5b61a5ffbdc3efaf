/*
 * Base for data-bound fragments. Each subclass supplies a layout, a binding variable id and a view
 * model; this class inflates the layout once, binds the view model to it and then calls init.
 * While the view exists, one ShareReceiver listens on the host activity for share results,
 * tracking requests and a flag broadcast. It is registered in onCreateView and unregistered in
 * onDestroyView. share opens the system chooser with a callback broadcast, so the receiver learns
 * which app the user picked and reports it with the origin passed in.
 */
package com.eltezo.businessweek.reader.other.base;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.utils.FirebaseUtil;
import com.eltezo.businessweek.reader.utils.CommonUtil;
import com.google.android.exoplayer2.util.Log;

import dagger.android.support.AndroidSupportInjection;

import me.yokeyword.fragmentation.SupportFragment;

// V means view-model
public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel> extends SupportFragment {
    public T binding;
    private V viewModel;
    protected FragmentActivity mActivity;
    /**
     * Package of the app last picked in the share chooser. It is empty until a choice arrives, and
     * is reset to empty by a result without a component.
     */
    protected String mSharedAppPkg = "";
    // Set to false once the "bw_need_account_quan_action" broadcast is received
    protected static Boolean sHasQuan = Boolean.TRUE;
    protected View view;

    /**
     * One instance serves all three actions and is the same object that onDestroyView unregisters.
     */
    private ShareReceiver mShareReceiver = new ShareReceiver();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = getViewModel();
        IntentFilter intentFilter = new IntentFilter("bw_share_action");
        // Priority 1000 only affects ordering among receivers of ordered broadcasts.
        intentFilter.setPriority(1000);
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        IntentFilter intentFilter2 = new IntentFilter("bw_need_account_quan_action");
        intentFilter2.setPriority(1000);
        intentFilter2.addCategory(Intent.CATEGORY_DEFAULT);
        IntentFilter intentFilter3 = new IntentFilter("bw_track_action");
        intentFilter3.setPriority(1000);
        intentFilter3.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. The share callback
            // intent built in share is aimed at this package. A registration failure is only
            // logged, and the fragment then works without the receiver.
            ContextCompat.registerReceiver(
                    mActivity,
                    mShareReceiver,
                    intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED
            );
            ContextCompat.registerReceiver(
                    mActivity,
                    mShareReceiver,
                    intentFilter2,
                    ContextCompat.RECEIVER_NOT_EXPORTED
            );
            ContextCompat.registerReceiver(
                    mActivity,
                    mShareReceiver,
                    intentFilter3,
                    ContextCompat.RECEIVER_NOT_EXPORTED
            );
        } catch (Exception e) {
            // Log the error or handle appropriately
            e.printStackTrace();
            Log.e("TAG", "Failed to register broadcast receiver: " + e.getMessage());
        }
        // The inflated view is kept in a field, so a later onCreateView, for example after
        // returning from the back stack, reuses it and the same binding instead of inflating
        // again. It is first detached from its old parent because a View can have only one parent.
        if (view == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            view = binding.getRoot();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getBindingVariable picks which layout variable receives the view model fetched in
        // onCreateView. Using the view lifecycle as owner stops LiveData updates once the view is
        // destroyed. executePendingBindings applies the values before init runs.
        binding.setVariable(getBindingVariable(), viewModel);
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        binding.executePendingBindings();
        init();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so each view lifetime registers and
        // unregisters once.
        requireActivity().unregisterReceiver(mShareReceiver);
        super.onDestroyView();
    }

    public T getViewDataBinding() {
        return binding;
    }

    public View getRootView(){
        return this.view;
    }

    /**
     * Override for set binding variable
     *
     * @return variable id
     */
    public abstract int getBindingVariable();

    /**
     * @return layout resource id
     */
    public abstract
    @LayoutRes
    int getLayoutId();

    /**
     * Override for set view model
     *
     * @return view model instance
     */
    public abstract V getViewModel();

    public void init() {
        //override here
    }

    protected void share(final String title, final String url, final String subtitle, final int requestCode) {
        if (mActivity == null || !isAdded()) {
            return;
        }
        // From Android S a PendingIntent must state its mutability. It is MUTABLE here because the
        // chooser fills EXTRA_CHOSEN_COMPONENT into the intent when it fires.
        final int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        final Intent intent = new Intent("bw_share_action").setPackage(mActivity.getPackageName())
                .putExtra("origin", subtitle);
        // The caller's requestCode also tells PendingIntents apart. Reusing a code replaces the
        // stored "origin" extra through UPDATE_CURRENT, since matching ignores extras.
        final PendingIntent pendingIntent = PendingIntent
                .getBroadcast(mActivity.getApplicationContext(), requestCode, intent, flags);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // A title "A" and url "B" give the shared text "A\nB".
        String contentString = title+"\n"+url;
        sendIntent.putExtra(Intent.EXTRA_TEXT, contentString);
        // Passing the PendingIntent's IntentSender makes the system broadcast bw_share_action back
        // with the chosen component. ShareReceiver turns that into mSharedAppPkg and a share
        // event.
        startActivityForResult(Intent.createChooser(sendIntent, mActivity.getString(R.string.app_name),
                pendingIntent.getIntentSender()), requestCode);
    }

    /**
     * Non-static so it can write the fragment's mSharedAppPkg and call getActivity().
     */
    public class ShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (TextUtils.equals(intent.getAction(), "bw_need_account_quan_action")) {
                // sHasQuan is static, so this flips the flag for every BaseFragment in the
                // process; nothing here sets it back to true.
                sHasQuan = false;
            } else if (TextUtils.equals(intent.getAction(), "bw_track_action")) {
                String trackEvent = intent.getStringExtra("trackEvent");
                String trackEventAction = intent.getStringExtra("trackEventAction");
                String trackEventLabel = intent.getStringExtra("trackEventLabel");
                String trackEventValue = intent.getStringExtra("trackEventValue");
                // Extras the sender left out arrive as null and are passed on unchanged, together
                // with the app version name and two empty strings.
                CommonUtil.apiUle(CommonUtil.getAPPVersionName(getActivity()), "", "", trackEvent, trackEventAction, trackEventLabel, trackEventValue);
            } else {
                ComponentName compName = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
                PackageManager packageManager = context.getPackageManager();
                // A broadcast without a chosen component clears the last package and sends no
                // share event.
                if (compName == null) {
                    mSharedAppPkg = "";

                    return;
                }

                mSharedAppPkg = compName.getPackageName();
                String sharedAppName = "";
                // If the package can't be found, the label stays empty and the share event is
                // still sent with the "origin" extra.
                try {
                    sharedAppName = (String)packageManager.getApplicationLabel(packageManager.getApplicationInfo(compName.getPackageName(), PackageManager.GET_META_DATA));
                } catch (final PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                FirebaseUtil.sendShare(
                        intent.getExtras().getString("origin"), sharedAppName);
            }
        }
    }
}
