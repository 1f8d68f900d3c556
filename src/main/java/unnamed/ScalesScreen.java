/*
 * Runs a balance-scale comparison round. newRound picks three distinct item numbers, puts pairs of
 * them on one to three scales with a tilt for each, and hides the first value among three answer
 * choices. render draws the scales for layoutMode, using selectedIndex to rotate which scale comes
 * first, and drawOverlay draws the item of the current choice. loadImages must run before render,
 * because the sprite sizes come from the loaded sheets; it then starts the first round.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScalesScreen extends GameScreen {

	/**
	 * Three item numbers in 1..28, used as 1-based cells of the items sheet.
	 */
	private int[] values;
	/**
	 * Tilt of each scale, which is also the frame row of the scale sheet: 0 lowers the left item,
	 * 1 the right, and 2 keeps both level.
	 */
	private int[] orientations;
	/**
	 * Answer choices: the three values rotated so that values[0] sits at correctAnswer.
	 */
	private int[] slotValues;
	/**
	 * Item pair for each scale; drawPan shows col on the left pan and row on the right.
	 */
	private Position[] pans;
	
	private Image scaleImage;
	private Image itemsImage;
	
	private int scaleWidth;
	private int scaleHeight;
	private int itemSize;
	
	private int selectedIndex;
	/**
	 * Number of scales shown (1, 2 or 3); newRound sets it and render branches on it.
	 */
	private int layoutMode;
	
	public ScalesScreen(GameCanvas g) {
		super(g);
		values = new int[3];
		orientations = new int[3];
		slotValues = new int[3];
		pans = new Position[3];
		for (int i = 0; i < 3; i++)
			pans[i] = new Position();
		
		values[0] = orientations[0] = 0;
		values[1] = orientations[1] = 0;
		values[2] = orientations[2] = 0;
		
		g.activityName = Translations.strings[18];
		g.themeIndex = 1;
	}
	
	public final void loadImages() {
		super.loadImages();
		
		// A failed load is swallowed; the sizes then stay zero and the round still starts.
		try {
			scaleImage = Image.createImage(game.coach.dataPath + "05-balance.png");
			scaleWidth = scaleImage.getWidth();
			// The scale sheet stacks three equal frames vertically, one for each orientation.
			scaleHeight = scaleImage.getHeight() / 3;
			
			itemsImage = Image.createImage(game.coach.dataPath + "items.png");
			itemSize = itemsImage.getWidth() / 6;
		} catch (Exception e) { }
		
		streak = 0;
		newRound();
		game.helpText = Translations.strings[89];
		markTime();
	}
	
	private void drawItem(Graphics g, int item, int x, int y) {
		g.setClip(x, y, itemSize, itemSize);
		// item is 1-based. Item 8 is cell 7, at column 7 % 6 = 1 and row 7 / 6 = 1, so the sheet
		// shifts left and up by one itemSize.
		g.drawImage(itemsImage, x - (item - 1) % 6 * itemSize,
			y - (item - 1) / 6 * itemSize, 0);
	}
	
	private void drawPan(Graphics g, int x, int y, int scale) {
		// Orientation 0 places the left item scaleWidth / 8 - 1 pixels lower than the right one,
		// orientation 1 mirrors this, and 2 puts both at the same height.
		if (orientations[scale] == 0) {
			drawItem(g, pans[scale].col, x, y + scaleWidth / 8 - itemSize - 1);
			drawItem(g, pans[scale].row, x + scaleWidth - itemSize, y - itemSize);
			return;
		}
		if (orientations[scale] == 1) {
			drawItem(g, pans[scale].col, x, y - itemSize);
			drawItem(g, pans[scale].row, x + scaleWidth - itemSize, y - itemSize
				+ scaleWidth / 8 - 1);
			return;
		}
		if (orientations[scale] == 2) {
			drawItem(g, pans[scale].col, x, y + scaleWidth / 16 - itemSize - 1);
			drawItem(g, pans[scale].row, x + scaleWidth - itemSize, y + scaleWidth / 16
				- itemSize - 1);
		}
	}
	
	public final void render(Graphics g) {
		// Each scale clips a window scaleHeight tall and shifts the sheet up by scaleHeight *
		// orientation so the matching frame shows, then draws its pan items.
		if (layoutMode == 1) {
			g.setClip(screenWidth / 2 - scaleWidth / 2, 37
				+ usableHeight / 2 + lineHeight - scaleHeight / 2 + 5,
				scaleWidth, scaleHeight);
			g.drawImage(scaleImage, screenWidth / 2 - scaleWidth / 2,
				37 + usableHeight / 2 + lineHeight - scaleHeight / 2
					- scaleHeight * orientations[selectedIndex] + 5, 0);
			drawPan(g, screenWidth / 2 - scaleWidth / 2,
				37 + usableHeight / 2 + lineHeight - scaleHeight / 2
					+ 5, selectedIndex);
		} else if (layoutMode == 2) {
			// Two scales sit a quarter screen left and right of centre; selectedIndex decides
			// which of scales 0 and 1 goes on the left.
			g.setClip(screenWidth / 2 - scaleWidth / 2 - screenWidth / 4,
				37 + usableHeight / 2 + lineHeight - scaleHeight / 2 + 5,
				scaleWidth, scaleHeight);
			g.drawImage(scaleImage, screenWidth / 2 - scaleWidth / 2
				- screenWidth / 4, 37 + usableHeight / 2 + lineHeight - scaleHeight
					/ 2 - scaleHeight * orientations[selectedIndex] + 5, 0);
			drawPan(g, screenWidth / 2 - scaleWidth / 2 - screenWidth / 4,
				37 + usableHeight / 2 + lineHeight - scaleHeight / 2 + 5,
				selectedIndex);
			
			g.setClip(screenWidth / 2 - scaleWidth / 2 + screenWidth / 4,
				37 + usableHeight / 2 + lineHeight - scaleHeight / 2 + 5,
				scaleWidth, scaleHeight);
			g.drawImage(scaleImage, screenWidth / 2 - scaleWidth / 2
				+ screenWidth / 4, 37 + usableHeight / 2 + lineHeight - scaleHeight
					/ 2 - scaleHeight * orientations[(selectedIndex + 1) % 2] + 5, 0);
			drawPan(g, screenWidth / 2 - scaleWidth / 2 + screenWidth / 4,
				37 + usableHeight / 2 + lineHeight - scaleHeight / 2 + 5,
				(selectedIndex + 1) % 2);
		} else if (layoutMode == 3) {
			// Three scales: two on top without the 37-pixel offset used by the other layouts, and
			// one centred below them, all rotated by selectedIndex modulo 3.
			g.setClip(screenWidth / 2 - scaleWidth / 2 - screenWidth / 4,
				usableHeight / 2 + lineHeight - scaleHeight / 2 + 5,
				scaleWidth, scaleHeight);
			g.drawImage(scaleImage, screenWidth / 2 - scaleWidth / 2
				- screenWidth / 4, usableHeight / 2 + lineHeight - scaleHeight / 2
					- scaleHeight * orientations[selectedIndex] + 5, 0);
			drawPan(g, screenWidth / 2 - scaleWidth / 2 - screenWidth / 4,
				usableHeight / 2 + lineHeight - scaleHeight / 2 + 5,
				selectedIndex);
			
			g.setClip(screenWidth / 2 - scaleWidth / 2 + screenWidth / 4,
				usableHeight / 2 + lineHeight - scaleHeight / 2 + 5,
				scaleWidth, scaleHeight);
			g.drawImage(scaleImage, screenWidth / 2 - scaleWidth / 2
				+ screenWidth / 4, usableHeight / 2 + lineHeight - scaleHeight / 2
					- scaleHeight * orientations[(selectedIndex + 1) % 3] + 5, 0);
			drawPan(g, screenWidth / 2 - scaleWidth / 2 + screenWidth / 4,
				usableHeight / 2 + lineHeight - scaleHeight / 2 + 5,
				(selectedIndex + 1) % 3);
			
			g.setClip(screenWidth / 2 - scaleWidth / 2,
				usableHeight / 2 + lineHeight + scaleHeight / 2 + 25,
				scaleWidth, scaleHeight);
			g.drawImage(scaleImage, screenWidth / 2 - scaleWidth / 2,
				usableHeight / 2 + lineHeight + scaleHeight / 2
					- scaleHeight * orientations[(selectedIndex + 2) % 3] + 25, 0);
			drawPan(g, screenWidth / 2 - scaleWidth / 2,
				usableHeight / 2 + lineHeight + scaleHeight / 2 + 25,
				(selectedIndex + 2) % 3);
		}
		game.paintTimerBar(g, 2);
		drawPrompt(g, Translations.strings[87],
			Translations.strings[88], 2);
		drawDigitSlots(g);
	}
	
	public final void drawOverlay(Graphics g) {
		// Draws the item for choice slotValues[index] in a single itemSize cell placed from the
		// inherited choice layout; the values are 1-based, so 1 is subtracted before splitting
		// into column and row.
		g.setClip(-1 + offsetX + leftX + trackWidth / 4
			- choicesWidth / 2 - itemSize / 4 + 2,
			screenHeight - game.charHeight / 2 - 2 * game.charHeight / 8 - itemSize - 1,
			itemSize, itemSize);
		g.drawImage(itemsImage, -1 + offsetX + leftX + trackWidth / 4
			- choicesWidth / 2 - itemSize / 4 + 2
				- itemSize * ((slotValues[index] - 1) % 6),
			screenHeight - game.charHeight / 2 - 2 * game.charHeight / 8 - itemSize
			- itemSize * ((slotValues[index] - 1) / 6) - 1, 0);
	}
	
	public final void newRound() {
		selectedIndex = 0;
		layoutMode = 1;
		
		// values[1] and values[2] each step two places on from the previous value, wrapping within
		// 1..28 (27 gives 1, then 3), so the three values are always distinct.
		values[0] = Math.abs(random.nextInt()) % 28 + 1;
		values[1] = (values[0] + 1) % 28 + 1;
		values[2] = (values[1] + 1) % 28 + 1;
		
		// The first scale only ever tilts (0 or 1), and the argument order of moveTo swaps with
		// the tilt.
		orientations[0] = Math.abs(random.nextInt()) % 2;
		if (orientations[0] == 0)
			pans[0].moveTo(values[0], values[1]);
		else
			pans[0].moveTo(values[1], values[0]);
		
		// From level 2 on, a coin flip chooses between two and three scales.
		if (level > 1) {
			if (Math.abs(random.nextInt()) % 2 == 0) {
				layoutMode = 2;
				selectedIndex = Math.abs(random.nextInt()) % 2;
				
				// In the two-scale layout, tilts 0 and 1 pair values[0] with values[2], while the
				// level tilt 2 pairs values[1] with values[2].
				orientations[1] = Math.abs(random.nextInt()) % 3;
				if (orientations[1] == 0)
					pans[1].moveTo(values[0], values[2]);
				else if (orientations[1] == 1)
					pans[1].moveTo(values[2], values[0]);
				else
					pans[1].moveTo(values[1], values[2]);
			} else {
				layoutMode = 3;
				selectedIndex = Math.abs(random.nextInt()) % 3;
				
				orientations[1] = Math.abs(random.nextInt()) % 2;
				if (orientations[1] == 0)
					pans[1].moveTo(values[0], values[2]);
				else
					pans[1].moveTo(values[2], values[0]);
				
				// Tilts 0 and 2 give the same argument order; only tilt 1 reverses it.
				orientations[2] = Math.abs(random.nextInt()) % 3;
				if (orientations[2] == 0 || orientations[2] == 2)
					pans[2].moveTo(values[1], values[2]);
				else
					pans[2].moveTo(values[2], values[1]);
			}
		}
		
		// Example: correctAnswer 2 gives slotValues {values[1], values[2], values[0]}.
		correctAnswer = Math.abs(random.nextInt()) % 3;
		slotValues[correctAnswer] = values[0];
		slotValues[(correctAnswer + 1) % 3] = values[1];
		slotValues[(correctAnswer + 2) % 3] = values[2];
	}
}
