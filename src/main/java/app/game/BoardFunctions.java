package app.game;

/** The shared game state under the name the army set-up uses; every member is BoardState's. */
public class BoardFunctions extends BoardState {
}
