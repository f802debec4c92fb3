/*
 * Binds the sign-up dialog's views to a SignUpViewModel and passes two of its item models to
 * included item layouts. setViewModel, and changes on the registered observables (the model, its
 * secondLastItem and lastItem, its response and its dateText), set bits in mDirtyFlags.
 * executeBindings clears those bits under the lock and reads only the model parts whose masks are
 * hit. It writes the dialog's own views, then runs the two included bindings. The included
 * bindings are invalidated and checked for pending work along with this one, so invalidateAll and
 * hasPendingBindings cover all three.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.UserSignInResponse;
import com.lanlalin.blockymods.view.dialog.signup.SignUpItemViewModel;
import com.lanlalin.blockymods.view.dialog.signup.SignUpListModel;
import com.lanlalin.blockymods.view.dialog.signup.SignUpViewModel;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class DialogActivitySignUpBinding extends ViewDataBinding {
    /**
     * Sized for the nine views mapped in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    public final DataRecyclerView recyclerView;

    public final ImageView ivBanner;
    private final ItemActivitySignUpBinding itemSignUp;
    private final ItemActivitySignUpPlusBinding itemSignUpPlus;
    private final LinearLayout llContent;
    private final LinearLayout llRoot;
    /**
     * Bits: 1 view model, 2 secondLastItem, 4 lastItem, 8 whole response, 16 dateText, 32 response
     * property 330, 64 full refresh.
     */
    private long mDirtyFlags = -1;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final Button mboundView5;
    private SignUpViewModel viewModel;

    static {
        // The container at index 4 (llContent) holds both included layouts, whose bindings occupy
        // indexes 6 and 7.
        sIncludes.setIncludes(4, new String[]{"item_activity_sign_up", "item_activity_sign_up_plus"}, new int[]{6, 7}, new int[]{R.layout.item_activity_sign_up, R.layout.item_activity_sign_up_plus});
        sViewsWithIds = new SparseIntArray();
        // ivBanner is mapped only through its id, at index 8. It takes part in no expression, so
        // its tag is left as is below.
        sViewsWithIds.put(R.id.ivBanner, 8);
    }

    public DialogActivitySignUpBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable slots, matching local field ids 0 to 4.
        super(bindingComponent, root, 5);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.recyclerView = (DataRecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.ivBanner = (ImageView) bindings[8];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.llContent = (LinearLayout) bindings[4];
        this.llContent.setTag(null);
        this.itemSignUp = (ItemActivitySignUpBinding) bindings[6];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.itemSignUp);
        this.itemSignUpPlus = (ItemActivitySignUpPlusBinding) bindings[7];
        setContainedBinding(this.itemSignUpPlus);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 enables every mask. The included bindings are invalidated too, so a full
            // refresh reaches their views.
            this.mDirtyFlags = 64;
        }
        this.itemSignUp.invalidateAll();
        this.itemSignUpPlus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        if (this.itemSignUp.hasPendingBindings() || this.itemSignUpPlus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 250 is accepted; every other id returns false.
            case 250:
                setViewModel((SignUpViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(SignUpViewModel ViewModel) {
        // Observing the model in slot 0 lets its whole-object change set bit 1 again through
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    // Local field ids: 0 view model, 1 sign-up item, 2 sign-up plus item, 3 sign-in response, 4 title
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SignUpViewModel) object, fieldId);
            case 1:
                return onChangeItemViewModel((SignUpItemViewModel) object, fieldId);
            case 2:
                return onChangeSecondItemViewModel((SignUpItemViewModel) object, fieldId);
            case 3:
                return onChangeSignInResponse((UserSignInResponse) object, fieldId);
            case 4:
                return onChangeTitle((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(SignUpViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItemViewModel(SignUpItemViewModel ItemViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSecondItemViewModel(SignUpItemViewModel SecondItemViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeSignInResponse(UserSignInResponse SignInResponse, int fieldId) {
        // A whole-response change sets bit 8, which refreshes both the button text (mask 73) and
        // its enabled state (mask 105). Property 330 sets bit 32, which is only in mask 105.
        // Example: a 330 notification recomputes setEnabled but leaves the text untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 330) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SignUpViewModel ViewModel = this.viewModel;
        SignUpItemViewModel ItemViewModel = null;
        ReplyCommand closeCommand = null;
        RecommendGameListLayout recommendGameListLayoutModel = null;
        SignUpItemViewModel SecondItemViewModel = null;
        SignUpListModel SignUpListModelRewardList = null;
        String iresponseGetSignInStatusText;
        ReplyCommand repUpdateShowCommand;
        boolean androidDataBindingIresponseGetSignInStatus0;
        String titleValue;
        // 127 covers every bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 127) != 0) {
            // 65 is bit 1 or 64. The commands, list layout and reward list are read only then, and
            // they are applied under the same mask below.
            if ((dirtyFlags & 65) != 0 && ViewModel != null) {
                repUpdateShowCommand = ViewModel.signUpCommand;
                closeCommand = ViewModel.closeCommand;
                recommendGameListLayoutModel = ViewModel.recommendModel;
                SignUpListModelRewardList = ViewModel.rewardList;
            } else {
                repUpdateShowCommand = null;
            }
            // 67 adds bit 2. Re-registering slot 1 moves the listener to the item currently held
            // by the model, or to nothing when it is null.
            if ((dirtyFlags & 67) != 0) {
                if (ViewModel != null) {
                    ItemViewModel = ViewModel.secondLastItem;
                }
                updateRegistration(1, ItemViewModel);
            } else {
                ItemViewModel = null;
            }
            if ((dirtyFlags & 69) != 0) {
                if (ViewModel != null) {
                    SecondItemViewModel = ViewModel.lastItem;
                } else {
                    SecondItemViewModel = null;
                }
                updateRegistration(2, SecondItemViewModel);
            }
            // 105 combines bits 1, 8, 32 and 64, any of which can change the response or its
            // status.
            if ((dirtyFlags & 105) != 0) {
                UserSignInResponse signInResponse;
                if (ViewModel != null) {
                    signInResponse = ViewModel.response;
                } else {
                    signInResponse = null;
                }
                updateRegistration(3, signInResponse);
                // A null response counts as status 0. Status 0 enables the button; any other
                // value, for example 1, disables it.
                int iresponseGetSignInStatus = signInResponse != null ? signInResponse.getSignInStatus() : 0;
                if (iresponseGetSignInStatus == 0) {
                    androidDataBindingIresponseGetSignInStatus0 = true;
                } else {
                    androidDataBindingIresponseGetSignInStatus0 = false;
                }
                // The text is read only under mask 73, so a bit-32 change alone leaves
                // iresponseGetSignInStatusText null; that null is never applied, because the text
                // write is also gated by 73.
                if ((dirtyFlags & 73) != 0 && signInResponse != null) {
                    iresponseGetSignInStatusText = signInResponse.getSignInStatusText();
                } else {
                    iresponseGetSignInStatusText = null;
                }
            } else {
                androidDataBindingIresponseGetSignInStatus0 = false;
                iresponseGetSignInStatusText = null;
            }
            if ((dirtyFlags & 81) != 0) {
                ObservableField<String> title;
                if (ViewModel != null) {
                    title = ViewModel.dateText;
                } else {
                    title = null;
                }
                updateRegistration(4, title);
                if (title != null) {
                    titleValue = title.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
        } else {
            androidDataBindingIresponseGetSignInStatus0 = false;
            iresponseGetSignInStatusText = null;
            repUpdateShowCommand = null;
            titleValue = null;
        }
        if ((dirtyFlags & 65) != 0) {
            // The reward list is shown in a three-column grid, using the recommend layout model
            // from the view model.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, recommendGameListLayoutModel, SignUpListModelRewardList, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(3), false, (ReplyCommand) null, false, 0);
            ViewBindingAdapters.clickCommand(this.mboundView1, closeCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView5, repUpdateShowCommand, false);
        }
        if ((dirtyFlags & 81) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleValue);
        }
        if ((dirtyFlags & 67) != 0) {
            // Hands the item models to the included bindings, which then rebind their own views.
            this.itemSignUp.setViewModel(ItemViewModel);
        }
        if ((dirtyFlags & 69) != 0) {
            this.itemSignUpPlus.setViewModel(SecondItemViewModel);
        }
        if ((dirtyFlags & 73) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, iresponseGetSignInStatusText);
        }
        if ((dirtyFlags & 105) != 0) {
            this.mboundView5.setEnabled(androidDataBindingIresponseGetSignInStatus0);
        }
        // Included bindings run last, so they reflect the item models set earlier in this pass.
        executeBindingsOn(this.itemSignUp);
        executeBindingsOn(this.itemSignUpPlus);
    }

    public static DialogActivitySignUpBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag, otherwise a RuntimeException names the tag
        // found.
        if ("layout/dialog_activity_sign_up_0".equals(view.getTag())) {
            return new DialogActivitySignUpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
