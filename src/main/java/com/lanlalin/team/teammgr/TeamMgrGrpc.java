/*
 * Declares the client side of a gRPC service with two bidirectional streaming methods, and a stub
 * that opens calls to them. The static block builds each MethodDescriptor once, pairing a full
 * method name under the service teammgr.Teammgr with protobuf-lite marshallers made from each
 * message's default instance. newStub wraps a Channel, and team and partyList each start a new
 * call and hand back the request stream.
 */
package com.lanlalin.team.teammgr;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

public class TeamMgrGrpc {
   public static final MethodDescriptor<com.lanlalin.team.teammgr.TeamRequest, com.lanlalin.team.teammgr.TeamResponse> TEAM_METHOD;
   public static final MethodDescriptor<PartyListRequest, PartyListResponse> PARTY_LIST_METHOD;

   public static TeamMgrStub newStub(Channel channel) {
      return new TeamMgrStub(channel);
   }

   static {
      // The full name becomes "teammgr.Teammgr/Team", which has to match the server's service and
      // method names exactly for calls to be routed.
      TEAM_METHOD = MethodDescriptor.<com.lanlalin.team.teammgr.TeamRequest, com.lanlalin.team.teammgr.TeamResponse>create(MethodDescriptor.MethodType.BIDI_STREAMING, MethodDescriptor.generateFullMethodName("teammgr.Teammgr", "Team"), ProtoLiteUtils.marshaller(com.lanlalin.team.teammgr.TeamRequest.getDefaultInstance()), ProtoLiteUtils.marshaller(com.lanlalin.team.teammgr.TeamResponse.getDefaultInstance()));
      PARTY_LIST_METHOD = MethodDescriptor.<PartyListRequest, PartyListResponse>create(MethodDescriptor.MethodType.BIDI_STREAMING, MethodDescriptor.generateFullMethodName("teammgr.Teammgr", "PartyList"), ProtoLiteUtils.marshaller(PartyListRequest.getDefaultInstance()), ProtoLiteUtils.marshaller(PartyListResponse.getDefaultInstance()));
   }

   public static final class TeamMgrStub extends AbstractStub {
      @Override
      protected AbstractStub build(Channel channel, CallOptions callOptions) {
         // AbstractStub calls build when a with-method such as withDeadline derives a copy, so the
         // copy keeps this type and its channel.
         return createStub(channel, callOptions);
      }

      private TeamMgrStub(Channel channel) {
         super(channel);
      }

      private TeamMgrStub(Channel channel, CallOptions callOptions) {
         super(channel, callOptions);
      }

      protected TeamMgrStub createStub(Channel channel, CallOptions callOptions) {
         return new TeamMgrStub(channel, callOptions);
      }

      /**
       * Starts a new call on each use; messages sent to the returned observer go to the server,
       * and server replies arrive on responseObserver.
       */
      public StreamObserver<com.lanlalin.team.teammgr.TeamRequest> team(StreamObserver<com.lanlalin.team.teammgr.TeamResponse> responseObserver) {
         return ClientCalls.asyncBidiStreamingCall(this.getChannel().newCall(TeamMgrGrpc.TEAM_METHOD, this.getCallOptions()), responseObserver);
      }

      /**
       * Same pattern as team, over the PartyList method with its own request and response types.
       */
      public StreamObserver<PartyListRequest> partyList(StreamObserver<PartyListResponse> responseObserver) {
         return ClientCalls.asyncBidiStreamingCall(this.getChannel().newCall(TeamMgrGrpc.PARTY_LIST_METHOD, this.getCallOptions()), responseObserver);
      }
   }
}
