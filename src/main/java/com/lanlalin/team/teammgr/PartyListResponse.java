/*
 * Holds one of three alternative sub-messages for a party list reply (a TeamMemberBatch under
 * field 1, a TeamMemberList under field 2 or a PartyRemoves under field 3) in a single payload
 * slot tagged by caseNumber. The protobuf-lite runtime drives it through dynamicMethod. It asks
 * for new instances, builders, the shared parser and the immutable default, visits two instances
 * to merge them, and feeds wire bytes to MERGE_FROM_STREAM. writeTo and getSerializedSize emit at
 * most the one field that caseNumber selects. Every accessor reads caseNumber first, so payload
 * and caseNumber must always change together.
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

public final class PartyListResponse extends
        GeneratedMessageLite<PartyListResponse, PartyListResponse.Builder> implements
        PartyListResponseOrBuilder {
    /**
     * Names the field the payload holds: 0 for none, otherwise 1, 2 or 3, matching the DataCase
     * numbers and the field numbers on the wire. Only the stream parser and the merge visit ever
     * change it.
     */
    private int caseNumber = 0;
    /**
     * Shared slot for whichever sub-message caseNumber names; its runtime type must match that
     * case, or the casts in writeTo and the getters throw ClassCastException.
     */
    private Object payload;
    private static final PartyListResponse DEFAULT_INSTANCE;
    /**
     * Created lazily in GET_PARSER. It is volatile so the double-checked lock there publishes a
     * fully built parser to other threads.
     */
    private static volatile Parser<PartyListResponse> PARSER;

    private PartyListResponse() {}

    /**
     * Maps caseNumber to a named alternative; DATA_NOT_SET stands for 0, the state of a fresh or
     * default message.
     */
    public enum DataCase implements Internal.EnumLite {
        PARTIES(1),
        UPDATES(2),
        REMOVES(3),
        DATA_NOT_SET(0);

        private final int value;

        private DataCase(int value2) {
            this.value = value2;
        }

        @Deprecated
        public static DataCase valueOf(int value2) {
            return forNumber(value2);
        }

        /**
         * Returns null for any number outside 0 to 3, e.g. forNumber(4) is null. getDataCase never
         * sees such a number, because caseNumber is only ever set to 0..3.
         */
        public static DataCase forNumber(int value2) {
            DataCase dataCase = null;
            if (value2 == 0) {
                dataCase = DATA_NOT_SET;
            } else if (value2 == 1) {
                dataCase = PARTIES;
            } else if (value2 == 2) {
                dataCase = UPDATES;
            } else if (value2 != 3) {
                return null;
            } else {
                dataCase = REMOVES;
            }
            return dataCase;
        }

        public int getNumber() {
            return this.value;
        }
    }

    public DataCase getDataCase() {
        return DataCase.forNumber(this.caseNumber);
    }

    /**
     * Returns the stored batch only when the case is PARTIES. With any other case, including
     * DATA_NOT_SET, it hands back the empty default batch, never null, so callers check
     * getDataCase to tell an empty batch from an absent one.
     */
    public TeamMemberBatch getParties() {
        if (this.caseNumber == 1) {
            return (TeamMemberBatch) this.payload;
        }
        return TeamMemberBatch.getDefaultInstance();
    }

    public TeamMemberList getUpdates() {
        if (this.caseNumber == 2) {
            return (TeamMemberList) this.payload;
        }
        return TeamMemberList.getDefaultInstance();
    }

    public PartyRemoves getRemoves() {
        if (this.caseNumber == 3) {
            return (PartyRemoves) this.payload;
        }
        return PartyRemoves.getDefaultInstance();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes at most one field, since caseNumber holds one value. With DATA_NOT_SET nothing is
        // written and the message encodes as zero bytes.
        if (this.caseNumber == 1) {
            output.writeMessage(1, (TeamMemberBatch) this.payload);
        }
        if (this.caseNumber == 2) {
            output.writeMessage(2, (TeamMemberList) this.payload);
        }
        if (this.caseNumber == 3) {
            output.writeMessage(3, (PartyRemoves) this.payload);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first call; after that the cached value is
        // returned without recounting.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // Only one branch can match. Worked size: a batch whose own encoding is 5 bytes costs 1
        // tag byte (field 1, length-delimited) plus 1 length byte plus 5, giving 7.
        if (this.caseNumber == 1) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, (TeamMemberBatch) this.payload);
        }
        if (this.caseNumber == 2) {
            size2 += CodedOutputStream.computeMessageSize(2, (TeamMemberList) this.payload);
        }
        if (this.caseNumber == 3) {
            size2 += CodedOutputStream.computeMessageSize(3, (PartyRemoves) this.payload);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static PartyListResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PartyListResponse();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // VISIT merges or compares this message with other, depending on the visitor. The
                // switch follows other's case, and visitOneofMessage is told whether this instance
                // already holds that same case, so the visitor can combine the two payloads or
                // take other's alone.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PartyListResponse other = (PartyListResponse) arg1;
                switch (other.getDataCase()) {
                    case PARTIES:
                        this.payload = visitor.visitOneofMessage(this.caseNumber == 1, this.payload, other.payload);
                        break;
                    case UPDATES:
                        this.payload = visitor.visitOneofMessage(this.caseNumber == 2, this.payload, other.payload);
                        break;
                    case REMOVES:
                        this.payload = visitor.visitOneofMessage(this.caseNumber == 3, this.payload, other.payload);
                        break;
                    case DATA_NOT_SET:
                        visitor.visitOneofNotSet(this.caseNumber != 0);
                        break;
                }
                // Only a merge copies the case number across, and only when other has a case set;
                // merging an unset message leaves this one's case and payload unchanged.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE && other.caseNumber != 0) {
                    this.caseNumber = other.caseNumber;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tag after tag until readTag returns 0 at end of input or skipField reports
                // an end-group tag. Each tag is (field number << 3) | wire type 2, so 10, 18 and
                // 26 are fields 1, 2 and 3.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                TeamMemberBatch.Builder subBuilder = null;
                                // A second occurrence of the same field merges into the payload
                                // already held: the old value becomes a builder and the new one is
                                // merged on top. A field of a different case replaces the payload,
                                // e.g. bytes 0A 00 1A 00 end with case 3 and an empty
                                // PartyRemoves.
                                if (this.caseNumber == 1) {
                                    subBuilder = ((TeamMemberBatch) this.payload).toBuilder();
                                }
                                this.payload = input.readMessage(TeamMemberBatch.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((TeamMemberBatch) this.payload);
                                    this.payload = subBuilder.buildPartial();
                                }
                                this.caseNumber = 1;
                            } else if (tag == 18) {
                                TeamMemberList.Builder subBuilder2 = null;
                                if (this.caseNumber == 2) {
                                    subBuilder2 = ((TeamMemberList) this.payload).toBuilder();
                                }
                                this.payload = input.readMessage(TeamMemberList.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom((TeamMemberList) this.payload);
                                    this.payload = subBuilder2.buildPartial();
                                }
                                this.caseNumber = 2;
                            } else if (tag == 26) {
                                PartyRemoves.Builder subBuilder3 = null;
                                if (this.caseNumber == 3) {
                                    subBuilder3 = ((PartyRemoves) this.payload).toBuilder();
                                }
                                this.payload = input.readMessage(PartyRemoves.parser(), extensionRegistry);
                                if (subBuilder3 != null) {
                                    subBuilder3.mergeFrom((PartyRemoves) this.payload);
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
                        // A parse failure leaves the loop as a RuntimeException wrapping an
                        // InvalidProtocolBufferException that carries this partly filled message;
                        // plain I/O errors are first converted to that exception type.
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
                // Double-checked locking: the unlocked test skips the lock once the parser exists,
                // and the second test inside the lock stops two threads from each building one.
                if (PARSER == null) {
                    synchronized (PartyListResponse.class) {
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
     * Adds no setters of its own and starts from the immutable default instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PartyListResponse, Builder> implements
            PartyListResponseOrBuilder {
        private Builder() {
            super(PartyListResponse.DEFAULT_INSTANCE);
        }
    }

    static {
        // The default instance is built once at class load, before any Builder or parser can
        // reference it, and frozen so the shared empty message cannot be changed.
        PartyListResponse defaultInstance = new PartyListResponse();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }
}
