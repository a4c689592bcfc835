/*
 * Runs the main menu screen. It paints a background, a top and a bottom ad banner and five menu
 * buttons, and it sends key and touch input either to the menu or to the help, about or disclaimer
 * page picked by the static Currentscreen. The menu keeps its cursor in selectedMenu: 0 is the top
 * banner, 1 to 5 are the entries and 6 is the bottom banner. GetAddsData fetches banners in the
 * background and calls adsReceived or adsReceivedError, which swap the banner images and URLs.
 * When the canvas size leaves the expected dimensions, sizeChanged turns screen_size off. paint
 * then shows only a notice, and all input is ignored until the size comes back.
 */
package MelnoVio;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class MenuCanvas extends Canvas implements AddsResponce
{

    /**
     * Screen identifiers compared against Currentscreen. Currentscreen is static, so every
     * instance and the static ShowResult share it.
     */
    static int MScreen = 1;
    static int HScreen = 2;
    static int AScreen = 3;
    static int DScreen = 4;
    static int RScreen = 5;
    int shareScreen = 9;

    Timer AnimationTimer;

    static int Currentscreen = MScreen;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int OneMenuHight = 30;
    int MenuGap = 0;
    int MaxMenuItem = 5;
    int StartPosXMenuItem = screenW / 2;
    /**
     * Centres the block of rows vertically. For example, screenH 320, row height 30 and gap 0 give
     * 160 - 150/2 = 85. The constructor recomputes this once the real button height is known.
     */
    int StartPosYMenuItem = screenH / 2 - (MaxMenuItem * OneMenuHight + (MaxMenuItem - 1) * MenuGap) / 2;
    int selectedMenu = 1;
    
    // top and bottom ad banners are selectable
    boolean[] isAdsOn={
    			true,
    			true,
    };
    
    Vector v=null;
    Vector v1=null;
    /**
     * Wrap bounds for HandleUp and HandleDown, set from isAdsOn by selectedMenuMinMaxValue.
     */
    int selectedMenuMinValue;
    int selectedMenuMaxValue;   
    Image MenuImage[] = new Image[MaxMenuItem];
    Image logo;
    Image MenuImageSelected[] = new Image[MaxMenuItem];
    public static Image BackGround;
    public static Image tempImg;

    static Image addImg = null;
    static Image addImg1=null;
    static String addURL = "";
    static String addURL1="";
    ApplicationMidlet AppMidlet;  
    /**
     * Pixels by which the banners are pushed past the screen edges on small screens. The top
     * banner is drawn at y = -20 and the bottom one 20 pixels lower.
     */
    int AdsHeightDisplacement=0;
    private GetAddsData getAds = null;
    private final HelpScreen HPage;
    private final Aboutscreen APage ;
    private final DisclamerScreen DPage ;
    
    int tempw,temph;
    static int h,w;
    boolean screen_size=true;
    
    WrapperAd wrapperAd;
    
    Image iFScreen;
    
     protected void sizeChanged(int w, int h) {
        // Any size other than the constant canvas size disables drawing and input.
        if(w==Constants.CANVAS_WIDTH && h==Constants.CANVAS_HEIGHT)
            screen_size=true;
        else
            screen_size=false;
    }

    public MenuCanvas(ApplicationMidlet appMidlet)
    {
       setFullScreenMode(true);
       System.out.println("..............COnstructor is called");
       screenH=Constants.CANVAS_HEIGHT;
       screenW = Constants.CANVAS_WIDTH;
       screen_size=true;


       wrapperAd=new WrapperAd();

       // Screens 240 pixels tall or less push the banners partly off screen, use a small font and
       // leave no gap between buttons.
       if(screenH<=240)
       {
           AdsHeightDisplacement=20;
           MenuGap=0;
             MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
       }
       else
       {
		   AdsHeightDisplacement=0;
		   MenuGap=5;
             MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
       }

       AppMidlet = appMidlet;
       
        // Passes this canvas as the callback, so the results come back through adsReceived or
        // adsReceivedError.
        getAds = new GetAddsData(AppMidlet,Constants.MLID, getWidth(), getHeight(), this,Constants.AppStore,"false");
       getAdd();
       // The pages must exist before LoadImage runs, because LoadImage calls their loadImage.
       HPage = new HelpScreen(this);
       APage = new Aboutscreen(this);
       DPage=new DisclamerScreen(this);
          LoadImage();
       // Both banners show the placeholder image until an ad arrives.
       addImg = addImg1=tempImg;
       addURL1=addURL="http://www.ads-home.example/";
       // Re-centres the menu using the loaded button height. For example, screenH 320 gives
       // buttons 40 tall; with gap 5 the start is 160 - (200 + 20)/2 = 50.
       OneMenuHight = MenuImage[0].getHeight();
       StartPosXMenuItem = screenW / 2;
       StartPosYMenuItem = screenH / 2 - (MaxMenuItem * OneMenuHight + (MaxMenuItem - 1) * MenuGap) / 2;
       startTimer();
       selectedMenuMinMaxValue();
    }
    
    
    void selectedMenuMinMaxValue(){
    	// With both banners on the range is 0..6. Turning off the top banner raises the minimum to
    	// 1, and turning off the bottom one lowers the maximum to 5.
    	if(isAdsOn[0])
    		selectedMenuMinValue=0;
    	else
    		selectedMenuMinValue=1;
    	
    	if(isAdsOn[1])
    		selectedMenuMaxValue=MaxMenuItem+1;
    	else
    		selectedMenuMaxValue=MaxMenuItem;
    	
    }

    public void getAdd() {        
        getAds.getAdsBannerInThread();
    }    
    
   void LoadImage()
    {
       try
       {
            tempImg= LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
            // Buttons are 7/12 of the screen width and 1/8 of its height. On a 240x320 screen that
            // is 140x40.
            Image temp=LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"), (int)(7.0/12.0 *screenW), (int)(1.0/8.0 * screenH));
            Image tempSelected=LoadingCanvas.scaleImage(Image.createImage("/res/menu/1s.png"), (int)(7.0/12.0 *screenW), (int)(1.0/8.0 * screenH));
            
            // Every entry shares the same two images; only the label drawn over them differs.
            for(int i=0;i<MaxMenuItem;i++)
            {
                System.out.println("Loading "+i);
                MenuImage[i] =temp;
                MenuImageSelected[i] = tempSelected;
            }
                    
            iFScreen = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"),screenW, screenH);
            
            HPage.loadImage();
            APage.loadImage();
            DPage.loadImage();
       }
       catch(Exception e)
       {
           System.out.println(e.toString());
       }
    }
   
    void startTimer()
    {
        if (AnimationTimer == null)
        {
            AnimationTimer = new Timer();
            // The timer is created only once. The Animation task first runs after 5000 ms and then
            // every 500 ms.
            AnimationTimer.schedule(new Animation(this), 5000, 500);
        }
    }
    void endTimer()
    {
    }

    public void paint(Graphics g)
    {
        if(!screen_size)
        {
            showisOrientationChange(g);
            return ;
        }
        // Drawing order is white fill, background, banners, then the active screen on top. RScreen
        // matches no branch, so it shows only the background and the banners.
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);

            drawAdd(g);
            if (Currentscreen == MScreen)
            {
                drawMenuItem(g);
            }
            else if (Currentscreen == HScreen)
            {
                HPage.draw(g);
            }
            else if (Currentscreen == AScreen)
            {
                APage.draw(g);
            }
            else if(Currentscreen == DScreen)
            {
            	DPage.draw(g);
            }
    }

    private void showisOrientationChange(Graphics g){
         int W= getWidth();
         int H=getHeight();

	 g.setColor(25, 25, 25);
	 g.fillRect(0, 0, W, H);
	 g.setColor(255,255,255);
         g.drawString("screen orientation change", W/2, 55 , Graphics.TOP | Graphics.HCENTER);
         g.drawString("is not supported", W/2, 75, Graphics.TOP | Graphics.HCENTER);
         g.drawString("Please switch back to", W/2, 95, Graphics.TOP | Graphics.HCENTER);
         g.drawString("previous screen orientation", W/2, 115, Graphics.TOP | Graphics.HCENTER);
    }
    private void drawBackground(Graphics g)
    {
       g.drawImage(iFScreen, screenW/2, screenH/2, Graphics.VCENTER | Graphics.HCENTER );
    }

    private void drawAdd(Graphics g)
    {
        try
        {
            // The highlight is filled first and the banner is drawn over it, so only a 2-pixel
            // strip shows. That strip lies below the top banner and above the bottom one. Any
            // exception, such as a null image, is swallowed and the banners are simply not drawn.
            if (selectedMenu==0){
                g.setColor(246, 234, 46);
                g.fillRect(0, -AdsHeightDisplacement,addImg.getWidth(),addImg.getHeight() + 2);
            }
            if(selectedMenu==MaxMenuItem+1){
                g.setColor(246, 234, 46);
                g.fillRect(0,(screenH - addImg1.getHeight()) - 2 + AdsHeightDisplacement,addImg1.getWidth(),addImg1.getHeight());
            }

            g.drawImage(addImg1,0,(screenH - addImg1.getHeight())+AdsHeightDisplacement,0);
            g.drawImage(addImg,0,-AdsHeightDisplacement,0);
        }
        catch(Exception e)
        {
        }
    }
    Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    String[][] MenuData = {{"Start","Disclaimer", "Help", "About","Exit"}};

    private void drawMenuItem(Graphics g)
    {
        int menuYPosition = StartPosYMenuItem;
        for (int i = 0; i < MaxMenuItem; i++)
        {
            // Row i corresponds to selectedMenu i+1, since 0 is the top banner. The colour set
            // here becomes the label colour: black on the selected button and white on the others.
            if (selectedMenu == i + 1)
            {
                  g.setColor(0, 0, 0);
                  g.drawImage(MenuImageSelected[i], screenW / 2,menuYPosition, Graphics.TOP|Graphics.HCENTER);
            }
            else
            {
                 g.setColor(255, 255, 255);
                 g.drawImage(MenuImage[i], screenW / 2,menuYPosition, Graphics.TOP|Graphics.HCENTER);
            }

            g.setFont(MenuFont);
            // Centres the label vertically inside the button: the row's y, plus half the button
            // height, minus half the font height.
            g.drawString(MenuData[0][i], screenW / 2, menuYPosition+MenuImage[0].getHeight()/2 - MenuFont.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
            menuYPosition +=(MenuGap+OneMenuHight);

        }
    }
    public void mypaint()
    {
        repaint();
        // Forces the pending paint to finish before returning.
        serviceRepaints();

    }
    public void keyPresssedMenu(int keyCode)
    {

            // The left and right soft keys reach handlers that do nothing.
            switch (keyCode)
            {
                case Constants.RIGHT_SOFT_KEY:
                    HandleRight();
                    break;
                case Constants.LEFT_SOFT_KEY:
                    HandleLeft();
                    break;
                case Constants.OK_KEY:
                    HandelOKKey();
                    break;
                case Constants.DOWN_KEY:
                    System.out.println("selectedMenu =" + selectedMenu);
                    HandleDown();
                    break;
                case Constants.UP_KEY:
                    System.out.println("selectedMenu =" + selectedMenu);
                    HandleUp();
                    break;
                default:
                    break;
            }

    }

    protected void keyPressed(int keyCode)
    {
        // Input is routed by Currentscreen and followed by a repaint, because a sub-page may have
        // switched the screen.
        if(screen_size)
        {
            if (Currentscreen == MScreen)
            {
                keyPresssedMenu(keyCode);
            }
            else if (Currentscreen == HScreen)
            {
                HPage.keyPressed(keyCode);
            }
            else
                if (Currentscreen == AScreen)
                {
                    APage.keyPressed(keyCode);
                }
                else if(Currentscreen == DScreen)
                {
                    DPage.keyPressed(keyCode);
                }

            mypaint();
        }
    }
    private void HandleUp()
    {
        selectedMenu--;
        
        // Wraps upward. With both banners on, moving up from 0 goes to 6.
        if (selectedMenu < selectedMenuMinValue)
        {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    private void HandleDown()
    {
        selectedMenu++;
        // Wraps downward. From 6 it goes to 0.
        if (selectedMenu > selectedMenuMaxValue)
        {
            selectedMenu = selectedMenuMinValue;
        }
    }

    private void HandleLeft()
    {
    }

    private void HandleRight()
    {
    }

    void ShowHelp()
    {
        Currentscreen = HScreen;
    }

    void ShowAbout()
    {
        Currentscreen = AScreen;
    }
    
    void ShowDisclamer()
    {
    	Currentscreen = DScreen;
    }

    static void ShowResult()
    {
        Currentscreen = RScreen;
    }
    
    void ExitApp()
    {
        // Exiting shows the wrapperAd screen instead of closing the MIDlet directly.
        wrapperAd.AdsForm(AppMidlet,false);

    
        Display.getDisplay(AppMidlet).setCurrent(wrapperAd);
    }

    void ShowGame()
    {
           AppMidlet.StartGameScreen();
    }

    // 0 = top ad, 1..5 = menu entries, 6 = bottom ad
    private void HandelOKKey()
    {
        // platformRequest failures are only logged, and the menu stays as it was.
        if (selectedMenu == 0)
        {
             try
             {
                  AppMidlet.platformRequest(addURL);
             }
             catch (Exception ee) {
                  System.out.println("Add");
              }
        }
        else
            if (selectedMenu == 1)
            {
                ShowGame();
            }
            else
                if (selectedMenu == 2)
                {
                	ShowDisclamer();
                }
                else 
                	if (selectedMenu == 3)
                {
                    ShowHelp();
                }
                else if (selectedMenu == 4)
                {
                     ShowAbout();
                }
                else if (selectedMenu == 5)
                {
                     ExitApp();
                }
           else if (selectedMenu ==6)
            {
                 try
                 {
                    AppMidlet.platformRequest(addURL1);
                 }
                 catch (Exception ee) {
                      System.out.println("Add");
                 }
            }            
    }

    void calculateSelectionitem(int x,int y)
    {
      // Only y is used. Both banner tests use the top banner's height.
      if(y < addImg.getHeight())
      {
          System.out.println("Top ADS");
          selectedMenu=0;
      }
      else if(y >= screenH-addImg.getHeight())
      {
          System.out.println("Bottum ADS");
          selectedMenu=MaxMenuItem+1;
      }
      else
      {
        // Integer division maps y to a row. For example, a start of 50, height 40, gap 5 and y 140
        // give 1 + 90/45 = 3, which is Help. Values that HandelOKKey does not handle make the tap
        // do nothing.
        selectedMenu=1+(y-StartPosYMenuItem)/(OneMenuHight+MenuGap);
        System.out.println("selectedMenu = "+selectedMenu);
      }
    }
    protected void pointerPressed(int x, int y)
    {
            if(screen_size)
            {
                System.out.println("menu X = "+x+" y = "+y);
                if (Currentscreen == MScreen)
                {
                    // A tap selects an item and then goes through keyPressed as an OK key, so it
                    // acts at once.
                    calculateSelectionitem(x,y);
                    keyPressed(Constants.OK_KEY);
                }
                else if (Currentscreen == HScreen)
                {
                    HPage.pointerPressed(x,y);
                }
                else if (Currentscreen == AScreen)
                {
                    APage.pointerPressed(x,y);
                }
                else if (Currentscreen == DScreen)
                {
                    DPage.pointerPressed(x,y);
                }
            
             mypaint();
        }
    }
    protected void pointerReleased(int x, int y) {
           if(screen_size)
           {
                if (Currentscreen == MScreen)
                {
                    // the menu acts on press, not on release
                }
                else if (Currentscreen == HScreen)
                {
                    HPage.pointerReleased(x,y);
                }
                else if (Currentscreen == AScreen)
                {
                    APage.pointerReleased(x,y);
                }
                else if (Currentscreen == DScreen)
                {
                    DPage.pointerReleased(x,y);
                }
            
            mypaint();

           }
    }

    
    protected void pointerDragged(int x, int y)
    {

    }
    
    public void adsReceived(Vector vector) {        
        // Both banners take the same image and URL, elements 0 and 1 of the vector. A null image
        // falls back to the placeholder and the default URL.
        addImg = (Image)vector.elementAt(0);
        addURL = (String)vector.elementAt(1);
        addImg1 = (Image)vector.elementAt(0);
        addURL1 = (String)vector.elementAt(1);
        if (addImg == null){
            addImg = tempImg;
            addURL = "http://www.ads-home.example/";
        }
        if (addImg1 == null){
            addImg1 = tempImg;
            addURL1 = "http://www.ads-home.example/";
        }
        mypaint();
    }

    public void adsReceivedError(int i) {
        try
        {     
            // Reverts both banners to the placeholder. Unlike adsReceived, this does not repaint.
            addImg1 =  addImg = tempImg;
            addURL1=addURL = "http://www.ads-home.example/";            
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
