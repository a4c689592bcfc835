/*
 * Shows a loading screen while the menu canvas is built on first start, then shows the menu. Each
 * call to StartGameScreen calls endTimer on any previous GameCanvas and replaces it with a new
 * one. StartMenuScreen always returns to the single menu canvas.
 */
package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet
{

    // application id handed to the ad library
    public static String App_ID = "JungleSafari";

    MenuCanvas menuCanvas;
    GameCanvas gameCanvas;

    public void startApp()
    {
        // The menu canvas is null only on the first start, so a later startApp call reuses the
        // existing menu and skips the loading screen.
        if (menuCanvas == null)
        {
            Display.getDisplay(this).setCurrent(new LoadingCanvas());
            menuCanvas = new MenuCanvas(this);
        }
        Display.getDisplay(this).setCurrent(menuCanvas);
    }

    public void pauseApp()
    {
    }

    public void destroyApp(boolean unconditional)
    {
    }

    void StartGameScreen()
    {
        if (gameCanvas != null)
        {
            gameCanvas.endTimer();
        }
        gameCanvas = new GameCanvas(this);
        gameCanvas.SetIninitalValues();
        Display.getDisplay(this).setCurrent(gameCanvas);
    }

    void StartMenuScreen()
    {
        Display.getDisplay(this).setCurrent(menuCanvas);
    }
}
