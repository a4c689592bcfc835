/*
 * Stand-in for MIDP's javax.microedition.lcdui.game.Sprite, ahead of the one in the
 * MicroEmulator 2.0.4 jar, whose pixel-level collidesWith finds a frame's place from the
 * number of rows instead of columns and reads outside mirrored frames, so it throws for
 * this game's one-row strips of frames. Only the members Jungle Safari calls: frames cut
 * left to right, top to bottom; TRANS_NONE and TRANS_MIRROR; collision where opaque
 * pixels of the two current frames overlap. The reference pixel is the frame's top-left.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite {

    public static final int TRANS_NONE = 0;
    public static final int TRANS_MIRROR = 2;

    private final Image image;
    private final int frameWidth;
    private final int frameHeight;
    private final int cols;
    private int frame;
    private int transform = TRANS_NONE;
    private int x;
    private int y;

    public Sprite(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.cols = image.getWidth() / frameWidth;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setRefPixelPosition(int x, int y) {
        setPosition(x, y);
    }

    public void setTransform(int transform) {
        this.transform = transform;
    }

    public int getWidth() {
        return frameWidth;
    }

    public int getHeight() {
        return frameHeight;
    }

    public void paint(Graphics g) {
        g.drawRegion(image, frameX(), frameY(), frameWidth, frameHeight, transform, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public final boolean collidesWith(Sprite s, boolean pixelLevel) {
        int left = Math.max(x, s.x);
        int top = Math.max(y, s.y);
        int right = Math.min(x + frameWidth, s.x + s.frameWidth);
        int bottom = Math.min(y + frameHeight, s.y + s.frameHeight);
        if (left >= right || top >= bottom) {
            return false;
        }
        if (!pixelLevel) {
            return true;
        }
        int[] mine = framePixels();
        int[] other = s.framePixels();
        for (int py = top; py < bottom; py++) {
            for (int px = left; px < right; px++) {
                if (isOpaque(mine, px - x, py - y) && s.isOpaque(other, px - s.x, py - s.y)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int frameX() {
        return (frame % cols) * frameWidth;
    }

    private int frameY() {
        return (frame / cols) * frameHeight;
    }

    private int[] framePixels() {
        int[] rgb = new int[frameWidth * frameHeight];
        image.getRGB(rgb, 0, frameWidth, frameX(), frameY(), frameWidth, frameHeight);
        return rgb;
    }

    // fx, fy: a place in the frame as drawn, mirrored back to the image where set
    private boolean isOpaque(int[] rgb, int fx, int fy) {
        if (transform == TRANS_MIRROR) {
            fx = frameWidth - 1 - fx;
        }
        return (rgb[fy * frameWidth + fx] >>> 24) != 0;
    }
}
