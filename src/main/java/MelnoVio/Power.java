/*
 * Drives one falling power-up item. It loads a five-frame sprite sized to the screen and starts
 * above the screen over one of three pole positions read from GameCanvas. Each moveDown call moves
 * it down by GameCanvas.powerSpeed, but only while the game has begun and is playing. Once it
 * reaches the bottom it respawns above a random pole. paint draws the frame chosen by the public
 * frame field at x, y.
 */
package MelnoVio;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Power {

    public int screenH = Constants.CANVAS_HEIGHT;
    public int screenW = Constants.CANVAS_WIDTH;
    public int color;
    public int x, y1, y2, y, x1;
    public int setx, sety;
    int PowerType, setInects;
    int AddHeight = 0;
    int direction, setdirection;
    Image power = null;
    public Sprite power_Sprite;
    public boolean load = false;
    public boolean left = false;
    public boolean right = false;
    public boolean up = false;
    public boolean down = false;
    public boolean direction1up = false;
    public boolean direction1down = false;
    public boolean direction1right = false;
    public boolean direction1left = false;
    public boolean lefton = false;
    public boolean righton = false;
    public boolean downon = false;
    public boolean upon = false;
    public int frame = 0;
    int Tempx, Tempy,
    MaxCol_man1 = 5,
    MaxRow_man1 = 1;

    Power() {
        // random's upper bound is exclusive, so the type is 0 to 4.
        PowerType = random(0, 5);
        loadImage();
        randomValue();
    }

    // places the item above the screen over one of the three poles
    void randomValue() {
        // Poles 0 and 2 start between a third of the screen height and the full height above the
        // top. Pole 1 starts only a quarter to a half above, so it reappears sooner.
        direction = random(0, 3);
        if (direction == 0) {
            y = random(GameCanvas.screenH / 3, GameCanvas.screenH);
            y = (-1) * y;
            x = GameCanvas.poleX1[0];
        }
        if (direction == 1) {
            y = random(GameCanvas.screenH / 4, GameCanvas.screenH / 2);
            y = (-1) * y;
            x = GameCanvas.poleX2[0];
        } else if (direction == 2) {
            y = random(GameCanvas.screenH / 3, GameCanvas.screenH);
            y = (-1) * y;
            x = GameCanvas.poleX3[0];
        }
    }


    void loadImage() {
        load = true;

        // Each frame is one eighth of the screen width. Its height is a fixed fraction of the
        // screen height after subtracting 100 minus twice the ad displacement.
        Tempx = (int) (screenW * 0.125);
	Tempy = (int) ((GameCanvas.screenH - (100 - 2 * GameCanvas.AdsHeightDisplacement)) * 0.13636363636363635);
        
        // round the frame size down so the sheet splits evenly into frames
        if (Tempx % MaxCol_man1 != 0)
        {
            // For example, a width of 250 gives 31, which is trimmed to 30, so the sheet splits
            // into five equal frames.
            Tempx -= Tempx % MaxCol_man1;
        }
        
        if (Tempy % MaxRow_man1 != 0)
        {
            // With a single row the remainder is always zero, so Tempy stays unchanged.
            Tempy -= Tempy % MaxRow_man1;
        }

        Tempx = Tempx * MaxCol_man1;
       
        try {       
            power = LoadingCanvas.scaleImage(Image.createImage("/res/item/power.png"), Tempx, Tempy);
            // The sheet, 5 frames wide, is split into frames of Tempx/5 by Tempy.
            power_Sprite = new Sprite(power, Tempx / MaxCol_man1, Tempy);
            
        } catch (Exception e) {
            System.out.println("ERROR");
        }
    }

    void PowerFall() {        
        moveDown();
    }

    public void moveDown() {
        if (GameCanvas.beginGame && GameCanvas.playing) {
            // Moves only while y is above the bottom edge. At or beyond it, the item respawns.
            if (y < screenH) {
                y=y + GameCanvas.powerSpeed;
            } else {
                randomValue();
            }

        }

    }
 public int random(int st, int end) {
        Random random = new Random();
        // Returns st through end-1; for example, random(0, 3) gives 0, 1 or 2. end must exceed st,
        // since equal values divide by zero.
        int no = Math.abs(random.nextInt());
        return st + (no % (end - st));
    }

    public int j = 0;
    public int width, height;

    protected void paint(Graphics g) {
        {
            // The sprite's default reference point is its top-left corner, so x and y place that
            // corner.
            power_Sprite.setFrame(frame);
            power_Sprite.setPosition(x, y);
            power_Sprite.paint(g);
        }
    }
}
