// Part of the stand-in for Fragmentation (me.yokeyword:fragmentationx), which the registry does not serve.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The fragment transactions shared by SupportActivity and SupportFragment. Fragments are tagged
 * with their class name, which is how they are found again.
 */
final class Transactions {

    private Transactions() {
    }

    /** Adds the fragments not yet added and hides all but the one at showPosition. */
    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... toFragments) {
        try {
            FragmentTransaction ft = fm.beginTransaction();
            for (int i = 0; i < toFragments.length; i++) {
                Fragment fragment = (Fragment) toFragments[i];
                if (fragment.isAdded()) {
                    continue;
                }
                ft.add(containerId, fragment, fragment.getClass().getName());
                if (i != showPosition) {
                    ft.hide(fragment);
                }
            }
            ft.commitAllowingStateLoss();
        } catch (RuntimeException e) {
            Fragmentation.handleException(e);
        }
    }

    static void showHide(FragmentManager fm, ISupportFragment showFragment, ISupportFragment hideFragment) {
        try {
            FragmentTransaction ft = fm.beginTransaction().show((Fragment) showFragment);
            if (hideFragment != null && hideFragment != showFragment) {
                ft.hide((Fragment) hideFragment);
            }
            ft.commitAllowingStateLoss();
        } catch (RuntimeException e) {
            Fragmentation.handleException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        // a fragment loaded just before is found at once, as callers expect
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException alreadyExecuting) {
            // inside a transaction the added fragments are already known to the manager
        }
        return (T) fm.findFragmentByTag(fragmentClass.getName());
    }
}
