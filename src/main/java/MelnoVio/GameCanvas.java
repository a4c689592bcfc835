/*
 * Runs the in-game screen: a player sprite that hops between six slots beside three vertical
 * poles, falling insects and power ups, a two-tile scrolling background, a life bar, the score
 * with a stored high score, and selectable ad banners at the top and bottom. The constructor loads
 * and scales images, builds sprites, places the poles and fills the insect and power arrays.
 * SetIninitalValues must then run before painting, because it allocates the background offset
 * arrays, sets the control row and starts the animation timer. Keys and touches change the slot
 * index, the banner selection and the beginGame and playing flags, and paint reads those flags to
 * pick what to draw. Most game state is static, so every instance shares it.
 */
package MelnoVio;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;

/**
 * Receives ad results through AddsResponce. Only the first two elements of the delivered vector
 * are read.
 */
public class GameCanvas extends Canvas implements AddsResponce
{

    /**
     * Created on the first startTimer call and kept afterwards, so repeated resets do not schedule
     * a second task.
     */
    Timer AnimationTimer;
    /**
     * screenH and screenW hold the size read in the constructor and drive layout. screenH1 and
     * screenW1 follow the latest sizeChanged call and size the reloaded backgrounds and the back
     * button.
     */
    static int screenH = Constants.CANVAS_HEIGHT;
    static int screenH1 = Constants.CANVAS_HEIGHT;
    static int screenW = Constants.CANVAS_WIDTH;
    static int screenW1 = Constants.CANVAS_WIDTH;
    /**
     * Menu indices: 0 is the top banner, MaxMenuItem (1) is play, and MaxMenuItem + 1 (2) is the
     * bottom banner.
     */
    int MaxMenuItem = 1;
    int selectedMenu = 1;
    /*
     Array of the Adds System on off and Ads Banner on off
     */
    boolean[] isAdsOn =
    { true, true };
    Vector v = null, v1 = null;
    int selectedMenuMinValue, selectedMenuMaxValue;
    public static boolean up = false, down = false;
    public static boolean draw = false;
    ApplicationMidlet AppMidlet;
    boolean collision = false;
    /**
     * Player sprite frame; change() sets it to 0 on the left of a pole and 3 on the right.
     */
    static int frame;
    /*
     Vertical offset for the ad banners and controls on small screens.
     */
    static int AdsHeightDisplacement = 0;
    /**
     * Two background tiles stacked vertically give a seamless scroll. drawTunnleBackground indexes
     * 0 and 1 directly, so this must stay at 2.
     */
    static int MaxBackground = 2;
    boolean screen_size;
    /**
     * Stepped once per generated insect, wrapping 0, 1, ... 5, 0.
     */
    static int direction = 0;
    Font GameScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    static Image player_Image;
    static Sprite player_Sprite;
    static Sprite controlSprites;
    int VariedX = 0;
    int VariedY = 0;
    static boolean beginGame = false;
    boolean gameOver = false;
    static int score = 0;
    static int MAXscore = 0;
    String str_score = "";
    Image background;
    Image back;
/*
 Set while the game is running, cleared when the ads are navigated or the screen is hidden
 */
    static boolean playing = false;
    /**
     * Column count of the control sheet. MaxCol_man2 below is the column count of the player
     * sheet, and MaxRow_man1 is the single row of both.
     */
    static int MaxCol_man1 = 5;
    static int Max_insects = 10;
    /**
     * Number of leading entries of insects that are moved and drawn. increasingPower is the same
     * for power. levelChange raises both.
     */
    static int increaseingInsects;
    static int increasingPower;


    //this is for playere the number of rows and Col
    static int MaxCol_man2 = 6;
    /**
     * Scratch size used while building the player and control sprites in createSprite.
     */
    static int Tempx, Tempy;
    static int MaxRow_man1 = 1;
    /**
     * Reference pixel position of the player. variedx comes from change() and variedy from
     * SetIninitalValues.
     */
    static int variedx, variedy;


    Image iFScreen;
    static Image addImg = null;
    static Image addImg1 = null;
    static Image control;
    static String addURL = "", addURL1 = "";
    public int number = 0;
    public int index;
    /**
     * Size of the power array. levelChange never makes increasingPower larger than this.
     */
    public int Max_Power = 3;
    public static Image pole1, pole2, pole3;
    public boolean rightSide = false;
    public Insects[] insects;
    public Power[] power;
    public int BottumRectBotMargin;
    /**
     * count is the filled width of the life bar and MaxLife its full width. minus is one fifth of
     * the starting count.
     */
    public int count, MaxLife, Power_Level;
    public int Space = 5;
    public int minus;
    Image Loss;
    Image Gain;
    Image scorePlus;
    /**
     * While any of these overlay flags is set, paint shows the matching image and the OK key will
     * not start play.
     */
    boolean lifeGain = false, lifeLost = false, scoreGain = false;
    boolean levelCleared = false;
    static int insectSpeed, powerSpeed;
    /**
     * Screen positions of the two touch control buttons. drawControls sets the x values, so touch
     * hit tests read them as of the last paint.
     */
    static int controlX1, controlY, controlX2;
    //backgorund images
    Image Image_tunnle_background;
    Image Level_Change;
    Sprite[] pole_Sprite1;
    Sprite[] pole_Sprite2;
    Sprite[] pole_Sprite3;
    /**
     * Per-tile vertical offsets for the scrolling background. poleY1 carries the matching offsets
     * for the poles on each tile.
     */
    static int[] tunnel_Background_X;
    static int[] tunnel_Background_Y;
    static int[] poleX1, poleX2, poleX3, poleY1;
    Sprite[] Sprite_tunnle_background;

