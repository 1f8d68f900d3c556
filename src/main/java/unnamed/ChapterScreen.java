/*
 * Runs a route-reading puzzle on a map grid. newRound picks a random start cell and builds a chain
 * of rowCount one-cell steps, storing each step's direction code in answers. It then places the
 * route's end at one of three lettered targets and puts the other two at random distinct cells.
 * render draws the arrow sequence, the map, the three lettered markers and the start marker, then
 * the shared timer, prompt and choice slots. The player's 1–3 key choice is checked by GameScreen
 * against correctAnswer, which newRound leaves holding the index of the true target. loadImages
 * must run before render, since it creates the cells and the first round.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ChapterScreen extends GameScreen {
	private Image mapImage;
	private Image chapImage;
	private Image arrowsImage;
	private Image mapAbcImage;
	private int mapWidth;
	private int mapHeight;
	private int chapWidth;
	private int chapHeight;
	private int arrowWidth;
	private int arrowStep;
	private int mapAbcWidth;
	private int mapAbcHeight;
	private int rowCount;
	private boolean moving;
	private Position playerCell;
	private Position nextCell;
	private Position candidateCell;
	private Position[] targetCells;
	/**
	 * One direction code per route step, read by render to pick an arrow frame: 0 is row-1 (up), 1
	 * is col-1, 2 is row+1, 3 is col+1; -1 marks an unset slot.
	 */
	private int[] answers = {
		-1, -1, -1, -1
	};

	public ChapterScreen(GameCanvas gameContext) {
		super(gameContext);
		// One marker per letter of the 11-abc strip; the index into this array is the letter drawn
		// and the answer key.
		targetCells = new Position[] {
			new Position(), new Position(), new Position()
		};
		// These run after the GameScreen constructor, so they replace its 60-second limit and
		// theme 2.
		super.game.activityName = Translations.strings[24];
		super.game.themeIndex = 3;
		super.game.timeLimitSeconds = 100;
		super.game.shownTimeSeconds = 100;
	}

	public final void loadImages() {
		super.loadImages();

		try {
			mapImage = Image.createImage(game.coach.dataPath + "11-map.png");
			mapHeight = mapImage.getHeight();
			mapWidth = mapImage.getWidth();
			chapImage =
				Image.createImage(game.coach.dataPath + "11-chap.png");
			chapWidth = chapImage.getWidth();
			chapHeight = chapImage.getHeight();
			arrowsImage =
				Image.createImage(game.coach.dataPath + "11-arrows.png");
			arrowWidth = arrowsImage.getWidth();
			// The arrows image holds four frames stacked vertically, one per direction code, each
			// arrowStep pixels tall.
			arrowStep = arrowsImage.getHeight() / 4;
			mapAbcImage =
				Image.createImage(game.coach.dataPath + "11-abc.png");
			mapAbcHeight = mapAbcImage.getHeight();
			// The 11-abc image holds three letters side by side, so one cell is a third of its
			// width.
			mapAbcWidth = mapAbcImage.getWidth() / 3;
		}
		catch (Exception ignored) {
			}

		// The cells must exist before newRound, which moves them in place.
		playerCell = new Position();
		nextCell = new Position();
		candidateCell = new Position();
		newRound();
		super.game.helpText = Translations.strings[111];
		markTime();
	}

	public final void render(Graphics graphics) {
		// Clips to one sprite-sized rectangle and then draws the image at that same corner, so the
		// legend marker appears once next to label 109.
		graphics.setClip(
			17 + screenWidth / 2 - mapWidth / 4 + mapWidth / 2 - chapWidth / 2 + BitmapFont.textWidth(Translations.strings[109]) / 2,
			37
				+ usableHeight / 2
				+ 2 * chapHeight
				- 3 * mapHeight / 4
				- BitmapFont.lineHeight
				- chapHeight / 2
				- 5,
			chapWidth,
			chapHeight
		);
		graphics.drawImage(
			chapImage,
			17 + screenWidth / 2 - mapWidth / 4 + mapWidth / 2 - chapWidth / 2 + BitmapFont.textWidth(Translations.strings[109]) / 2,
			37
				+ usableHeight / 2
				+ 2 * chapHeight
				- 3 * mapHeight / 4
				- BitmapFont.lineHeight
				- chapHeight / 2
				- 5,
			0
		);
		super.game.textRenderer.drawTextCentered(
			graphics,
			15 + screenWidth / 2 - mapWidth / 4 + mapWidth / 2 - chapWidth / 2,
			37 + usableHeight / 2 + 2 * chapHeight - 3 * mapHeight / 4 - BitmapFont.lineHeight - 5,
			Translations.strings[109]
		);
		super.game.textRenderer.drawText(
			graphics,
			7,
			37 + usableHeight / 2 + 2 * chapHeight - 3 * mapHeight / 4 - BitmapFont.lineHeight,
			Translations.strings[110]
		);
		// index is the shared GameScreen field, reused here as a loop counter.
		index = 0;

		while (index < rowCount) {
			graphics.setClip(
				7 + index * arrowWidth,
				37 + usableHeight / 2 + 2 * chapHeight - 3 * mapHeight / 4 - BitmapFont.lineHeight + 3 * BitmapFont.lineHeight / 2 + index * arrowStep,
				arrowWidth,
				arrowStep
			);
			// Shifting the image up by answers[index]*arrowStep puts the wanted frame inside the
			// clip. For example, code 2 with arrowStep 10 draws the strip 20 px higher, so its
			// third frame shows. Each row also moves right by arrowWidth and down by arrowStep,
			// forming a staircase.
			graphics.drawImage(
				arrowsImage,
				7 + index * arrowWidth,
				37
					+ usableHeight / 2
					+ 2 * chapHeight
					- 3 * mapHeight / 4
					- BitmapFont.lineHeight
					+ 3 * BitmapFont.lineHeight / 2
					+ index * arrowStep
					- answers[index] * arrowStep,
				0
			);
			++index;
		}

		graphics.setClip(
			screenWidth / 2 - mapWidth / 4 + 15,
			37 + usableHeight / 2 + 2 * chapHeight - 3 * mapHeight / 4,
			mapWidth,
			mapHeight
		);
		graphics.drawImage(
			mapImage,
			screenWidth / 2 - mapWidth / 4 + 15,
			37 + usableHeight / 2 + 2 * chapHeight - 3 * mapHeight / 4,
			0
		);
		index = 0;

		// Grid points are mapWidth/4 apart across and mapHeight/5 apart down. Each marker is
		// centred horizontally on its point and sits just above it.
		while (index < 3) {
			graphics.setClip(
				screenWidth / 2
					- mapWidth / 4
					+ 15
					+ targetCells[index].col * (mapWidth / 4)
					- mapAbcWidth / 2,
				37
					+ usableHeight / 2
					+ 2 * chapHeight
					- 3 * mapHeight / 4
					+ targetCells[index].row * (mapHeight / 5)
					- mapAbcHeight,
				mapAbcWidth,
				mapAbcHeight
			);
			// Subtracting index*mapAbcWidth slides the strip left so letter index falls in the
			// clip.
			graphics.drawImage(
				mapAbcImage,
				screenWidth / 2
					- mapWidth / 4
					+ 15
					+ targetCells[index].col * (mapWidth / 4)
					- mapAbcWidth / 2
					- index * mapAbcWidth,
				37
					+ usableHeight / 2
					+ 2 * chapHeight
					- 3 * mapHeight / 4
					+ targetCells[index].row * (mapHeight / 5)
					- mapAbcHeight,
				0
			);
			++index;
		}

		// The start marker is centred on the player's cell, one pixel lower than the grid point.
		graphics.setClip(
			screenWidth / 2 - mapWidth / 4 + 15 + playerCell.col * (mapWidth / 4) - chapWidth / 2,
			37 + usableHeight / 2 + 2 * chapHeight - 3 * mapHeight / 4 + playerCell.row * (mapHeight / 5) + 1 - chapHeight / 2,
			chapWidth,
			chapHeight
		);
		graphics.drawImage(
			chapImage,
			screenWidth / 2 - mapWidth / 4 + 15 + playerCell.col * (mapWidth / 4) - chapWidth / 2,
			37 + usableHeight / 2 + 2 * chapHeight - 3 * mapHeight / 4 + playerCell.row * (mapHeight / 5) + 1 - chapHeight / 2,
			0
		);
		super.game.paintTimerBar(graphics, 2);
		drawPrompt(graphics, Translations.strings[107], Translations.strings[108], 2);
		drawDigitSlots(graphics);
	}

	public final void newRound() {
		// The whole round is regenerated if the route ends where it started.
		do {
			for (index = 0; index < 3; ++index)
				answers[index] = -1;

			// Gives level or level+1 steps; for example, level 2 yields 2 or 3.
			for (rowCount = Math.abs(random.nextInt()) % 2 + level, playerCell.randomize(), index = 0; index < rowCount; ++index) {
				// The first step leaves from the start cell; each later step leaves from the
				// previous step's end.
				if (index == 0)
					candidateCell.moveTo(playerCell.col, playerCell.row);
				else
					candidateCell.moveTo(nextCell.col, nextCell.row);

				moving = false;

				// Directions are redrawn until one passes its bounds check and lands on a cell
				// that isFreeCell accepts.
				do
					switch (correctAnswer = Math.abs(random.nextInt()) % 4) {
						case 0:
							if (candidateCell.row > 1) {
								nextCell.moveTo(candidateCell.col, candidateCell.row - 1);
								moving = true;
							}
							break;
						case 1:
							if (candidateCell.col != 0) {
								nextCell.moveTo(candidateCell.col - 1, candidateCell.row);
								moving = true;
							}
							break;
						case 2:
							if (candidateCell.row < 5) {
								nextCell.moveTo(candidateCell.col, candidateCell.row + 1);
								moving = true;
							}
							break;
						case 3:
							if (candidateCell.col != 4) {
								nextCell.moveTo(candidateCell.col + 1, candidateCell.row);
								moving = true;
							}
							break;
					}
				while (!nextCell.isFreeCell() || !moving);

				// correctAnswer briefly holds the direction code here; it is overwritten after the
				// loop.
				answers[index] = correctAnswer;
			}

			// From here on, correctAnswer is the target index that submitAnswer compares against.
			correctAnswer = Math.abs(random.nextInt()) % 3;
			targetCells[correctAnswer].moveTo(nextCell.col, nextCell.row);

			// Each decoy is rerolled until it avoids the true target, the player's start and, for
			// the second decoy, the first decoy.
			do
				targetCells[(correctAnswer + 1) % 3].randomize();
			while (targetCells[(correctAnswer + 1) % 3].isAt(targetCells[correctAnswer].col, targetCells[correctAnswer].row)
				|| targetCells[(correctAnswer + 1) % 3].isAt(playerCell.col, playerCell.row));

			do
				targetCells[(correctAnswer + 2) % 3].randomize();
			while (targetCells[(correctAnswer + 2) % 3].isAt(targetCells[correctAnswer].col, targetCells[correctAnswer].row)
				|| targetCells[(correctAnswer + 2) % 3].isAt(
					targetCells[(correctAnswer + 1) % 3].col,
					targetCells[(correctAnswer + 1) % 3].row
				)
				|| targetCells[(correctAnswer + 2) % 3].isAt(playerCell.col, playerCell.row));
		} while (playerCell.isAt(nextCell.col, nextCell.row));
	}
}
