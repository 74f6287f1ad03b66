/*
 * Shows a GameView full screen and ties its loop thread to the lifecycle: each resume sets running
 * and starts a fresh thread, and each pause clears running and waits for it to end.
 */
package com.evnoto.king.shark;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.core.game.GameView;

public class GameActivity extends AppCompatActivity {
    public GameView gameView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameView = new GameView(this);
        setContentView(gameView);
    }

    @Override
    public void onResume() {
        super.onResume();
        gameView.running = true;
        // A Thread can only be started once, so each resume needs a new one.
        gameView.gameThread = new Thread(gameView);
        gameView.gameThread.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        gameView.running = false;
        try {
            gameView.gameThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
