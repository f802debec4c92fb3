/*
 * Draws user markers on a Google Map cluster layer, where each user's avatar icon is built by
 * rendering an inflated layout through an IconGenerator. The signed-in user gets one layout and
 * everyone else gets another. A marker first gets a default-avatar icon when its options are
 * built. Once the marker exists, Glide loads the user's picture asynchronously, and the icon is
 * regenerated from the same shared ImageView and set on the marker. Cluster callbacks build a
 * stacked avatar from member photos plus the member count. Each ImageView and IconGenerator pair
 * is shared by all markers of its kind, so setting the image and calling makeIcon must happen back
 * to back.
 */
package com.lanlalin.blockymods.view.activity.friendmatch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.entity.UserMapInfo;
import com.google.maps.android.ui.IconGenerator;
import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.StackedAvatarDrawable;

import java.util.ArrayList;
import java.util.List;

public class FriendMatchRenderer extends DefaultClusterRenderer<UserMapInfo> {
    /**
     * Drawable for profile photo
     */
    private final ImageView myImageView;
    /**
     * Its drawable is overwritten for each friend marker just before friendGenerator snapshots the
     * layout.
     */
    private final ImageView friendImageView;
    private final IconGenerator myGenerator = new IconGenerator(App.getContext());
    private final IconGenerator friendGenerator = new IconGenerator(App.getContext());

