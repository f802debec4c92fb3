/*
 * Binds a game row to a recommend-screen GameItemViewModel. The cover, title, description text,
 * type list and praise count come from the view model's Game; the view model also supplies
 * download progress, progress text, download-status visibility, the selection icon and a click
 * command. Five observable slots are used: the selected-id list (0), the view model (1), the
 * progress text (2), the download flag (3) and the progress (4). Through onFieldChange, each slot
 * sets its own bit in mDirtyFlags. executeBindings takes a snapshot of the bits, re-registers the
 * nested observables it reads, and updates only the view groups whose masks intersect that
 * snapshot.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.DressUtils;
import com.lanlalin.blockymods.view.fragment.recommend.GameItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.entity.Game;

import java.util.List;

public class MainItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    private final ImageView coverImage;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView praiseText;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView stateIcon;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView typesText;
    /**
     * Visible only while the view model's isDownloading is true.
     */
    @NonNull
    private final LinearLayout statusLayout;
    /**
     * Held in slot 1; the four nested observables it exposes are registered in slots 0, 2, 3 and 4
     * during executeBindings.
     */
    private GameItemViewModel viewModel;
    // Bit 1: selected ids, 2: view model, 4: name, 8: downloading, 16: progress,
    // 32: view model field 304, 64: rebind everything
    private long mDirtyFlags = -1L;

    public MainItemViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots, 0 to 4.
        super(bindingComponent, root, 5);
        // Collects 11 views: the root in slot 0, the bound views in 1 to 9, and llBottom in 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.llBottom = (LinearLayout) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.typesText = (TextView) bindings[4];
        this.typesText.setTag(null);
        this.praiseText = (TextView) bindings[5];
        this.praiseText.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.statusLayout = (LinearLayout) bindings[7];
        this.statusLayout.setTag(null);
        this.nameText = (TextView) bindings[8];
        this.nameText.setTag(null);
        this.stateIcon = (ImageView) bindings[9];
        this.stateIcon.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 64, so the first pass fills every view.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom, 10);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask checked in executeBindings, so it alone refreshes all
            // views.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 167 is taken; other ids return false, and a value of the wrong type
            // fails at the cast.
            case 167:
                setViewModel((GameItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GameItemViewModel viewModel) {
        // Only slot 1 moves to the new view model here; the list, text, flag and progress
        // observers are re-pointed on the next executeBindings.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls in executeBindings, since each case
        // casts the object to the type registered in that slot.
        switch (localFieldId) {
            case 0:
                return onListChanged((ObservableList<String>) object, fieldId);
            case 1:
                return onViewModelChanged((GameItemViewModel) object, fieldId);
            case 2:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onProgressChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onListChanged(ObservableList<String> observableList, int fieldId) {
        switch (fieldId) {
            // Only notification id 0 marks the selection bit; any other id is ignored.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(GameItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Id 0 (all properties) marks the whole view model with bit 2. Id 304 marks bit 32,
            // which reaches the game-derived views and the selection icon, but not the progress,
            // status layout, progress text or click command.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                if (fieldId == 304) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                    }
                    return true;
                }
                return false;
        }
    }

    /**
     * Each of these three handlers maps notification id 0 of its field to one bit: text 4,
     * download flag 8, progress 16.
     */
    private boolean onNameChanged(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onEnabledChanged(ObservableField<Boolean> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onProgressChanged(ObservableField<Integer> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        String types;
        String praise;
        boolean isSelected;
        long dirtyFlags;
        int isDownloadingStatus = 0;
        int iconStatus = 0;
        String content = null;
        String praisename = null;
        int progress = 0;
        // Copying and zeroing under the lock means a notification arriving mid-pass sets new bits
        // for the following pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableList<String> selectedIds = null;
        GameItemViewModel viewModel = this.viewModel;
        List<String> selectedIds2 = null;
        String coverPic = null;
        Game game = null;
        ObservableField<Integer> progress2 = null;
        String title = null;
        ObservableField<Boolean> isDownloading = null;
        ReplyCommand clickCommand = null;
        int praiseNumber = 0;
        String selectId = null;
        ObservableField<String> name = null;
        // Mask 127 covers all seven bits, so this block is skipped only when nothing is dirty.
        if ((127 & dirtyFlags) != 0) {
            // Mask 99 = 1|2|32|64: the game and the selected-id list are read when the list, the
            // view model, field 304 or the full rebind is dirty.
            if ((99 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    game = viewModel.getGame();
                    selectedIds = viewModel.selectedIds;
                }
                // Registered again on each pass, so the slot-0 listener follows whichever list the
                // view model holds now.
                updateRegistration(0, selectedIds);
                // Mask 98 = 2|32|64 drops the list bit. With dirtyFlags 1, after a selection
                // change only, this block is skipped and the check before the text setters also
                // fails, so only the state icon refreshes.
                if ((98 & dirtyFlags) != 0) {
                    String gameTitle;
                    List<String> gameTypes;
                    if (game != null) {
                        gameTitle = game.getGameTitle();
                    } else {
                        gameTitle = null;
                    }
                    title = gameTitle;
                    if (game != null) {
                        gameTypes = game.getGameTypes();
                    } else {
                        gameTypes = null;
                    }
                    selectedIds2 = gameTypes;
                    if (game != null) {
                        content = game.getStringText();
                    }
                    if (game != null) {
                        coverPic = game.getGameCoverPic();
                    }
                    if (game != null) {
                        // praiseNumber stays 0 without a game, so praiseText shows "0"; a count of
                        // 12 becomes "12".
                        praiseNumber = game.getPraiseNumber();
                    }
                    types = DressUtils.joinWithSeparator(selectedIds2);
                    praise = String.valueOf(praiseNumber);
                } else {
                    praise = null;
                    types = null;
                    content = null;
                    title = null;
                }
                if (game != null) {
                    // Without a game, selectId stays null and the list is searched for null.
                    selectId = game.getGameId();
                }
                if (selectedIds != null) {
                    // A row counts as selected when its game id is in the view model's selected-id
                    // list; a null list means not selected.
                    isSelected = selectedIds.contains(selectId);
                } else {
                    isSelected = false;
                }
                if ((99 & dirtyFlags) != 0) {
                    if (isSelected) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the icon is shown only on selected
                // rows.
                if (isSelected) {
                    iconStatus = 0;
                } else {
                    iconStatus = 8;
                }
            } else {
                praise = null;
                types = null;
                content = null;
                isSelected = false;
                title = null;
                coverPic = null;
            }
            // Mask 70 = 2|4|64: progress text is read on a new view model, a text change or a full
            // rebind.
            if ((70 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    name = viewModel.progressText;
                }
                // Slot 2 is re-pointed to the current progressText field.
                updateRegistration(2, name);
                if (name != null) {
                    praisename = name.get();
                }
            }
            // Mask 66 = 2|64: the command is rebound only when the view model is replaced or
            // everything is rebound.
            if ((66 & dirtyFlags) != 0 && viewModel != null) {
                clickCommand = viewModel.clickCommand;
            }
            // Mask 74 = 2|8|64: the download flag is read on a new view model, a flag change or a
            // full rebind.
            if ((74 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    isDownloading = viewModel.isDownloading;
                }
                updateRegistration(3, isDownloading);
                // safeUnbox turns a null field or a null value into false, which hides the status
                // layout.
                boolean isDownloadingStatus2 = DynamicUtil.safeUnbox(isDownloading != null ? isDownloading.get() : null);
                if ((74 & dirtyFlags) != 0) {
                    if (isDownloadingStatus2) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                if (isDownloadingStatus2) {
                    isDownloadingStatus = 0;
                } else {
                    isDownloadingStatus = 8;
                }
            }
            // Mask 82 = 2|16|64; a null field or value becomes progress 0.
            if ((82 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    progress2 = viewModel.progress;
                }
                updateRegistration(4, progress2);
                progress = DynamicUtil.safeUnbox(progress2 != null ? progress2.get() : null);
            }
        } else {
            // No bits are set, and every check below also fails, so no view is touched.
            types = null;
            praise = null;
            isSelected = false;
        }
        if ((66 & dirtyFlags) != 0) {
            ViewBindingAdapters.clickCommand(this.rootLayout, clickCommand,false);
        }
        if ((98 & dirtyFlags) != 0) {
            // Loads the cover with every numeric option 0, every flag false and no callback
            // command.
            ImageViewBindingAdapters.loadImage(this.coverImage, coverPic, 0, 0, false, false, false,false,0.0F,(ReplyCommand) null);
            TextViewBindingAdapter.setText(this.contentText, content);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.typesText, types);
            TextViewBindingAdapter.setText(this.praiseText, praise);
        }
        if ((82 & dirtyFlags) != 0) {
            this.progressBar.setProgress(progress);
        }
        if ((74 & dirtyFlags) != 0) {
            this.statusLayout.setVisibility(isDownloadingStatus);
        }
        if ((70 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, praisename);
        }
        // Icon visibility and the animation flag both follow isSelected: a game whose id is in the
        // list gets a visible icon and true for isStartAnim.
        if ((99 & dirtyFlags) != 0) {
            this.stateIcon.setVisibility(iconStatus);
            ImageViewBindingAdapters.isStartAnim(this.stateIcon, isSelected);
        }
    }

    @NonNull
    public static MainItemViewBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // Builds the binding only for a root tagged with this layout; any other tag, null
        // included, throws.
        if ("layout/item_main_item_view_0".equals(view.getTag())) {
            return new MainItemViewBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
