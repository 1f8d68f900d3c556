/*
 * Runs a decimal multiplication round. newRound picks two factors, which are shown with one
 * decimal digit next to a sign and a balance picture, and the player types the digits of the
 * product into answer slots. loadImages must run first, because answerY and the slot layout depend
 * on the loaded image sizes and on digitOffset. It then calls advance, which generates a
 * problem and sets inputLength. keyPressed moves slotX along the slots and submits once
 * game.inputLength reaches inputLength, while paint draws pictures, labels and slots from the
 * shared geometry fields.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MarketScreen extends CharInputScreen {

	/**
	 * Operands counted in tenths; newRound fills both and derives answerValue and the two labels
	 * from them.
	 */
	private int[] factors;
	
	private String separator;
	private String space;
	private String[] operandLabels;
	
	private Image signImage;
	private Image balanceImage;
	private Image itemsImage;
	
	private int signWidth;
	private int signHeight;
	private int balanceWidth;
	private int balanceHeight;
	private int itemSize;
	
	/**
	 * Reused as a loop counter by advance, and as the input buffer position while paint draws
	 * the answer slots.
	 */
	private int slotIndex;
	/**
	 * Cell of the six-column items sheet in 0..27: column spriteIndex % 6, row spriteIndex / 6.
	 */
	private int spriteIndex;
	private int answerY;
	private boolean correct;
	
	public MarketScreen(GameCanvas g) {
		super(g);
		factors = new int[2];
		separator = ",";
		space = " ";
		operandLabels = new String[2];
		factors[0] = factors[1] = 0;
		operandLabels[0] = operandLabels[1] = "";
		
		g.activityName = Translations.strings[15];
	}

	public final void loadImages() {
		super.loadImages();
		
		// Any loading failure is swallowed, so later images and sizes keep their defaults, but
		// advance still runs.
		try {
			signImage = Image.createImage(game.coach.dataPath + "08-sign.png");
			signWidth = signImage.getWidth();
			signHeight = signImage.getHeight();
			
			balanceImage = Image.createImage(game.coach.dataPath + "08-balance.png");
			balanceWidth = balanceImage.getWidth();
			balanceHeight = balanceImage.getHeight();
			
			itemsImage = Image.createImage(game.coach.dataPath + "items.png");
			// The items sheet holds six columns of square cells, so the side of one cell is a
			// sixth of the sheet width.
			itemSize = itemsImage.getWidth() / 6;
			
			digitOffset = 6;
			// Computed only after the images load, because it depends on balanceHeight and
			// itemSize.
			answerY = usableHeight / 2 + lineHeight
				+ (balanceHeight + 13 * itemSize / 5 + 2 * BitmapFont.lineHeight) / 4;
		} catch (Exception e) { }
		
		// advance needs digitOffset to be set first, since slotX is derived from it.
		advance();
		game.helpText = Translations.strings[99];
		markTime();
	}

	public final void render(Graphics g) {
		game.textRenderer.drawText(g, screenWidth / 2 + 15,
			37 + (usableHeight / 2 - balanceHeight / 2
				+ BitmapFont.lineHeight) / 2 + 10, Translations.strings[96]);

		// Clip to the rectangle of the balance picture before drawing; the same clip-then-draw
		// pattern is used for every picture below.
		g.setClip(3 * screenWidth / 4 - balanceHeight / 2, 37
			+ usableHeight / 2 - balanceHeight / 2 + BitmapFont.lineHeight,
			balanceWidth, balanceHeight);
		g.drawImage(balanceImage, 3 * screenWidth / 4
			- balanceHeight / 2, 37
			+ usableHeight / 2 - balanceHeight / 2 + BitmapFont.lineHeight, 0);
		
		// Items on the balance use the flat row; the left group is drawn without the fontHeight
		// shift and has its middle item lifted.
		drawItemSlot(g, 3 * screenWidth / 4 - balanceHeight / 8, 37
			+ usableHeight / 2 + 3 * balanceHeight / 4 + BitmapFont.lineHeight, true);
		drawItemSlot(g, screenWidth / 4, 37
			+ usableHeight / 2 + 3 * balanceHeight / 4, false);
		
		// The top of the sign sits signHeight plus 5 pixels above the top of the lifted middle
		// item at 11 * itemSize / 5.
		g.setClip(screenWidth / 4 - signWidth / 2, 37
			+ usableHeight / 2 + 3 * balanceHeight / 4 - 11 * itemSize / 5 - signHeight
			- 5, signWidth, signHeight);
		g.drawImage(signImage, screenWidth / 4 - signWidth / 2, 37
			+ usableHeight / 2 + 3 * balanceHeight / 4 - 11 * itemSize / 5 - signHeight
			- 5, 0);
		
		// The first factor is written on the sign; the second is placed near the balance, relative
		// to answerY.
		game.countRenderer.drawStringCentered(g, screenWidth / 4 - signWidth / 4,
			37 + usableHeight / 2 + 3 * balanceHeight / 4
			- 11 * itemSize / 5 - signHeight / 2 - 4, operandLabels[0], false);
		game.countRenderer.drawStringCentered(g, 3 * screenWidth / 4 - balanceHeight / 4,
			answerY - 3 * balanceHeight / 4 + 3 * BitmapFont.lineHeight + 3, operandLabels[1], true);
		
		game.paintTimerBar(g, 1);
		
		// A red 22-pixel square is drawn behind the first slot only while both flags are zero.
		if (game.wrongFlag == 0 && game.correctFlag == 0) {
			g.setColor(255, 0, 0);
			g.setClip(0, 0, screenWidth, screenHeight);
			g.fillRect(slotX + slotOffsetX - 1, topY + padding / 2 - 11, 22,
				22);
		}
		
		g.setColor(255, 255, 255);
		drawSlots(g, 1);
		
		// Each clip exposes one charWidth by charHeight window of charsImage at a fixed spot in
		// the slot row.
		g.setClip(screenWidth / 2 - charWidth / 4 - 1 + game.charWidth / 2,
			topY + 2 * padding / 3, charWidth, charHeight);
		g.drawImage(charsImage, screenWidth / 2 - charWidth / 4 + game.charWidth / 2, topY
			+ padding / 2, 0);
		g.setClip(screenWidth / 2 + charWidth + 36
			+ 3 * digitOffset / 2 + game.charWidth / 2, topY + padding / 2
			- charHeight / 2, charWidth, charHeight);
		g.drawImage(charsImage, screenWidth / 2 + charWidth - charWidth + 36
			+ 3 * digitOffset / 2 + game.charWidth / 2, topY + padding / 2
			- charHeight / 2, 0);		
		
		// slotIndex restarts at 0 so drawAnswerSlots reads inputBuffer from its start; the loop
		// advances the inherited index up to 4 and leaves it there, and startIndex records where it
		// began.
		slotIndex = 0;
		startIndex = index;
		for (; index < 4; index++)
			drawAnswerSlots(g);
		
		drawPrompt(g, Translations.strings[97],
			Translations.strings[98], 2);
	}

	public final void advance() {
		game.inputLength = 0;
		game.roundCount++;
		
		// Starting x of the first answer slot; keyPressed moves it right as digits arrive.
		slotX = screenWidth / 2 - charWidth / 2 - 36 - digitOffset
			+ game.charWidth / 2 - charWidth / 2;
		newRound();
		
		// The required answer length comes from game.coach.length applied to the new answerValue;
		// keyPressed compares game.inputLength against it.
		inputLength = game.coach.length(answerValue);
		// Blank the four answer buffer characters so that paint shows empty slots.
		for (slotIndex = 0; slotIndex < 4; slotIndex++)
			game.inputBuffer[slotIndex] = '\000';
	}

	public final void keyPressed(int keyCode) {
		// Only the key codes for '0'..'9' are handled; any other key is ignored.
		if (keyCode >= '0' && keyCode <= '9') {
			if (game.inputLength != inputLength) {
				// When the buffer length plus shownCount reaches 2, the wider gap 2 *
				// charWidth + 18 is used, the same gap drawAnswerSlots leaves after slot 1.
				if (game.inputLength + shownCount == 2)
					slotX += 2 * charWidth + 18;
				else
					slotX += digitOffset + 18;
			}
		
			// Re-read the target length from answerValue and submit as soon as the typed length matches
			// it.
			inputLength = game.coach.length(answerValue);
			if (game.inputLength == inputLength)
				submitAnswer();
		}
	}

	public final void newRound() {
		// The loop repeats until the product is a multiple of ten, so correct is always true on
		// exit. At level 1 the divided value must also end in 0: 15 * 20 = 300 gives answerValue 30,
		// while 15 * 25 = 375 is drawn again.
		do {
			// From level 3 the first factor is anything in 5..39; level 1 uses multiples of 5 in
			// 5..30 and level 2 uses 15..40. The second factor is a multiple of 5 from 5 + 10 *
			// level to 20 + 10 * level.
			if (level > 2)
				factors[0] = (Math.abs(random.nextInt()) % 6 + 1) * 5
					+ Math.abs(random.nextInt()) % 10;
			else
				factors[0] = (Math.abs(random.nextInt()) % 6 + 1) * 5 + 10 * (level - 1);
			factors[1] = (Math.abs(random.nextInt()) % 4 + 1) * 5 + 10 * level;
			
			answerValue = factors[0] * factors[1];
			// Example: 25 and 30 give 750, a multiple of ten, so answerValue becomes 75 and the labels
			// read " 2,5" and " 3,0".
			correct = answerValue % 10 == 0;
			if (correct)
				answerValue /= 10;
		} while (!(level != 1 && correct) && answerValue % 10 != 0);
		
		// One of 28 item sprites is used for both item rows.
		spriteIndex = Math.abs(random.nextInt()) % 28;
		// Operands are shown with one decimal digit
		operandLabels[0] = space + factors[0] / 10 + separator + factors[0] % 10;
		
		operandLabels[1] = space + factors[1] / 10 + separator + factors[1] % 10;
		
		// expected holds answerValue in decimal, for example "75".
		expected = Integer.toString(answerValue);
	}

	// Draws three items in a row, lifting the middle one unless flag is set
	private void drawItemSlot(Graphics g, int x, int y,
			boolean flag) {
		if (flag) {
			// Each cell clips to an itemSize square and shifts the whole sheet left and up by the
			// chosen column and row, so only the cell for spriteIndex shows.
			g.setClip(x - itemSize / 2, y - 9 * itemSize / 5, itemSize, itemSize);
			g.drawImage(itemsImage, x - itemSize / 2 - itemSize * (spriteIndex % 6),
				y - 9 * itemSize / 5 - itemSize * (spriteIndex / 6), 0);
		} else {
			g.setClip(x - itemSize / 2, y - 11 * itemSize / 5, itemSize, itemSize);
			g.drawImage(itemsImage, x - itemSize / 2 - itemSize * (spriteIndex % 6),
				y - 11 * itemSize / 5 - itemSize * (spriteIndex / 6), 0);
		}
		// The side items at x - itemSize and at x are drawn last, so they cover the halves of the
		// middle item that overlap them.
		g.setClip(x - itemSize, y - 9 * itemSize / 5, itemSize, itemSize);
		g.drawImage(itemsImage, x - itemSize - itemSize * (spriteIndex % 6),
			y - 9 * itemSize / 5 - itemSize * (spriteIndex / 6), 0);
		g.setClip(x, y - 9 * itemSize / 5, itemSize, itemSize);
		g.drawImage(itemsImage, x - itemSize * (spriteIndex % 6),
			y - 9 * itemSize / 5 - itemSize * (spriteIndex / 6), 0);
	}
	
	private void drawAnswerSlots(Graphics g) {
		game.paintSquare(g, startX + slotOffsetX,
			topY + padding / 2, 0);
		
		// Slot 3 shows currentChar instead of a buffer character whenever correct is set.
		if (index == 3 && correct)
			game.countRenderer.drawCharCentered(g, currentChar,
				startX + 9 + slotOffsetX, topY + padding / 2, true);
		else
			game.countRenderer.drawCharCentered(g, game.inputBuffer[slotIndex],
				startX + 9 + slotOffsetX, topY + padding / 2, true);
		
		slotIndex++;
		// The gaps match keyPressed: a wider one after slot 1, and digitOffset + 18 everywhere else.
		if (index == 1)
			startX += 2 * charWidth + 18;
		else
			startX += digitOffset + 18;
	}
}
