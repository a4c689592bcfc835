/*
 * Exercises the game screen through its key, pointer and size callbacks and its static fields,
 * each time after reaching it from the shared menu. beginAlone empties the play field so that only
 * what a test moves onto the player's spot (variedx, variedy) can touch the player. endByInsects
 * holds insects there until the game ends. Many checks read statics of GameCanvas, so values such
 * as score and MAXscore last across games and tests unless a new game resets them.
 */
package MelnoVio;

import static MelnoVio.StartedMidlet.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

public class GameCanvasTest
{

    GameCanvas game;

    @Before
    public void startGameFromMenu() throws Exception
    {
        start();
        // A game left on screen by an earlier test is closed with the right soft key first, so
        // every test begins from a fresh game.
        if (current() instanceof GameCanvas)
        {
            ((GameCanvas) current()).keyPressed(Constants.RIGHT_SOFT_KEY);
            waitFor(() -> current() == menu);
        }
        // Menu state is static and shared between tests, so the main screen and entry 1 are forced
        // before OK starts the game.
        MenuCanvas.Currentscreen = MenuCanvas.MScreen;
        menu.selectedMenu = 1;
        menu.keyPressed(Constants.OK_KEY);
        waitFor(() -> current() instanceof GameCanvas);
        game = (GameCanvas) current();
    }

    // begins play with every insect and power-up far above the screen
    void beginAlone()
    {
        // OK begins play. Every insect and power-up is then moved far above the screen so that
        // nothing collides before a test places it.
        game.keyPressed(Constants.OK_KEY);
        for (int i = 0; i < game.insects.length; i++)
        {
            game.insects[i].y = -10000;
        }
        for (int i = 0; i < game.power.length; i++)
        {
            game.power[i].y = -10000;
        }
    }

    void endByInsects() throws Exception
    {
        // Insects are put back on the player on each poll because the running game keeps moving
        // them. Only the first increaseingInsects of them are placed.
        waitFor(() -> {
            for (int i = 0; i < GameCanvas.increaseingInsects; i++)
            {
                game.insects[i].x = GameCanvas.variedx;
                game.insects[i].y = GameCanvas.variedy;
            }
            return game.gameOver;
        });
    }

    @Test
    public void playMovesBetweenPolesAndPausesOnTheBanners() throws Exception
    {
        assertFalse(GameCanvas.beginGame);
        // A tap in the middle of the screen is expected to both begin and run play.
        game.pointerPressed(120, 200);
        assertTrue(GameCanvas.beginGame && GameCanvas.playing);
        game.keyPressed(Canvas.KEY_NUM6);
        game.keyPressed(Constants.RIGHT_KEY);
        // Key 6 and Right together reach index 4. From there, key 4, Left and a tap just inside
        // the left control are expected to reach index 1.
        assertEquals(4, game.index);
        game.keyPressed(Canvas.KEY_NUM4);
        game.keyPressed(Constants.LEFT_KEY);
        game.pointerPressed(GameCanvas.controlX1 + 1, GameCanvas.controlY + 1);
        assertEquals(1, game.index);
        int y = game.insects[0].y;
        // Waiting for the first insect to move shows the game loop is running before the pause is
        // tested.
        waitFor(() -> game.insects[0].y != y);
        // Up pauses play, and the 300 ms sleep then shows the insect stays where it was. Down and
        // OK resume play.
        game.keyPressed(Constants.UP_KEY);
        assertFalse(GameCanvas.playing);
        int paused = game.insects[0].y;
        Thread.sleep(300);
        assertEquals(paused, game.insects[0].y);
        game.keyPressed(Constants.DOWN_KEY);
        game.keyPressed(Constants.OK_KEY);
        assertTrue(GameCanvas.playing);
    }

    @Test
    public void tappingABannerInTheGameOpensItsOwnLink() throws Exception
    {
        // Each banner gets its own link so every tap can be matched to one URL. On the
        // 400-pixel-high screen, y 390 hits the lower banner and y 10 the upper one.
        GameCanvas.addURL = "http://top.example/";
        GameCanvas.addURL1 = "http://bottom.example/";
        game.pointerPressed(100, 390);
        waitForRequest("http://bottom.example/");
        game.pointerPressed(100, 10);
        waitForRequest("http://top.example/");
    }

    @Test
    public void insectsOnThePlayerDrainLifeAndEndTheGame() throws Exception
    {
        beginAlone();
        endByInsects();
        // When the game ends, count, the life left, is expected to be zero or below.
        assertTrue(game.count <= 0);
    }

