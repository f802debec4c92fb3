package com.lanlalin.blockymods.view.fragment.reportdetail;

import android.view.View;

import me.iwf.photopicker.listener.RecyclerItemClickListener;

final class PhotoItemClickAction implements RecyclerItemClickListener.a {
    private final ReportDetailFragment fragment;

    private PhotoItemClickAction(ReportDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static RecyclerItemClickListener.a create(ReportDetailFragment fragment) {
        return new PhotoItemClickAction(fragment);
    }

    @Override
    public void a(View view, int position) {
        fragment.onPhotoItemClick(view, position);
    }
}
