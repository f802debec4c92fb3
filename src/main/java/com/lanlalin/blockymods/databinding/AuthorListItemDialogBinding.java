/*
 * Binds an author row. It shows the author's avatar and nickname, hides the divider under the last
 * author, swaps an action button for a status text based on an observable friend flag, and toggles
 * an actions container from another observable. setViewModel and the observable listeners each OR
 * a bit into mDirtyFlags and request a rebind. executeBindings then snapshots and clears those
 * bits, recomputes only the values whose bits are set, and pushes them into the views under the
 * same masks. Listeners are re-registered during each rebind, so they follow whichever view model
 * is current.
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
import com.lanlalin.blockymods.view.dialog.authorlist.AuthorListItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.entity.AuthorInfo;

public class AuthorListItemDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout llRoot;
    private final ImageView ivHead;
    private final TextView tvNickname;
    private final LinearLayout llActions;
    private final Button btnAction;
    private final TextView tvStatus;
    private final View viewDivider;
    // variables
    private AuthorListItemViewModel viewModel;

    // internal values
    private long mDirtyFlags = -1L;

    public AuthorListItemDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves four observable slots: 0 is the friend flag, 1 the view model itself, 2 the
        // status text and 3 the action-visibility flag. onFieldChange dispatches by these slot
        // numbers.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.ivHead = (ImageView) bindings[1];
        this.ivHead.setTag(null);
        this.tvNickname = (TextView) bindings[2];
        this.tvNickname.setTag(null);
        this.llActions = (LinearLayout) bindings[3];
        this.llActions.setTag(null);
        this.btnAction = (Button) bindings[4];
        this.btnAction.setTag(null);
        this.tvStatus = (TextView) bindings[5];
        this.tvStatus.setTag(null);
        this.viewDivider = (View) bindings[6];
        this.viewDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask executeBindings tests, so a full invalidation recomputes
            // and reapplies every view.
            mDirtyFlags = 0x20L;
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
        switch (variableId) {
            // Only this variable id is accepted; any other id returns false, so the caller knows
            // the value was not consumed.
            case 19:
                setViewModel((AuthorListItemViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(AuthorListItemViewModel ViewModel) {
        // Registering the view model in slot 1 routes its own property notifications to
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelected((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModel((AuthorListItemViewModel) object, fieldId);
            case 2:
                return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelLoading((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelected(ObservableField<Boolean> ViewModelSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(AuthorListItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // A notification with field id 304 sets 0x10, which marks only the author-derived
            // values (avatar, nickname, divider) as dirty and leaves the friend, status and action
            // parts untouched.
            case 304: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableField<Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during the
            // rebind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> viewModelSelected = null;
        int tvStatusVisibility = 0;
        AuthorListItemViewModel ViewModel = viewModel;
        String nickName = null;
        int viewDividerVisibility = 0;
        String headPic = null;
        int btnActionVisibility = 0;
        ReplyCommand searchCommand;
        int llActionsVisibility;
        String status;
        ReplyCommand profileCommand;

        // 0x3f covers every input bit. When none is set, the else branch leaves all derived values
        // empty, but the apply steps below use the same masks, so those defaults never reach the
        // views.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {
                if (ViewModel != null) {
                    viewModelSelected = ViewModel.isFriend;
                }
                // Re-registering on each rebind moves slot 0's listener to the friend field of the
                // current view model.
                updateRegistration(0, viewModelSelected);
                // safeUnbox turns a null field or null value into false, so a missing view model
                // shows the action button and hides the status text.
                boolean selected = DynamicUtil.safeUnbox(viewModelSelected != null ? viewModelSelected.get() : null);
                if ((dirtyFlags & 0x23L) != 0) {
                    if (selected) {
                        dirtyFlags |= 0x80L | 0x2000L;
                    } else {
                        dirtyFlags |= 0x40L | 0x1000L;
                    }
                }
                tvStatusVisibility = selected ? View.VISIBLE : View.GONE;
                btnActionVisibility = selected ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x32L) != 0) {
                AuthorInfo author = null;
                if (ViewModel != null) {
                    // Author-derived values are read only when 0x2, 0x10 or 0x20 is set. With no
                    // view model or no author, nickname and avatar URL stay null and isLast stays
                    // false, so the divider stays visible.
                    author = ViewModel.getAuthor();
                }
                boolean isLast = false;
                if (author != null) {
                    isLast = author.isLast();
                    nickName = author.getNickName();
                    headPic = author.getHeadPic();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (isLast) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // the divider is hidden under the last author
                viewDividerVisibility = isLast ? View.GONE : View.VISIBLE;
            }

            // The click commands come from the view model only on 0x2 or 0x20. Otherwise they stay
            // null, but in that case the click adapters below are not called either.
            if ((dirtyFlags & 0x22L) != 0 && ViewModel != null) {
                searchCommand = ViewModel.searchCommand;
                profileCommand = ViewModel.profileCommand;
            } else {
                profileCommand = null;
                searchCommand = null;
            }

            if ((dirtyFlags & 0x26L) != 0) {
                ObservableField<String> viewModelStatus = null;
                if (ViewModel != null) {
                    viewModelStatus = ViewModel.friendText;
                }
                // The status text follows the friendText field through slot 2; a null view model
                // yields null text.
                updateRegistration(2, viewModelStatus);
                status = viewModelStatus != null ? viewModelStatus.get() : null;
            } else {
                status = null;
            }

            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableField<Boolean> viewModelShowAction = null;
                if (ViewModel != null) {
                    viewModelShowAction = ViewModel.showAction;
                }
                updateRegistration(3, viewModelShowAction);
                // The actions container is visible only when showAction holds true; a null field
                // or null value hides it.
                boolean showAction = DynamicUtil.safeUnbox(viewModelShowAction != null ? viewModelShowAction.get() : null);
                llActionsVisibility = showAction ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (showAction) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                llActionsVisibility = 0;
            }
        } else {
            status = null;
            searchCommand = null;
            llActionsVisibility = 0;
            profileCommand = null;
        }

        // Avatar, nickname and divider are pushed together under the author mask. For example, a
        // field-304 notification (0x10) refreshes these three views without touching the buttons.
        if ((dirtyFlags & 0x32L) != 0) {
            ImageViewBindingAdapters.loadImage(this.ivHead, headPic, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false,
                    false, false, false, 0.0F, (ReplyCommand) null);
            this.tvNickname.setText(nickName);
            this.viewDivider.setVisibility(viewDividerVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The avatar is wired to profileCommand and the action button to searchCommand.
            ViewBindingAdapters.clickCommand(this.ivHead, profileCommand, false);
            ViewBindingAdapters.clickCommand(this.btnAction, searchCommand, false);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.llActions.setVisibility(llActionsVisibility);
        }
        // Worked case: the friend flag turning true sets only 0x1, so 0x23 matches here. The
        // button becomes GONE and the status text VISIBLE, while every other block is skipped.
        if ((dirtyFlags & 0x23L) != 0) {
            this.btnAction.setVisibility(btnActionVisibility);
            this.tvStatus.setVisibility(tvStatusVisibility);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, status);
        }
    }

    public static AuthorListItemDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for the author list dialog item layout is accepted; anything else
        // throws.
        if ("layout/item_author_list_dialog_0".equals(view.getTag())) {
            return new AuthorListItemDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
