/*
 * Binds the party invite dialog layout to a PartyInviteFriendDialog view model and keeps three of
 * its ObservableFields live: introduceText, countdownText and autoFinish. setViewModel sets bit
 * 0x8 and invalidateAll sets 0x10, while changes in the three fields arrive through onFieldChange
 * and set 0x1, 0x2 and 0x4. executeBindings snapshots and clears mDirtyFlags under the lock and
 * re-reads only the values whose bits are set. It re-registers the three fields for callbacks,
 * then writes the two texts, the visibility of one inner layout, the captain's avatar and name,
 * and click commands on two buttons. The fields are registered inside executeBindings, so they
 * give callbacks only after the first pass has run.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.common.BR;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.PartyInviteFriendDialog;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.imchat.message.entity.InviteTeamMessage;

public class PartyInviteFriendDialogBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the avatar image view is found by id alone, in slot 8; slots 0 to 7 hold views that
    // carry bound expressions.
    sViewsWithIds.put(R.id.imageView, 8);
  }
  // views
  @NonNull
  public final android.widget.Button primaryButton;
  @NonNull
  public final android.widget.ImageView avatarImage;
  @NonNull
  private final android.support.constraint.ConstraintLayout contentLayout;
  @NonNull
  private final android.support.constraint.ConstraintLayout visibleLayout;
  @NonNull
  private final android.widget.ImageView captainAvatar;
  @NonNull
  private final android.widget.TextView inviteTipText;
  @NonNull
  private final android.widget.Button secondaryButton;
  @NonNull
  public final android.widget.TextView captainNameText;
  @NonNull
  public final android.widget.TextView descriptionText;
  // variables
  @Nullable
  private PartyInviteFriendDialog mViewModel;
  /**
   * Bits: 0x1 introduceText changed, 0x2 countdownText changed, 0x4 autoFinish changed, 0x8 new
   * view model, 0x10 full invalidate; 0x20 and 0x40 are set only on the local copy inside
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public PartyInviteFriendDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 reserves local field ids 0 to 2, the slots that updateRegistration and onFieldChange
    // use for the three observable fields.
    super(bindingComponent, root, 3);
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.primaryButton = (android.widget.Button) bindings[6];
    this.primaryButton.setTag(null);
    this.avatarImage = (android.widget.ImageView) bindings[8];
    this.contentLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.visibleLayout = (android.support.constraint.ConstraintLayout) bindings[1];
    this.visibleLayout.setTag(null);
    this.captainAvatar = (android.widget.ImageView) bindings[2];
    this.captainAvatar.setTag(null);
    this.inviteTipText = (android.widget.TextView) bindings[5];
    this.inviteTipText.setTag(null);
    this.secondaryButton = (android.widget.Button) bindings[7];
    this.secondaryButton.setTag(null);
    this.captainNameText = (android.widget.TextView) bindings[3];
    this.captainNameText.setTag(null);
    this.descriptionText = (android.widget.TextView) bindings[4];
    this.descriptionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x10 alone forces a full refresh, because every mask tested in executeBindings
        // (0x1f, 0x19, 0x1a, 0x1c, 0x18) includes it.
        mDirtyFlags = 0x10L;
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
    switch(variableId) {
      // This is the only id accepted; any other returns false and leaves the stored model as it
      // was.
      case 158 :
        setViewModel((PartyInviteFriendDialog) variable);
        break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable PartyInviteFriendDialog ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is also in every mask, so a new model makes all values be read again, and the
      // three fields are re-registered against that model.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(158);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that was given to updateRegistration: 0 for introduceText, 1 for
    // countdownText, 2 for autoFinish. A true result tells the base class a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onInviteTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onDescriptionChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onVisibleChanged((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onInviteTextChanged(android.databinding.ObservableField<java.lang.String> InviteText, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change (BR._all) marks the field dirty; a notification for any other
      // property id is ignored and returns false.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onDescriptionChanged(android.databinding.ObservableField<java.lang.String> Description, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          // Bit 0x2 falls inside mask 0x1a only, so just the countdown text is re-read and
          // rewritten, besides the full-refresh and new-model cases.
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onVisibleChanged(android.databinding.ObservableField<java.lang.Boolean> Visible, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          // Bit 0x4 falls inside mask 0x1c only, which selects the visibility branch.
          mDirtyFlags |= 0x4L;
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
      mDirtyFlags = 0;
    }
    // Every result starts as null, zero or false, so a branch skipped by its mask, or a null
    // model, leaves defaults; they are written only to views whose own mask matched.
    android.databinding.ObservableField<java.lang.String> viewModelInviteText = null;
    java.lang.String viewModelInviteTextGet = null;
    PartyInviteFriendDialog viewModel = mViewModel;
    java.lang.String viewModelDescriptionGet = null;
    android.databinding.ObservableField<java.lang.String> viewModelDescription = null;
    int viewModelVisibleJavaLangObjectNullViewModelVisibleJavaLangBooleanViewModelVisibleGet0 = 0;
    android.databinding.ObservableField<java.lang.Boolean> viewModelVisible = null;
    java.lang.Boolean viewModelVisibleGet = null;
    boolean viewModelVisibleGetBoolean = false;
    InviteTeamMessage viewModelInviteMessage = null;
    ReplyCommand viewModelCancelCommand = null;
    ReplyCommand viewModelAcceptCommand = null;
    java.lang.String viewModelInviteMessageCaptainPicUrl = null;
    java.lang.String viewModelInviteMessageCaptainName = null;

    // 0x1f is the union of all five input bits; when none is set there is nothing to read.
    if ((dirtyFlags & 0x1fL) != 0) {


                // Mask 0x19 is 0x10, 0x8 and 0x1 together: full invalidate, new model, or
                // introduceText changed.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inviteText
                            viewModelInviteText = viewModel.introduceText;
                        }
                        // Slot 0 is pointed at whichever field the current model holds, so later
                        // changes to it come back as localFieldId 0.
                        updateRegistration(0, viewModelInviteText);

                        if (viewModelInviteText != null) {
                            // read viewModel.inviteText.get()
                            viewModelInviteTextGet = viewModelInviteText.get();
                        }
                }
                // Mask 0x1a means full invalidate, new model, or countdownText changed; this value
                // ends up in inviteTipText.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.description
                            viewModelDescription = viewModel.countdownText;
                        }
                        updateRegistration(1, viewModelDescription);

                        if (viewModelDescription != null) {
                            // read viewModel.description.get()
                            viewModelDescriptionGet = viewModelDescription.get();
                        }
                }
                // Mask 0x1c means full invalidate, new model, or autoFinish changed.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.visible
                            viewModelVisible = viewModel.autoFinish;
                        }
                        updateRegistration(2, viewModelVisible);

                        if (viewModelVisible != null) {
                            // read viewModel.visible.get()
                            viewModelVisibleGet = viewModelVisible.get();
                        }


                        // read viewModel.visible.get() unboxed, null as false
                        viewModelVisibleGetBoolean = android.databinding.DynamicUtil.safeUnbox(viewModelVisibleGet);
                    // Example: autoFinish holding null or false unboxes to false through
                    // safeUnbox, so visibleLayout gets 8 (View.GONE); true gives 0 (View.VISIBLE).
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelVisibleGetBoolean) {
                                // Bits 0x40 for true and 0x20 for false record which branch of the
                                // ternary was taken, on the local copy only.
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read viewModel.visible.get() ? 0 : 8
                        viewModelVisibleJavaLangObjectNullViewModelVisibleJavaLangBooleanViewModelVisibleGet0 = ((viewModelVisibleGetBoolean) ? (0) : (8));
                }
            // Mask 0x18 means only a new model or a full invalidate; the commands and the invite
            // message are read as plain fields with no change tracking.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.acceptCommand
                    viewModelAcceptCommand = viewModel.acceptCommand;
                    // read viewModel.cancelCommand
                    viewModelCancelCommand = viewModel.cancelCommand;
                    // read viewModel.inviteMessage
                    viewModelInviteMessage = viewModel.inviteMessage;
                }
                // With a null inviteMessage both captain values stay null and are still passed on,
                // so the avatar adapter gets a null URL and the name view gets null text.
                if (viewModelInviteMessage != null) {
                    // read viewModel.inviteMessage.captainPicUrl
                    viewModelInviteMessageCaptainPicUrl = viewModelInviteMessage.getCaptainPicUrl();
                    // read viewModel.inviteMessage.captainName
                    viewModelInviteMessageCaptainName = viewModelInviteMessage.getCaptainName();
                }
            }
    }
    if ((dirtyFlags & 0x18L) != 0) {

            // primaryButton runs cancelCommand, while secondaryButton below runs acceptCommand.
            ViewBindingAdapters.clickCommand(this.primaryButton, viewModelCancelCommand, false);
            // The default head image is passed in both drawable positions; the flags, the 0 value
            // and the null command are fixed arguments.
            ImageViewBindingAdapters.loadImage(this.captainAvatar, viewModelInviteMessageCaptainPicUrl, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false, 0.0F, (ReplyCommand)null);
            ViewBindingAdapters.clickCommand(this.secondaryButton, viewModelAcceptCommand, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.captainNameText, viewModelInviteMessageCaptainName);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

            // Visibility is 0 or 8, as computed from autoFinish in the 0x1c branch.
            this.visibleLayout.setVisibility(viewModelVisibleJavaLangObjectNullViewModelVisibleJavaLangBooleanViewModelVisibleGet0);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

            // inviteTipText shows the value of countdownText, while descriptionText below shows
            // the value of introduceText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inviteTipText, viewModelDescriptionGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelInviteTextGet);
    }
  }

  @NonNull
  public static PartyInviteFriendDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one with a null tag, fails the check and throws.
        if (!"layout/dialog_party_invite_friend_0".equals(view.getTag()))
        {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PartyInviteFriendDialogBinding(bindingComponent, view);
    }

}
