/*
 * Connects a login layout to a LoginViewModel. The account and password ObservableFields fill two
 * EditTexts, the loading field turns the login button on or off, and nine ReplyCommands become
 * text-change and click handlers. Change callbacks and setViewModel only set bits in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits under the object lock
 * and pushes only the affected values into the views. Bit 1 is the password, 2 the account, 4
 * loading, 8 the view model itself and 16 a full invalidation, so each view update's mask combines
 * its own bit with 8 and 16.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.login.LoginViewModel;
import com.lanlalin.common.binding.adapter.EditTextBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class FragmentLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that take no expression to their slot in the bindings array, so
     * mapBindings places them at 10 and 11 after the ten bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivIcon;
    private final LinearLayout mboundView0;
    private final EditText mboundView1;
    private final EditText mboundView2;
    private final Button mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 16.
     */
    private long mDirtyFlags = -1;
    private LoginViewModel mViewModel;
    public final TextView tvTitle;

    static {
        sViewsWithIds.put(R.id.ivIcon, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
    }

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 reserves observable slots 0 to 3, used by updateRegistration and onFieldChange for
        // password, account, loading and the view model.
        super(bindingComponent, root, 4);
        // Collects 12 views from the inflated tree: indexes 0 to 9 are bound views, and 10 and 11
        // come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivIcon = (ImageView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvTitle = (TextView) bindings[11];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view from whatever
        // view model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough because every mask in executeBindings includes it, so this
            // forces all branches.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the lone 16 from invalidateAll, means executeBindings still
            // has work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 133 is the id that setViewModel also announces through notifyPropertyChanged. Any
            // other id returns false, so the caller knows this binding has no such variable.
            case 133:
                setViewModel((LoginViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(LoginViewModel ViewModel) {
        // Registers the new view model in slot 3 before storing it, so its own change notices
        // arrive through onFieldChange and set bit 8.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Dirtying bit 8 reruns every branch that reads from the view model, which re-registers
        // slots 0 to 2 against the new model's fields.
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    /**
     * Routes a change from registration slot 0 to 3 to the handler that sets that slot's dirty
     * bit; true asks for a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePassword((ObservableField) object, fieldId);
            case 1:
                return onChangeAccount((ObservableField) object, fieldId);
            case 2:
                return onChangeEnabled((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModel((LoginViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks bit 1; other field ids from the same observable are ignored and return
     * false.
     */
    private boolean onChangePassword(ObservableField<String> observableField, int fieldId) {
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

    private boolean onChangeAccount(ObservableField<String> observableField, int fieldId) {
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

    /**
     * This handler receives the loading field registered in slot 2 and sets bit 4, which drives
     * the login button's enabled state.
     */
    private boolean onChangeEnabled(ObservableField<Boolean> observableField, int fieldId) {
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

    /**
     * A view model notice with fieldId 0 is treated like a new view model and dirties bit 8,
     * refreshing every bound value.
     */
    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelAccountGet = null;
        String viewModelPasswordGet = null;
        ReplyCommand viewModelLoginCommand = null;
        ReplyCommand<String> viewModelAccountChangedCommand = null;
        ReplyCommand<String> viewModelPasswordChangedCommand = null;
        ReplyCommand viewModelTextView4Command = null;
        ReplyCommand viewModelTextView5Command = null;
        ReplyCommand viewModelTextView6Command = null;
        ReplyCommand viewModelTextView7Command = null;
        ReplyCommand viewModelTextView8Command = null;
        ReplyCommand viewModelTextView9Command = null;
        boolean noNetWork = false;
        LoginViewModel viewModel = this.mViewModel;
        // 31 covers all five bits, and the inner masks pick what each group needs. For example 25
        // is 16, 8 and 1, so the password is reread on full invalidation, a new view model or a
        // password change.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                ObservableField<String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(0, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGet = (String) viewModelPassword.get();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                ObservableField<String> viewModelAccount = null;
                if (viewModel != null) {
                    viewModelAccount = viewModel.account;
                }
                updateRegistration(1, viewModelAccount);
                if (viewModelAccount != null) {
                    viewModelAccountGet = (String) viewModelAccount.get();
                }
            }
            // Commands are read only on a new model or full invalidation (mask 24). With a null
            // model they stay null and are passed to the adapters as null.
            if ((dirtyFlags & 24) != 0 && viewModel != null) {
                viewModelTextView6Command = viewModel.thirdPartyCommand;
                viewModelAccountChangedCommand = viewModel.uidChangedCommand;
                viewModelPasswordChangedCommand = viewModel.passwordChangedCommand;
                viewModelTextView9Command = viewModel.forgetPasswordCommand;
                viewModelLoginCommand = viewModel.loginCommand;
                viewModelTextView8Command = viewModel.googleCommand;
                viewModelTextView5Command = viewModel.facebookCommand;
                viewModelTextView4Command = viewModel.registerCommand;
                viewModelTextView7Command = viewModel.twitterCommand;
            }
            if ((dirtyFlags & 28) != 0) {
                ObservableField<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(2, viewModelLoading);
                // A null field or null value unboxes to false. Loading false or null gives
                // noNetWork true and an enabled button; loading true leaves it false and disables
                // the button.
                if (!DynamicUtil.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.get() : null)) {
                    noNetWork = true;
                }
            }
        }
        if ((26 & dirtyFlags) != 0) {
            // Mask 26 is 16, 8 and 2, so the account text is pushed on an account change, a new
            // model or full invalidation.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelAccountGet);
        }
        if ((24 & dirtyFlags) != 0) {
            // Only the last command argument of each EditText adapter call is filled, with the
            // account or password change command; the first two are passed as null.
            EditTextBindingAdapters.editTextCommand(this.mboundView1, (ReplyCommand) null, (ReplyCommand) null, viewModelAccountChangedCommand);
            EditTextBindingAdapters.editTextCommand(this.mboundView2, (ReplyCommand) null, (ReplyCommand) null, viewModelPasswordChangedCommand);
            // The login button and the six text views each get their command with false as the
            // final argument.
            ViewBindingAdapters.clickCommand(this.mboundView3, viewModelLoginCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView4, viewModelTextView4Command, false);
            ViewBindingAdapters.clickCommand(this.mboundView5, viewModelTextView5Command, false);
            ViewBindingAdapters.clickCommand(this.mboundView6, viewModelTextView6Command, false);
            ViewBindingAdapters.clickCommand(this.mboundView7, viewModelTextView7Command, false);
            ViewBindingAdapters.clickCommand(this.mboundView8, viewModelTextView8Command, false);
            ViewBindingAdapters.clickCommand(this.mboundView9, viewModelTextView9Command, false);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordGet);
        }
        if ((28 & dirtyFlags) != 0) {
            // Mask 28 is 16, 8 and 4; the button is enabled exactly when loading is not true.
            this.mboundView3.setEnabled(noNetWork);
        }
    }

    public static FragmentLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding succeeds only on a root tagged with this layout's tag; any other tag, null
        // included, falls through to the RuntimeException naming that tag.
        if ("layout/fragment_login_0".equals(view.getTag())) {
            return new FragmentLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
