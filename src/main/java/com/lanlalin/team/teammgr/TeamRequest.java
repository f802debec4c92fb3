/*
 * Carries one team operation (create, join, queue, remove or sync) as a single sub-message in one
 * payload slot, with caseNumber naming which of fields 1 to 5 it fills. Callers build it through
 * newBuilder and the Builder setters. Each setter copies the builder's instance before calling the
 * matching private setter, so a setter replaces any operation set earlier. The protobuf-lite
 * runtime then serializes it with writeTo and getSerializedSize, and parses and merges it through
 * dynamicMethod, sharing one immutable default instance and one lazily made parser. payload and
 * caseNumber must always change together.
 */
package com.lanlalin.team.teammgr;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TeamRequest extends GeneratedMessageLite<TeamRequest, TeamRequest.Builder> implements
        TeamInfoOrBuilder {
    /**
     * 0 means no operation; 1 to 5 match OperateCase and the wire field numbers. It is set only by
     * the private setters, the stream parser and the merge visit, all of which keep it within
     * 0..5.
     */
    private int caseNumber = 0;
    /**
     * Holds the sub-message of the current case. Its type must be TeamCreate, TeamJoin, TeamQueue,
     * TeamRemove or TeamSync for cases 1 to 5 respectively, since writeTo and getSerializedSize
     * cast it that way.
     */
    private Object payload;
    private static final TeamRequest DEFAULT_INSTANCE;
    private static volatile Parser<TeamRequest> PARSER;

    private TeamRequest() {}

    public enum OperateCase implements Internal.EnumLite {
        CREATE(1),
        JOIN(2),
        QUEUE(3),
        REMOVE(4),
        SYNC(5),
        OPERATE_NOT_SET(0);

        private final int value;

        private OperateCase(int value2) {
            this.value = value2;
        }

        @Deprecated
        public static OperateCase valueOf(int value2) {
            return forNumber(value2);
        }

        /**
         * Returns null above 5 or below 0, e.g. forNumber(6). getOperateCase never sees such a
         * value, since caseNumber stays within 0..5.
         */
        public static OperateCase forNumber(int value2) {
            OperateCase operateCase = null;
            if (value2 == 0) {
                operateCase = OPERATE_NOT_SET;
            } else if (value2 == 1) {
                operateCase = CREATE;
            } else if (value2 == 2) {
                operateCase = JOIN;
            } else if (value2 == 3) {
                operateCase = QUEUE;
            } else if (value2 == 4) {
                operateCase = REMOVE;
            } else if (value2 != 5) {
                return null;
            } else {
                operateCase = SYNC;
            }
            return operateCase;
        }

        public int getNumber() {
            return this.value;
        }
    }

    public OperateCase getOperateCase() {
        return OperateCase.forNumber(this.caseNumber);
    }

    /**
     * Stores the built message, then switches the case. Because one slot serves all five cases,
     * setting create after join drops the join payload. These setters are private and reached only
     * from the Builder, whose copyOnWrite call runs first.
     */
    private void setCreate(TeamCreate.Builder builderForValue) {
        this.payload = builderForValue.build();
        this.caseNumber = 1;
    }

    private void setJoin(TeamJoin.Builder builderForValue) {
        this.payload = builderForValue.build();
        this.caseNumber = 2;
    }

    private void setQueue(TeamQueue.Builder builderForValue) {
        this.payload = builderForValue.build();
        this.caseNumber = 3;
    }

    private void setRemove(TeamRemove.Builder builderForValue) {
        this.payload = builderForValue.build();
        this.caseNumber = 4;
    }

    /**
     * Unlike the builder-taking setters, this takes a finished TeamSync. It rejects null with a
     * NullPointerException before touching payload or caseNumber, leaving the message as it was.
     */
    private void setSync(TeamSync value) {
        if (value != null) {
            this.payload = value;
            this.caseNumber = 5;
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes only the field whose number equals caseNumber. For example, a JOIN request is
        // written as tag 18 followed by the TeamJoin's length and bytes; an unset request writes
        // nothing.
        if (this.caseNumber == 1) {
            output.writeMessage(1, (TeamCreate) this.payload);
        }
        if (this.caseNumber == 2) {
            output.writeMessage(2, (TeamJoin) this.payload);
        }
        if (this.caseNumber == 3) {
            output.writeMessage(3, (TeamQueue) this.payload);
        }
        if (this.caseNumber == 4) {
            output.writeMessage(4, (TeamRemove) this.payload);
        }
        if (this.caseNumber == 5) {
            output.writeMessage(5, (TeamSync) this.payload);
        }
    }

    @Override
    public int getSerializedSize() {
        // Caches the size in memoizedSerializedSize, which is -1 until computed. Since only one
        // case can be active, size2 picks up a single term; for a 3-byte TeamRemove under field 4
        // that is 1 + 1 + 3 = 5 bytes.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.caseNumber == 1) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, (TeamCreate) this.payload);
        }
        if (this.caseNumber == 2) {
            size2 += CodedOutputStream.computeMessageSize(2, (TeamJoin) this.payload);
        }
        if (this.caseNumber == 3) {
            size2 += CodedOutputStream.computeMessageSize(3, (TeamQueue) this.payload);
        }
        if (this.caseNumber == 4) {
            size2 += CodedOutputStream.computeMessageSize(4, (TeamRemove) this.payload);
        }
        if (this.caseNumber == 5) {
            size2 += CodedOutputStream.computeMessageSize(5, (TeamSync) this.payload);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static TeamRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TeamRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TeamRequest other = (TeamRequest) arg1;
                // VISIT dispatches on other's operation. The boolean passed to visitOneofMessage
                // tells the visitor whether this message already holds the same operation, so it
                // can combine two payloads of one type or take other's payload alone when the
                // cases differ.
                switch (other.getOperateCase()) {
                    case CREATE:
                        this.payload = visitor.visitOneofMessage(this.caseNumber == 1, this.payload, other.payload);
                        break;
                    case JOIN:
                        this.payload = visitor.visitOneofMessage(this.caseNumber == 2, this.payload, other.payload);
                        break;
                    case QUEUE:
                        this.payload = visitor.visitOneofMessage(this.caseNumber == 3, this.payload, other.payload);
                        break;
                    case REMOVE:
                        this.payload = visitor.visitOneofMessage(this.caseNumber == 4, this.payload, other.payload);
                        break;
                    case SYNC:
                        this.payload = visitor.visitOneofMessage(this.caseNumber == 5, this.payload, other.payload);
                        break;
                    case OPERATE_NOT_SET:
                        visitor.visitOneofNotSet(this.caseNumber != 0);
                        break;
                }
                // Only merges adopt other's case number, and only a set one; merging an empty
                // request keeps this request's operation as it was.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE && other.caseNumber != 0) {
                    this.caseNumber = other.caseNumber;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops over wire tags. Tag 0 ends input, and tags 10, 18, 26, 34 and 42 are
                // fields 1 to 5 with length-delimited wire type ((n << 3) | 2). skipField returns
                // false on an end-group tag, which also stops the loop.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                TeamCreate.Builder subBuilder = null;
                                // If the stream repeats the field of the current case, the earlier
                                // payload is kept as a builder and the newly read one is merged
                                // into it. Otherwise the new message replaces whatever case was
                                // stored. The same pattern repeats for each of the five fields.
                                if (this.caseNumber == 1) {
                                    subBuilder = ((TeamCreate) this.payload).toBuilder();
                                }
                                this.payload = input.readMessage(TeamCreate.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((TeamCreate) this.payload);
                                    this.payload = subBuilder.buildPartial();
                                }
                                this.caseNumber = 1;
                            } else if (tag == 18) {
                                TeamJoin.Builder subBuilder2 = null;
                                if (this.caseNumber == 2) {
                                    subBuilder2 = ((TeamJoin) this.payload).toBuilder();
                                }
                                this.payload = input.readMessage(TeamJoin.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom((TeamJoin) this.payload);
                                    this.payload = subBuilder2.buildPartial();
                                }
                                this.caseNumber = 2;
                            } else if (tag == 26) {
                                TeamQueue.Builder subBuilder3 = null;
                                if (this.caseNumber == 3) {
                                    subBuilder3 = ((TeamQueue) this.payload).toBuilder();
                                }
                                this.payload = input.readMessage(TeamQueue.parser(), extensionRegistry);
                                if (subBuilder3 != null) {
                                    subBuilder3.mergeFrom((TeamQueue) this.payload);
                                    this.payload = subBuilder3.buildPartial();
                                }
                                this.caseNumber = 3;
                            } else if (tag == 34) {
                                TeamRemove.Builder subBuilder4 = null;
                                if (this.caseNumber == 4) {
                                    subBuilder4 = ((TeamRemove) this.payload).toBuilder();
                                }
                                this.payload = input.readMessage(TeamRemove.parser(), extensionRegistry);
                                if (subBuilder4 != null) {
                                    subBuilder4.mergeFrom((TeamRemove) this.payload);
                                    this.payload = subBuilder4.buildPartial();
                                }
                                this.caseNumber = 4;
                            } else if (tag == 42) {
                                TeamSync.Builder subBuilder5 = null;
                                if (this.caseNumber == 5) {
                                    subBuilder5 = ((TeamSync) this.payload).toBuilder();
                                }
                                this.payload = input.readMessage(TeamSync.parser(), extensionRegistry);
                                if (subBuilder5 != null) {
                                    subBuilder5.mergeFrom((TeamSync) this.payload);
                                    this.payload = subBuilder5.buildPartial();
                                }
                                this.caseNumber = 5;
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors surface as a RuntimeException around an
                        // InvalidProtocolBufferException that carries this partly parsed request.
                        // Other IOExceptions are converted into that type first, keeping their
                        // message text.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // falls through: parsing returns the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the class, with the volatile PARSER field, builds a
                // single parser from DEFAULT_INSTANCE however many threads ask at once.
                if (PARSER == null) {
                    synchronized (TeamRequest.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Mutable front end for building a request. Each setter calls copyOnWrite before touching
     * instance, so that messages already built from this builder, and the shared default it starts
     * from, are not altered.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<TeamRequest, Builder> implements
            TeamInfoOrBuilder {
        private Builder() {
            super(TeamRequest.DEFAULT_INSTANCE);
        }

        public Builder setCreate(TeamCreate.Builder builderForValue) {
            copyOnWrite();
            instance.setCreate(builderForValue);
            return this;
        }

        public Builder setJoin(TeamJoin.Builder builderForValue) {
            copyOnWrite();
            instance.setJoin(builderForValue);
            return this;
        }

        public Builder setQueue(TeamQueue.Builder builderForValue) {
            copyOnWrite();
            instance.setQueue(builderForValue);
            return this;
        }

        public Builder setRemove(TeamRemove.Builder builderForValue) {
            copyOnWrite();
            instance.setRemove(builderForValue);
            return this;
        }

        /**
         * Passing null throws NullPointerException from the private setSync.
         */
        public Builder setSync(TeamSync value) {
            copyOnWrite();
            instance.setSync(value);
            return this;
        }
    }

    /**
     * Starts every builder from the empty default request, so a request built with no setter has
     * OPERATE_NOT_SET and serializes to zero bytes.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    static {
        // Created and frozen at class load so that newBuilder, Builder and GET_PARSER always find
        // a non-null, immutable default.
        TeamRequest defaultInstance = new TeamRequest();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }
}
