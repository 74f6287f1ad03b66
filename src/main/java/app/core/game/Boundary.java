/*
 * Holds one vertical margin that GameView adds to the screen height when deciding a falling item
 * has left the view.
 */
package app.core.game;

public class Boundary {

    public int offset;
}
