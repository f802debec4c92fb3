/*
 * Connects an UploadSoDialog.SoViewModel to the upload dialog's views: the model's progressText
 * field sets tvTitle's text, and its percent field sets progressBar. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and touches only the views whose bits are set. Bit 1 means the
 * title field changed, 2 the view model, 4 the percent field and 8 a full invalidation. The
 * buttons, ivTop and tvDetails are only exposed as fields and get no values here.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.UploadSoDialog;

public class AppUploadSoDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array from mapBindings, here slots 3 to 8. Slots 0 to 2
     * hold the root, progressBar and tvTitle.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnCancel;
    public final Button btnClose;
    public final Button btnRestart;
    public final Button btnUpload;
    public final ImageView ivTop;
    public final ProgressBar progressBar;
    private final LinearLayout rootLayout;
    public final TextView tvDetails;
    public final TextView tvTitle;
    /**
     * After construction, every read and write of these bits happens inside synchronized (this).
     */
    private long mDirtyFlags;
    private UploadSoDialog.SoViewModel viewModel;

    public AppUploadSoDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots: 0 for progressText, 1 for the view model and 2 for
        // percent. These match the ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // -1 sets every bit, but invalidateAll at the end of the constructor replaces it with 8.
        this.mDirtyFlags = -1;
        // 9 is the number of views mapped into bindings, slots 0 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[5];
        this.btnClose = (Button) bindings[6];
        this.btnRestart = (Button) bindings[8];
        this.btnUpload = (Button) bindings[7];
        this.ivTop = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // setTag(null) is applied only to the views this binding writes to (root, progressBar,
        // tvTitle); the id-mapped views keep their tags.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.tvDetails = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both bound views get values even before a view model is
        // set. With none set, the title is null and the progress is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Bit 8 alone is enough because masks 11 and 14 in
            // executeBindings both include it, so both views are refreshed.
            this.mDirtyFlags = 8;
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
            // 249 is the variable id this binding routes to setViewModel. Any other id returns
            // false, so the caller knows it was not taken.
            case 249:
                setViewModel((UploadSoDialog.SoViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(UploadSoDialog.SoViewModel viewModel) {
        // Registers the model in slot 1, replacing any earlier registration there, so the model's
        // own change notifications arrive in onViewModelChanged.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler sets its bit only for
        // fieldId 0 and returns whether a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onViewModelChanged((UploadSoDialog.SoViewModel) object, fieldId);
            case 2:
                return onChangeProgress((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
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

    private boolean onViewModelChanged(UploadSoDialog.SoViewModel viewModel, int fieldId) {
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

    private boolean onChangeProgress(ObservableField<Integer> observableField, int fieldId) {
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

    @Override
    protected void executeBindings() {
        int mProgressValue = 0;
        String mTitleValue = null;
        long dirtyFlags;
        // The bits are copied and cleared in one locked step. A change that lands during this pass
        // sets fresh bits and is bound on the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UploadSoDialog.SoViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 15) != 0) {
            // Mask 11 = 1 + 2 + 8, so the title is refreshed when its field, the view model or
            // everything changed. Example: only percent changes, so flags = 4. Then 4 & 11 = 0
            // leaves tvTitle alone, while 4 & 14 = 4 updates progressBar.
            if ((dirtyFlags & 11) != 0) {
                ObservableField<String> title;
                if (viewModel != null) {
                    title = viewModel.progressText;
                } else {
                    title = null;
                }
                // Re-registering slot 0 moves the listener to the current view model's
                // progressText, or clears it when the view model is null. After that, a replaced
                // model's field no longer causes rebinds.
                updateRegistration(0, title);
                if (title != null) {
                    mTitleValue = title.get();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<Integer> progress;
                if (viewModel != null) {
                    progress = viewModel.percent;
                } else {
                    progress = null;
                }
                updateRegistration(2, progress);
                Integer progressJavaLangObjectNull = null;
                if (progress != null) {
                    progressJavaLangObjectNull = progress.get();
                }
                // safeUnbox turns a null field, null value or null view model into 0.
                mProgressValue = DynamicUtil.safeUnbox(progressJavaLangObjectNull);
            }
        }
        if ((dirtyFlags & 14) != 0) {
            this.progressBar.setProgress(mProgressValue);
        }
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, mTitleValue);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTop, 3);
        sViewsWithIds.put(R.id.tvDetails, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.btnClose, 6);
        sViewsWithIds.put(R.id.btnUpload, 7);
        sViewsWithIds.put(R.id.btnRestart, 8);
    }

    public static AppUploadSoDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag must be this layout's marker string. Any other tag, including none,
        // throws.
        if ("layout/dialog_app_upload_so_0".equals(view.getTag())) {
            return new AppUploadSoDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
