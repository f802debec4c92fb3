/*
 * Holds two int states, both starting at 1, in one shared instance that getInstance returns. The
 * nested holder class creates that instance when the class is first loaded, which happens on the
 * first getInstance call.
 */
package com.lanlalin.blockymods.entity;

public class ConversationClickStateHolder {
    private int state;
    private int gourpIconState;

    private ConversationClickStateHolder() {
        state = 1;
        gourpIconState = 1;
    }

    public static ConversationClickStateHolder getInstance() {
        return StaticSingletonHolder.stateHolder;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getGourpIconState() {
        return gourpIconState;
    }

    public void setGourpIconState(int gourpIconState) {
        this.gourpIconState = gourpIconState;
    }

    private static class StaticSingletonHolder{
        private static final ConversationClickStateHolder stateHolder = new ConversationClickStateHolder();
    }
}