    private final ImageView mClusterImageView;
    /**
     * Serves as both width and height of every cluster photo and of the stacked drawable, so
     * cluster avatars are square.
     */
    private final int mDimension;
    private final IconGenerator mClusterIconGenerator = new IconGenerator(App.getContext());
    private Activity context;
    /**
     * Circular crop with circular defaults for single-user markers, whereas requestOptions below
     * leaves cluster photos uncropped. Both cache source and transformed images on disk.
     */
    private com.bumptech.glide.request.RequestOptions circleRequestOptions = new com.bumptech.glide.request.RequestOptions()
            .placeholder(R.mipmap.ic_head_default_circle)
            .error(R.mipmap.ic_head_default_circle)
            .circleCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    private com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
            .placeholder(R.mipmap.ic_head_default)
            .error(R.mipmap.ic_head_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    public FriendMatchRenderer(Activity context, GoogleMap map, ClusterManager<UserMapInfo> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;

        // getDimension returns pixels as a float; the cast truncates any fraction.
        mDimension = (int) context.getResources().getDimension(R.dimen.custom_profile_image);
        // Inflating with a null parent gives a detached view that IconGenerator measures and draws
        // itself. Each image view is looked up once here and reused for every icon.
        View friendRes = context.getLayoutInflater().inflate(R.layout.item_friend_match_friend, null);
        friendGenerator.setContentView(friendRes);
        friendImageView = (ImageView) friendRes.findViewById(R.id.ivFriend);
        View myRes = context.getLayoutInflater().inflate(R.layout.item_friend_match_my, null);
        myGenerator.setContentView(myRes);
        myImageView = (ImageView) myRes.findViewById(R.id.ivMy);


        View multiProfile = context.getLayoutInflater().inflate(R.layout.multi_profile, null);
        mClusterIconGenerator.setContentView(multiProfile);

        mClusterImageView = (ImageView) multiProfile.findViewById(R.id.image);

        initData();
    }

    private void initData() {

    }

    @Override
    protected void onBeforeClusterItemRendered(UserMapInfo person, MarkerOptions markerOptions) {
        // Draw a single person.
        if (person != null) {
            // A match with the current account's id picks the own-user layout. The icon set here
            // is only a default-avatar placeholder until the photo load in onClusterItemRendered
            // replaces it.
            if (person.getUserId() == AccountCenter.newInstance().userId.get()) {
                myImageView.setImageResource(R.mipmap.ic_head_default_circle);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(myGenerator.makeIcon()));
            } else {
                friendImageView.setImageResource(R.mipmap.ic_head_default_circle);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(friendGenerator.makeIcon()));
            }

        }

    }

    @Override
    protected void onClusterItemRendered(UserMapInfo clusterItem, Marker marker) {
        // Draw a single person - show their profile photo
        try {

            if (clusterItem != null) {
                if (clusterItem.getUserId() == AccountCenter.newInstance().userId.get()) {

                    // An empty picture URL falls back to the default circle resource, so Glide
                    // still delivers a drawable. With the 0.1 thumbnail, onResourceReady may run
                    // first for the small version and again for the full one, rebuilding the icon
                    // each time.
                    Glide.with(context)
                            .load(TextUtils.isEmpty(clusterItem.getPic()) ? R.mipmap.ic_head_default_circle : clusterItem.getPic())
                            .thumbnail(0.1f)
                            .apply(circleRequestOptions)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource,
                                                            @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> glideAnimation) {

                                    // The load finishes later, possibly after the marker was
                                    // removed or reassigned, so the update is dropped when the
                                    // renderer no longer maps this marker to a cluster or an item.
                                    if (marker == null || (getCluster(marker) == null && getClusterItem(marker) == null)) {
                                        return;
                                    }
                                    // Setting the drawable and calling makeIcon must stay
                                    // adjacent, because myImageView is shared by every own-user
                                    // marker.
                                    myImageView.setImageDrawable(resource);

                                    Bitmap icon = myGenerator.makeIcon();
                                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
                                }
                            });

                } else {
                    Glide.with(context)
                            .load(TextUtils.isEmpty(clusterItem.getPic()) ? R.mipmap.ic_head_default_circle : clusterItem.getPic())
                            .thumbnail(0.1f)
                            .apply(circleRequestOptions)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource,
                                                            @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> glideAnimation) {
                                    // This is the same staleness guard as for the own-user marker.
                                    if (marker == null || (getCluster(marker) == null && getClusterItem(marker) == null)) {
                                        return;
                                    }
                                    friendImageView.setImageDrawable(resource);

                                    Bitmap icon = friendGenerator.makeIcon();
                                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));

                                }


                            });
                }
            }

        } catch (Exception e) {
            // If starting the load fails, the placeholder icon from onBeforeClusterItemRendered
            // stays on the marker.
            e.printStackTrace();
        }


    }


    @Override
    protected void onClusterRendered(Cluster<UserMapInfo> cluster, final Marker marker) {
        // Draw multiple people.
        final List<Drawable> profilePhotos = new ArrayList<Drawable>(Math.min(4, cluster.getSize()));
        final int width = mDimension;
        final int height = mDimension;

        // Each member photo loads independently into profilePhotos, which all callbacks of this
        // cluster share. As photos arrive, the list grows and the stack and marker icon are
        // rebuilt on each arrival.
        for (UserMapInfo p : cluster.getItems()) {
            // Draw 4 at most.
            if (profilePhotos.size() == 4) break;

            try {

                Glide.with(context)
                        .load(TextUtils.isEmpty(p.getPic()) ? R.mipmap.ic_head_default : p.getPic())
                        .apply(requestOptions)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource,
                                                        @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> glideAnimation) {

                                // Every photo and the stacked drawable get the same mDimension
                                // square bounds.
                                resource.setBounds(0, 0, width, height);
                                profilePhotos.add(resource);
                                StackedAvatarDrawable multiDrawable = new StackedAvatarDrawable(profilePhotos);
                                multiDrawable.setBounds(0, 0, width, height);
                                mClusterImageView.setImageDrawable(multiDrawable);
                                // The text form of makeIcon renders the member count, for example
                                // "7" for a seven-user cluster, into the cluster layout.
                                Bitmap icon = mClusterIconGenerator.makeIcon(String.valueOf(cluster.getSize()));
                                marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
            }


        }


        // Sets the icon at once with the count and whatever mClusterImageView currently holds,
        // without waiting for the photo loads.
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon(String.valueOf(cluster.getSize()))));


    }

    @Override
    protected void onBeforeClusterRendered(Cluster<UserMapInfo> cluster, MarkerOptions markerOptions) {

        // Options for a new cluster marker get an icon carrying the member count from the shared
        // cluster generator. Photos are applied later in onClusterRendered.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon(String.valueOf(cluster.getSize()))));


    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster cluster) {
        // Always render items individually.
        return false;
    }

}
