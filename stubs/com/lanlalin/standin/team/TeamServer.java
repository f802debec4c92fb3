// Stand-in for the team manager (the game's team server behind TeamMgrGrpc, "teammgr.Teammgr"): not
// rebuilt, a plain gRPC server on loopback that keeps teams in memory and answers create, join,
// remove, queue, sync and the party list.
package com.lanlalin.standin.team;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerServiceDefinition;
import io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One per JVM, on a free loopback port: start() runs it and sets the system property blockymods.team
 * to 127.0.0.1:PORT, which TeamClient puts in place of the team server the party auth names.
 *
 * It reads and writes the wire format itself (field numbers as the app's teammgr messages write
 * them), so it shares no code with the client. A team stream: the first request creates or joins a
 * team; every change of the team pushes TeamGoing (team id, captain, psid, members with positions)
 * to each member; the captain may remove a member (who gets TeamDone 2), reorder (sync) and queue
 * (everyone gets TeamDone 1 with the game's address); a member whose stream ends leaves, and when the
 * captain leaves the team closes (TeamDone 0). Refusals are TeamError: 1 team full, 2 no such team,
 * 3 only the captain may, 20 fewer than two teams hold members. A party list stream gets the open
 * public parties of its engine versions (offset, limit), then each change (updates) and end
 * (removes) of a party.
 */
public final class TeamServer {
    public static final String PROPERTY = "blockymods.team";
    /** The party server id (psid) this server answers for. */
    public static final String PSID = "party-1";

    private static final MethodDescriptor.Marshaller<byte[]> BYTES = new MethodDescriptor.Marshaller<byte[]>() {
        @Override
        public InputStream stream(byte[] value) {
            return new ByteArrayInputStream(value);
        }

        @Override
        public byte[] parse(InputStream stream) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = stream.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    };

    private static final class Member {
        long userId;
        String nickName;
        String picUrl;
        int position;
        StreamObserver<byte[]> stream;
    }

    private static final class Team {
        String id;
        long captainId;
        String gameType, gameName, roomName, chatRoomId;
        int engineVersion, memberCount, teamCount, maxMember, teamType;
        boolean newEngine;
        final List<Member> members = new ArrayList<>();

        /** Public rooms hold memberCount players, the others maxMember for each of their teams. */
        int capacity() {
            return teamType == 1 ? memberCount : maxMember * Math.max(1, teamCount);
        }
    }

    private static final class Lister {
        final StreamObserver<byte[]> stream;
        final List<Long> engineVersions = new ArrayList<>();

        Lister(StreamObserver<byte[]> stream) {
            this.stream = stream;
        }
    }

    private static TeamServer instance;

    private final Map<String, Team> teams = new LinkedHashMap<>();
    private final List<Lister> listers = new ArrayList<>();
    private int nextTeam = 1;
    private Server server;
    private int port;

    /** Runs the JVM's stand-in (the same one, with the same teams, if it ran before) and returns it. */
    public static synchronized TeamServer start() throws IOException {
        if (instance == null) {
            instance = new TeamServer();
        }
        if (instance.server == null) {
            MethodDescriptor<byte[], byte[]> team = method("Team");
            MethodDescriptor<byte[], byte[]> partyList = method("PartyList");
            ServerServiceDefinition service = ServerServiceDefinition.builder("teammgr.Teammgr")
                    .addMethod(team, ServerCalls.asyncBidiStreamingCall(instance::teamStream))
                    .addMethod(partyList, ServerCalls.asyncBidiStreamingCall(instance::partyStream))
                    .build();
            instance.server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", instance.port))
                    .addService(service).build().start();
            instance.port = instance.server.getPort();
            System.setProperty(PROPERTY, "127.0.0.1:" + instance.port);
        }
        return instance;
    }

    /** Closes the port; the teams stay in memory for the next start(). */
    public synchronized void stop() {
        if (server != null) {
            server.shutdownNow();
            server = null;
        }
    }

    /** The chat room of an open team, or null: what the party querier answers. */
    public static synchronized String chatRoomOf(String teamId) {
        Team team = instance == null ? null : instance.teams.get(teamId);
        return team == null ? null : team.chatRoomId;
    }

    private static MethodDescriptor<byte[], byte[]> method(String name) {
        return MethodDescriptor.<byte[], byte[]>newBuilder().setType(MethodDescriptor.MethodType.BIDI_STREAMING)
                .setFullMethodName(MethodDescriptor.generateFullMethodName("teammgr.Teammgr", name))
                .setRequestMarshaller(BYTES).setResponseMarshaller(BYTES).build();
    }

    // ---- team streams

    private StreamObserver<byte[]> teamStream(StreamObserver<byte[]> replies) {
        return new StreamObserver<byte[]>() {
            Team team;
            Member self;

            @Override
            public void onNext(byte[] request) {
                synchronized (TeamServer.this) {
                    Map<Integer, List<Object>> operation = fields(request);
                    if (operation.containsKey(1)) {
                        create(fields(bytes(operation, 1)));
                    } else if (operation.containsKey(2)) {
                        join(fields(bytes(operation, 2)));
                    } else if (team == null) {
                        replies.onNext(error(2, "no team"));
                    } else if (self.userId != team.captainId) {
                        replies.onNext(error(3, "only the captain may"));
                    } else if (operation.containsKey(3)) {
                        queue();
                    } else if (operation.containsKey(4)) {
                        remove(number(fields(bytes(operation, 4)), 1));
                    } else if (operation.containsKey(5)) {
                        sync(fields(bytes(operation, 5)));
                    }
                }
            }

            private void create(Map<Integer, List<Object>> create) {
                Team made = new Team();
                made.id = "team-" + nextTeam++;
                made.gameType = text(create, 1);
                made.engineVersion = (int) number(create, 5);
                made.gameName = text(create, 6);
                made.memberCount = (int) number(create, 7);
                made.teamCount = (int) number(create, 8);
                made.maxMember = (int) number(create, 9);
                made.teamType = (int) number(create, 10);
                made.roomName = text(create, 11);
                made.chatRoomId = text(create, 12);
                made.newEngine = number(create, 13) != 0;
                Member captain = member(fields(bytes(create, 2)));
                made.captainId = captain.userId;
                teams.put(made.id, made);
                enter(made, captain);
            }

            private void join(Map<Integer, List<Object>> join) {
                Team found = teams.get(text(join, 2));
                if (found == null) {
                    replies.onNext(error(2, "no such team"));
                    return;
                }
                Member member = member(fields(bytes(join, 1)));
                found.members.removeIf(m -> m.userId == member.userId);
                if (found.members.size() >= found.capacity()) {
                    replies.onNext(error(1, "team full"));
                    return;
                }
                enter(found, member);
            }

            private Member member(Map<Integer, List<Object>> info) {
                Member member = new Member();
                member.userId = number(info, 1);
                member.nickName = text(info, 2);
                member.picUrl = text(info, 3);
                member.stream = replies;
                return member;
            }

            private void enter(Team into, Member member) {
                member.position = 0;
                while (positionTaken(into, member.position)) {
                    member.position++;
                }
                into.members.add(member);
                team = into;
                self = member;
                changed(into);
            }

            private void remove(long userId) {
                for (Iterator<Member> it = team.members.iterator(); it.hasNext(); ) {
                    Member member = it.next();
                    if (member.userId == userId && userId != team.captainId) {
                        it.remove();
                        member.stream.onNext(done(new Out().number(1, 2)));
                        member.stream.onCompleted();
                        changed(team);
                        return;
                    }
                }
            }

            private void sync(Map<Integer, List<Object>> sync) {
                for (Object entry : all(sync, 1)) {
                    Map<Integer, List<Object>> info = fields((byte[]) entry);
                    for (Member member : team.members) {
                        if (member.userId == number(info, 1)) {
                            member.position = (int) number(info, 5);
                        }
                    }
                }
                changed(team);
            }

            private void queue() {
                List<Integer> teamsHeld = new ArrayList<>();
                int perTeam = Math.max(1, team.capacity() / Math.max(1, team.teamCount));
                for (Member member : team.members) {
                    if (!teamsHeld.contains(member.position / perTeam)) teamsHeld.add(member.position / perTeam);
                }
                if (team.teamType != 1 && team.teamCount > 1 && teamsHeld.size() < 2) {
                    replies.onNext(error(20, "fewer than two teams"));
                    return;
                }
                String backend = System.getProperty("blockymods.backend", "");
                byte[] start = done(new Out().number(1, 1).text(2, "127.0.0.1:" + port).text(3, team.gameType)
                        .text(4, backend.isEmpty() ? "" : backend + "/maps/" + team.gameType + ".zip")
                        .text(6, "0").number(7, team.newEngine ? 1 : 0));
                end(team, start);
            }

            @Override
            public void onError(Throwable t) {
                onCompleted();
            }

            @Override
            public void onCompleted() {
                synchronized (TeamServer.this) {
                    if (team != null && team.members.remove(self)) {
                        if (self.userId == team.captainId) {
                            end(team, done(new Out().number(1, 0)));
                        } else {
                            changed(team);
                        }
                    }
                    try {
                        replies.onCompleted();
                    } catch (RuntimeException alreadyClosed) {
                        // the call is over already
                    }
                }
            }
        };
    }

    private static boolean positionTaken(Team team, int position) {
        for (Member member : team.members) {
            if (member.position == position) return true;
        }
        return false;
    }

    /** Tells the team's members how it stands, and the party lists that it changed. */
    private void changed(Team team) {
        Out going = new Out().text(1, team.id).number(2, team.captainId).text(3, PSID);
        for (Member member : team.members) {
            going.message(4, new Out().number(1, member.userId).text(2, member.nickName).text(3, member.picUrl)
                    .number(5, member.position).bytes());
        }
        byte[] response = new Out().message(1, going.bytes()).bytes();
        for (Member member : team.members) {
            member.stream.onNext(response);
        }
        for (Lister lister : listers) {
            if (listed(team, lister)) {
                lister.stream.onNext(new Out().message(2, new Out().message(1, party(team)).bytes()).bytes());
            }
        }
    }

    /** The team is over: its members get the last word and their streams end. */
    private void end(Team team, byte[] last) {
        teams.remove(team.id);
        for (Member member : team.members) {
            member.stream.onNext(last);
            member.stream.onCompleted();
        }
        team.members.clear();
        for (Lister lister : listers) {
            if (listed(team, lister)) {
                lister.stream.onNext(new Out().message(3, new Out().text(1, team.id).bytes()).bytes());
            }
        }
    }

    private static byte[] done(Out done) {
        return new Out().message(2, done.bytes()).bytes();
    }

    private static byte[] error(int code, String message) {
        return new Out().message(3, new Out().number(1, code).text(2, message).bytes()).bytes();
    }

    // ---- party list streams

    private StreamObserver<byte[]> partyStream(StreamObserver<byte[]> replies) {
        Lister lister = new Lister(replies);
        return new StreamObserver<byte[]>() {
            @Override
            public void onNext(byte[] request) {
                synchronized (TeamServer.this) {
                    Map<Integer, List<Object>> ask = fields(request);
                    lister.engineVersions.clear();
                    for (Object version : all(ask, 1)) {
                        lister.engineVersions.add((Long) version);
                    }
                    if (!listers.contains(lister)) listers.add(lister);
                    long offset = number(ask, 2);
                    long limit = number(ask, 3);
                    Out batch = new Out();
                    int index = 0;
                    for (Team team : teams.values()) {
                        if (listed(team, lister) && index++ >= offset && index <= offset + limit) {
                            batch.message(1, party(team));
                        }
                    }
                    replies.onNext(new Out().message(1, batch.bytes()).bytes());
                }
            }

            @Override
            public void onError(Throwable t) {
                onCompleted();
            }

            @Override
            public void onCompleted() {
                synchronized (TeamServer.this) {
                    listers.remove(lister);
                    try {
                        replies.onCompleted();
                    } catch (RuntimeException alreadyClosed) {
                        // the call is over already
                    }
                }
            }
        };
    }

    /** Open public parties of the engine versions the list asked for. */
    private static boolean listed(Team team, Lister lister) {
        return team.teamType == 1 && (lister.engineVersions.isEmpty() || lister.engineVersions.contains((long) team.engineVersion));
    }

    /** A party as the hall shows it (the TeamMember fields). */
    private static byte[] party(Team team) {
        Member captain = team.members.isEmpty() ? null : team.members.get(0);
        for (Member member : team.members) {
            if (member.userId == team.captainId) captain = member;
        }
        return new Out().number(1, team.captainId).text(2, captain == null ? "" : captain.nickName)
                .text(3, captain == null ? "" : captain.picUrl).number(4, 1).number(5, team.members.size())
                .number(6, team.memberCount).text(7, team.id).text(8, team.roomName).text(9, team.gameType)
                .text(10, team.gameName).number(11, team.teamCount).number(12, team.maxMember).text(13, team.chatRoomId)
                .text(14, PSID).number(15, team.teamType).number(16, team.newEngine ? 1 : 0).bytes();
    }

    // ---- the wire format

    /** A message's fields by number: varints as Long, length-delimited as byte[]. */
    private static Map<Integer, List<Object>> fields(byte[] message) {
        Map<Integer, List<Object>> fields = new HashMap<>();
        try {
            CodedInputStream in = CodedInputStream.newInstance(message);
            for (int tag; (tag = in.readTag()) != 0; ) {
                Object value;
                if ((tag & 7) == 0) {
                    value = in.readInt64();
                } else if ((tag & 7) == 2) {
                    value = in.readByteArray();
                } else {
                    in.skipField(tag);
                    continue;
                }
                fields.computeIfAbsent(tag >>> 3, k -> new ArrayList<>()).add(value);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return fields;
    }

    private static List<Object> all(Map<Integer, List<Object>> fields, int number) {
        return fields.getOrDefault(number, new ArrayList<>());
    }

    private static long number(Map<Integer, List<Object>> fields, int number) {
        List<Object> values = all(fields, number);
        return values.isEmpty() ? 0 : (Long) values.get(values.size() - 1);
    }

    private static byte[] bytes(Map<Integer, List<Object>> fields, int number) {
        List<Object> values = all(fields, number);
        return values.isEmpty() ? new byte[0] : (byte[]) values.get(values.size() - 1);
    }

    private static String text(Map<Integer, List<Object>> fields, int number) {
        return new String(bytes(fields, number), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Writes fields; a field at its default is left out, as protobuf does. */
    private static final class Out {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private final CodedOutputStream out = CodedOutputStream.newInstance(bytes);

        Out number(int field, long value) {
            try {
                if (value != 0) out.writeInt64(field, value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        Out text(int field, String value) {
            try {
                if (value != null && !value.isEmpty()) out.writeString(field, value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        Out message(int field, byte[] value) {
            try {
                out.writeByteArray(field, value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        byte[] bytes() {
            try {
                out.flush();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return bytes.toByteArray();
        }
    }
}
