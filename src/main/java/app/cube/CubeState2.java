package app.cube;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Represents the logical state of a 3x3 Rubik's cube.
 * This class manages the 3D array of Cubie objects and provides methods
 * for manipulating the cube's state through rotations.  It implements
 * {@link Cloneable} for state copying and {@link Serializable}.
 */
public final class CubeState2 implements Cloneable,Serializable {

	/**
	 * Indexed as cubies[x][y][z], each 0..2.
	 */
	public Cubie2[][][] cubies = new Cubie2[3][3][3];
	public CubeState2() {
		// Sticker value 6 marks a hidden face. Every outer sticker gets a color equal to its face
		// index, so a new state is solved.
		int[][][][] faces= new int[3][3][3][6];

		faces[0][0][0] = new int[]{0, 6, 2, 6, 4, 6};
		faces[0][0][1] = new int[]{6, 6, 2, 6, 4, 6};
		faces[0][0][2] = new int[]{6, 1, 2, 6, 4, 6};
		faces[0][1][0] = new int[]{0, 6, 2, 6, 6, 6};
		faces[0][1][1] = new int[]{6, 6, 2, 6, 6, 6};
		faces[0][1][2] = new int[]{6, 1, 2, 6, 6, 6};
		faces[0][2][0] = new int[]{0, 6, 2, 6, 6, 5};
		faces[0][2][1] = new int[]{6, 6, 2, 6, 6, 5};
		faces[0][2][2] = new int[]{6, 1, 2, 6, 6, 5};

		faces[1][0][0] = new int[]{0, 6, 6, 6, 4, 6};
		faces[1][0][1] = new int[]{6, 6, 6, 6, 4, 6};
		faces[1][0][2] = new int[]{6, 1, 6, 6, 4, 6};
		faces[1][1][0] = new int[]{0, 6, 6, 6, 6, 6};
		faces[1][1][1] = new int[]{6, 6, 6, 6, 6, 6};
		faces[1][1][2] = new int[]{6, 1, 6, 6, 6, 6};
		faces[1][2][0] = new int[]{0, 6, 6, 6, 6, 5};
		faces[1][2][1] = new int[]{6, 6, 6, 6, 6, 5};
		faces[1][2][2] = new int[]{6, 1, 6, 6, 6, 5};

		faces[2][0][0] = new int[]{0, 6, 6, 3, 4, 6};
		faces[2][0][1] = new int[]{6, 6, 6, 3, 4, 6};
		faces[2][0][2] = new int[]{6, 1, 6, 3, 4, 6};
		faces[2][1][0] = new int[]{0, 6, 6, 3, 6, 6};
		faces[2][1][1] = new int[]{6, 6, 6, 3, 6, 6};
		faces[2][1][2] = new int[]{6, 1, 6, 3, 6, 6};
		faces[2][2][0] = new int[]{0, 6, 6, 3, 6, 5};
		faces[2][2][1] = new int[]{6, 6, 6, 3, 6, 5};
		faces[2][2][2] = new int[]{6, 1, 6, 3, 6, 5};

		for(int k=0;k<3;k++) {
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					cubies[k][i][j] = new Cubie2(faces[k][i][j], k, i, j);
				}
			}
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof CubeState2)) {
			return false;
		}
		for(int i=0;i<3;i++) {
			for(int j=0;j<3;j++) {
				for(int k=0;k<3;k++) {
					if (!Arrays.equals(cubies[i][j][k].stickers, ((CubeState2) obj).cubies[i][j][k].stickers)) {
						return false;
					}
				}
			}
		}
		return true;
	}


	/**
	 * Each face becomes a 9-digit decimal number, one digit per sticker, and the six faces are
	 * combined with XOR.
	 */
	@Override
	public final int hashCode() {
		int[] faceColorBuckets=new int[6];
		for(int a=0;a<6;a++) {
			faceColorBuckets[a]=0;
		}
		for(int i=0;i<6;i++) {
			int ind=8;
			switch(i) {
				case 0:
					for(int a=0;a<3;a++) {
						for(int b=0;b<3;b++) {
							// The first sticker read gets place value 10^8. The largest value,
							// 666666666, still fits in an int. For example, a face whose stickers
							// are all 1 encodes as 111111111.
							faceColorBuckets[i] = (int) (Math.pow(10,ind)*cubies[a][b][0].stickers[0] + faceColorBuckets[i]);
							ind--;
						}
					}
					break;
				case 1:
					for(int a=0;a<3;a++) {
						for(int b=0;b<3;b++) {
							faceColorBuckets[i] = (int) (Math.pow(10,ind)*cubies[a][b][2].stickers[1] + faceColorBuckets[i]);
							ind--;
						}
					}
					break;
				case 2:
					for(int a=0;a<3;a++) {
						for(int b=0;b<3;b++) {
							faceColorBuckets[i] = (int) (Math.pow(10,ind)*cubies[0][b][a].stickers[2] + faceColorBuckets[i]);
							ind--;
						}
					}
					break;
				case 3:
					for(int a=0;a<3;a++) {
						for(int b=0;b<3;b++) {
							faceColorBuckets[i] = (int) (Math.pow(10,ind)*cubies[2][b][a].stickers[3] + faceColorBuckets[i]);
							ind--;
						}
					}
					break;
				case 4:
					for(int a=0;a<3;a++) {
						for(int b=0;b<3;b++) {
							faceColorBuckets[i] = (int) (Math.pow(10,ind)*cubies[a][0][b].stickers[4] + faceColorBuckets[i]);
							ind--;
						}
					}
					break;
				case 5:
					for(int a=0;a<3;a++) {
						for(int b=0;b<3;b++) {
							faceColorBuckets[i] = (int) (Math.pow(10,ind)*cubies[a][2][b].stickers[5] + faceColorBuckets[i]);
							ind--;
						}
					}
			}
		}
		int combined=faceColorBuckets[0];
		for(int a=1;a<6;a++) {
			combined=combined ^ faceColorBuckets[a];
		}
		return combined;
	}

	/**
	 * Creates and returns a deep copy of this CubeState instance.  Each
	 * Cubie in the 3D array is cloned to ensure that the new CubeState
	 * instance is independent of this one.
	 *
	 * @return A new instance of CubeState that is a deep copy of this instance.
	 */
	@Override
	public final CubeState2 clone() {
		// Builds a fresh solved state and then replaces every cubie with a copy. The result shares
		// no sticker arrays with this one.
		CubeState2 clone=new CubeState2();
		for(int i=0;i<3;i++) {
			for(int j=0;j<3;j++) {
				for(int k=0;k<3;k++) {
					clone.cubies[i][j][k]=cubies[i][j][k].clone();
				}
			}
		}
		return clone;
	}

	/**
	 * Sets the stickers of {@code c} to a permutation of the stickers of {@code clone}.
	 *
	 * @param clone The cubie whose stickers are read
	 * @param c     The cubie that receives the permuted stickers
	 * @param times Selects the permutation (0, 1 or 2); any other value leaves {@code c} unchanged
	 */
	public static void rotateAroundX(Cubie2 clone,Cubie2 c, int times) {
		// Always writes a new array to c and never alters the array read from clone. Passing the
		// same cubie as both arguments is therefore fine.
		int[] colors=clone.stickers;
		int[] rotatedColors;
		switch (times) {
			case 2:
				// Keeps indices 2 and 3 in place.
				rotatedColors = new int[]{colors[4], colors[5], colors[2], colors[3], colors[1], colors[0]};
				c.stickers = rotatedColors;
				break;
			case 1:
				// Keeps indices 0 and 1 in place. For example, {0,1,2,3,4,5} becomes
				// {0,1,5,4,2,3}, and four applications restore the original.
				rotatedColors = new int[]{colors[0], colors[1], colors[5], colors[4], colors[2], colors[3]};
				c.stickers = rotatedColors;
				break;
			case 0:
				// Keeps indices 4 and 5 in place.
				rotatedColors = new int[]{colors[3], colors[2], colors[0], colors[1], colors[4], colors[5]};
				c.stickers = rotatedColors;
				break;
		}
	}

	/**
	 * Sets the stickers of {@code c} to a permutation of the stickers of {@code clone}.
	 *
	 * @param clone The cubie whose stickers are read
	 * @param c     The cubie that receives the permuted stickers
	 * @param times Selects the permutation (0, 1 or 2); any other value leaves {@code c} unchanged
	 */
	public static void rotateAroundXCcw(Cubie2 clone,Cubie2 c, int times) {
		int[] colors=clone.stickers;
		int[] rotatedColors;
		switch (times) {
			case 2:
				rotatedColors = new int[]{colors[5], colors[4], colors[2], colors[3], colors[0], colors[1]};
				c.stickers = rotatedColors;
				break;
			case 1:
				rotatedColors = new int[]{colors[0], colors[1], colors[4], colors[5], colors[3], colors[2]};
				c.stickers = rotatedColors;
				break;
			case 0:
				rotatedColors = new int[]{colors[2], colors[3], colors[1], colors[0], colors[4], colors[5]};
				c.stickers = rotatedColors;
				break;
		}
	}
}
