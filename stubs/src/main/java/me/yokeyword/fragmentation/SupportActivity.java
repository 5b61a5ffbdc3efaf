// Stand-in for Fragmentation's SupportActivity (me.yokeyword:fragmentationx), which the registry does not serve.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity that loads, shows, hides and finds its fragments through its FragmentManager.
 */
public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Transactions.loadMultipleRoot(getSupportFragmentManager(), containerId, 0, toFragment);
    }

    /** Adds all fragments to the container and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        Transactions.loadMultipleRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        Transactions.showHide(getSupportFragmentManager(), showFragment, hideFragment);
    }

    /** The added fragment of that class, or null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return Transactions.find(getSupportFragmentManager(), fragmentClass);
    }
}
