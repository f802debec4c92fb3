/*
 * Reports the state of a team operation as one of three sub-messages (TeamGoing under field 1,
 * TeamDone under field 2 or TeamError under field 3) or none, held in one payload slot keyed by
 * caseNumber. The getters return the payload only for its own case and an empty default otherwise.
 * The protobuf-lite runtime serializes it through writeTo and getSerializedSize, and drives
 * creation, merging, parsing and the shared default and parser through dynamicMethod. Within this
 * class, the case is set only by parsing or by a merge visit.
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

public final class TeamResponse extends GeneratedMessageLite<TeamResponse, TeamResponse.Builder> implements
        TeamStateOrBuilder {
    /**
     * 0 means no state; 1, 2 and 3 match StateCase and the wire field numbers.
     */
    private int caseNumber = 0;
    private Object payload;
    private static final TeamResponse DEFAULT_INSTANCE;
    private static volatile Parser<TeamResponse> PARSER;

    private TeamResponse() {}

    public enum StateCase implements Internal.EnumLite {
        GOING(1),
        DONE(2),
        ERR(3),
        STATE_NOT_SET(0);

        private final int value;

        private StateCase(int value2) {
            this.value = value2;
        }

        @Deprecated
        public static StateCase valueOf(int value2) {
            return forNumber(value2);
        }

        /**
         * Returns null for any number other than 0 to 3, e.g. forNumber(-1). getStateCase never
         * gets such a number, as caseNumber only takes those values.
         */
        public static StateCase forNumber(int value2) {
            StateCase stateCase = null;
            if (value2 == 0) {
                stateCase = STATE_NOT_SET;
            } else if (value2 == 1) {
                stateCase = GOING;
            } else if (value2 == 2) {
                stateCase = DONE;
            } else if (value2 != 3) {
                return null;
            } else {
                stateCase = ERR;
            }
            return stateCase;
        }

        public int getNumber() {
            return this.value;
        }
    }

    public StateCase getStateCase() {
        return StateCase.forNumber(this.caseNumber);
    }

    /**
     * Yields the stored TeamGoing only in case 1. In cases 2, 3 or unset it returns TeamGoing's
     * empty default rather than null, so an empty result alone does not prove the state is GOING.
     */
    public TeamGoing getGoing() {
        if (this.caseNumber == 1) {
            return (TeamGoing) this.payload;
        }
        return TeamGoing.getDefaultInstance();
    }

    public TeamDone getDone() {
        if (this.caseNumber == 2) {
            return (TeamDone) this.payload;
        }
        return TeamDone.getDefaultInstance();
    }

    /**
     * Likewise, a response in state DONE returns an empty default TeamError here, not the done
     * payload.
     */
    public TeamError getErr() {
        if (this.caseNumber == 3) {
            return (TeamError) this.payload;
        }
        return TeamError.getDefaultInstance();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Emits just the active field; an unset response writes zero bytes.
        if (this.caseNumber == 1) {
            output.writeMessage(1, (TeamGoing) this.payload);
        }
        if (this.caseNumber == 2) {
            output.writeMessage(2, (TeamDone) this.payload);
        }
        if (this.caseNumber == 3) {
            output.writeMessage(3, (TeamError) this.payload);
        }
    }

    @Override
    public int getSerializedSize() {
        // The size is memoized after the first computation, with -1 meaning not yet computed.
        // Example: a TeamDone encoding to 10 bytes gives 1 tag byte + 1 length byte + 10 = 12.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.caseNumber == 1) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, (TeamGoing) this.payload);
        }
        if (this.caseNumber == 2) {
            size2 += CodedOutputStream.computeMessageSize(2, (TeamDone) this.payload);
        }
        if (this.caseNumber == 3) {
            size2 += CodedOutputStream.computeMessageSize(3, (TeamError) this.payload);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static TeamResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TeamResponse();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TeamResponse other = (TeamResponse) arg1;
                // The visitor is told whether this response already has the same state as other.
                // With a match the two payloads can be combined; otherwise other's payload is
                // taken.
                switch (other.getStateCase()) {
                    case GOING:
                        this.payload = visitor.visitOneofMessage(this.caseNumber == 1, this.payload, other.payload);
                        break;
                    case DONE:
                        this.payload = visitor.visitOneofMessage(this.caseNumber == 2, this.payload, other.payload);
                        break;
                    case ERR:
                        this.payload = visitor.visitOneofMessage(this.caseNumber == 3, this.payload, other.payload);
                        break;
                    case STATE_NOT_SET:
                        visitor.visitOneofNotSet(this.caseNumber != 0);
                        break;
                }
                // Merging copies other's case only when it is set, so merging an unset response
                // leaves this one's state alone.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE && other.caseNumber != 0) {
                    this.caseNumber = other.caseNumber;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Tags 10, 18 and 26 are fields 1, 2 and 3 as length-delimited messages. Repeating
                // the current field merges the new message into the old one, while a different
                // field replaces it; e.g. reading GOING then ERR leaves only the error. Tag 0 or a
                // false skipField ends the loop.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                TeamGoing.Builder subBuilder = null;
                                if (this.caseNumber == 1) {
                                    subBuilder = ((TeamGoing) this.payload).toBuilder();
                                }
                                this.payload = input.readMessage(TeamGoing.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((TeamGoing) this.payload);
                                    this.payload = subBuilder.buildPartial();
                                }
                                this.caseNumber = 1;
                            } else if (tag == 18) {
                                TeamDone.Builder subBuilder2 = null;
                                if (this.caseNumber == 2) {
                                    subBuilder2 = ((TeamDone) this.payload).toBuilder();
                                }
                                this.payload = input.readMessage(TeamDone.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom((TeamDone) this.payload);
                                    this.payload = subBuilder2.buildPartial();
                                }
                                this.caseNumber = 2;
                            } else if (tag == 26) {
                                TeamError.Builder subBuilder3 = null;
                                if (this.caseNumber == 3) {
                                    subBuilder3 = ((TeamError) this.payload).toBuilder();
                                }
                                this.payload = input.readMessage(TeamError.parser(), extensionRegistry);
                                if (subBuilder3 != null) {
                                    subBuilder3.mergeFrom((TeamError) this.payload);
                                    this.payload = subBuilder3.buildPartial();
                                }
                                this.caseNumber = 3;
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures are rethrown as a RuntimeException holding an
                        // InvalidProtocolBufferException with this partial response attached.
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
                // Double-checked creation of the one shared parser; the volatile field makes the
                // finished parser visible to all threads.
                if (PARSER == null) {
                    synchronized (TeamResponse.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<TeamResponse, Builder> implements
            TeamStateOrBuilder {
        private Builder() {
            super(TeamResponse.DEFAULT_INSTANCE);
        }
    }

    static {
        // Built and made immutable once at class load, before the Builder constructor or
        // GET_PARSER can need it.
        TeamResponse defaultInstance = new TeamResponse();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }
}
