/*
 * Shows the sizes of three caches (type 2 image, 1 map, 3 chat) and clears the ones whose check
 * boxes are ticked. Sizes are queried on an IO thread and written to observable text fields on the
 * main thread. Clearing also runs on IO; on completion it reloads the sizes, shows a tip, logs to
 * TalkingData and sends a "token.cache.refresh" message. clearEnabled is off for the whole clear,
 * and otherwise follows the three check boxes.
 */
package com.lanlalin.blockymods.view.fragment.cache;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.CacheFragmentBinding;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.gameblocky.cache.CacheCleaner;
import com.tendcloud.tenddata.TCAgent;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 清除缓存功能界面的ViewModel
 */
public class CacheViewModel extends ViewModel {
    public ObservableField<String> imageCacheText = new ObservableField<>(); //显示图片缓存大小的字符串
    public ObservableField<String> mapCacheText = new ObservableField<>(); //显示地图缓存大小的字符串
    public ObservableField<String> chatCacheText = new ObservableField<>(); //显示聊天信息大小的字符串
    public ReplyCommand clearCommand = new ReplyCommand<>(() -> clearCache());  //清除缓存的Command
    /**
     * Starts true whatever the check boxes show; it only tracks them after the first change event.
     */
    public ObservableField<Boolean> clearEnabled = new ObservableField<>(true); //清除缓存可以点击的标志

    public ReplyCommand<Boolean> checkedChangeCommand = new ReplyCommand<>(isChecked -> onCheckedChanged(isChecked));//复选框改变的Command
    private CacheFragmentBinding binding; //绑定的binding
    private Context context;  //上下文


    public CacheViewModel(Context context, CacheFragmentBinding binding) {
        this.context = context;
        this.binding = binding;

        // Starts the three size queries at once; each fills its text field on its own when done.
        loadCacheSizes();
    }

    //当复选框改变
    private void onCheckedChanged(Boolean isChecked) {
        updateClearEnabled();
    }

    //更新清除按钮是否可以点击的状态
    private void updateClearEnabled() {
        // checkBoxSelectAll is the chat cache box, as clearSelectedCache shows; any one ticked box
        // enables clearing.
        if (binding.checkBoxFirst.isChecked() || binding.checkBoxSecond.isChecked() || binding.checkBoxSelectAll.isChecked())
            clearEnabled.set(true);
        else
            clearEnabled.set(false);
    }

    //加载各种缓存的大小
    private void loadCacheSizes() {
        // Type numbers must match those passed to CacheCleaner.clearCache in clearSelectedCache.
        loadCacheSize(imageCacheText, R.string.cache_image, 2);
        loadCacheSize(mapCacheText, R.string.cache_map, 1);
        loadCacheSize(chatCacheText, R.string.cache_chat, 3);
    }

    //加载单个缓存的容量
    private void loadCacheSize(ObservableField<String> cacheText, int cacheTextResId, int type) {
        // The single Class item only seeds the chain; flatMap calls queryCacheSize on the IO
        // scheduler, and the size string is formatted into cacheTextResId on the main thread.
        Observable.just(CacheViewModel.class)
                .flatMap(CacheSizeFunc.of(this, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are dropped, so a failed query leaves the field as it was, which is
                    // null on first load.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        setText(((String) o));
                    }

                    public void setText(String cacheSize) {
                        cacheText.set(context.getString(cacheTextResId, cacheSize));
                    }
                });
    }

    //查询缓存的大小
    final Observable queryCacheSize(int type, Class clazz) {
        // The size is computed right away when flatMap calls this, so the disk work happens on the
        // subscribing IO thread.
        return Observable.just(CacheCleaner.getFormattedCacheSize(context, type));

    }

    //清除缓存
    final void clearCache() {
        // Disabled first so a second tap cannot start another clear while this one runs.
        clearEnabled.set(false);

        TCAgent.onEvent(context, "click_cleancache");
        Observable.create(subscriber -> clearSelectedCache(subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // Sizes are re-queried only after every selected cache has been cleared.
                        loadCacheSizes();
                        TipToastUtils.showPositiveTip(context, R.string.clear_cache_success);
                        TCAgent.onEvent(context, "click_cleancache_suc");
                        Messenger.getDefault().sendNoMsg( "token.cache.refresh");
                        clearEnabled.set(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        TipToastUtils.showNegativeTip(context, R.string.clear_cache_failure);
                        // Re-enabled even on failure; caches cleared before the exception stay
                        // cleared.
                        clearEnabled.set(true);
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    //清除选中的缓存
    private void clearSelectedCache(Subscriber subscriber) {
        try {
            // The check boxes are read on the IO thread here, at the moment the clear runs.
            if (binding.checkBoxFirst.isChecked()) //清除图片缓存
                CacheCleaner.clearCache(context, 2);
            if (binding.checkBoxSecond.isChecked()) //清除地图缓存
                CacheCleaner.clearCache(context, 1);

            if (binding.checkBoxSelectAll.isChecked()) //清除聊天信息缓存
                CacheCleaner.clearCache(context, 3);
            // Reached only if every selected clear returns; the first exception skips the rest and
            // goes to onError instead.
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
