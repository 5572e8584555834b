package com.veltabex.appalachia.wordboard;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MainActivity extends Activity implements RewardedVideoAdListener {

	// Letters on the board, indexed by square
	char[] AA;
	private int downPosition;
	private boolean forwardReverse;
	//Pads circle with 18 points to connect lines
	private float[] aroundCircleX = new float[18];
	private float[] aroundCircleY = new float[18];
	/**
	 * Indices of the first and last squares hit by the latest swipe, in row-major scan order. Both
	 * keep their old values when nothing is hit.
	 */
	int lineStartint = 0;
	int lineFinint = 0;
	//Holds the x-value of the char in the word
	private float[] charX = new float[300];
	//Holds the y -value of the char in the word
	private float[] charY = new float[300];
	private char[] charValue = new char[300];
	//Iterator used to hold position in charX and charY array
	private int charIterator = 0;

	private double distanceofAngle = 0;

	int NumberRowsCols = 0;
	float radiusOfCenter = 0;
	// xPos in Character's center
	float[] Xpos = new float[100];
	// yPos in Character's center
	float[] Ypos = new float[100];

	

	class GameView extends SurfaceView implements Runnable {
		private int WordSquareIterator7;
		Canvas canvas;
		private char[] reversed;
		private String str;
		int sw;
		final Paint wp6 = new Paint();
		/**
		 * Square centers in row-major order, indexed the same way as AA.
		 */
		float[] WordSquareX = new float[50100];
		float[] WordSquareY = new float[50100];
		private int[] mTextHeightAAA = new int[50100];

		private void anglesAndLines(float x, float y,
				float angleMovee, int wordIterator) {
			// Distance between (x, y) and the center at Xpos[4], Ypos[4]

			distanceofAngle = Math.sqrt((Xpos[4] - x) * (Xpos[4] - x)
					+ (Ypos[4] - y) * (Ypos[4] - y));
			double angle = 0.0f;
			int a = 0;
			// Points 0-7 lie on the circle, 8-15 on the opposite side at the text height
			for (int i = 0; i < 8; i++, a++) {
				
				// The first endpoint lies as far from (x, y) as (x, y) lies from Xpos[4], Ypos[4].
				// The second lies at the text height for wordIterator.
				aroundCircleX[a] = (float) (x - distanceofAngle
						* Math.cos(angle));
				aroundCircleY[a] = (float) (y - distanceofAngle
						* Math.sin(angle));
				// Subtracting a negated height puts point a+8 on the far side of (x, y) from point
				// a, so the line between them runs through (x, y). With angle 0, x = 100, distance
				// 60 and height 30, point 0 lies at x = 40 and point 8 at x = 130.
				aroundCircleX[a + 8] = (float) (x - -mTextHeightAAA[wordIterator]
						* Math.cos(angle));
				aroundCircleY[a + 8] = (float) (y - -mTextHeightAAA[wordIterator]
						* Math.sin(angle));

				// Each step turns by -45 degrees, so point k lies at angle -k * 45 degrees.
				angle -= Math.PI * 2 / 8;
			}

			// Draws the line for the swipe direction and collects the squares it crosses
			for (int i = 0; i < 8; i++) {

				// The eight ranges are half-open 45 degree sectors. Any value under 22.5 or from
				// 337.5 up, including negatives and values past 360, lands here. Sector k uses
				// point (4 - k) mod 8, so 100 falls in sector 2 and uses points 2 and 10.
				if (angleMovee >= 337.5f || angleMovee < 22.5f) {
					canvas.drawLine(aroundCircleX[4], aroundCircleY[4],
							aroundCircleX[4+8], aroundCircleY[4+8], wp6);
				//Used to calculate index of Word Board
				WordSquareIterator7 = 0;
				charIterator = 0;
				// Squares are scanned row by row, so the index is (j - 1) * NumberRowsCols + (u -
				// 1), and hits are collected in that order, not in swipe order.
				for (int j = 1; j <= NumberRowsCols; j++) {
					for (int u = 1; u <= NumberRowsCols; u++) {

						// A near-horizontal line is tested against a short vertical segment
						// through each square's center, with half length radiusOfCenter * .25.
						if (lookForCrosses(aroundCircleX[4],
								aroundCircleY[4], aroundCircleX[4+8],
								aroundCircleY[4+8],
								WordSquareX[WordSquareIterator7],
								WordSquareY[WordSquareIterator7]
										+ radiusOfCenter * .25f,
								WordSquareX[WordSquareIterator7],
								WordSquareY[WordSquareIterator7]
										- radiusOfCenter * .25f)) {
							if (charIterator == 0) {
								lineStartint = WordSquareIterator7;

							}
							lineFinint = WordSquareIterator7;
							charX[charIterator] = WordSquareX[WordSquareIterator7];
							charY[charIterator] = WordSquareY[WordSquareIterator7];
							charIterator++;
						}
						WordSquareIterator7++;
					}
				}

			}

				if (angleMovee >= 22.5f && angleMovee < 67.5f) {
					canvas.drawLine(aroundCircleX[3], aroundCircleY[3],
							aroundCircleX[3+8], aroundCircleY[3+8], wp6);
				WordSquareIterator7 = 0;
				charIterator = 0;
				for (int j = 1; j <= NumberRowsCols; j++) {
					for (int u = 1; u <= NumberRowsCols; u++) {

						// Diagonal lines must pass both a horizontal and a vertical segment test
						// before the square counts as hit.
						if (lookForCrosses(aroundCircleX[3],
								aroundCircleY[3], aroundCircleX[3+8],
								aroundCircleY[3+8],
								WordSquareX[WordSquareIterator7]
										+ radiusOfCenter * .25f,
								WordSquareY[WordSquareIterator7],
								WordSquareX[WordSquareIterator7]
										- radiusOfCenter * .25f,
								WordSquareY[WordSquareIterator7])) {
							if (lookForCrosses(aroundCircleX[3],
									aroundCircleY[3], aroundCircleX[3+8],
									aroundCircleY[3+8],
									WordSquareX[WordSquareIterator7],
									WordSquareY[WordSquareIterator7]
											+ radiusOfCenter * .25f,
									WordSquareX[WordSquareIterator7],
									WordSquareY[WordSquareIterator7]
											- radiusOfCenter * .25f)) {
								if (charIterator == 0) {
									lineStartint = WordSquareIterator7;
								}
								lineFinint = WordSquareIterator7;
								charX[charIterator] = WordSquareX[WordSquareIterator7];
								charY[charIterator] = WordSquareY[WordSquareIterator7];
								charIterator++;
							}
						}
						WordSquareIterator7++;
					}
				}

			}

				if (angleMovee >= 67.5f && angleMovee < 112.5f) {
					canvas.drawLine(aroundCircleX[2], aroundCircleY[2],
							aroundCircleX[2+8], aroundCircleY[2+8], wp6);
				WordSquareIterator7 = 0;
				charIterator = 0;
				for (int j = 1; j <= NumberRowsCols; j++) {
					for (int u = 1; u <= NumberRowsCols; u++) {

						// Near-vertical lines use a wider horizontal segment. With radiusOfCenter
						// = 40 its half length is 14 instead of 10.
						if (lookForCrosses(aroundCircleX[2],
								aroundCircleY[2], aroundCircleX[2+8],
								aroundCircleY[2+8],
								WordSquareX[WordSquareIterator7]
										+ radiusOfCenter * .35f,
								WordSquareY[WordSquareIterator7],
								WordSquareX[WordSquareIterator7]
										- radiusOfCenter * .35f,
								WordSquareY[WordSquareIterator7])) {
							if (charIterator == 0) {
								lineStartint = WordSquareIterator7;
							}
							lineFinint = WordSquareIterator7;
							charX[charIterator] = WordSquareX[WordSquareIterator7];
							charY[charIterator] = WordSquareY[WordSquareIterator7];
							charIterator++;
						}
						WordSquareIterator7++;
					}
				}

			}

				if (angleMovee >= 112.5f && angleMovee < 157.5f) {
					canvas.drawLine(aroundCircleX[1], aroundCircleY[1],
							aroundCircleX[1+8], aroundCircleY[1+8], wp6);

				WordSquareIterator7 = 0;
				charIterator = 0;
				for (int j = 1; j <= NumberRowsCols; j++) {
					for (int u = 1; u <= NumberRowsCols; u++) {

						if (lookForCrosses(aroundCircleX[1],
								aroundCircleY[1], aroundCircleX[1+8],
								aroundCircleY[1+8],
								WordSquareX[WordSquareIterator7]
										+ radiusOfCenter * .25f,
								WordSquareY[WordSquareIterator7],
								WordSquareX[WordSquareIterator7]
										- radiusOfCenter * .25f,
								WordSquareY[WordSquareIterator7])) {
							if (lookForCrosses(aroundCircleX[1],
									aroundCircleY[1],
									aroundCircleX[1+8],
									aroundCircleY[1+8],
									WordSquareX[WordSquareIterator7],
									WordSquareY[WordSquareIterator7]
											+ radiusOfCenter * .25f,
									WordSquareX[WordSquareIterator7],
									WordSquareY[WordSquareIterator7]
											- radiusOfCenter * .25f)) {
								if (charIterator == 0) {
									lineStartint = WordSquareIterator7;
								}
								lineFinint = WordSquareIterator7;
								charX[charIterator] = WordSquareX[WordSquareIterator7];
								charY[charIterator] = WordSquareY[WordSquareIterator7];
								charIterator++;
							}
						}
						WordSquareIterator7++;
					}
				}

			}


				if (angleMovee >= 157.5f && angleMovee < 202.5f) {
					canvas.drawLine(aroundCircleX[0], aroundCircleY[0],
							aroundCircleX[0+8], aroundCircleY[0+8], wp6);
				WordSquareIterator7 = 0;
				charIterator = 0;
				for (int j = 1; j <= NumberRowsCols; j++) {
					for (int u = 1; u <= NumberRowsCols; u++) {

						if (lookForCrosses(aroundCircleX[0],
								aroundCircleY[0], aroundCircleX[0+8],
								aroundCircleY[0+8],
								WordSquareX[WordSquareIterator7],
								WordSquareY[WordSquareIterator7]
										+ radiusOfCenter * .25f,
								WordSquareX[WordSquareIterator7],
								WordSquareY[WordSquareIterator7]
										- radiusOfCenter * .25f)) {
							if (charIterator == 0) {
								lineStartint = WordSquareIterator7;
							}
							lineFinint = WordSquareIterator7;
							charX[charIterator] = WordSquareX[WordSquareIterator7];
							charY[charIterator] = WordSquareY[WordSquareIterator7];
							charIterator++;
						}
						WordSquareIterator7++;
					}
				}

			}

				if (angleMovee >= 202.5f && angleMovee < 247.5f) {
					canvas.drawLine(aroundCircleX[7], aroundCircleY[7],
							aroundCircleX[7+8], aroundCircleY[7+8], wp6);
				WordSquareIterator7 = 0;
				charIterator = 0;
				for (int j = 1; j <= NumberRowsCols; j++) {
					for (int u = 1; u <= NumberRowsCols; u++) {

						if (lookForCrosses(aroundCircleX[7],
								aroundCircleY[7], aroundCircleX[7+8],
								aroundCircleY[7+8],
								WordSquareX[WordSquareIterator7]
										+ radiusOfCenter * .25f,
								WordSquareY[WordSquareIterator7],
								WordSquareX[WordSquareIterator7]
										- radiusOfCenter * .25f,
								WordSquareY[WordSquareIterator7])) {
							if (lookForCrosses(aroundCircleX[7],
									aroundCircleY[7],
									aroundCircleX[7+8],
									aroundCircleY[7+8],
									WordSquareX[WordSquareIterator7],
									WordSquareY[WordSquareIterator7]
											+ radiusOfCenter * .25f,
									WordSquareX[WordSquareIterator7],
									WordSquareY[WordSquareIterator7]
											- radiusOfCenter * .25f)) {
								if (charIterator == 0) {
									lineStartint = WordSquareIterator7;
								}
								lineFinint = WordSquareIterator7;
								charX[charIterator] = WordSquareX[WordSquareIterator7];
								charY[charIterator] = WordSquareY[WordSquareIterator7];
								charIterator++;
							}
						}
						WordSquareIterator7++;
					}
				}

			}
				if (angleMovee >= 247.5f && angleMovee < 292.5f) {
					canvas.drawLine(aroundCircleX[6], aroundCircleY[6],
							aroundCircleX[6+8], aroundCircleY[6+8], wp6);

				WordSquareIterator7 = 0;
				charIterator = 0;
				for (int j = 1; j <= NumberRowsCols; j++) {
					for (int u = 1; u <= NumberRowsCols; u++) {

						if (lookForCrosses(aroundCircleX[6],
								aroundCircleY[6], aroundCircleX[6+8],
								aroundCircleY[6+8],
								WordSquareX[WordSquareIterator7]
										+ radiusOfCenter * .35f,
								WordSquareY[WordSquareIterator7],
								WordSquareX[WordSquareIterator7]
										- radiusOfCenter * .35f,
								WordSquareY[WordSquareIterator7])) {
							if (charIterator == 0) {
								lineStartint = WordSquareIterator7;
							}
							lineFinint = WordSquareIterator7;
							charX[charIterator] = WordSquareX[WordSquareIterator7];
							charY[charIterator] = WordSquareY[WordSquareIterator7];
							charIterator++;
						}
						WordSquareIterator7++;
					}
				}

			}

				if (angleMovee >= 292.5f && angleMovee < 337.5f) {
					canvas.drawLine(aroundCircleX[5], aroundCircleY[5],
							aroundCircleX[5+8], aroundCircleY[5+8], wp6);
				WordSquareIterator7 = 0;
				charIterator = 0;
				for (int j = 1; j <= NumberRowsCols; j++) {
					for (int u = 1; u <= NumberRowsCols; u++) {

						if (lookForCrosses(aroundCircleX[5],
								aroundCircleY[5], aroundCircleX[5+8],
								aroundCircleY[5+8],
								WordSquareX[WordSquareIterator7]
										+ radiusOfCenter * .25f,
								WordSquareY[WordSquareIterator7],
								WordSquareX[WordSquareIterator7]
										- radiusOfCenter * .25f,
								WordSquareY[WordSquareIterator7])) {
							if (lookForCrosses(aroundCircleX[5],
									aroundCircleY[5],
									aroundCircleX[5+8],
									aroundCircleY[5+8],
									WordSquareX[WordSquareIterator7],
									WordSquareY[WordSquareIterator7]
											+ radiusOfCenter * .25f,
									WordSquareX[WordSquareIterator7],
									WordSquareY[WordSquareIterator7]
											- radiusOfCenter * .25f)) {
								if (charIterator == 0) {
									lineStartint = WordSquareIterator7;
								}
								lineFinint = WordSquareIterator7;
								charX[charIterator] = WordSquareX[WordSquareIterator7];
								charY[charIterator] = WordSquareY[WordSquareIterator7];
								charIterator++;
							}
						}
						WordSquareIterator7++;
					}
				}

			}

		}
			
			// With no square hit, charValue has length 1 and ends up holding just a space.
			charValue = new char[charIterator+1];
				for (int k = 0; k <= charIterator; k++) {
					WordSquareIterator7 = 0;
					for (int j = 1; j <= NumberRowsCols; j++) {
						for (int i = 1; i <= NumberRowsCols; i++) {
						
							// charX and charY hold copies of square centers, so the tolerance only
							// has to absorb float error. With sw = 1080 it is about 1.94 pixels.
							// If two centers fall inside it, the later square's letter wins.
							if (Math.abs(charY[k] - WordSquareY[WordSquareIterator7]) < sw * .0018f
									&& Math.abs((charX[k] - WordSquareX[WordSquareIterator7])) < sw * .0018f) {
								// forwardReverse records whether the first square in scan order is
								// the one at downPosition.
								if (k == 0) {
									if (WordSquareIterator7 == downPosition) {
										forwardReverse = true;
									} else {
										forwardReverse = false;
									}
								}
								charValue[k] = AA[WordSquareIterator7];
							}
							WordSquareIterator7++;
						}
					}
				}
			
			str = " ";
			// The last slot always ends up a space, whatever the loop above stored there, so the
			// forward text ends in a space and the reversed text starts with one.
			charValue[charIterator] = str.charAt(0);
			
			// Both calls see the letters as stored in AA, because upper-casing happens only
			// afterwards and only on charValue, not on reversed.
			checkWordForwardBackward(charValue);
			reversed = new StringBuilder(new String(charValue)).reverse().toString().toCharArray();
			checkWordForwardBackward(reversed);

			for (int i = 0; i < charValue.length; i++) {
				charValue[i] = Character.toUpperCase(charValue[i]);
			}
			
		}
		
	}
}
