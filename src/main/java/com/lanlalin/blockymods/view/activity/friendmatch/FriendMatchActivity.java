/*
 * Shows a map centred on the user's own position, received as a serialized intent extra, and runs
 * a radar-style search that places nearby users on it as clustered markers. onCreate wires views,
 * reads the extra and requests the map; the first onMapReady builds the ClusterManager and
 * renderer, adds the user's own marker and may open a first-run guide. A search (button or guide)
 * clears the markers and fetches users through FriendMatchModel. It then frames the camera around
 * them via zoomByGetUser and animateBounds, and finally restores the UI in stopAnimation. Tapping
 * a marker reframes the camera and opens a FriendDialog with details fetched by the model. The
 * map, cluster manager, own location, last fetched list and timer are fields shared across these
 * steps, and most of them are null until the map callback has run.
 */
package com.lanlalin.blockymods.view.activity.friendmatch;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.entity.UserMapInfo;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.LocationHelper;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.FriendDialog;
import com.lanlalin.blockymods.view.dialog.FriendMatchGuideDialog;
import com.lanlalin.blockymods.view.dialog.LoadingDialog;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.Friend;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as the click listener for the back and search views, as the map-ready callback and as the
 * cluster item click listener; cluster clicks go to a separate field listener.
 */
public class FriendMatchActivity extends FragmentActivity implements View.OnClickListener, OnMapReadyCallback, ClusterManager.OnClusterItemClickListener<UserMapInfo> {

    /**
     * Assigned once in onMapReady and null until then, which getUserMapInfoList checks before
     * searching.
     */
    private GoogleMap mMap;
    /**
     * Created in start(); holds the user's own marker plus every user added by the last search.
     */
    private ClusterManager<UserMapInfo> mClusterManager;
    /**
     * Created in initData; returns the user list and friend details asynchronously through
     * OnDataListener callbacks.
     */
    private FriendMatchModel model;

