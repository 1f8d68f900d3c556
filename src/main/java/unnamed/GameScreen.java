/*
 * Provides the shared base for timed three-choice screens. The constructor derives layout from the
 * canvas size, and subclass constructors may then override the time limit and theme. loadImages
 * resets the level, creates the Random and loads the shared sprites, so subclasses call it first.
 * paint shows the countdown until start-up ends, then the subclass render. Keys 1–3 set
 * pendingAnswer and submit it once; submitAnswer updates counts, streak and level, and advance
 * starts the next round and unlocks input.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class GameScreen {
	/**
	 * Stays true from the first submission until advance, so a round is scored at most once.
	 */
	private boolean answered = false;
	public short level;
	public GameCanvas game;
	public int pendingAnswer = -1;
	public int correctAnswer;
	/**
	 * Rises by one per correct answer and falls by one per wrong answer, but never below -1;
	 * reaching 3 raises the level.
	 */
	public int streak;
	public Random random;
	public Image digitsImage;
	public Image choicesImage;
	public int choicesWidth;
	public int choicesHeight;
	public int digitWidth;
	public int digitHeight;
	public int screenWidth;
	public int screenHeight;
	/**
	 * Shared by subclasses as a loop counter, so any render loop overwrites it.
	 */
	public int index;
	public int offsetX;
	public boolean paused;
	public int lineHeight;
	public int usableHeight;
	public int leftX;
	public int topY;
	public int trackWidth;
	public int padding;
	public String label;
	public Image abcImage;
	public int abcCellWidth;
	public int abcHeight;

	public GameScreen(GameCanvas gameContext) {
		screenWidth = gameContext.canvasWidth;
		screenHeight = gameContext.canvasHeight;
		game = gameContext;
		lineHeight = 11;
		// For example, a height of 320 with charHeight 20 gives 320-11-20 = 289.
		usableHeight = screenHeight - lineHeight - gameContext.charHeight;
		leftX = gameContext.charWidth;
		// With height 320 and charHeight 20, this gives 320 - 11 = 309.
		topY = screenHeight - 11 * gameContext.charHeight / 20;
		trackWidth = screenWidth - gameContext.charWidth;
		padding = 11 * gameContext.charHeight / 20;
		gameContext.timeLimitSeconds = 60;
		gameContext.shownTimeSeconds = 60;
		gameContext.themeIndex = 2;
	}

	public void loadImages() {
		level = 1;
		random = new Random();

		try {
			digitsImage = Image.createImage(game.coach.dataPath + "chiffres.png");
			// The digits image is a strip of 12 equal cells.
			digitWidth = digitsImage.getWidth() / 12;
			digitHeight = digitsImage.getHeight();
			choicesImage =
				Image.createImage(game.coach.dataPath + "choices.png");
			choicesWidth = choicesImage.getWidth();
			choicesHeight = choicesImage.getHeight();
			abcImage = Image.createImage(game.coach.dataPath + "abc.png");
			abcCellWidth = abcImage.getWidth() / 3;
			abcHeight = abcImage.getHeight();
		}
		catch (Exception ignored) {
			}
	}

	public final void paint(Graphics graphics) {
		game.paintScreen(graphics, 2);

		if (game.startupPending)
			game.paintCountdown(graphics);
		else
			render(graphics);
	}

	public abstract void render(Graphics graphics);

	public void drawOverlay(Graphics graphics) {
	}

	public final void drawDigitSlots(Graphics graphics) {
		drawGuideLine(graphics);
		index = 0;

		// Draws three letter slots trackWidth/4 apart, each showing letter index via the negative
		// draw offset. For example, a trackWidth of 200 places them 0, 50 and 100 px along.
		for (offsetX = 0; index < 3; ++index) {
			drawOverlay(graphics);
			graphics.setClip(
				leftX + trackWidth / 4 - abcCellWidth / 2 - 1 + offsetX,
				topY + padding / 2 + BitmapFont.lineHeight / 2 - abcHeight,
				abcCellWidth,
				abcHeight
			);
			graphics.drawImage(
				abcImage,
				-1 + offsetX + leftX + trackWidth / 4 - abcCellWidth / 2 - index * abcCellWidth,
				topY + padding / 2 + BitmapFont.lineHeight / 2 - abcHeight,
				0
			);
			offsetX += trackWidth / 4;
		}
	}

	/**
	 * Draws a black line half the track long at the vertical middle of the letter row, first
	 * clearing the clip left by earlier sprite draws.
	 */
	public final void drawGuideLine(Graphics graphics) {
		graphics.setColor(0, 0, 0);
		graphics.setClip(0, 0, screenWidth, screenHeight);
		graphics.drawLine(
			leftX + trackWidth / 4 - choicesWidth / 2,
			topY + padding / 2 + BitmapFont.lineHeight / 2 - abcHeight / 2,
			leftX + trackWidth / 4 - choicesWidth / 2 + trackWidth / 2,
			topY + padding / 2 + BitmapFont.lineHeight / 2 - abcHeight / 2
		);
	}

	/**
	 * Mode 0 draws two lines near the bottom, mode 1 draws one line at y 29, and mode 2 draws two
	 * lines around y 29; any other mode draws nothing.
	 */
	public final void drawPrompt(Graphics graphics, String upper, String lower, int mode) {
		if (mode == 0) {
			game.textRenderer.drawTextCentered(
				graphics,
				screenWidth / 2 + game.charWidth / 2,
				screenHeight - 15 * game.charHeight / 40 - BitmapFont.lineHeight / 2 - 1,
				upper
			);
			game.textRenderer.drawTextCentered(
				graphics,
				screenWidth / 2 + game.charWidth / 2,
				screenHeight - 15 * game.charHeight / 40 + BitmapFont.lineHeight / 2 + 1,
				lower
			);
			return;
		}

		if (mode == 1) {
			game.textRenderer.drawTextCentered(graphics, screenWidth / 2, 29, upper);
			return;
		}

		if (mode == 2) {
			game.textRenderer.drawTextCentered(
				graphics,
				screenWidth / 2,
				29 - BitmapFont.lineHeight / 4 - 2,
				upper
			);
			game.textRenderer.drawTextCentered(
				graphics,
				screenWidth / 2,
				29 + BitmapFont.lineHeight / 4 + 2,
				lower
			);
		}
	}

	public abstract void newRound();

	/**
	 * Clears typed input, counts the round, builds a new round, and only then reopens answering.
	 */
	public void advance() {
		game.inputLength = 0;
		game.roundCount++;
		newRound();
		answered = false;
	}

	public void keyPressed(int keyCode) {
		// Ignored while paused or once the round is answered.
		if (!answered && (keyCode == Canvas.KEY_NUM1 || keyCode == Canvas.KEY_NUM2 || keyCode == Canvas.KEY_NUM3) && !paused) {
			if (keyCode == Canvas.KEY_NUM1)
				pendingAnswer = 0;
			else if (keyCode == Canvas.KEY_NUM2)
				pendingAnswer = 1;
			else if (keyCode == Canvas.KEY_NUM3)
				pendingAnswer = 2;

			submitAnswer();
			answered = true;
		}

		// Key 5 on menu 9 resumes when paused; otherwise, if the round is not answered yet, it
		// scores pendingAnswer, which is -1 there and so counts as wrong, and locks the round.
		if (game.currentMenuId == 9 && keyCode == Canvas.KEY_NUM5) {
			if (paused)
				paused = false;
			else if (!answered) {
				submitAnswer();
				answered = true;
			}
		}
	}

	public void submitAnswer() {
		game.correctFlag = 0;
		game.wrongFlag = 0;

		// Exactly one of correctFlag and wrongFlag ends at 1 after this, the other having been
		// reset to 0.
		if (pendingAnswer == correctAnswer)
			recordResult(0);
		else
			recordResult(1);

		// The level check runs after every scored answer, right or wrong.
		recordResult(2);
		pendingAnswer = -1;
	}

	public final void recordResult(int resultType) {
		switch (resultType) {
			case 0:
				game.correctCount++;
				streak++;
				game.correctFlag = 1;
				return;
			case 1:
				game.wrongCount++;

				if (streak > -1)
					streak--;

				game.wrongFlag = 1;
				return;
			case 2:
				// Example: at level 1 with streak 2, a correct answer makes the streak 3, so the
				// level becomes 2 and the streak resets to 0. At level 3 the streak just keeps
				// growing.
				if (streak == 3 && level < 3) {
					level++;
					streak = 0;
				}
				return;
		}
	}

	public final void markTime() {
		// Stores the current time as the reference that later elapsed-time checks start from.
		game.elapsedMillis = System.currentTimeMillis();
	}
}
