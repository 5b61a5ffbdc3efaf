// Stand-in for Fragmentation's SupportFragment (me.yokeyword:fragmentationx), which the registry does not serve.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A fragment that is told when it becomes visible to the user: resumed, not hidden, and its
 * parent fragment (if any) visible. Showing or hiding a parent passes on to its children.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity;

    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(isShownToUser());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden && isShownToUser());
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Transactions.loadMultipleRoot(getChildFragmentManager(), containerId, 0, toFragment);
    }

    /** The added child fragment of that class, or null. */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return Transactions.find(getChildFragmentManager(), fragmentClass);
    }

    private boolean isShownToUser() {
        if (isHidden()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).mSupportVisible;
        }
        return parent == null || !parent.isHidden();
    }

    private void dispatchVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        // Children resumed before this change follow it; the others check on their own resume.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && child.isResumed()) {
                ((SupportFragment) child).dispatchVisible(visible && !child.isHidden());
            }
        }
    }
}
