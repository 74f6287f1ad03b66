/*
 * Declares only an empty constructor. GameView creates one instance and uses nothing from it.
 */
package app.core.game;

public class Spawner {

    public Spawner(){

    }

}
