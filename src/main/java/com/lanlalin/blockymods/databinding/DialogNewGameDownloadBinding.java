/*
 * Keeps a download-progress dialog's views in step with an UploadNewGameDialog.GameViewModel: the
 * model's title, progressText and percent observable fields are written into tvMessage,
 * tvProgressText and progressBar. setViewModel and the field-change callbacks only set bits in
 * dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes just the views whose bits are set. Each rebind also re-registers the three
 * fields, so replacing the model moves the listeners to the new model's fields.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.UploadNewGameDialog;

public class DialogNewGameDownloadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of tvTitle and btnCancel to their slots in the array mapBindings fills;
     * the views at slots 0 to 3 are the ones whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnCancel;
    private final LinearLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView tvMessage;
    public final TextView tvProgressText;
    public final TextView tvTitle;
    /**
     * Current view model; may be null, in which case the text views are given null text and the
     * bar zero progress.
     */
    private UploadNewGameDialog.GameViewModel model;
    // 0x1 title, 0x2 progress text, 0x4 percent, 0x8 view model, 0x10 full rebind
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
    }

    public DialogNewGameDownloadBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of local observable slots used with updateRegistration and
        // onFieldChange: 0 for title, 1 for progressText, 2 for percent, 3 for the model itself.
        super(bindingComponent, root, 4);
        // Fills a six-entry array from the root; slot numbers here must match sViewsWithIds and
        // the casts below, or a cast fails during construction.
        final Object[] bindings = this.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared on the views located at slots 0 to 3; tvTitle and btnCancel, found by
        // id, keep theirs.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.tvMessage = (TextView) bindings[1];
        this.tvMessage.setTag(null);
        this.tvProgressText = (TextView) bindings[3];
        this.tvProgressText.setTag(null);
        this.tvTitle = (TextView) bindings[4];
        this.setRootTag(root);
        // Starts with every part marked stale, so the first executeBindings fills all views even
        // before a model is set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, since 0x10 falls inside all three masks that
            // executeBindings tests.
            this.dirtyFlags = 16;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 248 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (248 != variableId) {
            variableSet = false;
        } else {
            this.setViewModel((UploadNewGameDialog.GameViewModel) variable);
        }
        return variableSet;
    }

    public void setViewModel(UploadNewGameDialog.GameViewModel viewModel) {
        // Moves the slot-3 listener to the new model before storing it, so callbacks from the old
        // model no longer reach this binding.
        this.updateRegistration(3 , viewModel);
        this.model = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8;
        }
        // Notifies listeners of property 248, then schedules a rebind instead of updating views
        // now.
        this.notifyPropertyChanged(248);
        super.requestRebind();
    }

    /**
     * Routes a change callback by the slot it was registered in; returning true tells the
     * framework the binding is dirty and needs a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onMessageChange((ObservableField) object, fieldId);
            case 1:
                return this.onProgressTextChange((ObservableField) object, fieldId);
            case 2:
                return this.onProgressChange((ObservableField) object, fieldId);
            case 3:
                return this.onModelChange((UploadNewGameDialog.GameViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Handles slot 0, which holds model.title; the bit it sets is the one that drives tvMessage.
     */
    private boolean onMessageChange(ObservableField<String> title, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the catch-all id an ObservableField reports on set, so any new value
            // marks bit 0x1.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onProgressTextChange(ObservableField<String> progressText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onProgressChange(ObservableField<Integer> percent, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Marks 0x8, which all three masks include, so every bound view is refreshed on the next pass.
     */
    private boolean onModelChange(UploadNewGameDialog.GameViewModel model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x8;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int percent = 0;
        String title = null;
        String progressText = null;
        ObservableField<String> message;
        ObservableField<String> title2;
        boolean tmp;
        UploadNewGameDialog.GameViewModel model = this.model;
        // 0x1f covers every bit; with none set there is nothing to read.
        if ((dirtyFlags & 0x1f) != 0) {
            // 0x19 is full rebind, model, or title bit; for example a bare progress change, flags
            // 0x4, skips this block.
            if ((dirtyFlags & 0x19) != 0) {
                tmp = model != null;
                if(tmp){
                    title2 =
                            model.title;
                }else {
                    title2 = null;
                }
                // Re-registering on each pass keeps slot 0 pointed at the current model's field,
                // or at nothing when the model is null.
                this.updateRegistration( 0, title2);
                if (title2 != null) {
                    title = title2.get();
                }
            }
            // 0x1a is full rebind, model, or progress-text bit.
            if ((dirtyFlags & 0x1a) != 0) {
                tmp = model != null;
                if(tmp){
                    message =
                            model.progressText;
                }else {
                    message = null;
                }
                this.updateRegistration( 1, message);
                if (message != null) {
                    progressText = message.get();
                }
            }
            // 0x1c is full rebind, model, or percent bit.
            if ((dirtyFlags & 0x1c) != 0) {
                ObservableField<Integer> percentField;
                tmp = model != null;
                if(tmp){
                    percentField =
                            model.percent;
                }else {
                    percentField = null;
                }
                this.updateRegistration( 2, percentField);
                // A null field or a null value unboxes to 0, so without a model the bar shows zero
                // progress.
                percent = DynamicUtil.safeUnbox(percentField != null ? percentField.get() : null);
            }
        }
        // View writes use the same masks as the reads above, so a view is touched only when its
        // value was just read; otherwise it would receive the default null or 0.
        if ((dirtyFlags & 0x1c) != 0) {
            this.progressBar.setProgress(percent);
        }
        if ((dirtyFlags & 0x19) != 0) {
            // The model's title field is what appears in tvMessage; tvTitle is not written by this
            // binding.
            TextViewBindingAdapter.setText(this.tvMessage, title);
        }
        if ((dirtyFlags & 0x1a) != 0) {
            TextViewBindingAdapter.setText(this.tvProgressText, progressText);
        }
    }

    public static DialogNewGameDownloadBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or none, raises a RuntimeException
        // instead of binding the wrong views.
        if (!"layout/dialog_new_game_download_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new DialogNewGameDownloadBinding(bindingComponent, view);
        }
    }
}
