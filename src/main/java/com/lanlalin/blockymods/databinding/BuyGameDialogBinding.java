/*
 * Holds direct references to the eight views of the buy-game dialog layout, all found by view id,
 * so callers can reach them without lookups; it binds no variables and watches no observable data.
 * The constructor maps the inflated tree once, keeps the views in public final fields and calls
 * invalidateAll, after which a binding pass only clears the pending flag.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;

public class BuyGameDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is the root, so the
     * eight ids take slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDetails, 2);
        sViewsWithIds.put(R.id.vVideo, 3);
        sViewsWithIds.put(R.id.btnVideo, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.btnSure, 6);
        sViewsWithIds.put(R.id.ivCurrency, 7);
        sViewsWithIds.put(R.id.tvBuy, 8);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x1, the only bit this
     * class uses.
     */
    private long dirtyFlags = -1L;

    public final Button cancelButton;

    public final LinearLayout sureButton;

    public final ImageView videoButton;

    public final ImageView currencyIcon;

    public final TextView buyText;

    public final TextView detailsText;

    public final TextView titleText;

    public final View videoView;

    public BuyGameDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight id-mapped views; each cast below must match the view
        // type at that slot or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cancelButton = (Button) bindings[5];
        this.sureButton = (LinearLayout) bindings[6];
        this.videoButton = (ImageView) bindings[4];
        this.currencyIcon = (ImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buyText = (TextView) bindings[8];
        this.detailsText = (TextView) bindings[2];
        this.titleText = (TextView) bindings[1];
        this.videoView = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static BuyGameDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // only views inflated from this layout carry this tag
        if (!"layout/dialog_buy_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuyGameDialogBinding(bindingComponent, view);
    }
}
