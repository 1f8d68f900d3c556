/*
 * Holds a mutable column/row cell on the map grid and supports comparing, setting and random
 * placement within columns 0–4 and rows 1–4. It also checks the cell against a fixed set of
 * blocked cells.
 */
package unnamed;

import java.util.Random;

public final class Position {
	public int col = 0;
	public int row = 0;

	public final boolean isAt(int col, int row) {
		return this.col == col && this.row == row;
	}

	public final void moveTo(int col, int row) {
		this.col = col;
		this.row = row;
	}

	/**
	 * Rejects seven fixed (col,row) pairs.
	 */
	public final boolean isFreeCell() {
		return !isAt(0, 0) && !isAt(0, 3) && !isAt(3, 0) && !isAt(3, 3)
			&& !isAt(1, 0) && !isAt(2, 0) && !isAt(4, 0);
	}

	public final void randomize() {
		Random rng = new Random();
		col = Math.abs(rng.nextInt()) % 5;
		row = Math.abs(rng.nextInt()) % 4 + 1;
	}

	/**
	 * Only a column of 0 is bumped to 1; the row is stored unchanged.
	 */
	public final void setClamped(int col, int row) {
		if (col == 0)
			col = 1;

		this.col = col;
		this.row = row;
	}
}
