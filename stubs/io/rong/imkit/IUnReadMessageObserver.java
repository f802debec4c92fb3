// Stands in for the RongCloud IM library (not served by any registry): written from this project's callers.
package io.rong.imkit;

/** Told the unread count of the conversation types it was added for, at once and on each change. */
public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
