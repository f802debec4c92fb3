/*
 * Protobuf enum for the kind of team, mapping wire numbers 0, 1 and 2 to NONE, PUBLIC and PRIVATE.
 */
package com.lanlalin.team.teammgr;

import com.google.protobuf.Internal;

public enum TeamType implements Internal.EnumLite {
    NONE(0),
    PUBLIC(1),
    PRIVATE(2),
    /**
     * UNRECOGNIZED carries -1, which forNumber maps to null, so it is never returned for a wire
     * number.
     */
    UNRECOGNIZED(-1);

    public static final int NONE_VALUE = 0;
    public static final int PRIVATE_VALUE = 2;
    public static final int PUBLIC_VALUE = 1;
    /**
     * Lookup exposed through internalGetValueMap; it defers to forNumber, so it also yields null
     * for unknown numbers.
     */
    private static final Internal.EnumLiteMap<TeamType> internalValueMap = new Internal.EnumLiteMap<TeamType>() {
        @Override
        public TeamType findValueByNumber(int i) {
            return TeamType.forNumber(i);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    @Deprecated
    public static TeamType valueOf(int value2) {
        return forNumber(value2);
    }

    /**
     * Returns null for any number other than 0, 1 or 2, e.g. forNumber(3) or forNumber(-1).
     */
    public static TeamType forNumber(int value2) {
        if (value2 == 0) {
            return NONE;
        }
        if (value2 == 1) {
            return PUBLIC;
        }
        if (value2 != 2) {
            return null;
        }
        return PRIVATE;
    }

    public static Internal.EnumLiteMap<TeamType> internalGetValueMap() {
        return internalValueMap;
    }

    private TeamType(int value2) {
        this.value = value2;
    }
}
