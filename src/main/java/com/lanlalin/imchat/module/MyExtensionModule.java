package com.lanlalin.imchat.module;

import java.util.List;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * The chat screen's extension module in place of the default one: the default plugins plus the
 * camera (PhotoPlugin).
 */
public class MyExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = super.getPluginModules(conversationType);
        plugins.add(new PhotoPlugin());
        return plugins;
    }
}
