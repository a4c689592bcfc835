/*
 * Shows a full-screen black canvas with a centred white "Loading..." while the menu is built. Its
 * constructor also loads the shared back-button image and scales it to a fraction of the canvas.
 */
package MelnoVio;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas
{

    // the back button drawn in the corner of the game, help, about and disclaimer screens
    static Image back;

    public LoadingCanvas()
    {
        setFullScreenMode(true);
        try
        {
            // The target size is about 0.208 of the canvas width by 0.09375 (0.25 × 0.375) of its
            // height. For example, a 240x320 canvas gives 50x30. If the resource fails to load,
            // back stays null.
            back = scaleImage(Image.createImage("/res/back.png"), (int) (Constants.CANVAS_WIDTH * 0.20833333333333337), (int) (Constants.CANVAS_HEIGHT * .25 * .375));
        } catch (IOException ex)
        {
            ex.printStackTrace();
        }
    }

    protected void paint(Graphics g)
    {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
    }

    /*
     * Returns the image resized to exactly width x height, nearest pixel
     */
    static Image scaleImage(Image src, int width, int height)
    {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
        int[] rgb = new int[width * height];
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                // Nearest-pixel mapping takes source column x*srcW/width and source row
                // y*srcH/height, with integer division truncating. For example, shrinking 100 wide
                // to 50, target x=3 reads source column 6. Multiplying before dividing keeps the
                // rounding from compounding.
                rgb[y * width + x] = srcRGB[(y * srcH / height) * srcW + x * srcW / width];
            }
        }
        // Passing true keeps each pixel's alpha, so transparent areas of the PNG stay transparent.
        return Image.createRGBImage(rgb, width, height, true);
    }
}