    /**
     * for height chages
     *
     * @param w -interger
     * @param h -integer
     */
    protected void sizeChanged(int w, int h)
    {
        // Only the exact size from Constants counts as valid. Any other size pauses play, reloads
        // the backgrounds at the new size and makes paint show the orientation notice.
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT)
        {
            screenH1 = h;
            screenW1 = w;
            screen_size = true;
        } else
        {
            screenH1 = h;
            screenW1 = w;
            screen_size = false;
            playing = false;
            loadback();
        }
    }

    public GameCanvas(ApplicationMidlet appMidlet)
    {
        System.out.println("1");
        setFullScreenMode(true);
        screen_size = true;
        // Read after switching to full screen so the size includes the whole display.
        screenH = getHeight();
        screenW = getWidth();
        // Short screens such as 240 pixels high shift the banners and controls by 15 pixels.
        // Taller ones, such as 320, use 0.
        if (screenH <= 240)
        {
            AdsHeightDisplacement = 15;
        } else
        {
            AdsHeightDisplacement = 0;
        }
        AppMidlet = appMidlet;
        // LoadImage has to run before createSprite, because the sprites wrap pole1 to pole3 and
        // Image_tunnle_background.
        LoadImage();
        createSprite();
        poleX1 = new int[MaxBackground];
        poleX2 = new int[MaxBackground];
        poleX3 = new int[MaxBackground];
        poleY1 = new int[MaxBackground];
        for (int i = 0; i < MaxBackground; i++)
        {
            // Poles are laid out left to right with a gap of screenW/9.6 before the first and
            // twice that between poles. Example for width 240 with 30-pixel poles: gap 25, so
            // poleX1 = 25, poleX2 = 25 + 50 + 30 = 105, poleX3 = 105 + 50 + 30 = 185.
            poleX1[i] = (int) (screenW * 0.10416666666666669);
            poleX2[i] = poleX1[i] + 2 * (int) (screenW * 0.10416666666666669) + pole_Sprite1[i].getWidth();
            poleX3[i] = poleX2[i] + 2 * (int) (screenW * 0.10416666666666669) + pole_Sprite2[i].getWidth();
        }
        GenerateInsects();
        GeneratePower();
    }

    public void GeneratePower()
    {
        // Each slot is refilled with a fresh Power until the retry test fails. Entry 0 is kept as
        // first built. Entry 1 is retried while it matches entry 0's direction or sits directly
        // above it. From entry 2 on, the test compares against the entry two places back.
        power = new Power[Max_Power];
        for (int i = 0; i < Max_Power; i++)
        {
            do
            {
                // Loop test, read from the left: index 0 never retries, the second clause applies
                // only at index 1, and the third applies from index 2 on.
                power[i] = new Power();
            } while (i !=0 && (i != 1 || power[i].direction == power[i - 1].direction || power[i].y == power[i - 1].y - power[i - 1].power_Sprite.getHeight()) && (i < 2 || power[i].direction == power[i - 2].direction || power[i - 1].y == power[i - 2].y - power[i - 2].power_Sprite.getHeight()));
        }
    }

    public void GenerateInsects()
    {
        // Insect 1 is rebuilt until both its type and direction differ from insect 0. From index 2
        // on, only the insect two places back is compared, so neighbours from index 2 on may still
        // match.
        insects = new Insects[Max_insects];
        for (int i = 0; i < Max_insects; i++)
        {
            do
            {
                insects[i] = new Insects();
            } while (i !=0&&(i != 1 || insects[i].InsectType == insects[i - 1].InsectType || insects[i].direction == insects[i - 1].direction) && (i < 2 || insects[i].InsectType == insects[i - 2].InsectType || insects[i].direction == insects[i - 2].direction));
            // Moves the shared counter one step after each insect, so a full fill of ten insects
            // advances it by ten modulo six.
            if (direction < 5)
            {
                direction++;
            } else if (direction >= 5)
            {
                direction = 0;
            }
        }
    }

    /*
     * Moves the active power ups
     */
    void movePower()
    {
        // Only the active prefix moves. The remaining preallocated entries wait for later levels.
        for (int i = 0; i < increasingPower; i++)
        {
            power[i].PowerFall();

        }
    }

    /*
     *This fuctions draws the power ups either good ot bad
     */
    void drawPower(Graphics g)
    {
        for (int i = 0; i < increasingPower; i++)
        {
            power[i].paint(g);
        }
    }

    /*
     * Function to set the Position of insects
     */
    void moveInsects()
    {

        for (int i = 0; i < increaseingInsects; i++)
        {
            insects[i].InsectFall();
        }
    }

    /*
     * Resets the game state to its initial values
     */
    public void SetIninitalValues()
    {
        beginGame = false;
        lifeGain = false;
        lifeLost = false;
        scoreGain = false;
        Max_Power = 3;
        // Puts the control row just above the bottom banner. Example: height 320, no displacement
        // and 40-pixel buttons give 320 - 50 - 40 = 230.
        controlY = screenH - 50 + AdsHeightDisplacement - controlSprites.getHeight();
        levelCleared = false;
        // Copies the current banners from MenuCanvas so this canvas starts with the same ads.
        addImg = MenuCanvas.addImg;
        addImg1 = MenuCanvas.addImg1;
        addURL = MenuCanvas.addURL;
        addURL1 = MenuCanvas.addURL1;
        collision = false;
        draw = false;
        gameOver = false;
        score = 0;
        // Index 2 is the left side of the middle pole. change() at the end turns it into an x
        // position.
        index = 2;
        frame = 0;
        // Creates the timer only on the first reset, so later games reuse the running task.
        startTimer();
        selectedMenuMinMaxValue();
        variedy = screenH / 2 - player_Sprite.getHeight() / 2;
        down = false;
        up = false;
        playing = false;
        // The life bar spans a third of the screen. Example: width 240 gives count = MaxLife = 80
        // and minus = 16.
        count = 2 * screenW / 6;
        MaxLife = 2 * screenW / 6;
        minus = count / 5;
        // Tiles are stacked upward from the top: tile 0 at y 0 and tile 1 one image height above
        // it. The poles share these offsets.
        tunnel_Background_X = new int[MaxBackground];
        tunnel_Background_Y = new int[MaxBackground];
        int temp_back = 0;
        for (int i = 0; i < MaxBackground; i++)
        {
            poleY1[i] = temp_back;
            tunnel_Background_Y[i] = temp_back;
            temp_back = temp_back - Image_tunnle_background.getHeight();
            tunnel_Background_X[i] = 0;
        }
        // Same starting difficulty as levelChange's zero-score branch. Example for height 320:
        // insectSpeed 4, powerSpeed 7.
        increasingPower = 1;
        increaseingInsects = 3;
        insectSpeed = (int) (screenH * .01284);
        powerSpeed = (int) (screenH * .02484);
        change();
    }

    void selectedMenuMinMaxValue()
    {
        // Sets the wrap range for banner selection. With both ads on it is 0 to 2. With the top ad
        // off the minimum becomes 1, and with the bottom ad off the maximum becomes 1.
        if (isAdsOn[0])
        {
            selectedMenuMinValue = 0;
        } else
        {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1])
        {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else
        {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    /**
     * Stops the game when the canvas is hidden
     */
    protected void hideNotify()
    {
        super.hideNotify();
        playing = false;
    }

    protected void showNotify()
    {
        super.showNotify();
    }

    void LoadImage()
    {
        try
        {
            // Each pole is scaled to an eighth of the screen width and the full height. The result
            // sizes and feedback images are fractions of the screen.
            pole1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/first.png"), (int) (screenW * .25 * .5), screenH);
            pole2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/second.png"), (int) (screenW * .25 * .5), screenH);
            pole3 = LoadingCanvas.scaleImage(Image.createImage("/res/item/third.png"), (int) (screenW * .25 * .5), screenH);
            Gain = LoadingCanvas.scaleImage(Image.createImage("/res/item/lifeGain.png"), (int) (screenW * 0.3333333333333333), (int) (screenH * .25 * .75));
            scorePlus = LoadingCanvas.scaleImage(Image.createImage("/res/item/scoreGain.png"), (int) (screenW * 0.3333333333333333), (int) (screenH * .25 * .75));
            Level_Change = LoadingCanvas.scaleImage(Image.createImage("/res/item/next_level.png"), (int) (screenW * 0.8333333333333334), (int) (screenH * .25 * 1.25));
        } catch (IOException ex)
        {
            // Only prints the failure. A field whose image failed to load keeps its earlier value.
            ex.printStackTrace();
        }
        // At construction screenW1 and screenH1 still equal the Constants size.
        loadback();
    }

    void loadback()
    {
        try
        {
            // Sized from the latest sizeChanged values. The scrolling tile is a separate scaled
            // copy of the same background file.
            background = LoadingCanvas.scaleImage(Image.createImage("/res/item/game_background.png"), screenW1, screenH1);
            back = LoadingCanvas.scaleImage(Image.createImage("/res/back.png"), (int) (screenW1 * 0.20833333333333337), (int) (screenH1 * .25 * .375));
            Image_tunnle_background = LoadingCanvas.scaleImage(Image.createImage("/res/item/game_background.png"), screenW1, screenH1);
        } catch (IOException ex)
        {
            ex.printStackTrace();
        }
    }

    void createSprite()
    {
        try
        {
            // Frame width is an eighth of the screen width, rounded down to a multiple of the
            // column count. The sheet is scaled to that times six columns. Example: width 240
            // gives frames 30 wide on a 180-wide sheet. Width 176 gives 22, rounded to 18, on a
            // 108-wide sheet.
            Tempx = (int) (.25 * screenW * .5);
            // Frame height is a fraction of the height left after the banners. Example: height 320
            // with no displacement gives (220) × 0.1818 = 40. With one row, the modulo adjustment
            // below never changes it.
            Tempy = (int) ((screenH - 100 + 2 * AdsHeightDisplacement) * 0.18181818181818182);
            if (Tempx % MaxCol_man2 != 0)
            {
                Tempx = Tempx - Tempx % MaxCol_man2;
            }
            if (Tempy % MaxRow_man1 != 0)
            {
                Tempy = Tempy - Tempy % MaxRow_man1;
            }
            Tempx = Tempx * MaxCol_man2;
            player_Image = LoadingCanvas.scaleImage(Image.createImage("/res/item/player.png"), Tempx, Tempy);
        } catch (Exception e)
        {
            System.out.println("Exception in the Boom image" + e);
        }
        // The frame size assumes the scaled sheet is exactly Tempx by Tempy. The Sprite
        // constructor rejects an image whose width is not a whole number of frames.
        player_Sprite = new Sprite(player_Image, Tempx / MaxCol_man2, Tempy);
        try
        {
            // Same sizing for the control sheet but with five columns. Example: width 176 gives 22
            // rounded to 20, so the sheet is 100 wide.
            Tempx = (int) (.25 * screenW * .5);
            Tempy = (int) ((screenH - 100 + 2 * AdsHeightDisplacement) * 0.18181818181818182);
            if (Tempx % MaxCol_man1 != 0)
            {
                Tempx = Tempx - Tempx % MaxCol_man1;
            }
            if (Tempy % MaxRow_man1 != 0)
            {
                Tempy = Tempy - Tempy % MaxRow_man1;
            }
            Tempx = Tempx * MaxCol_man1;
            control = LoadingCanvas.scaleImage(Image.createImage("/res/item/control.png"), Tempx, Tempy);
        } catch (IOException ex)
        {
            ex.printStackTrace();
        }

        controlSprites = new Sprite(control, Tempx / MaxCol_man1, Tempy);
        Sprite_tunnle_background = new Sprite[MaxBackground];
        pole_Sprite1 = new Sprite[MaxBackground];
        pole_Sprite2 = new Sprite[MaxBackground];
        pole_Sprite3 = new Sprite[MaxBackground];
        // Each tile and pole is a single-frame sprite the size of its image, one per background
        // tile.
        for (int i = 0; i < MaxBackground; i++)
        {
            Sprite_tunnle_background[i] = new Sprite(Image_tunnle_background, Image_tunnle_background.getWidth(), Image_tunnle_background.getHeight());
            pole_Sprite1[i] = new Sprite(pole1, pole1.getWidth(), pole1.getHeight());
            pole_Sprite2[i] = new Sprite(pole2, pole2.getWidth(), pole2.getHeight());
            pole_Sprite3[i] = new Sprite(pole3, pole3.getWidth(), pole3.getHeight());
        }
    }

    /*
     * THis Function is responsible for Drawing the background
     */
    void drawTunnleBackground(Graphics g)
    {
        // Draws both tiles, then each pole on both tiles. Each pole uses its own x and the y
        // offset of its tile.
        Sprite_tunnle_background[0].setFrame(0);
        Sprite_tunnle_background[0].setPosition(tunnel_Background_X[0], tunnel_Background_Y[0]);
        Sprite_tunnle_background[0].paint(g);

        Sprite_tunnle_background[1].setFrame(0);
        Sprite_tunnle_background[1].setPosition(tunnel_Background_X[1], tunnel_Background_Y[1]);
        Sprite_tunnle_background[1].paint(g);

        pole_Sprite1[0].setFrame(0);
        pole_Sprite1[0].setPosition(poleX1[0], poleY1[0]);
        pole_Sprite1[0].paint(g);

        pole_Sprite1[1].setFrame(0);
        pole_Sprite1[1].setPosition(poleX1[1], poleY1[1]);
        pole_Sprite1[1].paint(g);

        pole_Sprite2[0].setFrame(0);
        pole_Sprite2[0].setPosition(poleX2[0], poleY1[0]);
        pole_Sprite2[0].paint(g);

        pole_Sprite2[1].setFrame(0);
        pole_Sprite2[1].setPosition(poleX2[1], poleY1[1]);
        pole_Sprite2[1].paint(g);

        pole_Sprite3[0].setFrame(0);
        pole_Sprite3[0].setPosition(poleX3[0], poleY1[0]);
        pole_Sprite3[0].paint(g);

        pole_Sprite3[1].setFrame(0);
        pole_Sprite3[1].setPosition(poleX3[1], poleY1[1]);
        pole_Sprite3[1].paint(g);
        // Scrolls only while the game is started and not paused. The ads navigation and hideNotify
        // clear playing, which freezes the background.
        if (beginGame && playing)
        {
            for (int i = 0; i < MaxBackground; i++)
            {

                // Step per repaint is screenH × 0.009375. For height 320 that is 3 pixels.
                tunnel_Background_Y[i] = tunnel_Background_Y[i] + (int) (screenH * .009375);
                poleY1[i] = poleY1[i] + (int) (screenH * .009375);
                // Once tile 0 passes the bottom edge, both tiles are stacked again from y 0
                // upward. The poles are reset by the same rule below.
                if (tunnel_Background_Y[0] >= screenH)
                {
                    int temp_back = 0;
                    for (int j = 0; j < MaxBackground; j++)
                    {
                        tunnel_Background_Y[j] = temp_back;
                        temp_back = temp_back - Image_tunnle_background.getHeight();
                        tunnel_Background_X[j] = 0;
                    }
                }
                if (poleY1[0] >= screenH)
                {
                    int temp_back = 0;
                    for (int j = 0; j < MaxBackground; j++)
                    {
                        poleY1[j] = temp_back;
                        temp_back = temp_back - Image_tunnle_background.getHeight();

                    }
                }

            }
        }

    }

    void startTimer()
    {
        if (AnimationTimer == null)
        {
            AnimationTimer = new Timer();
            // GameAnimation gets this canvas, first runs 100 ms after scheduling and then every 60
            // ms.
            AnimationTimer.schedule(new GameAnimation(this), 100, 60);
        }
    }

    void endTimer()
    {
        AnimationTimer.cancel();
    }

    /*
     Draws the active insects
     */
    void draw(Graphics g)
    {
        for (int i = 0; i < increaseingInsects; i++)
        {
            insects[i].paint(g);
        }
    }

    /*
     * Draws the life bar at the top of the game screen
     */
    public void Draw_Port_life(Graphics g)
    {
        // The bar sits just below the top banner. Example: displacement 0 puts it at y 55, and
        // height 320 makes it 6 pixels tall. It is filled green to count and outlined black to
        // MaxLife.
        BottumRectBotMargin = 50 + Space - AdsHeightDisplacement;
        g.setColor(0, 255, 0);
        g.fillRect(Space, BottumRectBotMargin, count, (int) (screenH * .02));
        g.setColor(0, 0, 0);
        g.drawRect(Space, BottumRectBotMargin, MaxLife, (int) (screenH * .02));
    }

    void initialized()
    {
        if (!beginGame)
        {
            return;
        }
    }

    void drawBackground(Graphics g)
    {
        g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    void drawControls(Graphics g)
    {
        // The left button sits at a 24th of the width (10 pixels for width 240) and uses frame 1.
        // The right button sits flush with the right edge and uses frame 2.
        controlX1 = (int) (screenW * 0.04166666666666666);
        controlSprites.setFrame(1);
        controlSprites.setPosition(controlX1, controlY);
        controlSprites.paint(g);
        controlX2 = screenW - controlSprites.getWidth();
        controlSprites.setFrame(2);
        controlSprites.setPosition(controlX2, controlY);
        controlSprites.paint(g);
    }

    public void paint(Graphics g)
    {
        // Four layouts: running, game over after start, pre-start (with game over or waiting for
        // OK), and the orientation notice when the size is wrong.
        if (beginGame)
        {
            if (screen_size)
            {
                if (!gameOver)
                {
                    // Each repaint reads the stored high score and may write it back, so the best
                    // score is saved while play goes on.
                    setScore();
                    drawTunnleBackground(g);
                    drawPlayer(g);
                    drawPower(g);
                    draw(g);
                    Draw_Port_life(g);
                    g.setFont(GameScreenFont);
                    g.setColor(0, 0, 0);
                    g.drawString("Score : " + score, screenW / 2, screenH - 50 - GameScreenFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
                    if (lifeGain)
                    {
                        g.drawImage(Gain, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
                    }
                    if (scoreGain)
                    {
                        g.drawImage(scorePlus, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
                    }
                    if (levelCleared)
                    {
                        g.drawImage(Level_Change, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
                    }
                    drawAdd(g);
                    drawBack(g);
                    drawControls(g);

                    // Runs every repaint so that clearing a level applies the new difficulty on
                    // the next frame.
                    levelChange();
                } else if (gameOver)
                {
                    setScore();
                    drawTunnleBackground(g);
                    g.setFont(GameScreenFont);
                    g.setColor(0, 0, 0);
                    g.drawString("Score : " + score, screenW / 2, screenH / 2 - GameScreenFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
                    g.drawString("High Score : " + MAXscore, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("Press Back to restart", screenW / 2, screenH / 2 + GameScreenFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
                    drawAdd(g);
                    drawBack(g);

                }
            } else
            {
                // On an unsupported size only the back button and the notice are drawn, and key
                // presses are ignored.
                drawBack(g);
                showisOrientationChange(g);
            }
        } else
        {
            if (beginGame == false)
            {
                if (screen_size)
                {
                    if (gameOver)
                    {
                        setScore();
                        drawTunnleBackground(g);
                        g.setFont(GameScreenFont);
                        g.setColor(255, 255, 255);
                        g.drawString("Score : " + score, screenW / 2, screenH / 2 - GameScreenFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
                        g.drawString("High Score : " + MAXscore, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.TOP);
                        drawAdd(g);
                        drawBack(g);
                    } else if (!gameOver)
                    {
                        setScore();
                        drawTunnleBackground(g);
                        drawPlayer(g);
                        draw(g);
                        drawPower(g);
                        g.setColor(0, 0, 0);
                        g.setFont(GameScreenFont);
                        // Waiting state: the full scene is drawn but nothing scrolls, because the
                        // scroll step needs beginGame and playing.
                        g.drawString("press ok to start", screenW / 2, screenH - 50 + AdsHeightDisplacement - GameScreenFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
                        Draw_Port_life(g);
                        drawAdd(g);
                        drawBack(g);
                        drawControls(g);
                        levelChange();
                    }
                } else
                {
                    drawBackground(g);
                    showisOrientationChange(g);
                }
            }
        }
    }

    void setScore()
    {
        // An empty stored value means no record yet. A value that does not parse leaves MAXscore
        // as it was.
        String str1 = rms_counter.Get("HighScore");
        if (str1.length() == 0)
        {
            MAXscore = 0;
        } else
        {
            try
            {
                MAXscore = Integer.parseInt(str1);
            } catch (NumberFormatException e)
            {
            }
        }
        // Writes when the current score ties or beats the record, so each call in that case stores
        // the value again.
        if (MAXscore <= score || (MAXscore == 0))
        {
            MAXscore = score;
            rms_counter.Set("HighScore", MAXscore + "");
        }
    }

    /*
     Draws the best and the current score
     */
    void ShowResult(Graphics g)
    {
        // Four lines are stacked upward from the vertical centre, one font height apart, with the
        // replay hint above the bottom banner.
        g.drawString("Your Best Score is :", screenW / 2, screenH / 2 - 3 * GameScreenFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
        g.drawString(MAXscore + "", screenW / 2, screenH / 2 - 2 * GameScreenFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
        g.drawString("Your Current Score is :", screenW / 2, screenH / 2 - GameScreenFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
        g.drawString("" + score, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Press Back to Play Again", screenW / 2, screenH - 50 - GameScreenFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
        drawAdd(g);
        drawBack(g);
    }

    private void showisOrientationChange(Graphics g)
    {
        // Uses the live width rather than screenW so the text centres on the rotated screen.
        int W = getWidth();
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.HCENTER | Graphics.TOP);
        g.drawString("is not supported", W / 2, 75, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER | Graphics.TOP);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.HCENTER | Graphics.TOP);
    }

    private void drawBack(Graphics g)
    {
        // Draws the shared back image from LoadingCanvas at the bottom-right corner of the current
        // size. The touch hit test for ShowMenu uses the same rectangle.
        g.drawImage(LoadingCanvas.back, screenW1 - LoadingCanvas.back.getWidth(), screenH1 - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    void drawPlayer(Graphics g)
    {
        // frame comes from change(). variedx and variedy place the sprite's reference pixel.
        player_Sprite.setFrame(frame);
        player_Sprite.setRefPixelPosition(variedx, variedy);
        player_Sprite.paint(g);


    }

    void change()
    {

        // Even indices put the player on the left of pole index/2 and odd indices on its right.
        // Left: x = pole x minus 0.6 of the player width, overlapping the pole. Right: x = pole x
        // plus 0.6 of the pole width. Example: poleX2 105 and 30-pixel frames give index 2 → 87
        // and index 3 → 123.
        if (index == 0)
        {
            variedx = poleX1[0] - (int) (.6 * player_Sprite.getWidth());
            rightSide = false;

        } else if (index == 1)
        {
            variedx = poleX1[0] + (int) (.6 * pole1.getWidth());
            rightSide = true;

        } else if (index == 2)
        {
            variedx = poleX2[0] - (int) (.6 * player_Sprite.getWidth());
            rightSide = false;

        } else if (index == 3)
        {
            variedx = poleX2[0] + (int) (.6 * pole1.getWidth());
            rightSide = true;

        } else if (index == 4)
        {
            variedx = poleX3[0] - (int) (.6 * player_Sprite.getWidth());
            rightSide = false;

        } else if (index == 5)
        {
            variedx = poleX3[0] + (int) (.6 * pole1.getWidth());
            rightSide = true;

        }
        // Frame 0 is used on the left of a pole and frame 3 on the right.
        if (rightSide == false)
        {
            frame = 0;

        } else if (rightSide == true)
        {
            frame = 3;

        }
    }

    /*
     * Draws the ad banners and highlights the selected one
     */
    private void drawAdd(Graphics g)
    {
        try
        {
            // Top selection draws a 2-pixel yellow strip at the banner's lower edge. Bottom
            // selection fills a yellow block behind the lower banner.
            if (selectedMenu == 0)
            {
                g.setColor(246, 234, 46);
                g.fillRect(0, 50 - AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), 2);
                System.out.println("Helllo upper seletion");

            }
            if (selectedMenu == MaxMenuItem + 1)
            {
                {
                    g.setColor(246, 234, 46);
                    g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
                    System.out.println("Helllo down seletion");

                }
            }
            // The top banner is anchored by its bottom edge at the strip boundary, so it occupies
            // the area above y = 50 - AdsHeightDisplacement. The lower banner hangs from y =
            // screenH - 50 + AdsHeightDisplacement.
            g.drawImage(MenuCanvas.addImg, 0, 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);

            g.drawImage(MenuCanvas.addImg1, 0, screenH - 50 + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);

        } catch (Exception e)
        {
        }
    }

    public void mypaint()
    {

        repaint();
        // Blocks until the pending paint has run, so the caller sees the frame drawn.
        serviceRepaints();
    }

    void clearMemory()
    {
    }

    protected void keyReleased(int keyCode)
    {
        // Code 0 is ignored. Any other release clears both direction flags.
        if (keyCode == 0)
        {
        } else
        {
            up = false;
            down = false;
        }
    }

    /*
     * Here the Function call according to the KeyPreesed
     */
    public void keyPresssedMenu(int keyCode)
    {
        if (screen_size)
        {
            // Move keys work before OK is pressed too, so the player can pick a slot before
            // starting. Up and down cycle the banner selection, the right soft key leaves to the
            // menu, and OK acts on the selection.
            switch (keyCode)
            {
                case KEY_NUM4:
                {
                    moveLeft();
                    break;
                }
                case KEY_NUM6:
                {
                    moveRight();
                    break;
                }


                case Constants.DOWN_KEY:
                {
                    HandleDown();
                    break;
                }
                case Constants.UP_KEY:
                {
                    HandleUp();
                    break;
                }
                case Constants.RIGHT_SOFT_KEY:
                {
                    ShowMenu();
                    break;
                }
                case Constants.OK_KEY:
                {
                    HandelOKKey();
                    break;
                }
                case Constants.LEFT_KEY:
                {
                    moveLeft();
                    break;
                }
                case Constants.RIGHT_KEY:
                {
                    moveRight();
                    break;
                }
            }
        }
    }

    protected void keyPressed(int keyCode)
    {
        if (!screen_size)
        {
        } else
        {
            keyPresssedMenu(keyCode);
        }
    }

    public void HandleUp()
    {
        // Any selection change pauses play. Below the minimum it wraps to the maximum. Example
        // with both ads on: 0 → -1 → 2.
        selectedMenu--;
        {
            playing = false;
        }
        if (selectedMenu < selectedMenuMinValue)
        {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    public void HandleDown()
    {
        selectedMenu++;
        {
            playing = false;
        }
        if (selectedMenu > selectedMenuMaxValue)
        {
            selectedMenu = selectedMenuMinValue;
        }
    }

    void levelChange()
    {
        // Difficulty changes only while levelCleared is set and the score equals a threshold
        // exactly. Other scores keep the current values. Example at 1000 for height 320:
        // insectSpeed 6, powerSpeed 9, with 2 power ups and 5 insects.
        if (levelCleared)
        {
            if (score == 0)
            {
                increasingPower = 1;
                increaseingInsects = 3;
                insectSpeed = (int) (screenH * .01284);
                powerSpeed = (int) (screenH * .02484);
            } else if (score == 1000)
            {
                increasingPower = 2;
                increaseingInsects = 5;
                insectSpeed = (int) (screenH * .01884);
                powerSpeed = (int) (screenH * .03084);
                System.out.println("Level Changesssssss");
            } else if (score == 2000)
            {
                increasingPower = 3;
                increaseingInsects = 6;
                insectSpeed = (int) (screenH * .02484);
                powerSpeed = (int) (screenH * .03684);
            } else if (score == 3000)
            {
                increasingPower = 3;
                increaseingInsects = 8;
                insectSpeed = (int) (screenH * .025);
                powerSpeed = (int) (screenH * .028125);
            } else if (score == 4000)
            {
                increasingPower = 3;
                increaseingInsects = 10;
                insectSpeed = (int) (screenH * .03084);
                powerSpeed = (int) (screenH * .04284);
            }
        }
    }

    public void moveLeft()
    {
        // Clamps to 0. change() still runs, so the position and frame are recomputed even at the
        // edge.
        if (index > 0)
        {
            index--;
        }
        change();
    }

    public void moveRight()
    {
        // Clamps to 5, the right side of the third pole.
        if (index < 5)
        {
            index++;
        }
        change();
    }

    /**
     * Touch variant of HandleUp. It is used before opening the top ad and pauses play the same
     * way.
     */
    private void HandleLeft()
    {
        selectedMenu--;
        {
            playing = false;
        }
        if (selectedMenu < selectedMenuMinValue)
        {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    /**
     * Touch variant of HandleDown. It is used before opening the bottom ad and only moves the
     * selection one step.
     */
    private void HandleRight()
    {
        selectedMenu++;
        {
            playing = false;
        }
        if (selectedMenu > selectedMenuMaxValue)
        {
            selectedMenu = selectedMenuMinValue;
        }
    }

    /*
     * Returns to the menu screen and regenerates the insects and power ups
     */
    void ShowMenu()
    {

        // New insects and power ups are built so the next game starts with a fresh arrangement.
        // The level counters and speeds stay as they are until SetIninitalValues runs.
        AppMidlet.StartMenuScreen();
        GenerateInsects();
        GeneratePower();
    }

    /*
     *Call Function according to the Menu item
     */
    private void HandelOKKey()
    {
        // Opens the banner URLs held by MenuCanvas, not this class's copies. Failures of
        // platformRequest are swallowed. Play starts only from the play item with no overlay
        // showing.
        if (selectedMenu == 0)
        {
            try
            {
                AppMidlet.platformRequest(MenuCanvas.addURL);
            } catch (Exception ee)
            {
            }
        } else if (selectedMenu == MaxMenuItem + 1)
        {
            try
            {
                AppMidlet.platformRequest(MenuCanvas.addURL1);
            } catch (Exception ee)
            {
            }
        } else if (selectedMenu == MaxMenuItem && !levelCleared && !lifeGain && !scoreGain)
        {
            playing = true;
            beginGame = true;
            System.out.println("Helllo value of begin game= " + beginGame);
        }
    }

    /*
     * Handles a touch at the given point
     */
    void calculateSelectionitem(int x, int y)
    {

        // Regions are tested in order. First the bottom banner strip, excluding the back button
        // rectangle, then the top banner, then the back button, then the play area between the
        // banners.
        if ((y > screenH - 50 + AdsHeightDisplacement && y < screenH - LoadingCanvas.back.getHeight()) || x < screenW - LoadingCanvas.back.getWidth() && y > screenH - 50 + AdsHeightDisplacement)
        {
            HandleRight();
            try
            {
                AppMidlet.platformRequest(addURL1);
            } catch (Exception ee)
            {
            }
        }
        else if (y > 0 && y < 50 - AdsHeightDisplacement)
        {
            HandleLeft();
            try
            {
                AppMidlet.platformRequest(addURL);
            } catch (Exception ee)
            {
            }
        } else if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight())
        {
            ShowMenu();
        } else if (x > 0 && y > 50 - AdsHeightDisplacement && y < screenH - 50 + AdsHeightDisplacement)
        {
            // While running, a tap moves only if it hits a control button. Otherwise any tap in
            // the play area starts the game, without the overlay check the OK key applies.
            if (beginGame && playing)
            {
                if (x >= controlX1 && x < controlX1 + controlSprites.getWidth() && y > controlY && y < controlY + controlSprites.getHeight())
                {
                    moveLeft();
                } else if (x >= controlX2 && x < controlX2 + controlSprites.getWidth() && y > controlY && y < controlY + controlSprites.getHeight())
                {
                    moveRight();
                }
            } else
            {
                selectedMenu = MaxMenuItem;
                playing = true;
                beginGame = true;

            }


        }

    }

    protected void pointerPressed(int x, int y)
    {
        if (screen_size)
        {
            calculateSelectionitem(x, y);
        }
    }

    protected void pointerReleased(int x, int y)
    {
        if (screen_size)
        {
            up = false;
            down = false;
            // A release in the play area is passed on as an OK-key release. That only clears the
            // direction flags again when the OK code is nonzero.
            if (y < screenH - 50 - AdsHeightDisplacement - GameScreenFont.getHeight() - 2 && y > 50)
            {
                keyReleased(Constants.OK_KEY);
            }
        }
    }

    protected void pointerDragged(int x, int y)
    {
    }

    public void adsReceived(Vector vector)
    {
        // Both banners take element 0 as the image and element 1 as the URL. The vector needs at
        // least two elements. A null image falls back to the MenuCanvas banner and the default
        // address.
        addImg = (Image) vector.elementAt(0);
        addURL = (String) vector.elementAt(1);
        addImg1 = (Image) vector.elementAt(0);
        addURL1 = (String) vector.elementAt(1);
        if (addImg == null)
        {
            addImg = MenuCanvas.addImg;
            addURL = "http://www.ads.example/";
        }
        if (addImg1 == null)
        {
            addImg1 = MenuCanvas.addImg;
            addURL1 = "http://www.ads.example/";
        }
        // Repaints immediately. drawAdd reads MenuCanvas images, so the fields set here matter for
        // the touch URLs.
        mypaint();
    }

    public void adsReceivedError(int i)
    {
        try
        {
            // On failure both banners fall back to the MenuCanvas image and the default address.
            // No repaint is requested here.
            addImg1 = addImg = MenuCanvas.addImg;
            addURL1 = addURL = "http://www.ads.example/";


        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
