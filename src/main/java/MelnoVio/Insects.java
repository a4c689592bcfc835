/*
 * Models one falling item drawn from a five-frame sprite strip, with the image picked at random
 * from five. Each item is placed beside one of three poles whose x positions come from static
 * GameCanvas arrays. The constructor loads the image before calling randomValue, because
 * randomValue reads the sprite's size. Each moveDown advances y by GameCanvas.insectSpeed while
 * the game runs. Once the item passes the bottom edge it is repositioned above the screen and
 * moves on to the next pole side.
 */
package MelnoVio;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Insects extends Canvas {

	public Sprite insects_Sprite;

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
	
	public int j=0;

	public int x, y1 , y2,y,x1,setx,sety;
	
	public int width,height;


	int Tempx, Tempy;


	int MaxCol_man1 = 5, MaxRow_man1 = 1;

	int AddHeight=0;
	int InsectType;
	
	public int screenH;

	public int screenW;
	
	public int color;
	
	int setInects,setdirection;
	
	int direction;
	Image insects;
	

	Insects() {
		screenH = Constants.CANVAS_HEIGHT;
		screenW = Constants.CANVAS_WIDTH;
		
		// random(0,5) returns 0 to 4, so the image is one of 1.png to 5.png under /res/item.
		InsectType = random(0,5);
		loadImage();
		
		// The starting side comes from the shared GameCanvas.direction at construction time.
		direction = GameCanvas.direction;
		System.out.println("Value of direction = "+direction);
		
		randomValue();
		
	} 

	void randomValue() 
	{

		// Directions 0-1 use pole 1, 2-3 pole 2 and 4-5 pole 3. Even directions sit left of the
		// pole, offset by 70% of the item's width, unmirrored. Odd directions sit right, offset by
		// 70% of the pole image width, mirrored. y is negated so the item starts above the top
		// edge.
		if (direction == 0) {

			y=random(GameCanvas.screenH/2,GameCanvas.screenH);
			y=(-1)*y;
			x = GameCanvas.poleX1[0] - (int)(0.7*insects_Sprite.getWidth());
			insects_Sprite.setTransform(Sprite.TRANS_NONE);
		}
		if (direction== 1) {

			y=random(insects_Sprite.getHeight() , 2*insects_Sprite.getHeight());
			y=(-1)*y;
			x = GameCanvas.poleX1[0] + (int)(0.7*GameCanvas.pole1.getWidth());
			insects_Sprite.setTransform(Sprite.TRANS_MIRROR);

		} else if (direction == 2) {

			y =random(2*insects_Sprite.getHeight() ,GameCanvas.screenH);
			y=(-1)*y ;
			x = GameCanvas.poleX2[0] - (int)(0.7*insects_Sprite.getWidth());
			insects_Sprite.setTransform(Sprite.TRANS_NONE);
		}

         else if (direction == 3) {

        	 y =random( 0, GameCanvas.screenH/3);
        	 y=(-1)*y;
			x = GameCanvas.poleX2[0] + (int)(0.7*GameCanvas.pole1.getWidth());
			insects_Sprite.setTransform(Sprite.TRANS_MIRROR);

		}
         
         
        else if (direction == 4) {

        	y = random( 3*insects_Sprite.getHeight(),GameCanvas.screenH );
        	
         	y=(-1)*y;
 			x = GameCanvas.poleX3[0] - (int)(0.7*insects_Sprite.getWidth());
			insects_Sprite.setTransform(Sprite.TRANS_NONE);

		}
       
        
        else if (direction == 5) {

        	y = random( insects_Sprite.getHeight(),GameCanvas.screenH );
        	
         	y=(-1)*y;
			x = GameCanvas.poleX3[0] + (int)(0.7*GameCanvas.pole1.getWidth());
			insects_Sprite.setTransform(Sprite.TRANS_MIRROR);

		}
	}

	
	void loadImage() {

		load = true;

		// Frame width is 12.5% of screen width, rounded down to a multiple of MaxCol_man1. The
		// strip is five frames wide: a 240-pixel screen gives 30, so a 150-pixel strip with
		// 30-pixel frames.
		Tempx = (int) (0.125 * screenW);
		
		Tempy = (int) (0.13636363636363635 * (GameCanvas.screenH-100+2*GameCanvas.AdsHeightDisplacement));

		if (Tempx % MaxCol_man1 != 0) {

			Tempx = Tempx - (Tempx % MaxCol_man1);
		}

		// MaxRow_man1 is 1, so the height is never reduced here.
		if (Tempy % MaxRow_man1 != 0) {

			Tempy = Tempy - (Tempy % MaxRow_man1);
		}
		Tempx = MaxCol_man1 * Tempx;

		try
		
		{
			// Load failures are swallowed and leave insects_Sprite null.
			insects =LoadingCanvas.scaleImage(Image.createImage("/res/item/" +(InsectType+1)+".png") , Tempx , Tempy );
			insects_Sprite = new Sprite(insects,Tempx / MaxCol_man1, Tempy);
		} 
		catch (Exception e)
		{
			
		}
	}
	
	void InsectFall() 
	{
		moveDown();
		
	}
	public void moveDown() {
		
		if (GameCanvas.beginGame && GameCanvas.playing) 
		{
			if (y < screenH) 
			{

				y += GameCanvas.insectSpeed;
			} 
			else 
			{
				// The item is repositioned with its current direction before that direction
				// advances, cycling 0 through 5 and back to 0.
				randomValue();
				if(direction<5)
					direction++;
				else
					direction=0;

			}
		}

	}
	
	

	public int random(int st, int end) {
		Random random = new Random();
		int no = Math.abs(random.nextInt());
		// The result lies in [st, end); end must exceed st, or the modulo divides by zero.
		return st + (no % (end - st));
	}

	protected void paint(Graphics g) {

		insects_Sprite.setFrame(frame);
		insects_Sprite.setPosition(x, y);
		insects_Sprite.paint(g);

	}
}
