/*
 * Advances the ball one step on each timer tick and applies the game rules. When no bricks remain,
 * or the ball reaches the bottom of the pane, it replaces every shape in the container with a
 * message and stops moving the ball. Otherwise it bounces the ball off the paddle, the side walls
 * and the top, and removes the first brick the ball overlaps. Direction is kept as signs in x and
 * y and multiplied by step when the ball moves. The bricks list and the container are shared with
 * the frame, so a hit removes the brick from both.
 */
package arvind;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;

public class AnimationListener implements ActionListener{

	private SmartRectangularShape ball;
	private SmartRectangularShape paddle;
	private ArrayList<SmartRectangularShape> bricks;

	private int maxBoundX;
	private int maxBoundY;
	JFrame window;
	private int step; // number of pixels to move every time
	/**
	 * Horizontal and vertical direction signs, always 1 or -1; the ball starts moving right and
	 * up.
	 */
	private int x = 1;
	private int y = -1;
	SimpleShapeContainer p;

	AnimationListener(SmartRectangularShape ball,SmartRectangularShape paddle, ArrayList<SmartRectangularShape> bricks, int step, JFrame window,SimpleShapeContainer p) {
		this.ball = ball;
		this.paddle = paddle;
		this.bricks = bricks;
		// The pane size is read once, so the frame must already be visible and laid out when this
		// listener is built, and a later resize is not seen.
		this.maxBoundX = window.getContentPane().getWidth();
		this.maxBoundY = window.getContentPane().getHeight();
		this.window = window;
		this.step = step;
		this.p=p;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// An empty bricks list means the board is cleared; returning early leaves the ball where
		// it is on every later tick.
		if (bricks.size() == 0) {

			p.removeAllShapes();
			Font font = new Font("Serif", Font.PLAIN, 44);
			SmartText textShape = new SmartText("Congratulations", font);
			textShape.setLocation(100, 350);

			p.addShape(textShape);

			window.repaint();
			return;
		}
		if((ball.getY() + ball.getHeight() + step >= paddle.getY())
				&& (ball.getX() + ball.getWidth() + step >= paddle.getX())
				&& (ball.getX() + step <= paddle.getX() + paddle.getWidth())){
			// Set rather than negated, so a ball still touching the paddle on the next tick keeps
			// moving up instead of flipping back down.
			y = -1;
		}

		// Wall tests use the position after the next step, so the ball turns before it leaves the
		// pane. As with the paddle, x is set rather than negated, so a ball that starts near a wall
		// still leaves it.
		if (ball.getX() + ball.getWidth() + step >= maxBoundX) {
			x = -1;
		} else if (ball.getX() - step <= 0) {
			x = 1;

		}
		// Reaching the bottom ends the game: the returns here and above skip the move, so the
		// message stays on screen.
		if (ball.getY() + ball.getHeight() + step >= maxBoundY) {


			p.removeAllShapes();
			Font font = new Font("Serif", Font.PLAIN, 44);
			SmartText textShape = new SmartText("Game Over", font);
			textShape.setLocation(100, 350);

			p.addShape(textShape);

			window.repaint();
			return;
		} else if (ball.getY() - step <= 0) {
			// The top bounce negates y; with step 10 the ball turns once its top is within 10
			// pixels of the edge.
			y = -y;

		}
		for (int i=0; i<bricks.size(); i++)
		{

			// The test uses the ball's next position, so a brick is hit one step before the shapes
			// overlap.
			if((ball.getY() + step >= bricks.get(i).getY())
					&& (ball.getY() <= bricks.get(i).getY() + bricks.get(i).getHeight())
					&& (ball.getX() + ball.getWidth() + step >= bricks.get(i).getX())
					&& (ball.getX() <= bricks.get(i).getX() + bricks.get(i).getWidth())
					){

				y = -y;
				p.removeShape(bricks.get(i));
				bricks.remove(i);
				// Only one brick is removed per tick, and leaving the loop right after
				// bricks.remove(i) means no index shifts while the loop is still running.
				break;

			}
		}



		// Each tick moves the ball step pixels on both axes, a 45 degree path; with step 10 that
		// is (10, -10) while moving right and up.
		ball.changeLocation(x * step, y * step);
		window.repaint();
	}

}
