package app.game;

/**
 * Posted by GameView.set_action_type2 to run Refresher.refresh on the main thread.
 */
public final class RefreshRunnable implements Runnable {
    @Override
    public void run() {
        Refresher.refresh();
    }
};
