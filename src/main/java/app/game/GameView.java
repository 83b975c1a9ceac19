/*
 * Hosts an OpenGL ES 2 surface whose renderer is a GameFlags instance, and turns finger lifts into
 * pending actions for that renderer. Game code pushes its handler and task Runnables into
 * GameFlags statics through applyState, and switches input mode through set_action_type2. Touches
 * are dropped while any of four activity flags is 1. Otherwise the lift position is stored, and in
 * accepted modes a frame is requested to act on it.
 */
package app.game;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.EvteRia.EvteRiaActivity;

public class GameView extends GLSurfaceView {
    /**
     * Static, so it always refers to the renderer of the most recently constructed view.
     */
    public static GameFlags renderer;
    /**
     * Copies every argument into the matching GameFlags static, replacing earlier values, nulls
     * included.
     */
    public static void applyState(
    Byte newPendingAction,
    short newTouchX,
    short newTouchY,
    Handler newUIHandler,
    Runnable newRenderTask,
    Runnable newAfterRenderTask,
    Runnable newUndoTask,
    Runnable newHintTask,
    Runnable newMenuTask,
    Runnable newResetTask,
    Runnable newPauseTask,
    Runnable newEndTurnTask,
    Runnable newSoundTask,
    Runnable newHelpTask,
    Runnable newIdleTask,
    Runnable newClearTask,
    Runnable newMoveTask,
    Runnable newExchangeTask,
    Runnable newReinforceTask,
    Runnable newSaveTask,
    Runnable newLoadTask,
    Runnable newSettleTask) {
        GameFlags.pendingAction = newPendingAction;
        GameFlags.touchX = newTouchX;
        GameFlags.touchY = newTouchY;
        GameFlags.uiHandler = newUIHandler;
        GameFlags.renderTask = newRenderTask;
        GameFlags.afterRenderTask = newAfterRenderTask;
        GameFlags.undoTask = newUndoTask;
        GameFlags.hintTask = newHintTask;
        GameFlags.menuTask = newMenuTask;
        GameFlags.resetTask = newResetTask;
        GameFlags.pauseTask = newPauseTask;
        GameFlags.endTurnTask = newEndTurnTask;
        // PickupReceiver posts pickupRunnable for the "which piece picks up" dialog, the one
        // handed over as newEndTurnTask.
        GameFlags.pickupRunnable = newEndTurnTask;
        GameFlags.soundTask = newSoundTask;
        GameFlags.helpTask = newHelpTask;
        GameFlags.idleTask = newIdleTask;
        GameFlags.clearTask = newClearTask;
        GameFlags.moveTask = newMoveTask;
        GameFlags.exchangeTask = newExchangeTask;
        GameFlags.reinforceTask = newReinforceTask;
        GameFlags.saveTask = newSaveTask;
        GameFlags.loadTask = newLoadTask;
        GameFlags.settleTask = newSettleTask;
    }
    /**
     * The refresh is posted to the main looper, so it runs later on the UI thread whichever thread
     * calls this.
     */
    public static void set_action_type2(Byte newInputMode) {
        GameFlags.inputMode = newInputMode;
        Handler refreshHandler = new Handler(Looper.getMainLooper());
        refreshHandler.post(
        new RefreshRunnable());
    }
    public GameView(Context context) {
        super(context);
        setEGLContextClientVersion(2);
        renderer = new GameFlags();
        setRenderer(renderer);
        // Frames are drawn only when requestRender is called, as onTouchEvent does after a tap.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x;
        int y;
        // Each blocking flag swallows the event before any position or action is stored.
        if (EvteRiaActivity.touchBlocked == 1) {
            return true;
        }
        if (EvteRiaActivity.inputBlocked == 1) {
            return true;
        }
        if (EvteRiaActivity.viewBlocked == 1) {
            return true;
        }
        if (EvteRiaActivity.screenBlocked == 1) {
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            // The action is exactly ACTION_UP (1) here, so its pointer index bits are zero, giving
            // index 0: (1 & 0xff00) >> 8 = 0.
            int index = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            x = (int) event.getX(index);
            y = (int) event.getY(index);
            GameFlags.touchX = (short) x;
            GameFlags.touchY = (short) y;
            // Outside input modes 0 and 1, the position is stored but no action or redraw is
            // requested; in the editor (renderer state 9) every action code (9 to 18) takes a
            // square, so a tap is taken there too.
            if (GameFlags.inputMode == 0 || GameFlags.inputMode == 1 || GameFlags.renderState == 9) {
                GameFlags.pendingAction = 1;
                requestRender();
                // requestRender only schedules a frame on the GL thread, so pendingAction is set
                // before the call for the renderer to see.
                GameFlags.dirty = false;
            }
            return true;
        }
        // Returning true for every event, ACTION_DOWN included, keeps Android sending the rest of
        // the gesture, so ACTION_UP arrives.
        return true;
    }
}
