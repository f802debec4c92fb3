/*
 * Forwards grid item taps from the photo picker library's RecyclerItemClickListener to
 * ReportDetailFragment. It passes the tapped view and the adapter position, so the fragment can
 * tell the cancel icon from other taps.
 */
package com.lanlalin.blockymods.view.fragment.reportdetail;

import android.view.View;

import me.iwf.photopicker.listener.RecyclerItemClickListener;

final class PhotoItemClickAction implements RecyclerItemClickListener.OnItemClickListener {
    private final ReportDetailFragment fragment;

    private PhotoItemClickAction(ReportDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static RecyclerItemClickListener.OnItemClickListener create(ReportDetailFragment fragment) {
        return new PhotoItemClickAction(fragment);
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.onPhotoItemClick(view, position);
    }
}
