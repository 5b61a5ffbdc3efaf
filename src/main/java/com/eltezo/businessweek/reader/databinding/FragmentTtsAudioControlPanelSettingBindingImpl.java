/*
 * Concrete binding for the TTS control panel setting layout, which holds fifteen identified views
 * plus the root. A static table assigns each id a slot, and mapBindings fills a sixteen-element
 * array from the tree. The private constructor casts each slot to its widget type, passes the
 * views to the base class and then registers the binding on the root view. A single dirty bit is
 * set by invalidateAll and cleared by executeBindings, which writes to no view. setVariable and
 * onFieldChange return fixed results because the layout has no variables or observed fields.
 */
package com.eltezo.businessweek.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.R;

/**
 * This layout declares no variables or expressions; binding only clears the pending state.
 */
public class FragmentTtsAudioControlPanelSettingBindingImpl extends FragmentTtsAudioControlPanelSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout; the fifteen views with ids take slots 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_setting_back, 1);
        sViewsWithIds.put(R.id.tv_panel_setting_title, 2);
        sViewsWithIds.put(R.id.tv_voice_options_title, 3);
        // voice_options_group (slot 4) and ll_playback_rate (slot 9) are the two RadioGroups; the
        // constructor casts slots 5 to 7 as AppCompatRadioButton and slots 10 to 15 as
        // RadioButton.
        sViewsWithIds.put(R.id.voice_options_group, 4);
        sViewsWithIds.put(R.id.radio_machine, 5);
        sViewsWithIds.put(R.id.radio_female, 6);
        sViewsWithIds.put(R.id.radio_male, 7);
        sViewsWithIds.put(R.id.tv_playback_rate_title, 8);
        sViewsWithIds.put(R.id.ll_playback_rate, 9);
        sViewsWithIds.put(R.id.ib_first, 10);
        sViewsWithIds.put(R.id.ib_second, 11);
        sViewsWithIds.put(R.id.ib_third, 12);
        sViewsWithIds.put(R.id.ib_fourth, 13);
        sViewsWithIds.put(R.id.ib_fifth, 14);
        sViewsWithIds.put(R.id.ib_sixth, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTtsAudioControlPanelSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the fifteen ids; it must stay one above the largest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTtsAudioControlPanelSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The six
        // playback buttons come first, from slots 14, 10, 13, 11, 15 and 12, which the table gives
        // to ib_fifth, ib_first, ib_fourth, ib_second, ib_sixth and ib_third.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioGroup) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and schedules the first pass, so hasPendingBindings is true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id, though nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; there is no expression to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
