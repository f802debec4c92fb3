/*
 * Binds the app-version dialog layout to an AppVersionViewModel. The view model itself is observed
 * in slot 4, and four of its ObservableFields are observed in slots 0–3: forceFlag, picVisible,
 * picUrl and contentText. forceFlag hides leftButton. picVisible shows or hides iconImage. picUrl
 * is loaded into iconImage. contentText becomes titleText's text. cancelCommand is wired to
 * leftButton and updateCommand to rightButton. Bit 4 marks a view-model change and bit 5 a full
 * rebind. Each section's mask is its own field bit plus 48, so a single field change recomputes
 * only that section.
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
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.AppVersionDialog.AppVersionViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class AppCheckVersionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private AppVersionViewModel viewModel;
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final ImageView iconImage;
    private final TextView titleText;
    private final Button leftButton;
    private final Button rightButton;
    public final TextView messageText;

    static {
        sViewsWithIds.put(R.id.tvTitle, 5);
    }

    public AppCheckVersionBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable slots: four fields plus the view model itself.
        super(bindingComponent, root, 5);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.leftButton = (Button) bindings[3];
        this.leftButton.setTag(null);
        this.rightButton = (Button) bindings[4];
        this.rightButton.setTag(null);
        // messageText is found by the tvTitle id rather than by a binding tag, so no tag is
        // cleared and nothing in executeBindings writes to it.
        this.messageText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 32 is bit 5, which every mask in executeBindings includes.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        if (53 != variableId) {
            return false;
        }
        setViewModel((AppVersionViewModel) variable);
        return true;
    }

    public void setViewModel(AppVersionViewModel viewModel) {
        // Observing the view model in slot 4 lets its own fieldId-0 notifications set bit 4
        // through onViewModelChanged. Passing null removes that listener.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 (value 16) is part of every section mask, so a new view model re-reads all
            // fields and commands.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    private boolean onVisibilityFlagChanged(ObservableField<Boolean> localFieldId, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onActionFlagChanged(ObservableField<Boolean> localFieldId, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onTitleChanged(ObservableField<String> localFieldId, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onMessageChanged(ObservableField<String> localFieldId, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(AppVersionViewModel localFieldId, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 4; notifications carrying any other field id return false
            // and are ignored.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                    return true;
                }
            default:
                return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches the updateRegistration call that observes the corresponding
        // object in executeBindings or setViewModel.
        switch (localFieldId) {
            case 0:
                return onVisibilityFlagChanged((ObservableField) object, fieldId);
            case 1:
                return onActionFlagChanged((ObservableField) object, fieldId);
            case 2:
                return onTitleChanged((ObservableField) object, fieldId);
            case 3:
                return onMessageChanged((ObservableField) object, fieldId);
            case 4:
                return onViewModelChanged((AppVersionViewModel) object, fieldId);
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int visibilityFlag = 0;
        ObservableField<Boolean> visibilityField = null;
        ReplyCommand replyCommand = null;
        ReplyCommand cancelCommand = null;
        AppVersionViewModel viewModel = this.viewModel;
        String pictureField;
        String contentField;
        int actionFlag;
        // bits 0-3: observable fields of the view model changed, bit 4: view model changed
        if ((dirtyFlags & 63) != 0) {
            // Mask 49 is bits 0, 4 and 5: forceFlag changed, view model changed, or full rebind.
            if ((dirtyFlags & 49) != 0) {
                if (viewModel != null) {
                    visibilityField = viewModel.forceFlag;
                }
                updateRegistration(0, visibilityField);
                // A null field or null value counts as not forced.
                boolean forced = DynamicUtil.safeUnbox(visibilityField != null ? visibilityField.get() : null);
                if ((dirtyFlags & 49) != 0) {
                    if (forced) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // 8 is View.GONE. Example: forceFlag holds true, so leftButton (cancel) is removed
                // and only rightButton remains.
                visibilityFlag = forced ? 8 : 0;
            }
            // Mask 48 (bits 4 and 5) limits command lookup to a view-model change or full rebind;
            // field changes alone never touch the commands.
            if ((dirtyFlags & 48) != 0 && viewModel != null) {
                replyCommand = viewModel.updateCommand;
                cancelCommand = viewModel.cancelCommand;
            }
            // Mask 50 is bits 1, 4 and 5. A null or false picVisible gives 8, so iconImage is
            // gone.
            if ((dirtyFlags & 50) != 0) {
                ObservableField<Boolean> observableField;
                if (viewModel != null) {
                    observableField = viewModel.picVisible;
                } else {
                    observableField = null;
                }
                updateRegistration(1, observableField);
                boolean picVisible = DynamicUtil.safeUnbox(observableField != null ? observableField.get() : null);
                if ((dirtyFlags & 50) != 0) {
                    if (picVisible) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                actionFlag = picVisible ? 0 : 8;
            } else {
                actionFlag = 0;
            }
            // Mask 52 is bits 2, 4 and 5. Re-registering slot 2 follows the current picUrl field.
            if ((dirtyFlags & 52) != 0) {
                ObservableField<String> observableField2;
                if (viewModel != null) {
                    observableField2 = viewModel.picUrl;
                } else {
                    observableField2 = null;
                }
                updateRegistration(2, observableField2);
                if (observableField2 != null) {
                    pictureField = observableField2.get();
                } else {
                    pictureField = null;
                }
            } else {
                pictureField = null;
            }
            // Mask 56 is bits 3, 4 and 5, for contentText in slot 3.
            if ((dirtyFlags & 56) != 0) {
                ObservableField<String> contentField2;
                if (viewModel != null) {
                    contentField2 = viewModel.contentText;
                } else {
                    contentField2 = null;
                }
                updateRegistration(3, contentField2);
                if (contentField2 != null) {
                    contentField = contentField2.get();
                } else {
                    contentField = null;
                }
            } else {
                contentField = null;
            }
        } else {
            // No bit of mask 63 is set, so none of the apply blocks below run and these defaults
            // are never used.
            pictureField = null;
            actionFlag = 0;
            replyCommand = null;
            cancelCommand = null;
            visibilityFlag = 0;
            contentField = null;
        }
        if ((dirtyFlags & 50) != 0) {
            this.iconImage.setVisibility(actionFlag);
        }
        if ((dirtyFlags & 52) != 0) {
            // Only pictureField varies between calls; every other argument is a fixed constant. A
            // null url is passed on as is.
            ImageViewBindingAdapters.loadImage(this.iconImage, pictureField, 0, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
        }
        if ((dirtyFlags & 56) != 0) {
            // titleText shows the value of the contentText field.
            TextViewBindingAdapter.setText(this.titleText, contentField);
        }
        if ((dirtyFlags & 49) != 0) {
            this.leftButton.setVisibility(visibilityFlag);
        }
        if ((dirtyFlags & 48) != 0) {
            // Both commands are applied together, so a new view model replaces both handlers at
            // once.
            ViewBindingAdapters.clickCommand(this.leftButton, cancelCommand, false);
            ViewBindingAdapters.clickCommand(this.rightButton, replyCommand, false);
        }
    }

    public static AppCheckVersionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged for dialog_app_check_app_version is accepted; any other tag
        // throws.
        if ("layout/dialog_app_check_app_version_0".equals(view.getTag())) {
            return new AppCheckVersionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
