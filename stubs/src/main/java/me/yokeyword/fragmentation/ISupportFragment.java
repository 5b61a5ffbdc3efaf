// Stand-in for Fragmentation's ISupportFragment (me.yokeyword:fragmentationx), which the registry does not serve.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A fragment told when it becomes visible to the user and when it stops being visible.
 */
public interface ISupportFragment {

    /** Called once, just before the first onSupportVisible. */
    void onLazyInitView(@Nullable Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();
}
