// Stands in for the RongCloud IM library (not served by any registry): written from this project's callers.
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/** Adds plugin buttons to the chat screen's extension board. */
public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
