package app.game;

/** The shared game state under the name most of the code uses; every member is BoardState's. */
public class GameState extends BoardState {
}