    /**
     * Holds decorative marker images that doLightAnim adds during the radar animation, never more
     * than 5; startAnimation empties it.
     */
    RelativeLayout rlMarkers;
    private ConstraintLayout clSearch;
    private ImageView ivRadarRotate;
    private ImageView ivRadarLight;
    private Button btnSearch;
    private View vLight;
    /**
     * The user's own position from the intent extra; stays null when the extra is absent, and then
     * camera centring, the own marker, searches and friend dialogs are all skipped.
     */
    private UserMapInfo myMapUserInfo;
    /**
     * Only the Timer from the latest animateBounds call is kept here, so onDestroy can cancel it.
     */
    private Timer timer;
    /**
     * The last fetched user list; onClusterItemClick picks its behaviour by whether it holds
     * entries.
     */
    private List<UserMapInfo> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_match);
        // initData runs before setUpMap so model and myMapUserInfo are already set when the
        // asynchronous onMapReady calls start().
        initView();
        initData();
        setUpMap();
    }

    private void initView() {
        findViewById(R.id.llBack).setOnClickListener(this);
        btnSearch = (Button) findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(this);
        ivRadarRotate = (ImageView) findViewById(R.id.ivRadarRotate);
        ivRadarLight = (ImageView) findViewById(R.id.ivRadarLight);
        clSearch = (ConstraintLayout) findViewById(R.id.clSearch);
        vLight = findViewById(R.id.vLight);
        rlMarkers = (RelativeLayout) findViewById(R.id.rlMarkers);
        TextView tvTip = (TextView) findViewById(R.id.tvTip);
        tvTip.setSelected(true);
        // Loads the account's avatar URL as a circle, showing the default head image while loading
        // and on failure.
        Glide.with(this)
                .load(AccountCenter.newInstance().picUrl.get())
                .apply(new RequestOptions().circleCrop()
                        .placeholder(R.mipmap.ic_head_default_circle)
                        .error(R.mipmap.ic_head_default_circle))
                .into((ImageView)findViewById(R.id.ivMy));
    }

    private void setUpMap() {
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // getMapAsync calls onMapReady back on this activity; it is requested from both onCreate
        // and onResume, so the callback can arrive more than once.
        supportMapFragment.getMapAsync(this);
    }

    private void initData() {
        model = new FriendMatchModel();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves myMapUserInfo null; every later use checks for that.
            myMapUserInfo = (UserMapInfo) intent.getSerializableExtra("friend.match.my.location.info");
        }
        // Records an analytics event for opening this screen.
        TCAgent.onEvent(this, "friend_match_create");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the map again on each resume; the null check in onMapReady keeps repeated
        // callbacks from rebuilding the clustering.
        setUpMap();
    }

    /**
     * Applies the map style and sets up clustering the first time the map becomes available.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (mMap == null) {
            mMap = googleMap;
            try {
                // If the style resource is missing, the exception is printed and the map keeps its
                // default style while setup continues.
                mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.friend_match_style));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            start();
        }
    }

    private void start() {
        // Point the map's listeners at the listeners implemented by the cluster
        // manager.
        if (myMapUserInfo != null) {
            // Centres on the own position at zoom level 12 before any markers are added.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myMapUserInfo.getLatitude(), myMapUserInfo.getLongitude()), 12));
        }
        mClusterManager = new ClusterManager<>(this, mMap);
        // The renderer receives the same map and cluster manager, so it draws the items that this
        // manager clusters.
        FriendMatchRenderer render = new FriendMatchRenderer(this, mMap, mClusterManager);
        mClusterManager.setRenderer(render);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setCompassEnabled(false);
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        mMap.setOnCameraIdleListener(mClusterManager);
        mMap.setOnMarkerClickListener(mClusterManager);
        mMap.setOnInfoWindowClickListener(mClusterManager);
        // Cluster taps zoom to fit the cluster's members; single-item taps reach
        // onClusterItemClick below.
        mClusterManager.setOnClusterClickListener(onClusterClickListener);
        mClusterManager.setOnClusterItemClickListener(this);
        addMyPositionInfo();
        // Forces a first render so the own marker appears without waiting for a camera move.
        mClusterManager.cluster();
        // Runs last, after clustering is ready, because the guide's radar action starts a search
        // that needs mClusterManager and mMap.
        showGuideDialog();
    }

    /**
     * Kept as a field so a failed or slow search can cancel the guide while it is showing.
     */
    FriendMatchGuideDialog friendMatchGuideDialog;
    private void showGuideDialog() {
        // The first-run flag defaults to true and is written false right after showing, so the
        // guide appears once until the stored preference is cleared.
        if (SharedUtils.getBoolean(this, "friend.match.is.first", true)) {
            friendMatchGuideDialog = new FriendMatchGuideDialog(this);
            // The first listener starts a search in guide mode; the second opens the friend dialog
            // in guide mode for the user it receives.
            friendMatchGuideDialog.setListeners(() -> {
                refreshNearbyFriends(true);
                TCAgent.onEvent(this, "find_click_radar");
            }, data -> {
                showMapFriendInfoDialog((UserMapInfo) data, true);
                TCAgent.onEvent(this, "find_click_icon");
            }).show();
            SharedUtils.putBoolean(this, "friend.match.is.first", false);
        }
    }


    private void addMyPositionInfo() {
        if (myMapUserInfo != null) {
            mClusterManager.addItem(myMapUserInfo);
        }
    }

    /**
     * Handles only the back view and the search button; other ids fall through.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBack:
                if (!isFinishing()) {
                    finish();
                }
                break;
            case R.id.btnSearch:
                // The button stays disabled until stopAnimation re-enables it, so a second tap
                // cannot start overlapping searches; the analytics event below is still recorded
                // for taps on the disabled button.
                if (v.isEnabled()) {
                    v.setEnabled(false);
                    refreshNearbyFriends(false);
                }
                TCAgent.onEvent(this, "find_click_radar");
                break;
        }
    }

    @Override
    public boolean onClusterItemClick(final UserMapInfo item) {
        try {
            // With a fetched list, a tap on the own marker reframes around the list, and a tap on
            // anyone else zooms toward their nearest neighbour. Without a list, a tap on another
            // user pans to them at the current zoom over 100 ms, and a tap on the own marker does
            // nothing beyond the analytics event.
            if (list != null && !list.isEmpty()) {
                if (item.getUserId() == AccountCenter.newInstance().userId.get()) {
                    zoomByGetUser(list, null);
                } else {
                    zoomByGetFriend(list, item);
                }
            } else {
                if (item.getUserId() != AccountCenter.newInstance().userId.get()) {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(item.getLatitude(), item.getLongitude()), mMap.getCameraPosition().zoom), 100, new GoogleMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            // The dialog opens from both onFinish and onCancel, so an interrupted
                            // camera move still shows it.
                            showMapFriendInfoDialog(item, false);
                        }

                        @Override
                        public void onCancel() {
                            showMapFriendInfoDialog(item, false);
                        }
                    });
                }
            }
            TCAgent.onEvent(this, "find_click_icon");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    private void showMapFriendInfoDialog(UserMapInfo item, boolean isGuide) {
        // No dialog ever opens for your own marker or before the model or your own location exists.
        if (model == null || myMapUserInfo == null || item.getUserId() == AccountCenter.newInstance().userId.get()) {
            return;
        }
        // The loading dialog is dismissed when the model calls back; a null Friend leaves only the
        // dismissal.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Distance from the own position to the tapped user is computed before the async fetch so
        // the callback can pass it to FriendDialog.
        double distance = LocationHelper.calculateDistance(myMapUserInfo.getLatitude(), myMapUserInfo.getLongitude(), item.getLatitude(), item.getLongitude());
        model.getFriendInfo(this, item.getUserId(), data -> {
            loadingDialog.dismiss();
            Friend friend = (Friend)data;

            if (friend != null) {
                new FriendDialog(this, friend, distance, isGuide).show();
            }
        });
    }

    private void refreshNearbyFriends(boolean isGuide) {
        // Only exceptions thrown while scheduling are caught here; the timed steps inside run
        // later, outside this try.
        try {
            getUserMapInfoList(isGuide);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getUserMapInfoList(boolean isGuide) {

        // A null map part means onMapReady has not finished, and a null own location leaves nothing
        // to search around. The guide is closed and a failure tip shown instead of querying.
        if (model == null || mClusterManager == null || mMap == null || myMapUserInfo == null) {
            // The radar starts and stopAnimation is scheduled at once, so the overlay shows
            // briefly and the search button is re-enabled after 4 seconds.
            startAnimation();
            if (friendMatchGuideDialog != null && friendMatchGuideDialog.isShowing()) {
                friendMatchGuideDialog.cancel();
            }
            TipToastUtils.showNegativeTip(this, R.string.friend_load_google_map_fail);
            TCAgent.onEvent(this, "find_map_fail");
            stopAnimation(false, null);
            return;
        }
        // Gestures stay off until stopAnimation turns them back on, so the user cannot move the
        // map during the search and camera framing.
        mMap.getUiSettings().setAllGesturesEnabled(false);
        // Clearing also removes the own marker, which is added back once results arrive.
        clearMap();
        // The timeline is: clear the map, start the radar 300 ms later, and send the request after
        // another 500 ms.
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    startAnimation();
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong1 -> model.getUserMapInfoList(this, myMapUserInfo, object -> {
                                List<UserMapInfo> list = (List<UserMapInfo>) object;
                                this.list = list;
                                // Re-adds the own marker first so it is present even when the list
                                // is empty.
                                mClusterManager.addItem(myMapUserInfo);
                                for (int i = 0, len = list.size(); i < len; i++) {
                                    mClusterManager.addItem(list.get(i));
                                    // Re-clusters at indices 0, 5, 10 and so on, so markers appear
                                    // in batches. With 12 users, cluster() runs at 0, 5 and 10,
                                    // and the last item is drawn when the cluster manager, as
                                    // camera-idle listener, re-clusters after the zoom.
                                    if (i % 5 == 0) {
                                        mClusterManager.cluster();
                                    }
                                }
                                // Once framing ends, guide mode goes on only for a guided search
                                // with results, and the first user is passed along. An empty list
                                // passes null.
                                zoomByGetUser(list, object1 -> {
                                    TCAgent.onEvent(FriendMatchActivity.this, "find_map_suc");
                                    stopAnimation(isGuide && !list.isEmpty(), list.isEmpty() ? null : list.get(0));
                                });
                            }));
                });
    }

    private void clearMap() {
        // Items are cleared before cluster() so the rendered markers disappear as well.
        mClusterManager.clearItems();
        mClusterManager.cluster();
    }

    /**
     * 最远的推荐地点
     *
     */
    private void zoomByGetUser(List<UserMapInfo> list, OnDataListener<Object> onDataListener) {
        // The box starts at the own point, so an empty list leaves both spans at 0 and
        // animateBounds receives a box of zero size at the user.
        double minLat = myMapUserInfo.getLatitude();
        double minLng = myMapUserInfo.getLongitude();
        double maxLat = myMapUserInfo.getLatitude();
        double maxLng = myMapUserInfo.getLongitude();
        double latSpan = 0;
        double lngSpan = 0;
        for (int i = 0, len = list.size(); i < len; i++) {
            UserMapInfo entityLatLng = list.get(i);
            // Only the first ten entries, indices 0 to 9, affect the box.
            if (i > 9) {
                break;
            }
            if (entityLatLng.getLatitude() < minLat) {
                minLat = entityLatLng.getLatitude();
            }
            if (entityLatLng.getLatitude() > maxLat) {
                maxLat = entityLatLng.getLatitude();
            }
            if (entityLatLng.getLongitude() < minLng) {
                minLng = entityLatLng.getLongitude();
            }
            if (entityLatLng.getLongitude() > maxLng) {
                maxLng = entityLatLng.getLongitude();
            }
            // After each entry, each span is set to the larger distance from the user to either
            // edge of the box, and the spans are recomputed on every pass, so only the last pass
            // counts. For example, with the user at (10, 20) and entries (11, 20) and (9.5, 21),
            // latSpan is max(0.5, 1) = 1 and lngSpan is max(0, 1) = 1.
            latSpan = Math.max(Math.abs(minLat - myMapUserInfo.getLatitude()), Math.abs(maxLat - myMapUserInfo.getLatitude()));
            lngSpan = Math.max(Math.abs(minLng - myMapUserInfo.getLongitude()), Math.abs(maxLng - myMapUserInfo.getLongitude()));
        }
        // The box is built symmetrically around the user so the own position stays centred; in the
        // example above, spans of 1 give the corners (9, 19) and (11, 21).
        animateBounds(onDataListener, latSpan, lngSpan);
    }

    /**
     * The timer starts before the camera moves and ticks once a second until the animation
     * finishes or is cancelled. Both callbacks cancel it and notify the listener, and an exception
     * also cancels it and notifies the listener, so the caller's stopAnimation runs in every case.
     */
    private void animateBounds(final OnDataListener<Object> onDataListener, final double latSpan, final double lngSpan) {
        /**
         * 每超过10s吐司提示一次，首次超时关闭引导弹窗
         */
        try {
            // A one-element array lets the anonymous TimerTask change the tick count it captured.
            final int[] time = {0};
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    time[0] ++;
                    if (time[0] % 10 == 0) {
                        // TimerTask runs on the Timer's background thread, so toasts and dialog
                        // changes are posted to the UI thread. The tip repeats on ticks 10, 20 and
                        // so on, while the guide cancel and failure event happen only on tick 10.
                        runOnUiThread(() -> {
                            TipToastUtils.showNegativeTip(FriendMatchActivity.this, R.string.friend_load_google_map_fail);
                            if (time[0] == 10) {
                                if (friendMatchGuideDialog != null && friendMatchGuideDialog.isShowing()) {
                                    friendMatchGuideDialog.cancel();
                                }
                                TCAgent.onEvent(FriendMatchActivity.this, "find_map_fail");
                            }
                        });
                    }
                }
            };
            // The callbacks use this local reference so they cancel their own timer even if a
            // later call has replaced the field.
            final Timer refitTimer = new Timer();
            timer = refitTimer;
            timer.schedule(timerTask, 1000, 1000);

            // Padding is 50 pixels and the move takes 100 ms.
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(new LatLng(myMapUserInfo.getLatitude() - latSpan, myMapUserInfo.getLongitude() - lngSpan), new LatLng(myMapUserInfo.getLatitude() + latSpan, myMapUserInfo.getLongitude() + lngSpan))
                    , 50), 100, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    timerTask.cancel();
                    refitTimer.cancel();
                    if (onDataListener != null) {
                        // The value passed is null; the listener is used only as a completion
                        // signal.
                        onDataListener.onSuccess(null);
                    }
                }

                @Override
                public void onCancel() {
                    timerTask.cancel();
                    refitTimer.cancel();
                    if (onDataListener != null) {
                        onDataListener.onSuccess(null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            TipToastUtils.showNegativeTip(this, R.string.friend_load_google_map_fail);
            if (timer != null) {
                timer.cancel();
            }
            if (onDataListener != null) {
                onDataListener.onSuccess(null);
            }
        }
    }

    /**
     * 获取最近的好友
     *
     */
    private void zoomByGetFriend(List<UserMapInfo> list, final UserMapInfo item) {
        // Searches the list for the user closest to the tapped item, skipping entries with the
        // same userId. While the holder's latitude reads 0, the next candidate is taken outright;
        // after that, a candidate replaces it only with a nonzero, smaller distance. Distances 5,
        // 0, 3 pick 5, skip 0, then settle on 3.
        double distance;
        double lat;
        double lng;
        UserMapInfo userMapInfo = new UserMapInfo();
        for (int i = 0, len = list.size(); i < len; i++) {
            UserMapInfo info = list.get(i);
            if (item.getUserId() == info.getUserId()) {
                continue;
            }
            lat = info.getLatitude();
            lng = info.getLongitude();
            distance = LocationHelper.calculateDistance(item.getLatitude(), item.getLongitude(), lat, lng);

            if (userMapInfo.getLatitude() == 0 || (distance != 0 && distance < userMapInfo.getDistance())) {
                userMapInfo.setLatitude(lat);
                userMapInfo.setLongitude(lng);
                userMapInfo.setDistance(distance);
            }
        }

        // The camera fits the tapped user and the chosen neighbour with 100 pixels of padding over
        // 800 ms, and the dialog opens whether the move finishes or is cancelled.
        final LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(new LatLng(item.getLatitude(), item.getLongitude()));
        builder.include(new LatLng(userMapInfo.getLatitude(), userMapInfo.getLongitude()));
        final LatLngBounds bounds = builder.build();
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100), 800, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                showMapFriendInfoDialog(item, false);
            }

            @Override
            public void onCancel() {
                showMapFriendInfoDialog(item, false);
            }
        });
    }

    /**
     * Clears leftover decorative markers, then starts the rotating sweep and the light layer. If
     * the search overlay is hidden, it flashes in first and the pulsing light begins when the
     * flash ends; if it is already visible, the pulse starts at once.
     */
    private void startAnimation() {

        if (rlMarkers != null && rlMarkers.getChildCount() > 0) {
            rlMarkers.removeAllViews();
        }

        if (ivRadarRotate != null) {
            final Animation animation = AnimationUtils.loadAnimation(this, R.anim.friend_match_radar_rotate_anim);
            ivRadarRotate.startAnimation(animation);
        }
        if (ivRadarLight != null) {
            final Animation animation = AnimationUtils.loadAnimation(this, R.anim.friend_match_radar_light_alpha_rotate);
            ivRadarLight.setVisibility(View.VISIBLE);
            ivRadarLight.startAnimation(animation);
        }
        if (clSearch != null) {
            if (clSearch.getVisibility() == View.GONE) {
                Animation flashAnimation = AnimationUtils.loadAnimation(this, R.anim.christmas_result_flash_alpha);
                clSearch.setVisibility(View.VISIBLE);
                clSearch.startAnimation(flashAnimation);
                flashAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        vLight.setVisibility(View.VISIBLE);
                        doLightAnim();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            } else {
                vLight.setVisibility(View.VISIBLE);
                doLightAnim();
            }
        }
    }

    /**
     * Self-repeating pulse: each pulse's end adds a decorative marker while fewer than 5 exist,
     * then calls this method again 500 ms later. The chain stops once vLight is no longer visible,
     * which stopAnimation arranges.
     */
    void doLightAnim() {
        if (vLight != null && vLight.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.friend_match_light_alpha_scale);
            vLight.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (rlMarkers != null && rlMarkers.getChildCount() < 5) {
                        ImageView ivMarker = new ImageView(FriendMatchActivity.this);
                        ivMarker.setImageResource(R.mipmap.ic_friend_match_map_marker);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Math.random is below 1, so the top-left corner falls inside the
                        // container; a width of 400 gives a left margin from 0 to 399.
                        layoutParams.setMargins((int)(Math.random() * rlMarkers.getWidth()), (int) (Math.random() * rlMarkers.getHeight()), 0, 0);
                        rlMarkers.addView(ivMarker, layoutParams);
                        ivMarker.startAnimation(AnimationUtils.loadAnimation(FriendMatchActivity.this, R.anim.friend_match_marker_alpha));
                    }

                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    aLong -> {
                                        doLightAnim();
                                    }
                            );
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * All reset work waits 4000 ms, so the radar keeps running 4 seconds after the result or
     * failure.
     */
    private void stopAnimation(boolean isGuide, UserMapInfo userMapInfo) {

        Observable.timer(4000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (ivRadarRotate != null) {
                        ivRadarRotate.clearAnimation();
                    }
                    if (ivRadarLight != null) {
                        ivRadarLight.clearAnimation();
                        ivRadarLight.setVisibility(View.GONE);
                    }
                    // Re-enables the search button that onClick disabled.
                    if (btnSearch != null && !btnSearch.isEnabled()) {
                        btnSearch.setEnabled(true);
                    }
                    if (vLight != null) {
                        vLight.clearAnimation();
                        vLight.setVisibility(View.GONE);
                    }


                    if (clSearch != null) {
                        Animation animation = AnimationUtils.loadAnimation(this, R.anim.christmas_result_main_alpha);
                        clSearch.startAnimation(animation);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Guide mode sends the chosen user over Messenger under the
                                // "token.map.friend.user.info" token only after the overlay has
                                // faded out and is hidden.
                                clSearch.setVisibility(View.GONE);
                                if (isGuide) {
                                    Messenger.getDefault().send(userMapInfo, "token.map.friend.user.info");
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });

                    }
                    // Restores the gestures that getUserMapInfoList disabled.
                    if (mMap != null) {
                        mMap.getUiSettings().setAllGesturesEnabled(true);
                    }
                });


    }

    /**
     * Zooms to the bounds of every item in the tapped cluster with no padding, and returns true to
     * consume the tap; failures while animating are printed.
     */
    private ClusterManager.OnClusterClickListener<UserMapInfo> onClusterClickListener = new ClusterManager.OnClusterClickListener<UserMapInfo>() {
        @Override
        public boolean onClusterClick(Cluster<UserMapInfo> cluster) {
            final LatLngBounds.Builder builder = LatLngBounds.builder();
            for (ClusterItem item : cluster.getItems()) {
                builder.include(item.getPosition());
            }
            final LatLngBounds bounds = builder.build();
            try {
                mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    };

    @Override
    protected void onDestroy() {
        // Cancels the latest animateBounds timer so it posts no failure tips once the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
