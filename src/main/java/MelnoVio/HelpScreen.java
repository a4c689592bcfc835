/*
 * Shows a help page of word-wrapped instructions between a top and a bottom ad banner held by
 * MenuCanvas. Soft keys and touches either return to the menu screen or open an ad URL through the
 * platform. draw re-wraps the text on every call with getTextRows, which splits on spaces to the
 * screen width and treats a '!' after a space as a forced line break. Handlers change
 * MenuCanvas.Currentscreen rather than return values. draw and the pointer handlers read addImg's
 * height, so it must be set before they run.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen 
{
	public MenuCanvas menuCanvas;
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	int Helpj,Helpy;
	int ReduceHieghtBy = 0;
	/**
	 * Words are separated by single spaces; a '!' right after a space marks a forced line break
	 * for getTextRows.
	 */
	String HelpText = "How to use application : !1. Launch application by clicking the app ico n. ! 2. Select Start Game to begi n. ! 3. Use key right,left/4,6 to play .";
	String Helparray[];
	Font HelpFont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	public HelpScreen(MenuCanvas menuCanvas)
	{
		this.menuCanvas = menuCanvas;
	}
	void draw(Graphics g)
	{
		g.setColor(255, 255, 255);
		// Rows are wrapped to the full screen width even though text is drawn from x = 2.
		Helparray = getTextRows(HelpText,HelpFont,screenW);
		// Text starts 10 pixels below the top ad image, and each row steps down by the font
		// height.
		Helpy = menuCanvas.addImg.getHeight()+10;
		Helpj = 0;
		g.setFont(HelpFont);
		while(Helpj<Helparray.length)
		{
			g.drawString(Helparray[Helpj], 2, Helpy, 0);
			Helpy+= HelpFont.getHeight();
			Helpj++;
		}
		drawBack(g);
		drawAdd(g);
	}
	private void drawAdd(Graphics g) 
	{
		// Any exception from the banner fields is swallowed so that the rest of the frame still
		// draws.
		try
		{
			if(menuCanvas.addImg!=null)
			{
				g.setColor(246, 234, 46);
				// Two-pixel yellow separator under the top banner, moved up by the ad
				// displacement.
				g.fillRect(0, menuCanvas.addImg.getHeight()-menuCanvas.AdsHeightDisplacement, screenW,2);
			}
			if(menuCanvas.addImg1!=null)
			{
				g.setColor(246, 234, 46);
				// Matching separator just above the bottom banner, moved down by the same
				// displacement.
				g.fillRect(0, screenH-menuCanvas.addImg1.getHeight()-2+menuCanvas.AdsHeightDisplacement, screenW,2);
			}
		}
		catch(Exception e){}
	}
	void drawBack(Graphics g) 
	{
		// Offsets equal to the screen size minus the image size place the back image flush in the
		// bottom-right corner.
		g.drawImage(LoadingCanvas.back, (screenW-LoadingCanvas.back.getWidth()), 
				screenH-LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
	}
	void loadImage() {
		
	}
	protected void keyPressed(int keyCode) 
	{
		switch(keyCode)
		{
		// The right soft key leaves help by switching MenuCanvas's current screen; OK opens the
		// bottom ad link.
		case Constants.RIGHT_SOFT_KEY: HandleRight(); break;
		case Constants.LEFT_SOFT_KEY: HandleLeft(); break;
		case Constants.OK_KEY: HandelOKKey(); break;
		case Constants.DOWN_KEY: HandleDown(); break;
		case Constants.UP_KEY: HandleUp(); break;
		default: break;
		}
	}
	private void HandleUp() {
		
	}
	private void HandleDown() {
		
	}
	private void HandelOKKey() 
	{
		try 
		{
			// platformRequest can throw ConnectionNotFoundException; the failure is only logged.
			menuCanvas.AppMidlet.platformRequest(menuCanvas.addURL1);
		} 
		catch (Exception ee) 
		{
			System.out.println("Add");
		}
	}
	private void HandleLeft() {
		
	}
	private void HandleRight() 
	{
		menuCanvas.Currentscreen = menuCanvas.MScreen;
	}
	void calculateSelectionitem(int x,int y)
	{
		// Only logs which ad band was pressed; the actual touch action happens in pointerReleased.
		if( y< menuCanvas.addImg.getHeight())
		{
			System.out.println("Top ADS");
		}
		else if(y>=screenH - menuCanvas.addImg.getHeight())
		{
			System.out.println("Bottum ADS");
		}
	}
	protected void pointerPressed(int x, int y) 
	{
		calculateSelectionitem(x, y);
	}
	protected void pointerReleased(int x, int y) 
	{
		// Regions are tested in order and the first match wins. First is the band from the bottom
		// ad's top edge to the back image's top, then the bottom band left of the back image (both
		// act as OK), then the top ad band, then the back image corner. Example: on a 240x320
		// screen with a 40-pixel ad and a 30x20 back image, a release at (100, 290) matches the
		// first test.
		if(x>0 && x<screenW && y>screenH - menuCanvas.addImg.getHeight() && y<screenH-LoadingCanvas.back.getHeight())
		{
			keyPressed(Constants.OK_KEY);
		}
		else if(x>0 && x<screenW-LoadingCanvas.back.getWidth() && y>screenH - menuCanvas.addImg.getHeight() && y<screenH )
		{
			keyPressed(Constants.OK_KEY);
		}
		else if(x>0 && x<screenW && y> 0 && y<menuCanvas.addImg.getHeight())
		{
			try 
			{
				menuCanvas.AppMidlet.platformRequest(menuCanvas.addURL);
			} 
			catch (Exception ee) 
			{
				System.out.println("Add");
			}
		}
		else if(x>screenW-LoadingCanvas.back.getWidth() && y>screenH-LoadingCanvas.back.getHeight())
		{
			menuCanvas.Currentscreen = menuCanvas.MScreen;
		}
	}
	protected void pointerDragged(int x, int y) {
	}
	/**
	 * Greedy word wrap: each space-separated token joins the current row while its measured width
	 * stays within width, counting one space width between tokens. An overflowing token starts a
	 * new row, and a token wider than width still gets a row of its own. An empty msg yields an
	 * empty array.
	 */
	public static String[] getTextRows(String msg, Font f, int width) 
	{
		char spaceChar = ' ';
		String ispaceChar = "";String temp="!";
		Vector rowsVector = new Vector();
		StringBuffer currentRowText = new StringBuffer();
		int prevIndex = 0;
		int currIndex = msg.indexOf(spaceChar);
		
		if (currIndex == -1) {
			currIndex = msg.length();
		}
		int rowWidth = 0;
		int tokenWidth = 0;
		int whitespaceWidth = f.stringWidth(" ");

		String currentToken = null;
		// Continue partitioning until no more tokens
		while (currIndex != -1) {
			currentToken = msg.substring(prevIndex, currIndex);
			// ispaceChar holds the character just after the delimiting space; within the last
			// three characters of msg it keeps its previous value.
			if(currIndex<msg.length()-3)
				ispaceChar =msg.substring(currIndex+1, currIndex+2);
			
				ispaceChar.trim();
			tokenWidth = f.stringWidth(currentToken);
			// Determine new width of row
			rowWidth += tokenWidth;
			if (currentRowText.length() > 0) {
				rowWidth += whitespaceWidth;
			}
			// Close the row when the token overflows it or a '!' line break follows
			if ((currentRowText.length() > 0 && rowWidth > width)
					|| temp.equalsIgnoreCase(ispaceChar)) {
				// Add the line
				if( temp.equalsIgnoreCase(ispaceChar)){
					// On a '!' break the token ends the current row instead of starting the next
					// one.
					currentRowText.append(currentToken);
				}
				rowsVector.addElement(currentRowText.toString());
				currentRowText.setLength(0);
				if( !temp.equalsIgnoreCase(ispaceChar))
					currentRowText.append(currentToken);
				// The next row's width starts from the carried token, or the closed token on a '!'
				// break.
				rowWidth = tokenWidth;				
			} 
			else {
				if (currentRowText.length() > 0) {
					currentRowText.append(spaceChar);
				}
				currentRowText.append(currentToken);
			}
			if (currIndex == msg.length()) {
				break;
			}
			if(temp.equalsIgnoreCase(ispaceChar))
				prevIndex = currIndex + 2;
			else
			prevIndex = currIndex + 1;
			currIndex = msg.indexOf(spaceChar, prevIndex);
			if (currIndex == -1) {
				currIndex = msg.length();
			}
		}
		// Flushes the last partial row, which never ended with an overflow or a '!'.
		if (currentRowText.length() > 0) {
			rowsVector.addElement(currentRowText.toString());
		}

		String[] rowsArray = new String[rowsVector.size()];
		rowsVector.copyInto(rowsArray);
		return rowsArray;
	}
}
