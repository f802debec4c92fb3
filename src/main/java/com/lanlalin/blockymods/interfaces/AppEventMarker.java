package com.lanlalin.blockymods.interfaces;

/**
 * AppEventCallback 回调使用的标记接口
 */

public interface AppEventMarker {
}
