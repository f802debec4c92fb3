/*
 * Binds the upload-APK dialog layout to an UploadApkDialog.ApkViewModel. Six of the model's
 * ObservableFields drive the progress bar, two text views, an image's visibility and source, and a
 * button's visibility. setState and the onChange handlers only set bits in mDirtyFlags and request
 * a rebind. executeBindings then snapshots those bits, re-reads just the fields whose bits are
 * set, re-registers an observer on each field it reads, and pushes the values into the matching
 * views. The model must be set through setState or setVariable before any field can be observed.
 * Until then every target gets a null or default value.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.UploadApkDialog;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class UploadApkDialogBinding extends ViewDataBinding {
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("UnusedDeclaration")
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 6. Slots 1 to 5 belong to the image, the two texts, the progress bar
        // and the retry button, which have no entry here and are the views driven by the model.
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.btnCancel, 7);
        sViewsWithIds.put(R.id.btnUpload, 8);
        sViewsWithIds.put(R.id.btnRestart, 9);
        sViewsWithIds.put(R.id.btnInstall, 10);
    }
    // variables
    private UploadApkDialog.ApkViewModel state;
    // views
    public final android.widget.Button cancelButton;
    public final android.widget.Button retryButton;
    public final android.widget.Button installButton;
    public final android.widget.Button restartButton;
    public final android.widget.Button uploadButton;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView imageView;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView statusText;
    public final android.widget.TextView detailText;
    public final android.widget.TextView titleText;
    // one bit per observed field (0x1..0x40), 0x80 requests a full rebind
    private long mDirtyFlags = -1;

    public UploadApkDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 declares observer slots 0 to 6. Slot 1 holds the state, set in setState, and slots
        // 0 and 2 to 6 hold the model's fields, registered in executeBindings. These match the
        // case numbers in onFieldChange.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.cancelButton = (android.widget.Button) bindings[7];
        this.retryButton = (android.widget.Button) bindings[5];
        // Tags are cleared on each of the five unnamed views after mapping, as on the root.
        this.retryButton.setTag(null);
        this.installButton = (android.widget.Button) bindings[10];
        this.restartButton = (android.widget.Button) bindings[9];
        this.uploadButton = (android.widget.Button) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[4];
        this.detailText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Queues the first pass with the full-rebind bit set, so every target is written at least
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x80 appears in every mask tested in executeBindings, so after this call all
                // six targets are re-read and rewritten.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 247 is the only variable this binding accepts. It is cast to ApkViewModel and
            // passed to setState, and any other id returns false.
            case 247 :
                setState((UploadApkDialog.ApkViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setState(UploadApkDialog.ApkViewModel state) {
        // Registers the new model in observer slot 1 before storing it, replacing whatever was
        // registered there. From then on, changes to the object itself reach onChangeState.
        updateRegistration(1, state);
        this.state = state;
        synchronized(this) {
            // 0x2 is part of every mask in executeBindings, so a new state re-reads all six fields
            // and re-registers their observers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to the model as registered in executeBindings: 0 percent, 1 the state, 2
        // hasPicture, 3 details, 4 forceUpdate, 5 progressText, 6 picUrl. Each handler sets one
        // dirty bit, from 0x1 for id 0 up to 0x40 for id 6.
        switch (localFieldId) {
            case 0: {
                return onChangeProgress((ObservableField<Integer>) object, fieldId);
            }
            case 1: {
                return onChangeState((UploadApkDialog.ApkViewModel) object, fieldId);
            }
            case 2: {
                return onChangeImageShown((ObservableField<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeStatus((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onChangeButtonHidden((ObservableField<Boolean>) object, fieldId);
            }
            case 5: {
                return onChangeDetail((ObservableField<String>) object, fieldId);
            }
            case 6: {
                return onChangeImageUrl((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeProgress(ObservableField<Integer> Progress, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts, which is the whole-value change an ObservableField reports
            // from set. Returning true lets the base class schedule a rebind. Any other id changes
            // nothing and returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeState(UploadApkDialog.ApkViewModel State, int fieldId) {
        switch (fieldId) {
            // For the model object, only the whole-object change id 0 marks it dirty.
            // Property-specific ids are ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeImageShown(ObservableField<Boolean> ImageShown, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStatus(ObservableField<String> Status, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeButtonHidden(ObservableField<Boolean> ButtonHidden, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDetail(ObservableField<String> Detail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeImageUrl(ObservableField<String> ImageUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this, new change notifications build up a fresh set of bits for the next pass,
            // while this pass works from the snapshot.
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.Integer> progressState1 = null;
        int progressState1Get = 0;
        ObservableField<java.lang.Boolean> hasPictureState0 = null;
        boolean imageShown = false;
        int imageVisibility = 0;
        ObservableField<java.lang.String> detailState0 = null;
        java.lang.String detailState0Get = null;
        ObservableField<java.lang.Boolean> forceUpdateState0 = null;
        boolean buttonHidden = false;
        int retryButtonVisibility = 0;
        ObservableField<java.lang.String> progressText = null;
        java.lang.String progressTextGet = null;
        ObservableField<java.lang.String> imageUrl = null;
        java.lang.String imageUrlGet = null;
        // Read once into a local, so every branch below uses the same model even if setState runs
        // concurrently.
        UploadApkDialog.ApkViewModel state = this.state;

        // 0xff covers the seven field bits plus the full-rebind bit, so nothing is read when only
        // higher bits are set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x83 is percent, state or full rebind. For example, if only percent changed, the
            // flags are 0x1: 0x1 & 0x83 is non-zero, so the progress is re-read and applied, while
            // 0x1 & 0x86 is 0, so the image is left alone.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (state != null) {
                        // read state.percent
                        progressState1 = state.percent;
                    }
                    // Re-registers slot 0 on the field read now, so a percent field swapped on the
                    // model is the one observed from here on.
                    updateRegistration(0, progressState1);


                    // read state.percent.get()
                    progressState1Get = DynamicUtil.safeUnbox(progressState1 != null ? progressState1.get() : null);
            }
            if ((dirtyFlags & 0x86L) != 0) {

                    if (state != null) {
                        // read state.hasPicture
                        hasPictureState0 = state.hasPicture;
                    }
                    // Slot 2 now follows hasPicture, whose changes set bit 0x4.
                    updateRegistration(2, hasPictureState0);


                    // read state.hasPicture.get()
                    imageShown = DynamicUtil.safeUnbox(hasPictureState0 != null ? hasPictureState0.get() : null);
                    if ((dirtyFlags & 0x86L) != 0) {
                        if (imageShown) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                    // An unset or false hasPicture gives GONE, so the image takes no space.
                    imageVisibility = imageShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (state != null) {
                        // read state.details
                        detailState0 = state.details;
                    }
                    updateRegistration(3, detailState0);


                    // With no details field, the text stays null and the view is cleared.
                    if (detailState0 != null) {
                        // read state.details.get()
                        detailState0Get = detailState0.get();
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    if (state != null) {
                        // read state.forceUpdate
                        forceUpdateState0 = state.forceUpdate;
                    }
                    updateRegistration(4, forceUpdateState0);


                    // read state.forceUpdate.get()
                    buttonHidden = DynamicUtil.safeUnbox(forceUpdateState0 != null ? forceUpdateState0.get() : null);
                    if ((dirtyFlags & 0x92L) != 0) {
                        if (buttonHidden) {
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                    retryButtonVisibility = buttonHidden ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (state != null) {
                        // read state.progressText
                        progressText = state.progressText;
                    }
                    // Slot 5 observes progressText, which feeds the second text view below.
                    updateRegistration(5, progressText);


                    if (progressText != null) {
                        // read state.progressText.get()
                        progressTextGet = progressText.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (state != null) {
                        // read state.picUrl
                        imageUrl = state.picUrl;
                    }
                    // Slot 6 observes picUrl, so a new URL triggers only the image-loading branch
                    // through bit 0x40.
                    updateRegistration(6, imageUrl);


                    if (imageUrl != null) {
                        // read state.picUrl.get()
                        imageUrlGet = imageUrl.get();
                    }
            }
        }
        // Each view write is guarded by the same mask as its read, so a view is touched only when
        // one of its inputs, the state or a full rebind is dirty.
        if ((dirtyFlags & 0x92L) != 0) {

                this.retryButton.setVisibility(retryButtonVisibility);
        }
        if ((dirtyFlags & 0x86L) != 0) {

                this.imageView.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                // Passes only the current picUrl value, which may be null. All other arguments are
                // fixed.
                ImageViewBindingAdapters.loadImage(this.imageView, imageUrlGet, 0, 0, false, false, false, false, 0f, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0x83L) != 0) {

                this.progressBar.setProgress(progressState1Get);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

                // statusText shows the model's details field, not progressText.
                TextViewBindingAdapter.setText(this.statusText, detailState0Get);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

                // detailText shows the model's progressText field.
                TextViewBindingAdapter.setText(this.detailText, progressTextGet);
        }
    }
    public static UploadApkDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view carries the upload-APK layout tag. A null tag
        // also fails.
        if (!"layout/dialog_app_upload_apk_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UploadApkDialogBinding(bindingComponent, view);
    }
}