    @Test
    public void powerUpAddsScoreAndLifeThenGoesAboveTheScreen() throws Exception
    {
        beginAlone();
        Power power = game.power[0];
        power.x = GameCanvas.variedx;
        power.y = GameCanvas.variedy;
        // The first catch raises the score from 0 to 10, leaves count at MaxLife and sends the
        // power-up above the screen.
        waitFor(() -> game.scoreGain);
        assertEquals(10, GameCanvas.score);
        assertEquals(game.MaxLife, game.count);
        assertTrue(power.y < 0);
        // With life lowered by 20, the second catch should lift it to MaxLife - 10 and the score
        // to 20.
        game.count = game.MaxLife - 20;
        power.x = GameCanvas.variedx;
        power.y = GameCanvas.variedy;
        waitFor(() -> GameCanvas.score == 20);
        assertTrue(game.lifeGain);
        assertEquals(game.MaxLife - 10, game.count);
    }

    // puts the first power-up on the player until the score has risen by one catch or the level is cleared
    void takePowerUp() throws Exception
    {
        int score = GameCanvas.score;
        // The power-up is placed on the player again on each poll, because after a catch it leaves
        // the player's spot.
        waitFor(() -> {
            if (GameCanvas.score > score || game.levelCleared)
            {
                return true;
            }
            game.power[0].x = GameCanvas.variedx;
            game.power[0].y = GameCanvas.variedy;
            return false;
        });
    }

    @Test
    public void everyGameClearsItsFirstLevelAtScore1000AndBringsTheSecondLevel() throws Exception
    {
        beginAlone();
        // Three catches and a loss in a first game come before the real check. The next game must
        // still clear its first level at exactly 1000.
        for (int i = 0; i < 3; i++)
        {
            takePowerUp();
        }
        endByInsects();
        startGameFromMenu();
        beginAlone();
        // Catches are taken one at a time until levelCleared. The score must stop exactly at 1000,
        // which at 10 per catch is 100 catches.
        while (!game.levelCleared)
        {
            takePowerUp();
        }
        assertEquals(1000, GameCanvas.score);
        // The second level should bring 2 power-ups and 5 insects. Its speeds are 400 times a
        // factor, cut to int: 7.536 gives 7 and 12.336 gives 12.
        waitFor(() -> GameCanvas.increasingPower == 2);
        assertEquals(5, GameCanvas.increaseingInsects);
        assertEquals((int) (400 * .01884), GameCanvas.insectSpeed);
        assertEquals((int) (400 * .03084), GameCanvas.powerSpeed);
    }

    @Test
    public void highScoreOutlivesALowerGame() throws Exception
    {
        beginAlone();
        // A score of 5000 set by hand should become MAXscore once the game ends.
        GameCanvas.score = 5000;
        endByInsects();
        waitFor(() -> GameCanvas.MAXscore == 5000);
        startGameFromMenu();
        beginAlone();
        endByInsects();
        // MAXscore is set to -1 so that waiting for 5000 shows the game writing the high score
        // back after a game with score 0. The HighScore record should hold it as text.
        GameCanvas.MAXscore = -1;
        waitFor(() -> GameCanvas.MAXscore == 5000);
        assertEquals(0, GameCanvas.score);
        assertEquals("5000", rms_counter.Get("HighScore"));
    }

    @Test
    public void backReturnsToTheMenuAndStartBeginsAFreshGame() throws Exception
    {
        game.keyPressed(Constants.OK_KEY);
        // A nonzero score before leaving lets the next game show that it starts at 0 and has not
        // yet begun.
        GameCanvas.score = 30;
        game.keyPressed(Constants.RIGHT_SOFT_KEY);
        waitFor(() -> current() == menu);
        menu.keyPressed(Constants.OK_KEY);
        waitFor(() -> current() instanceof GameCanvas && current() != game);
        game = (GameCanvas) current();
        assertEquals(0, GameCanvas.score);
        assertFalse(GameCanvas.beginGame);
        // A tap at the bottom-right corner is expected to return to the menu, as the right soft
        // key does.
        game.pointerPressed(239, 399);
        waitFor(() -> current() == menu);
    }

    @Test
    public void otherScreenSizeStopsMenuAndGameUntilItIsBack()
    {
        // At the landscape size 400x240 the menu ignores keys, so Down leaves entry 1 selected.
        // Keys work again once the size is back to 240x400.
        menu.sizeChanged(400, 240);
        menu.keyPressed(Constants.DOWN_KEY);
        assertEquals(1, menu.selectedMenu);
        menu.sizeChanged(240, 400);
        menu.keyPressed(Constants.DOWN_KEY);
        assertEquals(2, menu.selectedMenu);
        game.keyPressed(Constants.OK_KEY);
        // The game stops playing at the other size, and OK cannot restart it until the size is
        // 240x400 again.
        game.sizeChanged(400, 240);
        assertFalse(GameCanvas.playing);
        game.keyPressed(Constants.OK_KEY);
        assertFalse(GameCanvas.playing);
        game.sizeChanged(240, 400);
        game.keyPressed(Constants.OK_KEY);
        assertTrue(GameCanvas.playing);
    }
}
