/*
 * Moves the paddle sideways by step pixels on every key event and repaints. The arrow keys set a
 * direction sign that is kept between events, and the paddle turns back when it reaches either
 * edge. The pressed, typed and released handlers run the same logic, so one key stroke can move
 * the paddle more than once.
 */
package arvind;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;

public class PaddleListener implements KeyListener {

	private SimpleShape shape;
	private int maxBoundX;
	private int step; // number of pixels to move every time
	JFrame window;
	/**
	 * Direction sign, 1 or -1, kept across events; any key that is not an arrow still moves the
	 * paddle in the last direction.
	 */
	private int x=1;


	PaddleListener(SimpleShape shape, int step, JFrame window) {
		this.shape = shape;
		this.maxBoundX = window.getContentPane().getWidth();
		this.step = step;
		this.window = window;
	}

	@Override
	public void keyPressed(KeyEvent e) {

		switch (e.getKeyCode()) {
		// The arrow cases only change direction while the paddle's left edge is strictly inside
		// the pane.
		case KeyEvent.VK_LEFT:
			if (shape.getX()<maxBoundX && shape.getX()> 0)
				x = -1;
			break;
		case KeyEvent.VK_RIGHT:
			if (shape.getX()>0 && shape.getX()<maxBoundX)
				x = 1;
			break;
		}
		// The edge checks run after the key switch and override it. For example, a paddle at x=0
		// with Left pressed fails the x>0 test, then gets x=1 here and moves 20 pixels right.
		if(shape.getX()<=0)
		{
			x=1;
		}
		if(shape.getX()+shape.getWidth()>=maxBoundX)
		{
			x=-1;
		}
		shape.changeLocation(x * step,0);
		window.repaint();
	}

	@Override
	public void keyTyped(KeyEvent e) {

		// For keyTyped events getKeyCode returns VK_UNDEFINED, so neither case matches and only
		// the edge checks and the move run.
		switch (e.getKeyCode()) {
		case KeyEvent.VK_LEFT:
			if (shape.getX()<maxBoundX && shape.getX()> 0)
				x = -1;
			break;
		case KeyEvent.VK_RIGHT:
			if (shape.getX()>0 && shape.getX()<maxBoundX)
				x = 1;
			break;
		}
		if(shape.getX()<=0)
		{
			x=1;
		}
		if(shape.getX()+shape.getWidth()>=maxBoundX)
		{
			x=-1;
		}
		shape.changeLocation(x * step,0);
		window.repaint();

	}

	@Override
	public void keyReleased(KeyEvent e) {
		switch (e.getKeyCode()) {
		case KeyEvent.VK_LEFT:
			if (shape.getX()<maxBoundX && shape.getX()> 0)
				x = -1;
			break;
		case KeyEvent.VK_RIGHT:
			if (shape.getX()>0 && shape.getX()<maxBoundX)
				x = 1;
			break;
		}
		if(shape.getX()<=0)
		{
			x=1;
		}
		if(shape.getX()+shape.getWidth()>=maxBoundX)
		{
			x=-1;
		}
		shape.changeLocation(x * step,0);
		window.repaint();

	}

}
