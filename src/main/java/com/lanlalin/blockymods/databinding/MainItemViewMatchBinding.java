/*
 * Binds a game row to a recommend-screen GameItemViewModel, showing the game's cover, title, type
 * list, praise count and online count, plus download progress, progress text, download status,
 * selection icon and click command. Observable slots 0 to 4 hold the selected-id list, the view
 * model, the progress text, the download flag and the progress. A change in any slot sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings then copies and clears the bits,
 * re-registers the nested observables, and refreshes only the view groups whose masks the copy
 * intersects. Unlike the description-text row, contentText here shows the online number as text.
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

public class MainItemViewMatchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    private final ImageView coverImage;
    /**
     * Shows the online count of the game, not a description string.
     */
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
     * Shown only while the view model reports a download in progress.
     */
    @NonNull
    private final LinearLayout statusLayout;
    /**
     * Observed in slot 1; executeBindings registers its nested observables in slots 0, 2, 3 and 4.
     */
    private GameItemViewModel viewModel;
    // Bit 1: selected ids, 2: view model, 4: name, 8: downloading, 16: progress,
    // 32: view model field 304, 64: rebind everything
    private long mDirtyFlags = -1L;

    public MainItemViewMatchBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 matches the observable slots 0 to 4 used by updateRegistration.
        super(bindingComponent, root, 5);
        // Eleven views: the root at 0, the bound views at 1 to 9, and llBottom at 10.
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
        // The -1 from the field initializer is replaced by bit 64, so the first pass sets every
        // view.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom, 10);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because bit 64 appears in every mask tested by
            // executeBindings.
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
            // Accepts only variable id 167; other ids return false, and a wrong type fails at the
            // cast.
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
        // Only slot 1 is re-pointed now; the nested observables follow on the next
        // executeBindings.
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
        // Each case casts to the type registered in that slot, so the slot numbers here and in
        // executeBindings must agree.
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
            // Only notification id 0 marks the selection bit; other ids return false.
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
            // Id 0 refreshes everything derived from the view model (bit 2); id 304 sets bit 32,
            // which reaches the game views and the selection icon only.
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
     * These three handlers each turn notification id 0 into a single bit: 4 for the text, 8 for
     * the download flag, 16 for the progress.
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
        // The copy and the reset happen together under the lock, so a change arriving during the
        // pass leaves bits for the next one.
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
        int onlineNumber = 0;
        String selectId = null;
        ObservableField<String> name = null;
        // Mask 127 includes every bit; with no dirty bits nothing below runs.
        if ((127 & dirtyFlags) != 0) {
            // Mask 99 = 1|2|32|64: the game and the selection list are needed whenever the list,
            // the view model, field 304 or a full rebind is dirty.
            if ((99 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    game = viewModel.getGame();
                    selectedIds = viewModel.selectedIds;
                }
                // Re-registered on each pass so slot 0 tracks the list the view model currently
                // holds.
                updateRegistration(0, selectedIds);
                // Mask 98 = 2|32|64 leaves out the list bit: a pure selection change (dirtyFlags
                // 1) skips the text and cover work here and at the setters.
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
                        coverPic = game.getGameCoverPic();
                    }
                    if (game != null) {
                        praiseNumber = game.getPraiseNumber();
                    }
                    if (game != null) {
                        // onlineNumber stays 0 without a game, so contentText then reads "0".
                        onlineNumber = game.getOnlineNumber();
                    }
                    types = DressUtils.joinWithSeparator(selectedIds2);
                    praise = String.valueOf(praiseNumber);
                    // The online count is shown as text; for example, 35 becomes "35".
                    content = String.valueOf(onlineNumber);
                } else {
                    // Every game-derived value is cleared here, coverPic included, though none of
                    // them is applied in this case.
                    content = null;
                    types = null;
                    title = null;
                    coverPic = null;
                    praise = null;
                }
                if (game != null) {
                    selectId = game.getGameId();
                }
                // Selected when the game id appears in the view model's selected-id list; a null
                // list means not selected, and with no game the search is for null.
                if (selectedIds != null) {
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
                // 0 and 8 are View.VISIBLE and View.GONE: the icon appears only for selected rows.
                if (isSelected) {
                    iconStatus = 0;
                } else {
                    iconStatus = 8;
                }
            } else {
                praise = null;
                isSelected = false;
                types = null;
                content = null;
                title = null;
            }
            // Mask 70 = 2|4|64 covers the progress text.
            if ((70 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    name = viewModel.progressText;
                }
                updateRegistration(2, name);
                if (name != null) {
                    praisename = name.get();
                }
            }
            // Mask 66 = 2|64: the click command is refreshed only for a new view model or a full
            // rebind.
            if ((66 & dirtyFlags) != 0 && viewModel != null) {
                clickCommand = viewModel.clickCommand;
            }
            // Mask 74 = 2|8|64 covers the download flag.
            if ((74 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    isDownloading = viewModel.isDownloading;
                }
                updateRegistration(3, isDownloading);
                // A null field or null value unboxes to false, so the status layout is hidden.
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
            // Mask 82 = 2|16|64; a missing progress value binds as 0.
            if ((82 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    progress2 = viewModel.progress;
                }
                updateRegistration(4, progress2);
                progress = DynamicUtil.safeUnbox(progress2 != null ? progress2.get() : null);
            }
        } else {
            // Nothing is dirty, and every later check fails too, so the views keep their state.
            types = null;
            praise = null;
            isSelected = false;
        }
        if ((66 & dirtyFlags) != 0) {
            ViewBindingAdapters.clickCommand(this.rootLayout, clickCommand,false);
        }
        if ((98 & dirtyFlags) != 0) {
            // The cover loads with every numeric option 0, every flag false and no callback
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
        if ((99 & dirtyFlags) != 0) {
            // The animation flag is applied before visibility; both follow isSelected.
            ImageViewBindingAdapters.isStartAnim(this.stateIcon, isSelected);
            this.stateIcon.setVisibility(iconStatus);
        }
    }

    @NonNull
    public static MainItemViewMatchBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, null included, raises
        // a RuntimeException.
        if ("layout/item_main_item_view_match_0".equals(view.getTag())) {
            return new MainItemViewMatchBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
