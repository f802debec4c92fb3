package com.lanlalin.blockmango;

/**
 * Plain stand-in for the game engine's Java bridge (the native engine is not rebuilt): it keeps the
 * game screen as the listener the engine would call back; the stand-in view calls onGameExit when
 * the game is told to exit.
 */
public final class EchoesHelper {

    public interface EchoesHelperListener {
        void onGameExit();

        void onNextGame();

        void onCloseGame(int tag);

        void onLoadMapComplete();

        void onEngine2GetServerInfo();

        void onLoadingTips(String tips, boolean showInDialog);

        void onAppActionTrigger(int action);

        void onExpResult(int status, int expTypeMask, int fragmentPiece, int basicScore, int killedCnt, int totalExp, int lastExp);

        void onWatchAd(int ads);
    }

    private static EchoesHelperListener listener;

    private EchoesHelper() {
    }

    public static void init(EchoesHelperListener helperListener) {
        listener = helperListener;
    }

    static EchoesHelperListener getListener() {
        return listener;
    }
}
