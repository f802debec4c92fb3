// Stands in for the RongCloud IM library (not served by any registry): written from this project's callers.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * The connected user's conversations, newest first, reloaded on each event of the kit's bus. The
 * URI (rong://<package>/conversationlist?<type>=...) names the types listed; without one, all but
 * chat rooms.
 */
public class ConversationListFragment extends Fragment {
    private Uri uri;
    private ConversationListAdapter adapter;
    private final RongContext.EventBus.Subscriber subscriber = event -> onRestoreUI();

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (RongContext.getInstance() != null) {
            RongContext.getInstance().getEventBus().register(subscriber);
        }
    }

    @Override
    public void onDestroy() {
        if (RongContext.getInstance() != null) {
            RongContext.getInstance().getEventBus().unregister(subscriber);
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fr_conversationlist, container, false);
        ListView list = view.findViewById(R.id.rc_list);
        adapter = onResolveAdapter(getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, item, position, id) -> {
            UIConversation conversation = adapter.getItem(position);
            RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            if ((listener == null || !listener.onConversationClick(getActivity(), item, conversation)) && RongIM.getInstance() != null) {
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                        conversation.getConversationTargetId(), conversation.getUIConversationTitle());
            }
        });
        list.setOnItemLongClickListener((parent, item, position, id) -> {
            RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            return listener != null && listener.onConversationLongClick(getActivity(), item, adapter.getItem(position));
        });
        onRestoreUI();
        return view;
    }

    /** Reloads the list from the IM client. */
    public void onRestoreUI() {
        if (adapter == null) {
            return;
        }
        List<UIConversation> items = new ArrayList<>();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList(types())) {
            Conversation.ConversationType type = conversation.getConversationType();
            String targetId = conversation.getTargetId();
            items.add(new UIConversation(conversation, RongContext.getTitle(type, targetId), RongContext.getPortrait(type, targetId),
                    new SpannableString(RongIM.summaryOf(conversation.getLatestMessage().getContent()))));
        }
        adapter.setItems(items);
    }

    private Conversation.ConversationType[] types() {
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (uri == null ? type != Conversation.ConversationType.CHATROOM : uri.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
        return types.toArray(new Conversation.ConversationType[0]);
    }
}
