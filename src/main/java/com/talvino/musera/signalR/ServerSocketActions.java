/*
 * Lists the hub calls the client can make, each returning a DeferredCallback that later carries
 * the hub's result, or Void when none is expected. The calls fall into private chat sessions and
 * messages, artist chat sessions and messages, delivery acknowledgements, online status and event
 * subscriptions. SignalRService implements it by invoking the hub method of nearly the same name.
 * There, opening or closing a chat session and updating online status also change service state,
 * which is replayed as connection headers on the next start.
 */
package com.talvino.musera.signalR;

import com.talvino.musera.signalR.dto.reponse.ArtistChatSession;
import com.talvino.musera.signalR.dto.reponse.ArtistMessageDelivery;
import com.talvino.musera.signalR.dto.reponse.PrivateMessageDelivery;
import com.talvino.musera.signalR.dto.reponse.SendArtistMessageResponse;
import com.talvino.musera.signalR.dto.reponse.SendPrivateMessageResponse;
import com.talvino.musera.signalR.dto.reponse.UserChatSession;
import com.talvino.musera.signalR.dto.request.ArtistChatSessionRequest;
import com.talvino.musera.signalR.dto.request.BlockUserRequest;
import com.talvino.musera.signalR.dto.request.RemoveArtistMessageRequest;
import com.talvino.musera.signalR.dto.request.RemovePrivateMessageRequest;
import com.talvino.musera.signalR.dto.request.RemoveUserChatRequest;
import com.talvino.musera.signalR.dto.request.SeeArtistMessageRequest;
import com.talvino.musera.signalR.dto.request.SeePrivateMessageRequest;
import com.talvino.musera.signalR.dto.request.SendArtistMessageRequest;
import com.talvino.musera.signalR.dto.request.SendPendingPrivateMessageRequest;
import com.talvino.musera.signalR.dto.request.SendPrivateMessageRequest;
import com.talvino.musera.signalR.dto.request.UpdateOnlineStatus;
import com.talvino.musera.signalR.dto.request.UserChatSessionRequest;

public interface ServerSocketActions {
    DeferredCallback<UserChatSession> OpenChatSession(UserChatSessionRequest request);
    DeferredCallback<Void> closeChatSession();

    DeferredCallback<Void> userChatRemoved(RemoveUserChatRequest request);
    DeferredCallback<Void> UserChatBlocked(BlockUserRequest request);

    DeferredCallback<SendPrivateMessageResponse> privateMessageSent(SendPrivateMessageRequest request);
    DeferredCallback<Void> privateMessageSeen(SeePrivateMessageRequest request);
    DeferredCallback<Void> privateMessageRemoved(RemovePrivateMessageRequest request);
    /**
     * Sends a whole batch in one hub call; the array travels as a single argument.
     */
    DeferredCallback<Void> pendingPrivateMessagesSent(SendPendingPrivateMessageRequest[] messages);

    DeferredCallback<ArtistChatSession> OpenArtistChatSession(ArtistChatSessionRequest request);
    DeferredCallback<Void> CloseArtistChatSession();
    DeferredCallback<SendArtistMessageResponse> artistMessageSent(SendArtistMessageRequest request);
    DeferredCallback<Void> artistMessageSeen(SeeArtistMessageRequest request);
    DeferredCallback<Void> artistMessageRemoved(RemoveArtistMessageRequest request);

    /**
     * Acknowledges received messages in batches, one hub call per array.
     */
    DeferredCallback<Void> PrivateMessagesDeliverySucceed(PrivateMessageDelivery[] deliveries);
    DeferredCallback<Void> ArtistMessagesDeliverySucceed(ArtistMessageDelivery[] deliveries);
    DeferredCallback<Void> onlineStatusUpdated(UpdateOnlineStatus request);

    /**
     * Takes the complete set of subscribed event codes, not only the changes.
     */
    DeferredCallback<Void> SubscriptionsChanged(Integer[] events);
}
