package app.cube;

import java.io.Serializable;

/**
 * Represents a single cubie in the Rubik's Cube.
 * Each cubie has a position in the 3x3x3 array and colors on each face.
 * This class implements Cloneable and Serializable.
 */

public final class Cubie2 implements Cloneable, Serializable {
	/**
	 * Position is fixed at construction. The rotate methods change only stickers.
	 */
	public final int xPos;
	public final int yPos;
	public final int zPos;
	public int[] stickers;

	/**
	 * Constructs a new Cubie with the specified position and colors.
	 *
	 * @param stickers Array of color indices for each face (0-5 for colored faces, 6 for hidden faces)
	 * @param xPos Position along the x-axis (0-2)
	 * @param yPos Position along the y-axis (0-2)
	 * @param zPos Position along the z-axis (0-2)
	 */
	public Cubie2(int[] stickers, int xPos, int yPos, int zPos) {
		// The array is stored, not copied. Callers must not share one array between cubies.
		this.stickers = stickers;
		this.xPos = xPos;
		this.yPos = yPos;
		this.zPos = zPos;
	}

	public static final int[] FACE_ORDER = {5, 4, 3, 2, 0, 1};

	/**
	 * Creates a deep copy of this cubie.
	 *
	 * @return A new Cubie instance with the same color data and position
	 */
	@Override
	public final Cubie2 clone() {
		// Copies the array so changes to the copy's stickers do not reach this cubie.
		int[] otherColor=new int[stickers.length];
		for(int x=0;x<otherColor.length;x++) {
			otherColor[x] = stickers[x];
		}
		return new Cubie2(otherColor, xPos, yPos, zPos);
	}

	/**
	 * Returns a string representation of this cubie showing its position and colors.
	 *
	 * @return A string containing the position (x, y, z) and the color name of every face
	 */
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Position: (").append(xPos).append(", ").append(yPos).append(", ").append(zPos).append("), Colors: [");

		// Index 6 is the hidden-face value, shown as "Blank".
		String[] colorNames = {"Orange", "Red", "Blue", "Green", "Yellow", "White", "Blank"};
		for (int faceIndex = 0; faceIndex < stickers.length; faceIndex++) {
			if (faceIndex > 0) {
				sb.append(", ");
			}
			int c = stickers[faceIndex];
			if (c >= 0 && c < colorNames.length) {
				sb.append(colorNames[c]);
			} else {
				sb.append("Invalid Color Index: ").append(stickers[faceIndex]);
			}
		}
		sb.append("]");
		return sb.toString();
	}
}
