/*
 * Keeps the cache screen's views in step with a CacheViewModel: three text views show
 * imageCacheText, mapCacheText and chatCacheText, the button's enabled state follows clearEnabled,
 * and the check boxes and the button forward to the model's commands. setViewModel and the
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits, re-reads just the affected fields and re-registers listeners on them. Bits are
 * 1 imageCacheText, 2 clearEnabled, 4 view model, 8 mapCacheText, 16 chatCacheText and 32 a full
 * rebind, so each update mask is 32 plus 4 plus the field's own bit.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.view.fragment.cache.CacheViewModel;
import com.lanlalin.common.binding.adapter.CheckBoxBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class CacheFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox checkBoxFirst;
    public final CheckBox checkBoxSecond;
    public final CheckBox checkBoxSelectAll;
    private final TextView footerText;
    /**
     * Pending-update bits; every read and write holds the instance lock, so a bit set while a pass
     * runs is kept for the next pass rather than lost.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final Button mboundView7;
    private final TextView subtitle;
    private CacheViewModel viewModel;

    public CacheFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 passed up is the number of observable slots, local ids 0 to 4, used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        this.mDirtyFlags = -1;
        // Indices follow the binding tags in the layout: for example, index 7 is the button and 6
        // the select-all box. Each view's tag is reset to null once the view has been captured.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.checkBoxFirst = (CheckBox) bindings[2];
        this.checkBoxFirst.setTag(null);
        this.checkBoxSecond = (CheckBox) bindings[4];
        this.checkBoxSecond.setTag(null);
        this.footerText = (TextView) bindings[5];
        this.footerText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        this.checkBoxSelectAll = (CheckBox) bindings[6];
        this.checkBoxSelectAll.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with 32, so the first pass runs every block.
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 alone is enough for a full pass because every mask tested in executeBindings
            // includes 32.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 24 is this layout's view model variable id; any other id returns false so the caller
            // knows the variable was not taken.
            case 24:
                setViewModel((CacheViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(CacheViewModel ViewModel) {
        // Registering under slot 2 moves the change listener from the previous model, if any, to
        // this one. Bit 4 then matches every mask in executeBindings, so all views are refreshed
        // from the new model.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 imageCacheText, 1 clearEnabled, 2 the
        // view model, 3 mapCacheText, 4 chatCacheText. The returned flag reports whether the
        // change dirtied this binding.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField) object, fieldId);
            case 1:
                return onEnabledChanged((ObservableField) object, fieldId);
            case 2:
                return onViewModelChanged((CacheViewModel) object, fieldId);
            case 3:
                return onSubtitleChanged((ObservableField) object, fieldId);
            case 4:
                return onFooterChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleChanged(ObservableField<String> ObservableField, int fieldId) {
        // Only field id 0, a change of the whole field, marks bit 1; other ids are ignored and
        // return false, as in the handlers below.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onEnabledChanged(ObservableField<Boolean> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(CacheViewModel CacheViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onSubtitleChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onFooterChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelSubtitleGet = null;
        ReplyCommand replyCommand = null;
        boolean viewModelEnabledGet = false;
        ReplyCommand replyCommand2 = null;
        String viewModelFooterGet = null;
        String viewModelTitleGet = null;
        synchronized (this) {
            // Snapshot and clear under the lock: a change arriving during this pass sets a fresh
            // bit and schedules another pass instead of being swallowed.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CacheViewModel viewModel = this.viewModel;
        // 63 is the union of all bits. Example: if only clearEnabled changed, dirtyFlags is 2, so
        // only the 38 block runs and just the button's enabled state is reapplied.
        if ((63 & dirtyFlags) != 0) {
            ObservableField<String> ObservableField;
            if ((37 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    ObservableField = viewModel.imageCacheText;
                } else {
                    ObservableField = null;
                }
                // Re-registering on each read follows the field of the current model; with a null
                // model the slot is registered with null and the text view gets null.
                updateRegistration(0, ObservableField);
                if (ObservableField != null) {
                    viewModelTitleGet = (String) ObservableField.get();
                }
            }
            if ((38 & dirtyFlags) != 0) {
                ObservableField<Boolean> ObservableField2;
                if (viewModel != null) {
                    ObservableField2 = viewModel.clearEnabled;
                } else {
                    ObservableField2 = null;
                }
                updateRegistration(1, ObservableField2);
                Boolean viewModelEnabled = null;
                if (ObservableField2 != null) {
                    viewModelEnabled = ObservableField2.get();
                }
                // A missing model or a null value unboxes to false, leaving the button disabled.
                viewModelEnabledGet = android.databinding.DynamicUtil.safeUnbox(viewModelEnabled);
            }
            // Commands depend only on the model reference, hence mask 36 = 32|4; with no model
            // both stay null and null is handed to the adapters.
            if ((36 & dirtyFlags) != 0 && viewModel != null) {
                replyCommand = viewModel.clearCommand;
                replyCommand2 = viewModel.checkedChangeCommand;
            }
            if ((44 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    ObservableField = viewModel.mapCacheText;
                } else {
                    ObservableField = null;
                }
                updateRegistration(3, ObservableField);
                if (ObservableField != null) {
                    viewModelSubtitleGet = (String) ObservableField.get();
                }
            }
            if ((52 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    ObservableField = viewModel.chatCacheText;
                } else {
                    ObservableField = null;
                }
                updateRegistration(4, ObservableField);
                if (ObservableField != null) {
                    viewModelFooterGet = (String) ObservableField.get();
                }
            }
        }
        if ((36 & dirtyFlags) != 0) {
            // The same checked-change command is attached to all three check boxes, so it receives
            // events from any of them.
            CheckBoxBindingAdapters.onCheckedChangeListener(this.checkBoxSelectAll, replyCommand2, false);
            CheckBoxBindingAdapters.onCheckedChangeListener(this.checkBoxFirst, replyCommand2, false);
            CheckBoxBindingAdapters.onCheckedChangeListener(this.checkBoxSecond, replyCommand2, false);
            ViewBindingAdapters.clickCommand(this.mboundView7, replyCommand, false);
        }
        if ((37 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((52 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelFooterGet);
        }
        if ((38 & dirtyFlags) != 0) {
            this.mboundView7.setEnabled(viewModelEnabledGet);
        }
        if ((44 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitleGet);
        }
    }

    public static CacheFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/fragment_cache_0 is accepted; any other tag, including null,
        // throws with the tag in the message.
        if ("layout/fragment_cache_0".equals(view.getTag())) {
            return new CacheFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
