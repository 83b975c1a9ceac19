package app.game;

/**
 * Runnable that calls Refresher.refresh, ignoring its GameFlags constructor argument.
 */
public class ProcessRunnable implements Runnable {
    
    public ProcessRunnable(GameFlags This) {
    }
    @Override
    public void run() {
        Refresher.refresh();
    }
};
